// Stand-in for the APM SDK's network state holder: remembers whether a connection is available.
package network;

import android.content.Context;

public class NetworkChecker {
    public static volatile boolean networkAvailable = true;

    public NetworkChecker(Context context) {
    }

    public void setNetworkAvailable(boolean available) {
        networkAvailable = available;
    }
}
