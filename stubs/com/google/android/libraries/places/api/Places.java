// Stand-in for the Places SDK's Places: keeps the API key and hands out clients; it talks to no server.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Initialises the Places API and creates clients.
 */
public final class Places {

    private static String apiKey;

    private Places() {
    }

    /**
     * Stores apiKey; must be called before createClient.
     */
    public static synchronized void initialize(Context context, String apiKey) {
        // The context is ignored in this stub.
        Places.apiKey = apiKey;
    }

    /**
     * Returns a new client.
     *
     * @throws IllegalStateException if initialize has not been called
     */
    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        // This client offers no requests, unlike the SDK's.
        return new PlacesClient() {
        };
    }
}
