// Stand-in for the AdMob SDK's VideoController: the (empty) video controls of a native ad.
package com.google.android.gms.ads;

/**
 * Controls the video of a native ad. The placeholder ad has no video, so this holds nothing.
 */
public class VideoController {
}
