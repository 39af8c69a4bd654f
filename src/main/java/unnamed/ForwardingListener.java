/*
 * Forwards scroll position and offset callbacks unchanged to the host view it was built with,
 * through HostView.access$1201.
 */
package unnamed;

public final class ForwardingListener extends AnimationHost {
    public final HostView host;

    public ForwardingListener(HostView hostView) {
        super(hostView);
        this.host = hostView;
    }

    @Override
    public final void onScrolled(int position, float positionOffset) {
        HostView.access$1201(this.host, position, positionOffset);
    }
}
