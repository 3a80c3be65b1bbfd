// Stand-in for Google Mobile Ads' LoadAdError: the error every ad load ends with here.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
