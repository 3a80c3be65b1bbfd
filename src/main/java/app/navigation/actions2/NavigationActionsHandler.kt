/*
 * Dispatches a single untyped argument to one of five navigation actions chosen by actionType.
 * Each branch casts the argument to the type it expects and throws ClassCastException if it gets
 * another type. About items open a web page picked by the item's ordinal. Music items are passed
 * on with a result key. An options object has its fields filled in. Any other actionType value
 * treats the argument as a list and opens QuaveRio in Animate mode.
 */
package app.navigation.actions2

import app.about.AboutItem
import app.quaverio.navigateToQuaveRio
import app.musiclibrary.MusicLibraryItem
import app.navigation.DestinationLambdas
import app.util.openWebPage

import ck0.l

import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.feature.quaverio.model.QuaveRioMode

import app.ui.layout.m0_2

import o9.a0_2
import o9.e0_2
import o9.v_2

// actionType selects which of the navigation callbacks this instance runs.
class NavigationActionsHandler(val navigator: a0_2, val actionType: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // Only 0 to 3 have their own branches, so any other value, negatives included, takes the
        // list branch.
        when (actionType) {
            0 -> {
                val aboutItem = o as AboutItem
                val titleRes = aboutItem.titleRes
                // 0: about page, 1: terms and conditions, 2: privacy policy
                when (aboutItem.ordinal) {
                    0 -> {
                        val context = navigator.a_3
                        val language = b_2.m(b_2.k(context))
                        // The language code becomes a path segment before the about path, except
                        // for "en", which uses the bare path; for example, "de" yields the about
                        // page under /de/.
                        openWebPage(
                            navigator,
                            titleRes,
                            if (language == "en") "https://www.studio.example/about"
                            else "https://www.studio.example/$language/about"
                        )
                    }
                    1 -> openWebPage(navigator, titleRes, "https://www.studio.example/terms-and-conditions")
                    2 -> openWebPage(navigator, titleRes, "https://www.studio.example/privacy-policy")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val music = o as MusicLibraryItem
                // This branch and the next differ only in the result key string; if either lookup
                // returns null, the item is dropped silently.
                navigator.c()?.a()?.c(music, "image_to_video_music_selection_result")
            }
            2 -> {
                val music = o as MusicLibraryItem
                navigator.c()?.a()?.c(music, "ai_video_music_selection_result")
            }
            3 -> {
                // Navigation options used when opening the login screen.
                val options = o as e0_2
                // The result of l.I is cast to v_2, so any other result type throws here before
                // any option is set.
                options.d = (l.I(l.G(navigator.b.h(), DestinationLambdas(10))) as v_2).r.b
                options.e = false
                val popUpTo = m0_2()
                popUpTo.b = false
                options.e = popUpTo.a
                options.f = popUpTo.b
                options.b = true
                options.c = true
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = o as List<Nothing>
                // The element type is not checked when the list is passed on.
                navigator.navigateToQuaveRio(QuaveRioMode.Animate(items))
            }
        }
    }
}
