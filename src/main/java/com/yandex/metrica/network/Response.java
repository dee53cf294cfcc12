/*
 * Holds one HTTP reply as three final fields (status code, raw body bytes and header map), each
 * stored exactly as the constructor receives it.
 */
package com.yandex.metrica.network;

import java.util.List;
import java.util.Map;

public class Response {

    public final int code;
    public final byte[] body;
    public final Map<String, List<String>> headers;

    public Response(int code, byte[] body, Map<String, List<String>> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }
}
