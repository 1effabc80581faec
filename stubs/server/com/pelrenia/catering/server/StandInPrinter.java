/*
 * Stand-in for a network receipt printer (网口打印): a TCP server on this machine that accepts
 * connections, as a printer's raw port does, and appends every byte it receives to a file. The app
 * reaches it through its IP_ADDRESS setting ("127.0.0.1:PORT"). Run alone (after compiling the module):
 *   java -cp stubs/server/target/classes com.pelrenia.catering.server.StandInPrinter PORT FILE
 */
package com.pelrenia.catering.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class StandInPrinter {
    private final ServerSocket server;
    private final Path file;

    private StandInPrinter(ServerSocket server, Path file) {
        this.server = server;
        this.file = file;
    }

    /** Listens on 127.0.0.1:port (0: any free port) and prints into file. */
    public static StandInPrinter start(int port, Path file) throws IOException {
        StandInPrinter printer = new StandInPrinter(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), file);
        Thread accept = new Thread(printer::accept, "stand-in printer");
        accept.setDaemon(true);
        accept.start();
        return printer;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        StandInPrinter printer = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("127.0.0.1:" + printer.port() + " -> " + args[1]);
        Thread.currentThread().join();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread job = new Thread(() -> receive(socket), "stand-in printer job");
                job.setDaemon(true);
                job.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Appends what the connection sends, as it arrives, until the sender closes it. */
    private void receive(Socket socket) {
        byte[] buffer = new byte[4096];
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                synchronized (this) {
                    try (OutputStream out = Files.newOutputStream(file, StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("stand-in printer: " + e);
        }
    }
}
