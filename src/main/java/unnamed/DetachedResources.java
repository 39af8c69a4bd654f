/*
 * Abstract Resources base built with a single null argument, which leaves the behaviour to
 * subclasses.
 */
package unnamed;

import android.content.res.Resources;

public abstract class DetachedResources extends Resources {
    protected DetachedResources() {
        super(null);
    }
}
