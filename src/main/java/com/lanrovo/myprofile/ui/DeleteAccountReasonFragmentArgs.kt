package com.lanrovo.myprofile.ui

import android.os.Bundle

/**
 * The arguments of the delete-account reason destination. Its one argument, reason, defaults to
 * "reason" when the destination is opened without it; the fragment hands the typed reason on
 * under that key.
 */
data class DeleteAccountReasonFragmentArgs(val reason: String = "reason") {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteAccountReasonFragmentArgs {
            bundle.classLoader = DeleteAccountReasonFragmentArgs::class.java.classLoader
            return DeleteAccountReasonFragmentArgs(bundle.getString("reason") ?: "reason")
        }
    }
}
