// Stand-in for Google Mobile Ads' AdRequest: ads are not rebuilt. It carries nothing.
package com.google.android.gms.ads

class AdRequest(builder: Builder) {
    class Builder {
        fun build(): AdRequest = AdRequest(this)
    }
}
