/*
 * Provides the TLS pieces that RetrofitClient installs. The trust manager passes server chain
 * checks to the platform's default X509 trust manager. The hostname verifier defers to the default
 * HttpsURLConnection verifier. createSSLSocketFactory wraps the trust manager in a TLS context.
 */
package com.pelrenia.catering.http.net

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllCerts: X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
    }

    override fun checkServerTrusted(x509Certificates: Array<out X509Certificate>?, authType: String?) {
        // A null chain fails here with IllegalArgumentException before the platform check runs.
        requireNotNull(
            x509Certificates
        ) { "  Check Server x509Certificates is null" }
        // 由系统默认的信任管理器校验服务器证书链
        systemTrustManager.checkServerTrusted(x509Certificates, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }

    /**
     * 由系统默认的主机名校验器校验主机名
     */
    class TrustAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String, session: SSLSession): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    companion object {
        /**
         * Resolved once, on first use. first() throws if the default factory offers no
         * X509TrustManager.
         */
        private val systemTrustManager: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        fun createSSLSocketFactory(): SSLSocketFactory? {
            var ssfFactory: SSLSocketFactory? = null
            // Any failure while creating or initialising the context is swallowed and null is
            // returned; the !! in RetrofitClient then throws.
            try {
                val sc = SSLContext.getInstance("TLS")
                sc.init(null, arrayOf(TrustAllCerts()), SecureRandom())
                ssfFactory = sc.socketFactory
            } catch (ignored: Exception) {
            }
            return ssfFactory
        }
    }
}
