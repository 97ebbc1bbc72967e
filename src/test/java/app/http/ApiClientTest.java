/*
 * Tests ApiClient against a local HTTP server that logs every request and answers 404 "gone" for
 * /missing and 200 "ok" for any other path. The run helper starts a request and then pumps the
 * main looper until the client's callback reports "code message". The tests check the headers and
 * body the client sends, how it reports error replies and unreachable hosts, and that the endpoint
 * URLs track ApiUrls.baseUrl.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    private String base;
    /**
     * One line per request in arrival order; the first test reads index 0 as its GET and index 1
     * as its POST.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Fields are joined by single spaces, and a header that was not sent prints as "null",
            // so a GET without a token logs "GET application/json com.midebex.mycost null " with
            // an empty body after the last space.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Accept") + " "
                    + exchange.getRequestHeaders().getFirst("X-Header-Package") + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            byte[] reply = (missing ? "gone" : "ok").getBytes(StandardCharsets.UTF_8);
            // The reply length is fixed before the body is written, so the client reads exactly
            // these bytes.
            exchange.sendResponseHeaders(missing ? 404 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The access token is static companion state, so clearing it keeps the next test from
        // sending a leftover Bearer header.
        ApiClient.Companion.setAccessToken(null);
    }

    /** Runs the client's request and waits for its result on the main looper. */
    private static String run(ApiClient client) throws InterruptedException {
        // A one-element array lets the lambda hand back its result.
        String[] result = new String[1];
        Thread caller = Thread.currentThread();
        client.runInBackground((message, code) -> {
            // The callback must come back on the thread that called run, which is the thread that
            // idles the main looper below.
            assertEquals(caller, Thread.currentThread());
            result[0] = code + " " + message;
            return Unit.INSTANCE;
        });
        // This allows up to 500 rounds of 10 ms, about five seconds; if no reply arrives, run
        // returns null and the caller's assertEquals fails.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void getAndPostReachTheServerWithHeadersAndBody() throws Exception {
        ApiClient get = new ApiClient(RuntimeEnvironment.getApplication());
        get.sendGet(base + "/list");
        assertEquals("200 ok", run(get));

        // The token is set only after the GET has finished, so the GET logs null and the POST logs
        // "Bearer t1".
        ApiClient.Companion.setAccessToken("t1");
        ApiClient post = new ApiClient(RuntimeEnvironment.getApplication());
        post.sendPost(base + "/create", new JSONObject().put("name", "Rice"));
        assertEquals("200 ok", run(post));

        assertEquals("GET application/json com.midebex.mycost null ", seen.get(0));
        assertEquals("POST application/json com.midebex.mycost Bearer t1 {\"name\":\"Rice\"}", seen.get(1));
    }

    @Test
    public void errorRepliesAndUnreachableHosts() throws Exception {
        ApiClient missing = new ApiClient(RuntimeEnvironment.getApplication());
        missing.sendGet(base + "/missing");
        assertEquals("404 gone", run(missing));

        ApiClient unreachable = new ApiClient(RuntimeEnvironment.getApplication());
        // Nothing listens on loopback port 1, so the connection fails and the client reports its
        // fixed code and message instead of an HTTP status.
        unreachable.sendGet("http://127.0.0.1:1/none");
        assertEquals("-150529 Service not available.", run(unreachable));
    }

    @Test
    public void endpointsFollowBaseUrl() {
        // Each URL holder re-reads baseUrl when invoked, so changing baseUrl changes every later
        // result, including the query built from the package argument.
        ApiUrls.baseUrl = "http://a";
        assertEquals("http://a/api/v2/check/validate", ApiUrls.validateUrl.invoke());
        ApiUrls.baseUrl = "http://b";
        assertEquals("http://b/api/v2/device/login", ApiUrls.deviceLoginUrl.invoke());
        assertEquals("http://b/mobile/policy?package=com.x", ApiUrls.policyUrl.invoke("com.x"));
    }
}
