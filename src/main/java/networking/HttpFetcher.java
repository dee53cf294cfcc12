/*
 * Performs one HTTP request per fetch call through an optional proxy and wraps the status, body
 * and headers in a Response. The proxy is fixed at construction, while the old ETag and socket
 * factory vary per call. Each call opens its own connection.
 */
package networking;

import com.yandex.metrica.network.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpFetcher {

    private final Proxy proxy;

    public HttpFetcher(Proxy proxy) {
        this.proxy = proxy;
    }

    public Response fetch(String oldETag, String url, SSLSocketFactory sslSocketFactory) throws IOException {
        // A null proxy means a direct connection, not the system's default proxy selection.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy == null ? Proxy.NO_PROXY : proxy);
        if (oldETag != null) {
            connection.setRequestProperty("If-None-Match", oldETag);
        }
        if (sslSocketFactory != null && connection instanceof HttpsURLConnection https) {
            https.setSSLSocketFactory(sslSocketFactory);
        }
        int code = connection.getResponseCode();
        // Only a 200 reply has its body read; any other code, such as 304 for a matching ETag,
        // yields an empty array.
        byte[] body = code == 200 ? connection.getInputStream().readAllBytes() : new byte[0];
        // Case-insensitive keys make "etag" and "ETag" the same entry, and nullsFirst is required
        // because HttpURLConnection stores the status line under a null key.
        Map<String, List<String>> headers = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
        headers.putAll(connection.getHeaderFields());
        return new Response(code, body, headers);
    }
}
