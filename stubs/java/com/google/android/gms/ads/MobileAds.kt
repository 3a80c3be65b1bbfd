// Stand-in for Google Mobile Ads' entry point (com.google.android.gms.ads.MobileAds): ad services
// are not rebuilt. initialize only records that it ran; no ad is ever served.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    var initialized: Boolean = false

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }
}
