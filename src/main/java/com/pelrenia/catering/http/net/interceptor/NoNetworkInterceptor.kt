/*
 * Sets each OkHttp request's cache policy from the device's connection state: with no active
 * connection the request is forced to the cache, and otherwise to the network. getNetworkStatus
 * maps the ConnectivityManager's active network to a small code, and the interceptor only compares
 * that code with -1.
 */
package com.pelrenia.catering.http.net.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class NoNetworkInterceptor(private var context: Context?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // -1 also comes from a null context, so those requests read from cache too.
        if (getNetworkStatus(context) == -1) {
            //无网络时,强制使用缓存,无缓存异常
            builder.cacheControl(CacheControl.FORCE_CACHE)
        } else {
            //有网络时,强制使用网络
            builder.cacheControl(CacheControl.FORCE_NETWORK)
        }
        val request = builder.build()
        return chain.proceed(request)
    }

    companion object {
        /**
         * 01 无网络,-1代表无网络
         * 02 连接wifi网络为1，连接移动数据时GPRS/CDMA/EDGE为2，其他为3
         * 03 获取失败时为1
         * @param context 上下文
         * @return Int
         */
        fun getNetworkStatus(context: Context?): Int {
            if (context == null) {
                return -1
            }
            // -1 stays when there is no active network or when the network is not connected.
            var netStatus = -1

            try {
                // Any exception here, including a failed cast, is caught and gives 1, so the
                // request goes to the network.
                val manager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                val networkInfo = manager.activeNetworkInfo

                if (null != networkInfo && networkInfo.isConnected) {
                    if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        when (networkInfo.subtype) {
                            // Only GPRS, CDMA and EDGE give 2; every other mobile subtype, such as
                            // LTE, gives 3.
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE -> netStatus = 2
                            else -> netStatus = 3
                        }
                    } else if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        netStatus = 1

                    } else {
                        // Connections that are neither mobile nor Wi-Fi also give 3.
                        netStatus = 3
                    }
                }

            } catch (e: Exception) {
                //获取失败时按wifi处理
                netStatus = 1
            }

            return netStatus
        }
    }

}
