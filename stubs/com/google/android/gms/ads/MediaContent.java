// Stand-in for the AdMob SDK's MediaContent: the (empty) media of a native ad.
package com.google.android.gms.ads;

/**
 * The media belonging to a native ad. The placeholder ad has none, so this holds nothing.
 */
public class MediaContent {
}
