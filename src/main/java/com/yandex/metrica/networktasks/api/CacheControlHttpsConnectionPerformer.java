/*
 * Fetches a URL over HTTPS, passing the client's previously stored ETag along with it, and reports
 * the outcome through the Client callbacks. A 200 hands the client the response's ETag and body, a
 * 304 calls onNotModified, and any other status or any thrown exception ends in onError.
 */
package com.yandex.metrica.networktasks.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrica.network.Response;

import networking.HttpFetcher;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;

public class CacheControlHttpsConnectionPerformer {

    public interface Client {
        @Nullable
        String getOldETag();

        void onError();

        void onNotModified();

        void onResponse(@NonNull String eTag, @NonNull byte[] body);
    }

    @NonNull
    public final HttpFetcher fetcher = new HttpFetcher(null);
    @Nullable
    public final SSLSocketFactory sslSocketFactory = null;

    public final void performRequest(@NonNull String url, @NonNull Client client) {
        boolean isCorrect = false;
        try {
            Response response = fetcher.fetch(client.getOldETag(), url, sslSocketFactory);
            switch (response.code) {
                case 200:
                    // Defaults to an empty string when the ETag header is missing or its first
                    // value is null, so onResponse always gets a non-null tag.
                    String newETag = "";
                    List<String> eTags = response.headers.get("ETag");
                    if (eTags != null && eTags.size() > 0) {
                        // Only the first ETag value is used if the header repeats.
                        String eTagItem = eTags.get(0);
                        if (eTagItem != null) {
                            newETag = eTagItem;
                        }
                    }
                    client.onResponse(newETag, response.body);
                    // Set after the callback, so an exception thrown by onResponse is caught below
                    // and the client then also gets onError.
                    isCorrect = true;
                    break;
                case 304:
                    client.onNotModified();
                    isCorrect = true;
                    break;
            }
        } catch (Throwable ignored) {
        }

        // Any other status code or a failed request is reported as an error
        if (!isCorrect) {
            client.onError();
        }
    }


}
