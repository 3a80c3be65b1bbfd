/*
 * Packs many zero-argument actions into one callback type. Each instance stores a receiver and a
 * kind number, and invoke() casts the receiver to the type that kind expects, then runs one fixed
 * step on it. The other constructor arguments are only forwarded, reordered, to the superclass. A
 * receiver whose type does not match its kind makes the cast throw, so each instance must be built
 * with a matching pair.
 */
package calraVel

import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.videoeditor.ui.preview.WatermarkMediaLibFragment

import logging.AppLog

import app.navigation3.AuthNavigator

import dialog.host.DialogHostSource

import dialogstate.DialogStateStore

import functions.ActionCallback

import app.renvavan.GeneratorViewModel

import generationevents.HideDialog
import generationevents.NavigateBack
import generationevents.OpenFreeOptions
import generationevents.OpenPaywall

import host.ComposeHostFragment

import loading.GeneratingIndicator

import playback.PlaybackStatus

import app.preview2.ProjectViewModel

import redwood.RedwoodNavigator

import sheetanimation.DialogAnimatorListener

import app.brarivia.OnDismiss
import app.brarivia.SpeakerSelectionViewModel

import voicepreview.CloseScreen
import voicepreview.PlaybackStatusChanged
import voicepreview.PlaybackViewModel
import voicepreview.SelectVoice

import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool

import kotlin.jvm.internal.o_2

class ReceiverFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    // Selects which bound member this reference runs.
    val kind: Int,
) : o_2(arity, flags, owner, receiver, name, signature), ActionCallback {

    /**
     * Every branch returns Unit except kind 9, which returns the receiver's colour scheme, so only
     * that kind yields a usable result.
     */
    override fun invoke(): Any? = when (kind) {
        // Dismisses by dispatching OnDismiss to the speaker-selection view model.
        0 -> {
            (receiver as SpeakerSelectionViewModel).dispatchAction(OnDismiss)
            Unit
        }
        // Sets the observable confirmation flag to true, and nothing here ever resets it.
        1 -> {
            (receiver as ProjectViewModel).isActionConfirmed.value = true
            Unit
        }
        2 -> {
            val fragment = receiver as PreviewFragment
            // Creates a fresh WatermarkMediaLibFragment on every call, tagged with its class name.
            WatermarkMediaLibFragment().F0(fragment.A(), "WatermarkMediaLibFragment")
            Unit
        }
        // Kinds 3 and 4 behave the same: they deliver the pending selection when one exists and
        // otherwise do nothing.
        3 -> {
            val host = receiver as ComposeHostFragment
            host.pendingSelection?.let { host.deliver(it) }
            Unit
        }
        4 -> {
            val host = receiver as ComposeHostFragment
            host.pendingSelection?.let { host.deliver(it) }
            Unit
        }
        5 -> {
            // Starts authentication from the edit fragment, and the navigator field must hold an
            // AuthNavigator or the cast throws.
            val fragment = receiver as RedwoodScreenEditFragment
            (fragment.authNavigation as AuthNavigator).startAuth(fragment)
            Unit
        }
        6 -> {
            (receiver as RedwoodScreenEditFragment).B0()
            Unit
        }
        // Picks a snap target by comparing the current position with two thresholds scaled by
        // height. For example, halfHeightRatio 0.6 and height 1000 give openLimit 0.4 and
        // halfLimit 0.7. A position below 400 animates to 0, one from 400 to under 700 animates to
        // 400, and 700 or more animates to 1000 with a DialogAnimatorListener attached before
        // start. All three branches drive the same animator instance.
        7 -> {
            val fragment = receiver as GiphyDialogFragment
            val animator = fragment.f1
            val openLimit = 1.0f - fragment.giphySettings.halfHeightRatio
            val halfLimit = (1.0f - openLimit) / 2 + openLimit
            val position = fragment.Z0
            val height = fragment.Y0
            val openThreshold = openLimit * height
            if (position < openThreshold) {
                AppLog.debug("animateToOpen")
                val openAnimator = fragment.f1
                openAnimator.setFloatValues(fragment.Z0, 0.0f)
                openAnimator.start()
            } else if (position >= openThreshold && position < halfLimit * height) {
                AppLog.debug("animateToHalf")
                val from = fragment.Z0
                animator.setFloatValues(from, (1.0f - fragment.giphySettings.halfHeightRatio) * fragment.Y0)
                animator.start()
            } else if (position >= halfLimit * height) {
                AppLog.debug("animateToClose")
                animator.setFloatValues(fragment.Z0, fragment.Y0)
                animator.addListener(DialogAnimatorListener(0, fragment))
                animator.start()
            }
            Unit
        }
        8 -> {
            (receiver as GiphyDialogFragment).z0(false, false, false)
            Unit
        }
        9 -> (receiver as DialogHostSource).getColorScheme()
        // Kinds 10 and 11 are identical. Each stops playback, reports PAUSED for the current item
        // only when an index exists, then closes the screen regardless.
        10 -> {
            val viewModel = receiver as PlaybackViewModel
            viewModel.player.stop()
            val status = PlaybackStatus.PAUSED
            val index = viewModel.currentIndex()
            if (index != null) {
                viewModel.dispatchAction(PlaybackStatusChanged(index, status))
            }
            viewModel.sendEffect(CloseScreen)
            Unit
        }
        11 -> {
            val viewModel = receiver as PlaybackViewModel
            viewModel.player.stop()
            val status = PlaybackStatus.PAUSED
            val index = viewModel.currentIndex()
            if (index != null) {
                viewModel.dispatchAction(PlaybackStatusChanged(index, status))
            }
            viewModel.sendEffect(CloseScreen)
            Unit
        }
        // Works like kind 10 but selects a voice instead of closing. The index is read again after
        // the pause dispatch, and no SelectVoice is sent when it is null.
        12 -> {
            val viewModel = receiver as PlaybackViewModel
            viewModel.player.stop()
            val status = PlaybackStatus.PAUSED
            val index = viewModel.currentIndex()
            if (index != null) {
                viewModel.dispatchAction(PlaybackStatusChanged(index, status))
            }
            val selected = viewModel.currentIndex()
            if (selected != null) {
                viewModel.sendEffect(SelectVoice(selected))
            }
            Unit
        }
        13 -> {
            val fragment = receiver as TTSFragment
            fragment.D().X()
            fragment.x0()
            Unit
        }
        14 -> {
            (receiver as GeneratingIndicator).isVisible.value = false
            Unit
        }
        // Kinds 15 and 18 both just trigger generation through onGenerateClicked.
        15 -> {
            (receiver as GeneratorViewModel).onGenerateClicked()
            Unit
        }
        // Opens the paywall with the blocked-country reason and, unlike kinds 17 and 21, logs no
        // analytics event.
        16 -> {
            val viewModel = receiver as GeneratorViewModel
            viewModel.sendEffect(
                OpenPaywall(
                    PaywallAnalyticsData(
                        PaywallAnalyticsSource.HOME,
                        PaywallTool.GEN_AI,
                        PaywallReason.BLOCKED_COUNTRY
                    )
                )
            )
            Unit
        }
        17 -> {
            val viewModel = receiver as GeneratorViewModel
            // Logs the free-options click with null parameters before sending the effect.
            viewModel.analytics.logEvent("gen_ai_insufficient_credits_dialog_free_options_click", null)
            viewModel.sendEffect(OpenFreeOptions)
            Unit
        }
        18 -> {
            (receiver as GeneratorViewModel).onGenerateClicked()
            Unit
        }
        // Kinds 19 and 20 both clear the stored active dialog first. Kind 19 then dispatches
        // HideDialog as an action, while kind 20 sends NavigateBack as an effect.
        19 -> {
            val viewModel = receiver as GeneratorViewModel
            (viewModel.dialogStore as DialogStateStore).activeDialog = null
            viewModel.dispatchAction(HideDialog)
            Unit
        }
        20 -> {
            val viewModel = receiver as GeneratorViewModel
            (viewModel.dialogStore as DialogStateStore).activeDialog = null
            viewModel.sendEffect(NavigateBack)
            Unit
        }
        // Sends the same paywall effect as kind 16, but with the insufficient-credits reason and
        // preceded by an upgrade-click event.
        21 -> {
            val viewModel = receiver as GeneratorViewModel
            viewModel.analytics.logEvent("gen_ai_insufficient_credits_dialog_upgrade_click", null)
            viewModel.sendEffect(
                OpenPaywall(
                    PaywallAnalyticsData(
                        PaywallAnalyticsSource.HOME,
                        PaywallTool.GEN_AI,
                        PaywallReason.GEN_AI_INSUFFICIENT_CREDITS_DIALOG
                    )
                )
            )
            Unit
        }
        else -> {
            (receiver as RedwoodNavigator).resetScreenToNull()
            // The else branch takes every kind outside 0 to 21, negative ones included, and resets
            // the RedwoodNavigator's screen to null.
            Unit
        }
    }
}
