/*
 * ViewPager2 page transformer that lets the next page show at the edge. Each page is shifted
 * toward the center by a fixed offset times its position, and is shrunk vertically and faded as it
 * moves away from position 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.garmerex.arc.hzd.R;

public final class SnippetPageTransformer implements ViewPager2.PageTransformer {
    public final float snippetOffset;

    public SnippetPageTransformer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        float margin = resources.getDimension(R.dimen.module_content_snippet_margin);
        // The offset is the snippet margin plus the visible width of the next page, both read once
        // from resources in pixels.
        this.snippetOffset = resources.getDimension(R.dimen.module_content_next_snippet_visible_width) + margin;
    }

    @Override
    public final void transformPage(View view, float f) {
        // Position f is 0 for the centered page and ±1 for its neighbours; at f = 1 the page moves
        // left by the full offset, scales to about 0.715 of its height and has alpha 0.7549, while
        // at f = 0 it is left unchanged.
        view.setTranslationX(this.snippetOffset * (-f));
        view.setScaleY(1.0f - (Math.abs(f) * 0.2853261f));
        view.setAlpha(((1.0f - Math.abs(f)) * (1.0f - 0.75490195f)) + 0.75490195f);
    }
}
