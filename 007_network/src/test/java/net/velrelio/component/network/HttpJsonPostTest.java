/*
 * Tests HttpJsonPost against a local JDK HttpServer that echoes the request body in upper case, so
 * each reply shows what was sent: a map is serialized to JSON before posting, and a raw string
 * goes out unchanged. Posting to a port that was just freed must return null instead of throwing.
 */
package net.velrelio.component.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class HttpJsonPostTest {

    /**
     * 测试用的服务器：把请求内容转成大写后返回
     */
    static HttpServer upperCaseServer() throws Exception {
        // Port 0 lets the system pick a free port, read back with getAddress(); backlog 0 means
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                int b;
                while ((b = is.read()) != -1) body.write(b);
            }
            byte[] answer = body.toString("UTF-8").toUpperCase().getBytes("UTF-8");
            // Sends a fixed length equal to the byte count; 0 here would mean chunked encoding.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void postJson() throws Exception {
        HttpServer server = upperCaseServer();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/post";
            assertEquals("{\"NAME\":\"TOM\"}", HttpJsonPost.PostJSONObject(url, Collections.singletonMap("name", "tom")));
            assertEquals("[1,\"A\"]", HttpJsonPost.PostJsonString(url, "[1,\"a\"]"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void postToClosedPortGivesNull() throws Exception {
        int port;
        // Binding port 0 and closing the socket gives a port that most likely has no listener, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertNull(HttpJsonPost.PostJsonString("http://127.0.0.1:" + port + "/", "{}"));
    }
}
