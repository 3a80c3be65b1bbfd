// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: ads are not rebuilt.
package com.google.android.gms.ads

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward()
}
