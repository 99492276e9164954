// Stand-in for the Places SDK's PlacesClient: the app never calls it, so it has no members.
package com.google.android.libraries.places.api.net;

/**
 * Client for Places requests.
 */
public interface PlacesClient {
}
