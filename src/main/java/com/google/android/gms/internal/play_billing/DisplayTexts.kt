package com.google.android.gms.internal.play_billing

import android.content.Context

/**
 * The app's own merged helper (R8 put it in this package): the installed app's version name, shown
 * beside the platform version in the account and log screens; a label with its first letter in
 * capitals (the sign-in screens' buttons).
 */
object DisplayTexts {
    @JvmStatic
    fun capitalized(text: String): String = text.replaceFirstChar { it.titlecase() }

    @JvmStatic
    fun versionName(context: Context): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
