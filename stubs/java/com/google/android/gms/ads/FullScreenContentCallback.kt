// Stand-in for Google Mobile Ads' FullScreenContentCallback: ads are not rebuilt.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
}
