/*
 * Reports the device's network state through the platform ConnectivityManager and finds a local
 * IPv4 address by walking the network interfaces. The companion caches the manager in sCm on first
 * use and overwrites activeNetWork on every getConnectivityStatus call. getNetType reads that
 * cached value after isNetworkUseful has refreshed it, so the order of those two calls matters.
 * Status codes are the TYPE_ fields, turned into readable text by the two string getters. The
 * instance members repeat the status check with YCYApplication as the context source and share the
 * companion's cached state.
 */
package com.pelrenia.catering.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.util.Log
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.ui.base.BaseApplication
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException

/** 同一个工具类的另一个名字 */
typealias NetworkUtils2 = NetworkUtils

class NetworkUtils {

    companion object {
        private const val TAG = "NetworkUtils"
        /**
         * getNetTypeString compares against the literals 0, 1 and 2, so it matches these codes
         * only while they keep these values.
         */
        @JvmField
        var TYPE_NOT_CONNECTED = 0
        var TYPE_WIFI = 1
        var TYPE_MOBILE = 2
        private var activeNetWork: NetworkInfo? = null
        private var sCm: ConnectivityManager? = null

        /**
         * Returns TYPE_WIFI or TYPE_MOBILE for those transport types; no active network, or any
         * other type such as ethernet, gives TYPE_NOT_CONNECTED.
         */
        fun getConnectivityStatus(): Int {
            if (sCm == null) {
                sCm =
                    BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            activeNetWork = sCm!!.activeNetworkInfo
            if (activeNetWork != null) {
                if (activeNetWork!!.type == ConnectivityManager.TYPE_WIFI) {
                    return TYPE_WIFI
                }
                if (activeNetWork!!.type == ConnectivityManager.TYPE_MOBILE) {
                    return TYPE_MOBILE
                }
            }
            return TYPE_NOT_CONNECTED
        }

        fun getConnectivityStatusString(): String? {
            val conn = getConnectivityStatus()
            var status: String? = null
            if (conn == TYPE_WIFI) {
                status = "Wifi enabled"
            } else if (conn == TYPE_MOBILE) {
                status = "Mobile data enabled"
            } else if (conn == TYPE_NOT_CONNECTED) {
                status = "Not connected to Internet"
            }
            return status
        }


        @JvmStatic
        fun getNetType(): Int {
            // isNetworkUseful runs getConnectivityStatus, which refreshes activeNetWork before the
            // type is read here; any connected network that is not Wi-Fi is reported as mobile.
            var netType: Int = TYPE_NOT_CONNECTED
            if (!isNetworkUseful()) {
                netType = TYPE_NOT_CONNECTED
            } else if (activeNetWork!!.type == ConnectivityManager.TYPE_WIFI) {
                netType = TYPE_WIFI
            } else {
                netType = TYPE_MOBILE
            }
            return netType
        }

        /**
         * Any code outside 0 to 2 maps to an empty string.
         */
        fun getNetTypeString(): String {
            return when (getNetType()) {
                0 -> {
                    "无网络"
                }
                1 -> {
                    "WIFI"
                }
                2 -> {
                    "其他（流量）"
                }
                else -> {
                    ""
                }
            }
        }

        fun isNetworkUseful(): Boolean {
            return TYPE_NOT_CONNECTED != getConnectivityStatus()
        }

        /**
         * Returns the first non-loopback IPv4 address in interface enumeration order, or null when
         * there is none or enumeration throws.
         */
        fun getIpAddress(): String? {
            var netInterface: NetworkInterface?
            try {
                val enumeration = NetworkInterface.getNetworkInterfaces()
                while (enumeration.hasMoreElements()) {
                    netInterface = enumeration.nextElement()
                    val ads = netInterface.inetAddresses
                    while (ads.hasMoreElements()) {
                        val ip = ads.nextElement()
                        if (!ip.isLoopbackAddress && ip is Inet4Address) {
                            return ip.hostAddress.toString()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun getHostIP(): String? {
            var hostIp: String? = null
            try {
                val nis = NetworkInterface.getNetworkInterfaces()
                while (nis.hasMoreElements()) {
                    val ni = nis.nextElement() as NetworkInterface
                    val ias = ni.inetAddresses
                    while (ias.hasMoreElements()) {
                        val ia = ias.nextElement() as InetAddress
                        if (ia is Inet6Address) {
                            continue // skip ipv6
                        }
                        val ip = ia.hostAddress
                        if ("127.0.0.1" != ip) {
                            hostIp = ia.getHostAddress()
                            return hostIp
                        }
                    }
                }
            } catch (e: SocketException) {
                Log.i("ljf", "SocketException")
                e.printStackTrace()
            }
            return hostIp
        }

        fun isWifi(): Boolean {
            var netType = getNetType()
            return netType == TYPE_WIFI
        }
    }

    /**
     * WifiManager gives the address as an int with the first octet in the low byte, so each octet
     * is shifted by 0, 8, 16 and 24 bits and masked: 0x0100A8C0 gives 192.168.0.1.
     */
    private fun getLocalIpAddress(): String {
        val wifiManager = BaseApplication.context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val ipInt = wifiInfo.ipAddress
        return String.format(
            "%d.%d.%d.%d",
            ipInt and 0xff,
            ipInt shr 8 and 0xff,
            ipInt shr 16 and 0xff,
            ipInt shr 24 and 0xff
        )
    }

    fun isNetworkUseful(): Boolean {
        return TYPE_NOT_CONNECTED != getConnectivityStatus()
    }

    /**
     * Same check as the companion's, but an instance call made first fills sCm from
     * YCYApplication; whichever context fills sCm first is kept for both paths.
     */
    fun getConnectivityStatus(): Int {
        if (sCm == null) {
            sCm =
                YCYApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        activeNetWork = sCm!!.activeNetworkInfo
        if (activeNetWork != null) {
            if (activeNetWork!!.type == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI
            }
            if (activeNetWork!!.type == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE
            }
        }
        return TYPE_NOT_CONNECTED
    }

}
