/*
 * Value type for one connection path: the target address, the proxy, and the socket address that
 * is actually dialled. Equality covers all three fields, and toString renders a readable
 * description of the path.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final Address2 address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address2 address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        Intrinsics.checkNotNullParameter(inetSocketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = inetSocketAddress;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof Route) {
            Route route = (Route) obj;
            if (Intrinsics.areEqual(route.address, this.address) && Intrinsics.areEqual(route.proxy, this.proxy) && Intrinsics.areEqual(route.socketAddress, this.socketAddress)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Standard fold with multiplier 31, seeded with 17 (17 * 31 = 527): ((address + 527) * 31
        // + proxy) * 31 + socketAddress. Address and proxy must be non-null here.
        return ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31) + this.socketAddress.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        Address2 address2 = this.address;
        HttpUrl httpUrl = address2.url;
        String str2 = httpUrl.host;
        String str3 = null;
        InetAddress address3 = this.socketAddress.getAddress();
        // The resolved text stays null when the socket address has no InetAddress or no host
        // address; otherwise it passes through HostNameCodec.encode.
        if (!(address3 == null || (str = address3.getHostAddress()) == null)) {
            str3 = HostNameCodec.encode(str);
        }
        // Hosts containing ':' are IPv6 literals and are wrapped in brackets.
        if (StringUtils.containsChar(str2, ':')) {
            sb.append("[");
            sb.append(str2);
            sb.append("]");
        } else {
            sb.append(str2);
        }
        // The URL port is printed unless it equals the socket port and the resolved text differs
        // from the host. For example, host h resolved to r with both ports 80 gives "h at r:80",
        // while ports 80 and 8080 give "h:80 at r:8080".
        if (!(httpUrl.port == this.socketAddress.getPort() && !str2.equals(str3))) {
            sb.append(":");
            sb.append(httpUrl.port);
        }
        // When the host matches the resolved text nothing more is added; otherwise the text notes
        // a direct connection or a proxy, followed by the resolved address and socket port.
        if (!str2.equals(str3)) {
            if (this.proxy.equals(Proxy.NO_PROXY)) {
                sb.append(" at ");
            } else {
                sb.append(" via proxy ");
            }
            if (str3 == null) {
                sb.append("<unresolved>");
            } else if (StringUtils.containsChar(str3, ':')) {
                sb.append("[");
                sb.append(str3);
                sb.append("]");
            } else {
                sb.append(str3);
            }
            sb.append(":");
            sb.append(this.socketAddress.getPort());
        }
        return sb.toString();
    }
}
