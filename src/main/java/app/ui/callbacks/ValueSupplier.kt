/*
 * Returns one value, chosen by kind, from the receiver given at construction. Many kinds only cast
 * the receiver to a fragment type and return it. Others pass a class and two nulls to a Koin or
 * scope call, inflate a layout into a view binding after checking its required views, blend a
 * color, group host entries into a multi-value map, build a player, or pass null to a pending
 * state update. A receiver of the wrong type fails at its cast, and any kind above 24 falls into
 * the last branch.
 */
package app.ui.callbacks

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.animation.Easings
import app.binding.ActivityPremiumBinding
import app.binding.ActivityWebViewsBinding
import app.callback.ActionCallback
import app.compose.findViewByIdRecursive
import app.genai.ui.KoinAccess
import app.graphics.ColorDefaults
import app.graphics.ColorMath
import app.injection.KoinAware
import app.network.AppSettings
import app.palette.ColorsHolder
import app.paywall.analytics.AnalyticsTracker
import app.redwood.TimelineViewModel
import app.rewardedads.RewardedAdManager
import app.runtime.CompositeKey
import app.runtime.Host
import app.runtime.KeyEntry
import app.videocache.MediaCache
import collection.core.MultiValueMap
import collection.hash.KeyValueMap
import com.lanrovo.myprofile.ui.DeleteAccountFragment
import com.lanrovo.myprofile.ui.DeleteAccountReasonFragment
import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.myprofile.ui.WebViewsActivity
import com.lanrovo.paywall.ui.PremiumActivity
import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment
import com.lanrovo.redwood.templates.screen.CropEditFragment
import com.lanrovo.redwood.templates.screen.ImageAreaFragment
import com.lanrovo.redwood.templates.screen.TextAreaFragment
import com.lanrovo.redwood.templates.screen.VideoAreaFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.redwood.toolbox.fragment.VolumeFragment
import com.lanrovo.lanrovo.WatermarkRemoverFragment
import com.lanrovo.lanrovo.compose.MainComposeUIFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.music.recorder.VoiceRecorderFragment
import com.lanrovo.videoeditor.ui.screen.CustomizeSceneFragment
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import dispatch.ExoPlayerBuilder

/**
 * receiver is typed Any?, but every branch casts it to a non-null type, so a null receiver fails
 * at the cast.
 */
class ValueSupplier(
    val kind: Int,
    val receiver: Any?,
) : ActionCallback {

    override fun invoke(): Any? {
        return when (kind) {
            // The cast is the whole job: the caller gets the receiver back, typed, or the cast
            // exception.
            0 -> receiver as TransitionFragment

            1 -> receiver as TrimFragment

            2 -> receiver as VolumeFragment

            3 -> receiver as RenderingFragment

            4 -> {
                // Color between the pair's two ends at the eased start fraction
                val colors = (receiver as ColorsHolder).colors
                val start = colors.start
                val end = colors.end
                // The easing is always read at 0f, so the color does not change between calls for
                // the same pair. The blended value is wrapped in ColorDefaults.
                ColorDefaults(ColorMath.blend(Easings.standard.transform(0f), start, end))
            }

            5 -> receiver as AddMusicFragment

            6 -> receiver as MusicLibraryFragment

            7 -> receiver as UploadedMusicFragment

            // AppSettings::class and two nulls are passed along the receiver's Koin chain, and the
            // result is returned as is.
            8 -> (receiver as KoinAware).getKoin().c.d.f(
                AppSettings::class,
                null,
                null,
            )

            9 -> receiver as DeleteAccountFragment

            10 -> receiver as DeleteAccountReasonFragment

            11 -> receiver as DeleteAccountVerificationFragment

            12 -> {
                val layoutInflater = (receiver as WebViewsActivity).layoutInflater
                // The layout is inflated with no parent and not attached. The caller gets the root
                // only inside the binding.
                val view = layoutInflater.inflate(R.layout.activity_web_views, null, false)
                // missingId always holds the ID about to be checked, so the exception names the
                // first view not found. For example, if the header and progress bar exist but
                // moreWebView does not, it names moreWebView.
                var missingId = R.id.header
                if (findViewByIdRecursive<ConstraintLayout>(view, R.id.header) != null) {
                    missingId = R.id.mediaLibProgressBar
                    val progressBar = findViewByIdRecursive<AVLoadingIndicatorView>(view, R.id.mediaLibProgressBar)
                    if (progressBar != null) {
                        missingId = R.id.moreWebView
                        val webView = findViewByIdRecursive<WebView>(view, R.id.moreWebView)
                        if (webView != null) {
                            missingId = R.id.webViewBack
                            val backButton = findViewByIdRecursive<ImageButton>(view, R.id.webViewBack)
                            if (backButton != null) {
                                missingId = R.id.webViewsTitle
                                val titleView = findViewByIdRecursive<TextView>(view, R.id.webViewsTitle)
                                if (titleView != null) {
                                    // The inflated root is cast to ConstraintLayout; the header
                                    // lookup above only checks that the header exists.
                                    return ActivityWebViewsBinding(
                                        view as ConstraintLayout,
                                        progressBar,
                                        webView,
                                        backButton,
                                        titleView,
                                    )
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the ID into its full resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            13 -> KoinAccess.scopeOf(receiver as VoiceRecorderFragment).f(
                AnalyticsTracker::class,
                null,
                null,
            )

            14 -> {
                // Groups the entries by key, joined with the entry's data when it has any
                val entries = (receiver as Host).entries
                // The map is created with the entry count as its size argument.
                val map = KeyValueMap(entries.size)
                for (i in 0 until entries.size) {
                    val entry = entries[i] as KeyEntry
                    MultiValueMap.add(
                        map,
                        if (entry.data != null) CompositeKey(entry.key, entry.data) else entry.key,
                        entry,
                    )
                }
                MultiValueMap(map)
            }

            // A new builder is created on every call, using the receiver as the Context.
            15 -> ExoPlayerBuilder(receiver as Context).build()

            16 -> {
                val layoutInflater = (receiver as PremiumActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_premium, null, false)
                // The container is the only view this binding requires. If it is missing, the
                // exception names it, and otherwise the root is cast to FrameLayout.
                val container = findViewByIdRecursive<FragmentContainerView>(view, R.id.container)
                if (container == null) {
                    val resourceName = view.resources.getResourceName(R.id.container)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                ActivityPremiumBinding(view as FrameLayout, container)
            }

            17 -> KoinAccess.scopeOf(receiver as PremiumSubscriptionsFragment).f(
                MediaCache::class,
                null,
                null,
            )

            18 -> (receiver as CustomizeSceneFragment).j0()

            19 -> receiver as CropEditFragment

            20 -> receiver as ImageAreaFragment

            21 -> receiver as TextAreaFragment

            22 -> receiver as VideoAreaFragment

            23 -> {
                (receiver as TimelineViewModel).pendingState.update(null)
                Unit
            }

            24 -> KoinAccess.scopeOf(receiver as WatermarkRemoverFragment).f(
                RewardedAdManager::class,
                null,
                null,
            )

            else -> KoinAccess.scopeOf(receiver as MainComposeUIFragment).f(
                AppSettings::class,
                null,
                null,
            )
        }
    }
}
