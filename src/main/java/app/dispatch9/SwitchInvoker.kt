/*
 * Runs one of many small actions as a no-argument function, chosen by the integer id it was built
 * with. Each instance holds a single receiver, and invoke casts it to the type the chosen branch
 * expects, so the id and the receiver must be paired correctly or the cast throws
 * ClassCastException. Branches that only cause side effects return Unit; the others return a
 * computed value. Ids 0 to 19 have their own branches, and any other id falls through to the last
 * branch.
 */
package app.dispatch9

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.renvavan.GeneratorViewModel
import app.files.diskCacheDirectory
import app.navigation.api.PaywallNavigator
import app.network2.CaptchaInterceptor
import app.network2.ParcelableBase
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.player.PlayerHolder
import solnevik.GenAIGeneratingProjectUiItem
import app.video.player.VideoPlayer
import coil.disk.DiskCache
import com.lanrovo.paywall.ui.bottomsheet.ComparePlansBottomSheetFragment
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView
import com.lanrovo.redwood.templates.ui.RedwoodScreenAreaView
import com.lanrovo.lanrovo.RedwoodExportFragment
import com.lanrovo.lanrovo.LanrovoApp
import com.lanrovo.lanrovo.compose.MainComposeUIFragment
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment

internal class SwitchInvoker(
    private val classId: Int,
    private val receiver: Any?,
) : () -> Any? {

    @Suppress("DEPRECATION")
    public override fun invoke(): Any? =
        when (this.classId) {
            // Scales progress down by 100 as a float, so a progress of 50 yields 0.5f.
            0 -> {
                (receiver as GenAIGeneratingProjectUiItem).progress / 100.0f
            }

            1 -> {
                (receiver as ComparePlansBottomSheetFragment).m0().m0()
            }

            2 -> {
                val fragment = receiver as RedwoodExportFragment
                // Opens the paywall from the export fragment and tags it with the REDWOOD source
                // and the BLOCKED_COUNTRY reason.
                fragment.paywallNavigator.openPaywall(
                    fragment.j0(),
                    analyticsData = PaywallAnalyticsData(
                        PaywallAnalyticsSource.REDWOOD,
                        reason = PaywallReason.BLOCKED_COUNTRY,
                    ),
                )
                Unit
            }

            // Returns null when "EXTRA_FROM_UI" is absent; a stored value of another type throws
            // on the cast.
            3 -> {
                (receiver as SavedStateHandle).get<Any>("EXTRA_FROM_UI") as ParcelableBase?
            }

            4 -> {
                val app = receiver as LanrovoApp
                // Builds a Coil disk cache in the app's cache directory, sized at about 2% of that
                // storage within Coil's byte bounds.
                DiskCache.Builder()
                    .directory(diskCacheDirectory(app.cacheDir))
                    .maxSizePercent(0.02)
                    .build()
            }

            5 -> {
                (receiver as z0.d_2).V()
            }

            6 -> {
                (receiver as v0.g_2).close()
                Unit
            }

            7 -> {
                val actionIntent = (receiver as RemoteAction).actionIntent
                // On API 34 and above, the intent is sent with basic ActivityOptions, and a
                // cancelled intent is only logged. Below 34 it is sent with no options, and a
                // CanceledException reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(k9.v_2.c(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                    }
                } else {
                    actionIntent.send()
                }
                Unit
            }

            8 -> {
                (receiver as ScreenListFragment).viewModel.reload()
                Unit
            }

            9 -> {
                val interceptor = receiver as CaptchaInterceptor
                hl0.d_2.a.b("Challenge failure: Opening lock")
                // The running flag is cleared before the lock opens, so anything released by the
                // opening reads it as false.
                interceptor.isChallengeRunning.set(false)
                interceptor.challengeLock.open()
                Unit
            }

            10 -> {
                y.d_2.n((receiver as mi0.y_2).m())
            }

            11 -> {
                val animationState = receiver as y.y0_2
                val source = animationState.K
                animationState.L = if (source != null) (source.l.value as Number).toLong() else 0L
                Unit
            }

            12 -> {
                val node = receiver as y0.j_2
                if (node.T) y0.h_2.b(node) else v0.c_2.b
            }

            13 -> {
                (receiver as IntroTrimAreaView).binding.trimView.width
            }

            14 -> {
                // Reads the requested start tab from the fragment arguments. API 33 and above uses
                // the typed getSerializable. Older versions cast safely instead, so a value of the
                // wrong type becomes null. Missing arguments or a missing value fall back to HOME.
                val arguments = (receiver as MainComposeUIFragment).arguments
                val destination = if (arguments != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getSerializable("startDestination", TopLevelDestination::class.java)
                    } else {
                        arguments.getSerializable("startDestination") as? TopLevelDestination
                    }
                } else {
                    null
                }
                destination ?: TopLevelDestination.HOME
            }

            15 -> {
                yj.a_2(0, receiver as yj.b_2)
            }

            16 -> {
                (receiver as VideoPlayer?)?.release()
                Unit
            }

            17 -> {
                (receiver as PlayerHolder).player?.release()
                Unit
            }

            // Returns the view model's screenState object itself, not a snapshot of its value.
            18 -> {
                (receiver as GeneratorViewModel).screenState
            }

            19 -> {
                (receiver as jb.j_2).invoke()
                Unit
            }

            else -> {
                // Reached by every id outside 0 to 19, including negative ids. It builds a
                // transition aimed at the view's container and returns that transition.
                val view = receiver as RedwoodScreenAreaView
                val transition: ya.e0_2 = ya.a_2()
                transition.m0(350L)
                transition.g0(view.container)
                transition.n0(r6.a_2(1))
                transition
            }
        }
}
