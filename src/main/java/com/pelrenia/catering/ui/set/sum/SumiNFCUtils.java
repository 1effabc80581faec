/*
 * Connects the card-reader payment SDK once for the app. A singleton holds a connected flag that
 * the SDK's connect and disconnect callbacks set, and connectService checks it before starting the
 * SDK again.
 */
package com.pelrenia.catering.ui.set.sum;

import android.content.Context;

import com.elvishew.xlog.XLog;

import sunmi.paylib.SunmiPayKernel;

/**
 * 描述: 商米设备的NFC读卡：连接商米的读卡服务（SDK）。
 * Here the vendor's SDK is a stand-in (stubs/sunmipay): no reader service is there to connect.
 */
public class SumiNFCUtils {

    private static final SumiNFCUtils instance = new SumiNFCUtils();
    /**
     * Written by the SDK callbacks and read by connectService. It is volatile so a write from a
     * callback is seen by later calls.
     */
    private volatile boolean connected;

    public static SumiNFCUtils getInstance() {
        return instance;
    }

    /**
     * 连接读卡服务，已连接时不再连接
     */
    public void connectService(Context context) {
        // The flag only turns true in onConnectPaySDK, so a call made before that callback arrives
        // starts the SDK again.
        if (connected) {
            return;
        }
        // The application context is handed over so the SDK never holds the calling activity.
        SunmiPayKernel.getInstance().initPaySDK(context.getApplicationContext(), new SunmiPayKernel.ConnectCallback() {
            @Override
            public void onConnectPaySDK() {
                connected = true;
            }

            @Override
            public void onDisconnectPaySDK() {
                connected = false;
                XLog.e("NFC读卡服务未连接");
            }
        });
    }
}
