/*
 * Resolves host names for OkHttp, with HttpDns first and the system resolver second, through one
 * shared instance.
 */
package com.pelrenia.catering.http.net.dns

import android.content.Context
import com.alibaba.sdk.android.httpdns.HttpDns
import okhttp3.Dns
import java.net.InetAddress

/**
 * 先用 HttpDns 解析域名，没有结果时用系统 DNS
 */
class OkHttpDNS private constructor(private val context: Context?) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        // getIpByHostAsync returns null when HttpDns has no address for the host, and the system
        // resolver answers instead; a returned IP literal resolves without a DNS query.
        val ip = HttpDns.getService(context).getIpByHostAsync(hostname)
        return if (ip != null) InetAddress.getAllByName(ip).toList() else Dns.SYSTEM.lookup(hostname)
    }

    companion object {
        @Volatile
        private var instance: OkHttpDNS? = null

        /**
         * Double-checked creation: the first context passed in is kept, and later calls return
         * that instance whatever context they pass.
         */
        fun get(context: Context?): Dns =
            instance ?: synchronized(this) { instance ?: OkHttpDNS(context).also { instance = it } }
    }
}
