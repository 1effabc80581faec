/*
 * Stand-in for the cloud back end's message queue: an Apache Qpid Broker-J (AMQP 0-9-1, memory
 * store; qpid-broker.json) on a free port of 127.0.0.1, which login answers as the app's
 * rabbitaddress/rabbitport, and the back end's connection to it. StandInServer publishes {"code":8}
 * to a store's fanout exchange "catering.<spid>.<sid>" (the one RabbitMqUtil binds its device
 * queue to) whenever one of the store's tables changes state.
 */
package com.pelrenia.catering.server;

import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import org.apache.qpid.server.SystemLauncher;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

final class StandInBroker {

    private final SystemLauncher launcher = new SystemLauncher();
    private final int port;
    private final Connection connection;
    private final Channel channel;

    StandInBroker() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        try {
            launcher.startup(Map.of(
                    "type", "Memory",
                    "startupLoggedToSystemOut", false,
                    "initialConfigurationLocation", StandInBroker.class.getResource("/qpid-broker.json").toExternalForm(),
                    "context", Map.of("qpid.amqp_port", String.valueOf(port),
                            "qpid.work_dir", Files.createTempDirectory("qpid").toString())));
            ConnectionFactory factory = new ConnectionFactory();
            factory.setHost("127.0.0.1");
            factory.setPort(port);
            connection = factory.newConnection();
            channel = connection.createChannel();
        } catch (Exception e) {
            throw new IOException("message broker", e);
        }
    }

    int port() {
        return port;
    }

    /** Publishes the message to the exchange, declared as RabbitMqUtil declares it. */
    void publish(String exchange, String message) {
        try {
            channel.exchangeDeclare(exchange, BuiltinExchangeType.FANOUT, true);
            channel.basicPublish(exchange, "", null, message.getBytes(UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("publish to " + exchange, e);
        }
    }

    void stop() {
        try {
            connection.close();
        } catch (IOException ignored) {
            // the broker goes down next
        }
        launcher.shutdown();
    }
}
