/*
 * Lazily supplies one object for an export fragment, picked by a selector fixed at construction:
 * the host activity, or a PaywallManager, VideoCacheFactory or AppReviewManager resolved from the
 * fragment's Koin scope. Each invoke performs the lookup again.
 */
package app.export

import player.cache.VideoCacheFactory
import app.paywall.PaywallManager
import app.review.AppReviewManager
import com.lanrovo.videoeditor.ui.export.ExportFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope

class ExportProvider(
    private val fragment: ExportFragment,
    private val selector: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any selector outside 0 to 3 returns the fragment itself.
        return when (selector) {
            // requireActivity throws if the fragment is not attached to an activity.
            0 -> fragment.requireActivity()
            // A null qualifier and null parameters make Koin resolve the default definition of the
            // type.
            1 -> fragment.getKoinScope().get(
                Reflection.getOrCreateKotlinClass(PaywallManager::class.java),
                null,
                null
            )
            2 -> fragment.getKoinScope().get(
                Reflection.getOrCreateKotlinClass(VideoCacheFactory::class.java),
                null,
                null
            )
            3 -> fragment.getKoinScope().get(
                Reflection.getOrCreateKotlinClass(AppReviewManager::class.java),
                null,
                null
            )
            else -> fragment
        }
    }
}
