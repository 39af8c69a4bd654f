/*
 * Reacts to accessibility events on one indexed child of a layout, with kind choosing the layout
 * type. For a ShelterView, gaining accessibility focus makes that index's layer drawable opaque,
 * sends a hover-exit event to the previously focused target view, and records the new index; a
 * hover-exit hides the layer. A selection at another index is then cleared. For a
 * TouchablePictureView, focus only records the focused index. In every case the event then goes on
 * to the default handling.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import kotlin.collections.CollectionsKt;

import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyTwo.TouchablePictureView;
import com.garmerex.arc.hzd.lib.views.ShelterView;

public final class IndexedAccessibilityDelegate extends View.AccessibilityDelegate {
    public final int kind;
    public final FrameLayout layout;
    public final int index;

    public IndexedAccessibilityDelegate(FrameLayout frameLayout, int index, int i) {
        super();
        this.kind = i;
        this.layout = frameLayout;
        this.index = index;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 0 -> {
                ShelterView shelterView = (ShelterView) this.layout;
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(event, "event");
                int index = this.index;
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    // getOrNull skips the alpha change when the index lies past the end of the
                    // layer list.
                    Drawable drawable = (Drawable) CollectionsKt.getOrNull(shelterView.getLayers(), index);
                    if (drawable != null) {
                        drawable.setAlpha(255);
                    }
                    // -1 means nothing was focused before, and refocusing the same index sends no
                    // exit event.
                    if (!(shelterView.getPrevIndex() == -1 || shelterView.getPrevIndex() == index)) {
                        ((View) shelterView.targetViews.get(shelterView.getPrevIndex())).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
                    }
                    shelterView.setPrevIndex(index);
                } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_EXIT) {
                    ((Drawable) shelterView.getLayers().get(index)).setAlpha(0);
                }
                // This runs after both focus and hover-exit. A selection at a different index has
                // its layer hidden and is reset to -1, so the earlier selection no longer shows.
                int i = shelterView.getSelectedIndex();
                if (!(index == i || i == -1)) {
                    ((Drawable) shelterView.getLayers().get(shelterView.getSelectedIndex())).setAlpha(0);
                    shelterView.setSelectedIndex(-1);
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(event, "event");
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    ((TouchablePictureView) this.layout).setFocusedIndex(this.index);
                }
            }
        }
        return super.dispatchPopulateAccessibilityEvent(host, event);
    }
}
