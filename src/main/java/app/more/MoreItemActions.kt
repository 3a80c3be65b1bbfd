package app.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.SupportContactAction
import app.context.findActivity
import app.navigation.actions.EighthMoreItemAction
import app.navigation.actions.FifthMoreItemAction
import app.navigation.actions.FourthMoreItemAction
import app.navigation.actions.NinthMoreItemAction
import app.navigation.actions.SeventhMoreItemAction
import app.navigation.actions.SixthMoreItemAction
import app.navigation.actions.TenthMoreItemAction
import app.network2.SessionCoroutine
import app.network2.UserSessionManager
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.myprofile.ui.ChangeLocaleActivity
import com.lanrovo.myprofile.ui.WebViewsActivity
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * What a tapped More row opens. The tabs' reducer turns a row into a global action by the row's
 * ordinal (MoreItem) and the main graph hands the action here: help and about open their web
 * pages, language the language picker, rate the app's store page, share a link to it, sign out
 * ends the session, contact us the contact page (SupportContactAction). My account and my
 * subscriptions open their pages on the main graph (MainGraph).
 */
object MoreItemActions {
    private const val STORE_PAGE = "https://play.google.com/store/apps/details?id=com.lanrovo.jalvomex"

    /** True when [action] is a More row's action. */
    @JvmStatic
    fun open(context: Context, action: Any?): Boolean {
        when (action) {
            FourthMoreItemAction -> context.startActivity(Intent(context, ChangeLocaleActivity::class.java))
            FifthMoreItemAction -> openPage(context, "Help and Support")
            // The contact page in the app's language, in the browser (the title it is handed goes unused).
            SixthMoreItemAction -> SupportContactAction({ _, url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url as String))) }, context, 0).invoke()
            SeventhMoreItemAction -> {
                val activity = context.findActivity()
                if (activity is MainActivity) activity.openPlayStore()
                else context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)))
            }
            EighthMoreItemAction -> {
                val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, STORE_PAGE)
                context.startActivity(Intent.createChooser(share, null))
            }
            NinthMoreItemAction -> openPage(context, "About")
            TenthMoreItemAction -> {
                val sessionManager = GlobalContext.get().get<UserSessionManager>()
                sessionManager.coroutineScope.launch { SessionCoroutine(sessionManager, 5).invoke() }
            }
            else -> return false
        }
        return true
    }

    private fun openPage(context: Context, page: String) {
        context.startActivity(Intent(context, WebViewsActivity::class.java).putExtra("more_page_key", page))
    }
}
