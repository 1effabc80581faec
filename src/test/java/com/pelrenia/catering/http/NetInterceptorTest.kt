/*
 * Sends one request through a client built with NetInterceptor to a local JDK HttpServer. It
 * checks that the token, spid and sid stored through SpUtils arrive as request headers, with the
 * numbers sent as text.
 */
package com.pelrenia.catering.http

import com.pelrenia.catering.util.SpUtils
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetInterceptorTest {

    @Test
    fun everyRequestCarriesTheTokenAndStoreIdsTheLoginStored() {
        val received = ArrayBlockingQueue<Headers>(1)
        // Port 0 lets the system pick a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestHeaders)
            // A length of -1 answers with no body, so the call can complete and close at once.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            SpUtils.putToken("t-8f3a")
            SpUtils.putSpid(12)
            SpUtils.putSid(34)
            // As LoginHttpUtil and RetrofitClient build their clients.
            val client = OkHttpClient.Builder().addInterceptor(NetInterceptor()).build()
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/YttSvr/app/any").build())
                .execute().close()
            // Waits up to five seconds for the handler to record the headers; a null here fails
            // the test through the !!.
            val headers = received.poll(5, TimeUnit.SECONDS)!!
            assertEquals("t-8f3a", headers.getFirst("token"))
            assertEquals("12", headers.getFirst("spid"))
            assertEquals("34", headers.getFirst("sid"))
        } finally {
            server.stop(0)
        }
    }
}
