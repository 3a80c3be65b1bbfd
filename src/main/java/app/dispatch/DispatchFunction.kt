/*
 * Maps an integer switchId to one small action on a receiver, so a single Function0 class can
 * serve as many different zero-argument callbacks. Each branch casts the receiver to the type it
 * expects, so a switchId paired with the wrong receiver throws ClassCastException when invoked,
 * not when constructed. Most branches forward a UI event or effect to a view model; others send
 * fragment results, test which thread is calling, or tear down a database handle. The value
 * returned is the branch's last expression, with an explicit Unit where a branch ends in an if or
 * let.
 */
package app.dispatch

import actions.PendingAction
import welratro.viewmodel.WelraTroViewModel
import app.avatar.generator.WelraTroGeneratorState
import aiavatarstate.CloseScreen
import aiavatarstate.HideAudioPicker
import app.avatar.generator.OpenPaywall
import aiavatarstate.ShowAudioPicker
import app.mivovia.customize.MivoViaCustomizeViewModel
import mivovia.CustomizeEvent
import android.os.Looper
import audio.AudioType
import bonus.BonusCreditsState
import app.bonus.BonusCreditsViewModel
import bundles.Bundles
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment
import com.lanrovo.redwood.toolbox.animate.ImageAnimationFragment
import driver.DriverPool
import feature.genai.generator.GenTordeVanViewModel
import genai.CloseClicked
import editor.state.GenAiViewModel
import editor.state.OnSave
import genai.OpenClicked
import genai.RetryClicked
import quaverio.QuaveRioViewModel
import imagetovideoevents.CloseRequested
import app.editor.references.OnOpenPaywall
import imagetovideoevents.ResetRequested
import focus.InputNode
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import app.analytics.AnalyticsData
import paywall.EntryInfo
import app.analytics.ReasonInfo
import app.analytics.ToolInfo
import persistence.DatabaseHandle
import persistence.SaveProjectTask
import pool.ConnectionPool
import processing.ProcessingViewModel
import processingevents.Cancelled
import quality.VideoQuality
import screen.ScreenViewModel
import screenevents.Dismiss
import tasks.ClaimCreditsTask
import app.template.TemplateType
import text.TextMatcher
import threading.ThreadChecks

// Invokes one of several bound function references, selected by switchId.
class DispatchFunction(
    private val switchId: Int,
    private val receiver: Any
) : Function0<Any?> {
    /**
     * Any switchId outside 0..28, negatives included, falls to the else branch and expects a
     * GenTordeVanViewModel receiver.
     */
    override fun invoke(): Any? =
        when (switchId) {
            0 -> {
                // Unlike the other branches, this one reads a value from the receiver rather than
                // calling into it, and returns whatever InputNode.resolve gives for the node's
                // wire.
                val node = receiver as InteractionNode
                val wire = node.wire
                InputNode.resolve(wire)
            }
    
            1 -> {
                val vm = receiver as MivoViaCustomizeViewModel
                vm.sendEvent(CustomizeEvent)
            }
    
            2 -> {
                val vm = receiver as QuaveRioViewModel
                // The analytics source comes from the view model's current mode, so the same
                // action is logged with a different source depending on mode; branch 3 differs
                // from this one only in the reason.
                val analyticsSource = vm.mode.getPaywallAnalyticsSource()
                vm.sendEffect(
                    OnOpenPaywall(
                        AnalyticsData(
                            reason = ReasonInfo.BLOCKED_COUNTRY,
                            source = analyticsSource,
                            tool = ToolInfo.IMAGE_TO_VIDEO
                        )
                    )
                )
            }
    
            3 -> {
                val vm = receiver as QuaveRioViewModel
                val analyticsSource = vm.mode.getPaywallAnalyticsSource()
                vm.sendEffect(
                    OnOpenPaywall(
                        AnalyticsData(
                            reason = ReasonInfo.STORAGE_LIMIT,
                            source = analyticsSource,
                            tool = ToolInfo.IMAGE_TO_VIDEO
                        )
                    )
                )
            }
    
            4 -> {
                val vm = receiver as QuaveRioViewModel
                vm.sendEffect(CloseRequested)
            }
    
            5 -> {
                val vm = receiver as QuaveRioViewModel
                // The input is reset before ResetRequested is posted, so the view model's input is
                // already cleared when the event goes out.
                vm.resetInput()
                vm.events.post(ResetRequested)
            }
    
            6 -> {
                val fragment = receiver as ImageAnimationFragment
                // The bundle is empty, so the request key alone tells the listener which case
                // occurred; branch 7 sends the same result under the low-credits key.
                fragment.resultHost().sendResult(
                    requestKey = "animate_refill_request",
                    result = Bundles.empty()
                )
            }
    
            7 -> {
                val fragment = receiver as ImageAnimationFragment
                fragment.resultHost().sendResult(
                    requestKey = "animate_low_credits_request",
                    result = Bundles.empty()
                )
            }
    
            8 -> {
                val vm = receiver as BonusCreditsViewModel
                // compareAndSet lets the claim start at most once: the first call flips
                // claimStarted from false to true and proceeds, and any later call sees true and
                // does nothing while the flag stays set.
                if (vm.claimStarted.compareAndSet(false, true)) {
                    vm.analytics.logEvent("bonus_credits_claim_click", null)
                    // If the current state is not a BonusCreditsState, the balance handed to
                    // ClaimCreditsTask falls back to 0.
                    val balance = (vm.state.value as? BonusCreditsState)?.credits ?: 0
                    vm.scope.launch(block = ClaimCreditsTask(vm, balance))
                }
                Unit
            }
    
            9 -> {
                val vm = receiver as BonusCreditsViewModel
                vm.pendingResult.set(null)
            }
    
            10 -> {
                val vm = receiver as PendingAction
                vm.run()
            }
    
            11 -> {
                val firebaseExecutors = receiver as ThreadChecks
                // Yields a Boolean telling whether the calling thread's name matches this
                // background-thread prefix according to TextMatcher, with false passed as its
                // third argument.
                TextMatcher.matches(
                    Thread.currentThread().name,
                    "Firebase Background Thread #",
                    false
                )
            }
    
            12 -> {
                val firebaseExecutors = receiver as ThreadChecks
                // The same check as branch 11, made against the blocking-thread prefix.
                TextMatcher.matches(
                    Thread.currentThread().name,
                    "Firebase Blocking Thread #",
                    false
                )
            }
    
            13 -> {
                val firebaseExecutors = receiver as ThreadChecks
                // True on any thread other than the main looper's thread, so this branch reports
                // whether the caller is off the main thread.
                Looper.getMainLooper().isCurrentThread().not()
            }
    
            14 -> {
                val fragment = receiver as ProjectEditStyleFragment
                fragment.host().navigateBack()
            }
    
            15 -> {
                val vm = receiver as GenAiViewModel
                vm.sendEvent(OpenClicked)
            }
    
            16 -> {
                val vm = receiver as GenAiViewModel
                vm.sendEvent(CloseClicked)
            }
    
            17 -> {
                val vm = receiver as GenAiViewModel
                Logger.debug("Going to save and rend project - template type: ${vm.templateType}")
                // The identity check sends Scene templates through an OnSave event at HD720, while
                // every other template type launches SaveProjectTask in the view model's scope.
                if (vm.templateType === TemplateType.Scene) {
                    vm.sendEvent(OnSave(VideoQuality.HD720))
                } else {
                    vm.scope().launch(block = SaveProjectTask(vm))
                }
                Unit
            }
    
            18 -> {
                val vm = receiver as GenAiViewModel
                vm.sendEvent(RetryClicked)
            }
    
            19 -> {
                val vm = receiver as ProcessingViewModel
                // The running job is cancelled and its reference cleared before Cancelled is sent;
                // when no job exists, the cancel is skipped but Cancelled is still sent.
                vm.job?.cancel(null)
                vm.job = null
                vm.sendEvent(Cancelled)
            }
    
            20 -> {
                val vm = receiver as WelraTroViewModel
                vm.sendEffect(CloseScreen)
            }
    
            21 -> {
                val vm = receiver as WelraTroViewModel
                // The cast throws if the state is not a WelraTroGeneratorState, and nothing
                // happens when no voice sample is present.
                val state = vm.state.value as WelraTroGeneratorState
                state.voiceSample?.let {
                    val state = vm.state.value as WelraTroGeneratorState
                    // Acts as a toggle. If voice-clone audio is already selected, it is cleared.
                    // Otherwise the current audio is reset, the picker is shown, and the sample is
                    // selected by id as VoiceClone.
                    if (state.audioType == AudioType.VoiceClone) {
                        vm.clearAudio()
                    } else {
                        vm.resetAudio()
                        vm.sendEvent(ShowAudioPicker)
                        vm.selectAudio(it.id, AudioType.VoiceClone)
                    }
                }
                Unit
            }
    
            22 -> {
                val vm = receiver as WelraTroViewModel
                // Audio is cleared before the picker is hidden.
                vm.clearAudio()
                vm.sendEvent(HideAudioPicker)
            }
    
            23 -> {
                val vm = receiver as WelraTroViewModel
                // The source is fixed to HOME here, unlike the QuaveRio branches, which take it
                // from the mode.
                vm.sendEffect(
                    OpenPaywall(
                        AnalyticsData(
                            reason = ReasonInfo.UPGRADE,
                            source = EntryInfo.HOME,
                            tool = ToolInfo.AI_AVATAR
                        )
                    )
                )
            }
    
            24 -> {
                val vm = receiver as WelraTroViewModel
                vm.reload()
            }
    
            25 -> {
                val vm = receiver as WelraTroViewModel
                vm.sendEffect(
                    OpenPaywall(
                        AnalyticsData(
                            reason = ReasonInfo.STORAGE_LIMIT,
                            source = EntryInfo.HOME,
                            tool = ToolInfo.AI_AVATAR
                        )
                    )
                )
            }
    
            26 -> {
                val vm = receiver as WelraTroViewModel
                vm.sendEffect(
                    OpenPaywall(
                        AnalyticsData(
                            reason = ReasonInfo.STORAGE_LIMIT,
                            source = EntryInfo.HOME,
                            tool = ToolInfo.AI_AVATAR
                        )
                    )
                )
            }
    
            27 -> {
                val vm = receiver as ScreenViewModel
                vm.sendEffect(Dismiss)
            }
    
            28 -> {
                val database = receiver as DatabaseHandle
                // Teardown order matters: the scope is cancelled first, so coroutines launched in
                // it stop before the handle is released and the pools they could use are closed.
                database.coroutineScope.cancel(null)
                database.release()
                // The main pool is cast as non-null and always closed; extraPool may be null and
                // is closed only when present.
                val manager = database.connectionManager
                (manager.pool as ConnectionPool).close()
                (manager.extraPool as DriverPool?)?.close()
                Unit
            }
    
            else -> {
                val vm = receiver as GenTordeVanViewModel
                vm.onGenerateClick()
            }
        }
}
