/*
 * Opens WebViewsActivity with a page name in more_page_key and reads the URL its WebView last
 * loaded through the Robolectric shadow. The page name picks the address and the subtitle, and the
 * configured locale adds a language segment to the path. For the media library, the user id and
 * token from LoginPreferences reach the page through a JavaScript call made once the page has
 * finished loading.
 */
package com.lanrovo.myprofile.ui

import android.content.Intent
import android.webkit.WebView
import com.lanrovo.jalvomex.R
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner

/** The web pages: about and help in the app's language, and the media library handed the signed-in user. */
@RunWith(AppRunner::class)
class WebPagesTest {

    @After
    fun tearDown() = stopKoin()

    private fun open(page: String): WebViewsActivity {
        // The extra holds the page's display name, such as About or Media Library.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewsActivity::class.java).putExtra("more_page_key", page)
        return Robolectric.buildActivity(WebViewsActivity::class.java, intent).setup().get()
    }

    private fun WebViewsActivity.webView(): WebView = findViewById(R.id.webView)

    @Test
    fun aboutAndHelpOpenTheirPages() {
        val about = open("About")
        assertEquals("https://www.videostudio.example/about", shadowOf(about.webView()).lastLoadedUrl)
        assertEquals(about.getString(R.string.settings_about), about.findViewById<android.widget.TextView>(R.id.subtitle).text.toString())
        // Help and Support is checked by its URL only.
        assertEquals("https://www.videostudio.example/help-and-support", shadowOf(open("Help and Support").webView()).lastLoadedUrl)
    }

    @Test
    @Config(qualifiers = "de")
    fun pagesFollowTheAppLanguage() {
        assertEquals("https://www.videostudio.example/de/about", shadowOf(open("About").webView()).lastLoadedUrl)
    }

    @Test
    fun mediaLibraryGetsTheSignedInUser() {
        // Stores user id 42 and a token as if signed in; commit writes them before the activity
        // reads them.
        LoginPreferences.preferences.edit().putInt("login_UserId_key", 42).putString("login_token_key", "t0k").commit()
        val library = open("Media Library")
        val webView = library.webView()
        assertEquals("https://www.clipstudio.example/profile/media-lib-mobile-app", shadowOf(webView).lastLoadedUrl)
        // The test calls onPageFinished itself, as a finished load would, and the activity answers
        // by loading the JavaScript call with the user id, token and library options.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        assertEquals(
            "javascript:loadMediaLib('42', 't0k', 'all',  {'maxFileImportCount': 0, 'stockAllowed': false})",
            shadowOf(webView).lastLoadedUrl,
        )
    }
}
