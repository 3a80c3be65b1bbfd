/*
 * Supplies an object on demand for a screen. invoke takes no argument and, depending on kind,
 * returns one of three things: the target cast to its expected fragment type, the target's own
 * j0() result, or an instance resolved from the target's scope through KoinAccess. Kind 4 instead
 * fires a callback. Kind and target must match: each branch casts target, and a mismatch throws
 * ClassCastException when invoked, not at construction.
 */
package app.ui.listeners

import app.core.NoResult
import app.functions.ActionCallback
import app.functions.ValueCallback
import app.genai.ui.KoinAccess
import app.navigation.api.AuthNavigation
import app.serial.CacheStore
import app.subscription.SubscriptionEvent
import app.videocache.MediaCache

/**
 * kind is fixed at construction. Any value not matched below, including negatives and numbers
 * above 28, falls through to the TransformFragment cast.
 */
class ScreenDependencyProvider(val kind: Int, val target: Any) : ActionCallback {
    override fun invoke(): Any? {
        return when (kind) {
            // Returning the target cast to a type gives the caller the same fragment instance; no
            // lookup is made.
            0 -> target as com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
            // Kinds 1, 2, 3, 6, 7, 10 and 16 resolve a dependency from the target's scope, with
            // both further arguments null. The dependency is CacheStore, AuthNavigation or
            // MediaCache, depending on the screen.
            1 -> KoinAccess.scopeOf(target as com.lanrovo.videoeditor.ui.screen.single.CropFiltersFragment).get(CacheStore::class,
                null,
                null)
            2 -> KoinAccess.scopeOf(target as com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment).get(AuthNavigation::class,
                null,
                null)
            3 -> KoinAccess.scopeOf(target as com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment).get(AuthNavigation::class,
                null,
                null)
            4 -> {
                (target as ValueCallback).invoke(SubscriptionEvent)
                NoResult
            }
            5 -> (target as com.lanrovo.redwood.media.view.MyMediaFragment).j0()
            6 -> KoinAccess.scopeOf(target as com.lanrovo.redwood.media.view.MyUploadsFragment).get(AuthNavigation::class,
                null,
                null)
            7 -> KoinAccess.scopeOf(target as com.lanrovo.videoeditor.ui.simple.AddMediaDialog).get(AuthNavigation::class,
                null,
                null)
            8 -> target as com.lanrovo.videoeditor.ui.simple.SlidesFragment
            9 -> target as com.lanrovo.videoeditor.ui.simple.TitleFragment
            10 -> KoinAccess.scopeOf(target as com.lanrovo.videoeditor.ui.stock.ui.PreviewFragment).get(MediaCache::class,
                null,
                null)
            11 -> target as com.lanrovo.videoeditor.ui.stock.ui.StockFragment
            12 -> target as com.lanrovo.videoeditor.ui.stock.ui.StockListFragment
            13 -> target as com.lanrovo.musiclibrary.library.MusicLibraryFragment
            14 -> target as com.lanrovo.redwood.sticker.StickerFragment
            15 -> (target as com.lanrovo.videoeditor.ui.style.FontsFragment).j0()
            16 -> KoinAccess.scopeOf(target as com.lanrovo.videoeditor.ui.style.StyleChildFragment).get(MediaCache::class,
                null,
                null)
            17 -> target as com.lanrovo.videoeditor.ui.style.StylesFragment
            18 -> target as com.lanrovo.videoeditor.ui.colors.ColorFragment
            19 -> target as com.lanrovo.redwood.sticker.fragment.EmojiFragment
            20 -> target as com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
            21 -> target as com.lanrovo.redwood.toolbox.fragment.AdjustFragment
            22 -> target as com.lanrovo.redwood.toolbox.fragment.AlignFragment
            23 -> target as com.lanrovo.redwood.toolbox.fragment.ColorsFragment
            24 -> target as com.lanrovo.redwood.toolbox.fragment.FilterFragment
            25 -> target as com.lanrovo.redwood.toolbox.fragment.MotionFragment
            26 -> target as com.lanrovo.redwood.toolbox.fragment.OpacityFragment
            27 -> target as com.lanrovo.redwood.toolbox.fragment.RecordFragment
            28 -> target as com.lanrovo.redwood.toolbox.fragment.SpeedFragment
            else -> target as com.lanrovo.redwood.toolbox.fragment.TransformFragment
        }
    }
}
