/*
 * Holds child content items in the first childCount slots of children. resolve adds each child to
 * the context's matches once, then runs Messages.findDependents on every child.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ContentGroup extends ContentItem {
    public ContentItem[] children = new ContentItem[4];
    public int childCount = 0;

    public void reset() {

    }

    public final void resolve(int i, MatchContext context, ArrayList list) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            ContentItem child = this.children[i2];
            if (!context.matches.contains(child)) {
                context.matches.add(child);
            }
        }

        // This loop starts only after all children are in matches.
        for (int i2 = 0; i2 < this.childCount; i2++) {
            Messages.findDependents(this.children[i2], i, list, context);
        }
    }
}
