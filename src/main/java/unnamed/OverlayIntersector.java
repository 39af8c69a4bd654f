/*
 * Merges the results of child edges into one CountDownHolder. computeFlags builds a fresh two-slot
 * result and, for each of the two indices, derives slot 0 from the children's values. When any
 * child has sides, it also merges positions 1 and 2 through updateResult. getResult returns
 * whatever result holds, which computeFlags replaces on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.locationtech.jts.geom.Coordinate;

public final class OverlayIntersector extends OverlayEdgeBase {
    /**
     * Each element must be an OverlayEdgeBase. Nothing in this class assigns the list, so it has
     * to be set before computeFlags runs.
     */
    public ArrayList children;

    @Override
    public final void computeFlags(SharedHelpers helpers) {
        ArrayList arrayList = this.children;
        // Becomes true if at least one child's result has sides.
        boolean hasMulti = false;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (((OverlayEdgeBase) it.next()).getResult().hasSides()) {
                hasMulti = true;
            }
        }
        // The two branches differ only in which DecorViewHolder constructor fills the two slots.
        if (hasMulti) {
            CountDownHolder holder = new CountDownHolder(20, false);
            DecorViewHolder[] decorViewHolders = new DecorViewHolder[2];
            holder.payload = decorViewHolders;
            decorViewHolders[0] = new DecorViewHolder();
            decorViewHolders[1] = new DecorViewHolder();
            this.result = holder;
        } else {
            CountDownHolder holder = new CountDownHolder(20, false);
            DecorViewHolder[] decorViewHolders2 = new DecorViewHolder[2];
            holder.payload = decorViewHolders2;
            decorViewHolders2[0] = new DecorViewHolder(0);
            decorViewHolders2[1] = new DecorViewHolder(0);
            this.result = holder;
        }
        for (int i = 0; i < 2; i++) {
            Iterator it2 = this.children.iterator();
            boolean hasZero = false;
            int onesCount = 0;
            while (it2.hasNext()) {
                int value = ((OverlayEdgeBase) it2.next()).getResult().getValue(i);
                if (value == 1) {
                    onesCount++;
                }
                if (value == 0) {
                    hasZero = true;
                }
            }
            // Any value 1 decides the slot through helpers.isOdd on the count of 1s: 1 when it
            // returns true, otherwise 0. With no 1s, a 0 among the children gives 0, and none
            // gives -1; children holding 0 and -1 give 0, and -1 alone gives -1.
            int isInside = hasZero ? 0 : -1;
            if (onesCount > 0) {
                isInside = helpers.isOdd(onesCount) ? 1 : 0;
            }
            ((int[]) ((DecorViewHolder[]) this.result.payload)[i].values)[0] = isInside;
            // Writes positions 1 and 2 of the values array, so that array needs at least three
            // entries in this case.
            if (hasMulti) {
                updateResult(i, 1);
                updateResult(i, 2);
            }
        }
    }

    @Override
    public final CountDownHolder getResult() {
        return this.result;
    }

    /**
     * Scans only the children that have sides. The first child reporting 0 at (i, i2) writes 0 and
     * stops the scan, each 2 writes 2, and other values leave the slot unchanged; children
     * reporting 2 and then 0 end at 0.
     */
    public final void updateResult(int i, int i2) {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            OverlayEdgeBase overlayEdgeBase = (OverlayEdgeBase) it.next();
            if (overlayEdgeBase.getResult().hasSides()) {
                int z = overlayEdgeBase.getResult().getValue(i, i2);
                if (z == 0) {
                    ((int[]) ((DecorViewHolder[]) this.result.payload)[i].values)[i2] = 0;
                    return;
                } else if (z == 2) {
                    ((int[]) ((DecorViewHolder[]) this.result.payload)[i].values)[i2] = 2;
                }
            }
        }
    }

    public OverlayIntersector(OverlayGeometry overlay, Coordinate p0, Coordinate p1, CountDownHolder input) {
        super(overlay, p0, p1, input);
    }
}
