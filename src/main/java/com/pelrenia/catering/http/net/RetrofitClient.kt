/*
 * Builds and caches one Retrofit per host code, so that API interfaces are created against the
 * address NetHelpUtils.getUrl gives for that code. The shared client is made on first access with
 * the application context. getDefault looks in the companion map and calls create on a miss.
 * create builds an OkHttp client with the custom trust manager, DNS and interceptors, adds Gson
 * and RxJava2 adapters, and caches the result. A cached Retrofit keeps the base address it was
 * built with.
 */
package com.pelrenia.catering.http.net

import android.content.Context
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.http.GlobalEventListener
import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import com.pelrenia.catering.http.net.dns.OkHttpDNS
import com.pelrenia.catering.http.net.event.OkHttpEventListener
import com.pelrenia.catering.http.net.interceptor.HTTPDNSInterceptor
import com.pelrenia.catering.http.net.interceptor.NoNetworkInterceptor
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Class Introduction : retrofit单例类
 */
class RetrofitClient(context: Context?) {

    /**
     * Used for the cache directory and passed to the DNS, HTTP-DNS and no-network components; it
     * is set only in init.
     */
    var context: Context? = null

    companion object {

        private var retrofitClient: RetrofitClient? = null

        /**
         * Creates the client with the application context on first access and returns the stored
         * client after that.
         */
        @JvmStatic
        val instance: RetrofitClient
            get() {
                if (null == retrofitClient) {
                    synchronized(RetrofitClient::class.java) {
                        retrofitClient = RetrofitClient(YCYApplication.application)
                    }
                }
                return retrofitClient!!
            }

        /**
         * Keyed by host code and shared by every client. An entry keeps the base URL read when it
         * was built, so after a cached host-0 entry exists, a later setNewUrl does not change it.
         */
        private val sRetrofitManager: MutableMap<Int, Retrofit> = HashMap()

        /**
         * Seconds, applied alike to connect, write and read timeouts.
         */
        private const val DEFAULT_TIME_OUT = 15
    }

    init {
        this.context = context
    }

    private fun createOkHttpClient(optimization: Boolean): OkHttpClient {
        // The branches differ only in that this one adds the custom DNS, the HTTP-DNS interceptor
        // and a response cache.
        if (optimization) {
            // Application interceptors run in the order added: HTTP-DNS, NetInterceptor, logging,
            // then the no-network check.
            return OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                .connectionPool(
                    ConnectionPool(
                        8, 10, TimeUnit.SECONDS
                    )
                )
                .sslSocketFactory(
                    TrustAllCerts.createSSLSocketFactory()!!,
                    TrustAllCerts()
                )
                .hostnameVerifier(TrustAllCerts.TrustAllHostnameVerifier())
                .dns(OkHttpDNS.get(context))
                .addInterceptor(HTTPDNSInterceptor(context))
                .cache(
                    context?.cacheDir?.let {
                        // 50L * 1024 * 1024 is 52,428,800 bytes; if context or its cache directory
                        // is null, null is passed and no cache is used.
                        Cache(
                            it,
                            50L * 1024 * 1024
                        )
                    }
                )
                .addInterceptor(NetInterceptor())
                .protocols(listOf(Protocol.HTTP_1_1))
                .addInterceptor(LogInterceptor.getLogInterceptor())
                .addInterceptor(NoNetworkInterceptor(context))
                .eventListener(GlobalEventListener(1))
                .eventListenerFactory(OkHttpEventListener.FACTORY)
                .build()
        } else {
            return OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
                .connectionPool(
                    ConnectionPool(
                        8, 10, TimeUnit.SECONDS
                    )
                )
                .sslSocketFactory(
                    TrustAllCerts.createSSLSocketFactory()!!,
                    TrustAllCerts()
                )
                .hostnameVerifier(TrustAllCerts.TrustAllHostnameVerifier())
                .addInterceptor(NetInterceptor())
                .protocols(listOf(Protocol.HTTP_1_1))
                .addInterceptor(LogInterceptor.getLogInterceptor())
                .addInterceptor(NoNetworkInterceptor(context))
                .eventListener(GlobalEventListener(1))
                .eventListenerFactory(OkHttpEventListener.FACTORY)
                .build()
        }
    }


    /**
     * hostType 0 resolves to the stored address. On a cache hit, a null interfaceServer fails at
     * the !! assertion.
     */
    fun <T> getDefault(interfaceServer: Class<T>?, hostType: Int = 0): T {
        val retrofit = sRetrofitManager[hostType]
        return if (null == retrofit) {
            create(interfaceServer, hostType)
        } else {
            retrofit.create(interfaceServer!!)
        }
    }

    private fun <T> create(interfaceServer: Class<T>?, hostType: Int = 0): T {
        val retrofit = Retrofit.Builder()
                .baseUrl(NetHelpUtils.getUrl(hostType))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createOkHttpClient(true))
                .build()
        // This is stored before the null check, so a null interfaceServer still leaves the new
        // Retrofit cached for this host code.
        sRetrofitManager[hostType] = retrofit
        if (interfaceServer == null) {
            throw RuntimeException("The Api InterfaceServer is null!")
        }
        return retrofit.create(interfaceServer)
    }
}
