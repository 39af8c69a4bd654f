/*
 * RecyclerView holder whose item view is the binding's secondView, cast to LinearLayout; the
 * binding is kept so the holder's views can be reached.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
   public final LayoutBindings binding;

   public LinearViewHolder(LayoutBindings binding) {
      super((LinearLayout)binding.secondView);
      this.binding = binding;
   }
}
