// Stand-in for the device's libcore: VpnService.Builder's String overloads call InetAddress.parseNumericAddress,
// which only Android's libcore has; here the numeric text is turned into an InetAddress by the JDK (no lookup).
package host;

import android.net.VpnService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.net.InetAddress;
import java.net.UnknownHostException;

@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    @RealObject
    private VpnService.Builder real;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return real.addAddress(numeric(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        return real.addDnsServer(numeric(address));
    }

    private static InetAddress numeric(String address) {
        if (!address.matches("[0-9.]+|[0-9a-fA-F:.]*:[0-9a-fA-F:.]*")) throw new IllegalArgumentException("Not a numeric address: " + address);
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
