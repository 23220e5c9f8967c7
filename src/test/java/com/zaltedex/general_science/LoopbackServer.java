package com.zaltedex.general_science;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The tests' server on this machine: answers each path with what a test set and keeps the requests
 * ("path?query" or "path?form body"). start() points the app at it through the weblink setting;
 * offline() takes the device's networks down instead.
 */
public class LoopbackServer {

    static HttpServer server;
    static final Map<String, String[]> replies = new ConcurrentHashMap<>();
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    public static void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ex -> {
                String path = ex.getRequestURI().getPath().substring(1);
                String query = ex.getRequestURI().getRawQuery();
                requests.add(path + "?" + (query != null ? query : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                String[] reply = replies.getOrDefault(path, new String[]{"404", ""});
                byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(Integer.parseInt(reply[0]), body.length == 0 ? -1 : body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        System.setProperty("weblink", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        requests.clear();
        replies.clear();
    }

    public static void reply(String path, int status, String body) {
        replies.put(path, new String[]{String.valueOf(status), body});
    }

    /** Takes every network of the device down, so that the app sees itself offline. */
    public static void offline() {
        for (NetworkInfo info : RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
