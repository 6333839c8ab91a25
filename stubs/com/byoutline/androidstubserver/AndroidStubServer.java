// Stand-in for the byoutline stub server: a local HTTP/1.1 server on 127.0.0.1:8099 that answers
// GET /<path> with the app's asset mock/<path>, after the network type's delay.
package com.byoutline.androidstubserver;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class AndroidStubServer {
    private static final int PORT = 8099;
    private static volatile Context context;
    private static volatile int delayMs;
    private static boolean started;

    private AndroidStubServer() {
    }

    /** Starts the server once per process; a later call only updates the context and delay. */
    public static synchronized void start(Context ctx, NetworkType networkType) {
        context = ctx;
        delayMs = networkType.delayMs;
        if (started) {
            return;
        }
        final ServerSocket server;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
        } catch (IOException e) {
            Log.e("StubServer", "cannot listen on port " + PORT, e);
            return;
        }
        started = true;
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket socket = server.accept();
                        Thread worker = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handle(socket);
                            }
                        }, "stub-server-worker");
                        worker.setDaemon(true);
                        worker.start();
                    } catch (IOException e) {
                        Log.e("StubServer", "accept failed", e);
                    }
                }
            }
        }, "stub-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private static void handle(Socket socket) {
        try {
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            String line;
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                // headers are not used
            }
            Thread.sleep(delayMs);
            byte[] body = null;
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length >= 2 && parts[0].equals("GET") && parts[1].startsWith("/")) {
                String path = parts[1].substring(1);
                int query = path.indexOf('?');
                if (query >= 0) {
                    path = path.substring(0, query);
                }
                body = readAsset("mock/" + path);
            }
            String head = body != null
                    ? "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\n"
                    : "HTTP/1.1 404 Not Found\r\n";
            if (body == null) {
                body = new byte[0];
            }
            head += "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
            OutputStream out = socket.getOutputStream();
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException | InterruptedException e) {
            Log.e("StubServer", "request failed", e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** The asset's bytes, or null when there is no such asset. */
    private static byte[] readAsset(String name) {
        try (InputStream asset = context.getAssets().open(name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = asset.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
