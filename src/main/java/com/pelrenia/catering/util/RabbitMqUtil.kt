package com.pelrenia.catering.util

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.pelrenia.catering.ui.base.BaseActivity
import com.rabbitmq.client.AMQP
import com.rabbitmq.client.BuiltinExchangeType
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DefaultConsumer
import com.rabbitmq.client.Envelope
import org.json.JSONObject

/**
 * 后台推送消息（RabbitMQ）：连接登录时保存的地址和端口，把收到的消息交给 handler，
 * Message.data 里是 code(Int) 和 data(String)。
 *
 * The repo names no exchange, queue or account, so they are chosen here: the back end publishes
 * JSON {"code": Int, "data": String} to the store's fanout exchange "catering.<spid>.<sid>"; each
 * device reads its own queue "catering.<spid>.<sid>.<machno>" bound to it. The client's default
 * account (guest) is used.
 */
class RabbitMqUtil private constructor() {

    @Volatile
    private var handler: Handler? = null
    private var connection: Connection? = null
    private var queue = ""

    /**
     * Connects and starts reading. While the connection is open (the client restores a dropped one
     * by itself) and reads the queue of the store and device logged in now, a further call does
     * nothing.
     */
    @Synchronized
    fun Connect() {
        val exchange = "catering.${SpUtils.getSPID}.${SpUtils.getSID}"
        val queue = "$exchange.${SpUtils.getMachNo}"
        if (connection?.isOpen == true && queue == this.queue) {
            return
        }
        // A connection that is down (still retrying) or reads another store's queue is dropped
        // before a new one is made.
        connection?.abort()
        try {
            val factory = ConnectionFactory()
            factory.host = SpUtils.getRabbitAddress()
            factory.port = SpUtils.getRabbitPort()
            val conn = factory.newConnection()
            connection = conn
            this.queue = queue
            val channel = conn.createChannel()
            channel.exchangeDeclare(exchange, BuiltinExchangeType.FANOUT, true)
            channel.queueDeclare(queue, false, false, true, null)
            channel.queueBind(queue, exchange, "")
            channel.basicConsume(queue, true, object : DefaultConsumer(channel) {
                override fun handleDelivery(
                    consumerTag: String, envelope: Envelope, properties: AMQP.BasicProperties, body: ByteArray
                ) {
                    val text = String(body, Charsets.UTF_8)
                    try {
                        val json = JSONObject(text)
                        val msg = Message.obtain()
                        msg.data = Bundle().apply {
                            putInt("code", json.optInt("code"))
                            putString("data", json.optString("data"))
                        }
                        handler?.sendMessage(msg)
                    } catch (e: Exception) {
                        WriteErrorLogUtils.writeErrorLog(e, "RabbitMQ", text, "消息不是JSON")
                    }
                }
            })
        } catch (e: Exception) {
            connection?.abort()
            connection = null
            WriteErrorLogUtils.writeErrorLog(e, "RabbitMQ", SpUtils.getRabbitAddress(), "连接失败")
        }
    }

    companion object {
        private val instance = RabbitMqUtil()

        /** The handler of the latest caller receives the messages. */
        @JvmStatic
        fun getInstance(act: BaseActivity?, handler: Handler): RabbitMqUtil {
            instance.handler = handler
            return instance
        }
    }
}
