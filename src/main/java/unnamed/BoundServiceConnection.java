/*
 * Abstract type joining Android's ServiceConnection with ServiceLinkCallbacks, adding no members.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class BoundServiceConnection implements ServiceLinkCallbacks, ServiceConnection {}
