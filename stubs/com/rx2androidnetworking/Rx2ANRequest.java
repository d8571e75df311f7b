// Stand-in for Fast Android Networking's Rx2ANRequest (rx2-android-networking, not served here): a plain
// HttpURLConnection GET done when the Observable is subscribed, the body parsed by Gson. Our own code.
package com.rx2androidnetworking;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;

public class Rx2ANRequest {
    private static final int TIMEOUT_MS = 15000;
    private static final Gson GSON = new Gson();

    private final String url;

    private Rx2ANRequest(GetRequestBuilder builder) {
        this.url = builder.url;
    }

    /**
     * Each subscription does the GET (on the subscriber's thread; callers pick it with subscribeOn) and emits
     * the body parsed into the token's type. A failed connection, a non-2xx status, bad or empty JSON all end
     * in onError.
     */
    public <T> Observable<T> getParseObservable(final TypeToken<T> typeToken) {
        return Observable.fromCallable(() -> this.<T>fetch(typeToken));
    }

    private <T> T fetch(TypeToken<T> typeToken) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                T result = GSON.fromJson(reader, typeToken.getType());
                if (result == null) {
                    throw new IOException("Empty response body for " + url);
                }
                return result;
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class GetRequestBuilder {
        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
