/*
 * Turns drag events over the shelter picture into room highlighting and a room pick. onDrag maps
 * each pointer position to a layer index through roomAt and keeps that index in the lastIndex
 * holder, so the highlight is redrawn only when the room changes. On a drop it records the
 * selection, clears the highlight, hides the person and reports the pick. The Ref holders come
 * from the code that builds the listener, so their values outlive single events and are seen by
 * that code too.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.garmerex.arc.hzd.lib.views.ShelterView;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Dragging the person over a ShelterView: the room under the finger lights up, and dropping it
 * there picks that room (the person then stays hidden) and tells onEvent ("drop", room index).
 * lastIndex holds the room under the finger; reachedLeftSide is set once the drag has entered.
 */
public final class ShelterDragListener implements View.OnDragListener {
    public final LayoutBinding binding;
    public final Ref.BooleanRef reachedLeftSide;
    public final Ref.IntRef lastIndex;
    public final ShelterView shelterView;
    public final ImageView person;

    public ShelterDragListener(LayoutBinding binding, Ref.BooleanRef reachedLeftSide, Ref.IntRef lastIndex, ShelterView shelterView, ImageView person) {
        this.binding = binding;
        this.reachedLeftSide = reachedLeftSide;
        this.lastIndex = lastIndex;
        this.shelterView = shelterView;
        this.person = person;
    }

    /** The room whose layer contains the point (in the ShelterView), or -1. */
    public final int roomAt(float x, float y) {
        View image = (View) this.binding.secondView;
        List<Drawable> layers = this.shelterView.getLayers();
        for (int i = 0; i < layers.size(); i++) {
            // Layer bounds are tested in the image view's space, so the point is first shifted by
            // the image's x and y. Example: a point at (250, 120) over an image placed at (50, 20)
            // is tested at (200, 100). The first layer that contains the point wins, so where
            // layers overlap the lowest index is returned.
            if (layers.get(i).getBounds().contains((int) (x - image.getX()), (int) (y - image.getY()))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                this.reachedLeftSide.element = true;
                return true;
            case DragEvent.ACTION_DRAG_LOCATION: {
                int index = roomAt(event.getX(), event.getY());
                // Repeated location events over the same room do nothing. Only a change resets all
                // layers and then lights the new room, or leaves none lit when the pointer is over
                // no room (-1).
                if (index != this.lastIndex.element) {
                    this.lastIndex.element = index;
                    this.shelterView.resetLayers();
                    if (index != -1) {
                        this.shelterView.getLayers().get(index).setAlpha(255);
                        this.shelterView.setPrevIndex(index);
                    }
                }
                return true;
            }
            case DragEvent.ACTION_DRAG_EXITED:
                // Resetting to -1 makes the first location event after re-entering count as a
                // change even over the same room, so its highlight is drawn again.
                this.lastIndex.element = -1;
                this.shelterView.resetLayers();
                return true;
            case DragEvent.ACTION_DROP: {
                int index = roomAt(event.getX(), event.getY());
                // A drop outside every room is reported as not handled: nothing is selected and
                // the person stays visible.
                if (index == -1) {
                    return false;
                }
                this.shelterView.setSelectedIndex(index);
                this.shelterView.resetLayers();
                if (this.person != null) {
                    this.person.setVisibility(View.GONE);
                }
                if (this.shelterView.getOnEvent() != null) {
                    this.shelterView.getOnEvent().invoke("drop", index);
                }
                return true;
            }
            default:
                // Other actions, such as the drag ending, are accepted without any change.
                return true;
        }
    }
}
