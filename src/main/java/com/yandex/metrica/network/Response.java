package com.yandex.metrica.network;

import java.util.List;
import java.util.Map;

public class Response {

    public final int b;
    public final byte[] c;
    public final Map<String, List<String>> e;

    public Response(int b, byte[] c, Map<String, List<String>> e) {
        this.b = b;
        this.c = c;
        this.e = e;
    }
}
