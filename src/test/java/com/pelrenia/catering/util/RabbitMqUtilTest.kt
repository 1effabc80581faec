package com.pelrenia.catering.util

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.pelrenia.catering.TableJobs.await
import com.rabbitmq.client.ConnectionFactory
import org.apache.qpid.server.SystemLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.nio.file.Files

/**
 * Job 8's live refresh: what the back end publishes to the store reaches TableInfoActivity's
 * handler as a Message whose data Bundle holds code and data. The broker is an embedded Qpid
 * Broker-J (AMQP 0-9-1, in memory) on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class RabbitMqUtilTest {

    @Test
    fun aTableChangePublishedToTheStoreReachesTheHandler() {
        val port = ServerSocket(0).use { it.localPort }
        val broker = SystemLauncher()
        broker.startup(mapOf(
            "type" to "Memory",
            "startupLoggedToSystemOut" to false,
            "initialConfigurationLocation" to javaClass.getResource("/qpid-broker.json")!!.toExternalForm(),
            "context" to mapOf("qpid.amqp_port" to "$port", "qpid.work_dir" to Files.createTempDirectory("qpid").toString())
        ))
        try {
            SpUtils.setRabbitAddress("127.0.0.1")
            SpUtils.setRabbitPort(port)
            val received = mutableListOf<Bundle>()
            val handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    received.add(msg.data)
                }
            }
            RabbitMqUtil.getInstance(null, handler).Connect()

            ConnectionFactory().also { it.port = port }.newConnection().use {
                it.createChannel().basicPublish("catering.${SpUtils.getSPID}.${SpUtils.getSID}", "", null,
                    """{"code":8,"data":"T1001"}""".toByteArray())
            }
            val bundle = await { received.firstOrNull() }
            assertEquals(8, bundle.getInt("code"))
            assertEquals("T1001", bundle.getString("data"))
        } finally {
            broker.shutdown()
        }
    }
}
