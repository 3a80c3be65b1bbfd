/*
 * Adapts a ComposableLambda into a function of Composer and changed whose body is chosen by the
 * key fixed at construction. Most branches run the composer's skip check and either invoke content
 * or call skipToGroupEnd. Key 1 wraps content in a Box with ContentPaddings.Bottom, the default
 * branch also calls AppUtils.maybeShowLoading, and keys 5 to 7 hand content to other functions
 * with recomputed changed flags.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util2.AppUtils
import app.factory.ThemeDefaults

/** Composable content wrapper whose behaviour is selected by [key]. */
internal class ContentLambda(
    private val content: ComposableLambda,
    private val key: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The middle argument is discarded; only content and key are kept.
     */
    constructor(content: ComposableLambda, unused: Int, key: Int) : this(content, key)

    override fun invoke(composer: Composer, changed: Int) {
        when (key) {
            // When the low two bits of changed equal 2 the composer may skip this group, and in
            // that case it skips to the group end instead of running content.
            0 -> if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                content.invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            1 -> if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                Box(modifier = Modifier.padding(bottom = ContentPaddings.Bottom)) {
                    content.invoke(composer, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
            2 -> if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                content.invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            3 -> if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                content.invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            4 -> if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                content.invoke(i0.u0_2.a, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            // These branches do no skip check of their own and pass content and composer along on
            // every call.
            5 -> m0.n_2.c(content, composer, updateChangedFlags(7))
            6 -> p1.w6_2.a(content, composer, updateChangedFlags(55))
            7 -> ThemeDefaults.ThemedContent(content, composer, updateChangedFlags(7))
            else -> if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                content.invoke(composer, 0)
                AppUtils.maybeShowLoading(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
