/*
 * Groups three navigation callbacks behind one function type, and the tag chosen at construction
 * picks which one runs. They return a picked music item to the previous screen, open web pages for
 * about entries, or set up navigation options for top-level destinations. Each branch casts the
 * value to the type it expects, so a mismatched value throws a ClassCastException.
 */
package app.mivovia.navigation

import about.AboutItem
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.auth.LocaleUtils.currentLocale as getAppLocale
import app.auth.LocaleUtils.languageCode as toLanguageCode
import app.musiclibrary.MusicLibraryItem
import web.openWebPage

public class NavActions(
    private val navController: NavController,
    private val tag: Int,
) : (Any?) -> Unit {
    public override fun invoke(value: Any?) {
        when (tag) {
            0 -> {
                val music = value as MusicLibraryItem
                // The result goes into the saved state of the screen below the current one, under
                // the key that screen reads. With no previous entry, the safe calls make this do
                // nothing.
                navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("ai_video_music_selection_result", music)
            }
            1 -> {
                val aboutItem = value as AboutItem
                val titleRes = aboutItem.titleRes
                when (aboutItem) {
                    AboutItem.About -> {
                        // English gets the root about page. Any other language code, for example
                        // fr, is inserted as a path segment before about.
                        val language = toLanguageCode(getAppLocale(navController.context))
                        navController.openWebPage(
                            titleRes,
                            if (language == "en") "https://www.studio.example/about"
                            else "https://www.studio.example/$language/about"
                        )
                    }
                    AboutItem.TermsAndConditions ->
                        navController.openWebPage(titleRes, "https://www.studio.example/terms-and-conditions")
                    AboutItem.PrivacyPolicy ->
                        navController.openWebPage(titleRes, "https://www.studio.example/privacy-policy")
                }
            }
            else -> {
                val options = value as NavOptionsBuilder
                // Pops back to the graph's start destination without saving the popped entries.
                // Single top then reuses an existing copy of the target instead of stacking
                // another one.
                options.popUpTo(navController.graph.findStartDestination().id) {
                    saveState = false
                }
                options.launchSingleTop = true
                options.restoreState = true
            }
        }
    }
}
