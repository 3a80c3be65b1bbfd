package com.google.android.gms.internal.play_billing

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.core.ErrorBodyHelper
import com.squareup.moshi.Moshi
import java.security.MessageDigest
import java.util.UUID
import retrofit2.Response

/**
 * The app's own helpers that R8 merged into this package (not Play Billing's): the device hash,
 * the message of a failed call, a typed preference read and opening a link.
 */
object n1_2 {
    /** The MD5 hex of the stored device id; the id is made and stored on first use. */
    @JvmStatic
    fun j(): String {
        if (z3_2.j().isNullOrEmpty()) {
            z3_2.s(UUID.randomUUID().toString())
        }
        val digest = MessageDigest.getInstance("MD5").digest(z3_2.j()!!.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun k(): String = j()

    /** The message of the error body of a failed call, or null when it has none. */
    @JvmStatic
    fun l(response: Response<*>): String? {
        val body = response.errorBody()?.string() ?: return null
        return try {
            Moshi.Builder().build().adapter(ErrorBodyHelper::class.java).fromJson(body)?.message
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun n(prefs: SharedPreferences, key: String, defaultValue: Any?): Any? = z3_2.l(prefs, key, defaultValue)

    /** Opens url outside the app. */
    @JvmStatic
    fun B(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
