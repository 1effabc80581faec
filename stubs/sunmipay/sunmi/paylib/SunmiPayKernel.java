/* Stand-in for the Sunmi pay hardware SDK (sunmi.paylib), which no registry here serves: the kernel that binds the card-reader service. */
package sunmi.paylib;

import android.content.Context;

public class SunmiPayKernel {
    private static final SunmiPayKernel INSTANCE = new SunmiPayKernel();

    public interface ConnectCallback {
        void onConnectPaySDK();

        void onDisconnectPaySDK();
    }

    public static SunmiPayKernel getInstance() {
        return INSTANCE;
    }

    /** This machine has no card-reader service to bind, so the callback hears that none is connected. */
    public void initPaySDK(Context context, ConnectCallback callback) {
        callback.onDisconnectPaySDK();
    }
}
