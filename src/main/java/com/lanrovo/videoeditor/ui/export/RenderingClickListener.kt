package com.lanrovo.videoeditor.ui.export

import android.view.View
import prefs.AppPreferences

/**
 * The rendering screen's buttons (kind): 0 close (the editor goes on; the render goes on), 1 "notify me"
 * (the account's push switch on, so the render's end is told).
 */
class RenderingClickListener(private val fragment: RenderingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                AppPreferences.preferences.edit().putBoolean("me_push_notif_enabled", true).apply()
                fragment.requireView().findViewById<View>(com.lanrovo.jalvomex.R.id.notificationLayout)?.visibility = View.GONE
            }
        }
    }
}
