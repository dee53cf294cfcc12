/*
 * Starts a local HTTP server and runs Example three times while capturing standard output. The
 * runs are a fresh fetch, a request carrying the matching ETag and a request to an unserved path.
 * The test checks that they print the success, not-modified and error lines in that order.
 */
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;

import org.junit.Test;

public class ExampleTest {

    @Test
    public void printsEachOutcome() throws Exception {
        // Port 0 takes any free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            exchange.getResponseHeaders().add("ETag", "\"v1\"");
            // A matching If-None-Match gets 304 with length -1, meaning no body; any other request
            // gets the five-byte body.
            if ("\"v1\"".equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                exchange.sendResponseHeaders(304, -1);
            } else {
                exchange.sendResponseHeaders(200, 5);
                exchange.getResponseBody().write("hello".getBytes());
            }
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Example.main(new String[] {url + "/page"});
        Example.main(new String[] {url + "/page", "\"v1\""});
        // No context serves /other, so the server answers 404 and the client reports an error.
        Example.main(new String[] {url + "/other"});
        System.setOut(out);
        server.stop(0);
        assertEquals("\"v1\" hello\nnot modified\nerror\n", printed.toString());
    }
}
