/*
 * RecyclerView holder whose item view is the binding's MaterialCardView root. It resolves three
 * dimension resources to pixel sizes once, when the holder is built, so the code that fills it can
 * reuse them.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
   public final LayoutBinding item;
   public final int paddingLarge;
   public final int paddingSmall;
   public final int verticalMargin;

   public CardViewHolder2(LayoutBinding item) {
      super((MaterialCardView)item.rootGroup);
      this.item = item;
      View card = (MaterialCardView)item.rootGroup;
      // getDimensionPixelSize converts the dimension for the current display density and rounds it
      // to whole pixels.
      this.paddingLarge = card.getResources().getDimensionPixelSize(R.dimen.padding_100);
      this.paddingSmall = card.getResources().getDimensionPixelSize(R.dimen.padding_50);
      this.verticalMargin = card.getResources().getDimensionPixelSize(R.dimen.in_between_margin_vertical);
   }
}
