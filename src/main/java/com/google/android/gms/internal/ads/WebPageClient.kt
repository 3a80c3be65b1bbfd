package com.google.android.gms.internal.ads

import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanrovo.jalvomex.R
import com.lanrovo.myprofile.ui.WebViewsActivity
import com.wang.avi.AVLoadingIndicatorView
import login.LoginPreferences

/**
 * The app's own web page client (R8 put it in this package); kind 1 serves [WebViewsActivity]:
 * when a page has loaded, the loading indicator hides, and the media library page is handed the
 * signed-in user's id and token through its loadMediaLib function.
 */
class WebPageClient(@JvmField val kind: Int, @JvmField val activity: WebViewsActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        activity.findViewById<AVLoadingIndicatorView>(R.id.progressBar).smoothToHide()
        if (activity.intent.getStringExtra("more_page_key") == "Media Library") {
            val userId = LoginPreferences.preferences.getInt("login_UserId_key", -1)
            val token = LoginPreferences.preferences.getString("login_token_key", "") ?: ""
            view.loadUrl("javascript:loadMediaLib('$userId', '$token', 'all',  {'maxFileImportCount': 0, 'stockAllowed': false})")
        }
    }
}
