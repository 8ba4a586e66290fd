// Stand-in for the Google Mobile Ads SDK, which no registry here serves: see README.md.
package com.google.android.gms.ads;

/** Told of what happens to an ad; the launcher only listens for its closing. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
