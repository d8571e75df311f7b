// Stand-in for Fast Android Networking's Rx2 module (com.amitshekhar.android:rx2-android-networking), which no
// registry here serves: only the GET entry point that ApiServiceImpl calls. Our own code, not the library's.
package com.rx2androidnetworking;

public class Rx2AndroidNetworking {

    private Rx2AndroidNetworking() {
    }

    /**
     * Starts a GET request for the given URL.
     */
    public static Rx2ANRequest.GetRequestBuilder get(String url) {
        return new Rx2ANRequest.GetRequestBuilder(url);
    }
}
