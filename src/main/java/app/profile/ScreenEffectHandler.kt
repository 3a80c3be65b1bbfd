/*
 * Dispatches a screen effect to one of six handlers chosen by a fixed index. Each handler casts
 * three untyped slots back to the callbacks, dialog queues, contexts or view models its
 * constructor stored. Each handler compares the effect against the singletons and types it accepts
 * and throws NoWhenBranchMatchedException for anything else, so an effect from another screen's
 * set fails instead of being ignored. Handlers 0 and 2 run a callback or queue a generic error
 * dialog; 1 forwards template events; 3 drives audio recording; 4 serves the more-menu; the rest
 * turn navigation actions into HomeViewModel effects.
 */
package app.profile

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import app.viewmodel.ScopedViewModel
import app.account2.TrackTarget
import app.home.EditorProjectEvent
import app.home.HomeViewModel
import app.home.MediaSelectEvent
import app.home.MyVideoPreviewEvent
import app.home.MyVideosEditorEvent
import app.home.NoopEvent
import app.invalidation.EventHolder
import app.navigation.actions.HandleGlobalAction
import app.navigation.actions.NoopAction
import app.navigation.actions.OpenMyVideosEditor
import app.navigation.actions.OpenPaywall
import app.navigation.actions.OpenPreview
import app.navigation.actions.OpenRedwoodProject
import app.navigation.actions.SelectMedia
import app.recording.PermissionRequest
import app.recording.RecordAudioDone
import app.recording.RecordingFinished
import app.redwood.templates.AddToProjectEvent
import app.redwood.templates.TemplateClick
import app.redwood.templates.TemplateClickEvent
import app.state.actions.NoEffect
import app.templates.TemplateId
import app.templates.TemplateIdEvent
import app.ui.back.DialogController
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.jalvomex.R
import dialog.DialogQueue
import dialog.ProgressDialog
import dialog.SimpleDialog
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import more.menu.MoreItem
import more.screen.MoreItemClick
import more.screen.MoreScreenAction
import more.screen.MoreScreenState

class ScreenEffectHandler(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    // Selects which of the merged effect handlers this instance runs.
    @JvmField val caseIndex: Int
) : suspend (CoroutineScope, EventHolder) -> Unit {

    /**
     * Maps msisdn to primary, otp to secondary and context to tertiary; index 5 lands in the final
     * else branch, as any index above 4 would.
     */
    constructor(msisdn: HomeViewModel, context: Context, otp: (Any?) -> Unit) : this(
        msisdn,
        otp,
        context,
        5
    )

    override suspend fun invoke(scope: CoroutineScope, effect: EventHolder) {
        when (caseIndex) {
            0 -> {
                val e = effect
                // The Default singleton runs the primary callback; the only other accepted effect
                // is ShowError, which queues a something-went-wrong dialog whose text is resolved
                // with the tertiary context.
                if (e == ActionSuspendLambda.Default) {
                    (primary as () -> Unit).invoke()
                }
                else {
                    if (e !is ShowError) throw NoWhenBranchMatchedException()
                    (secondary as DialogQueue).add(
                        SimpleDialog(
                            DialogController.message(
                                tertiary as Context,
                                R.string.general_somethingWrong
                            )
                        )
                    )

                }
            }

            1 -> {
                val e = effect
                // Template events map to three callbacks: a click event opens detail by position,
                // an add-to-project event passes its userExport on, and a TemplateClick opens
                // detail with scope name, id and category; both detail calls tag the REDWOOD
                // source.
                if (e is TemplateClickEvent) {
                    (primary as (TemplateDetailScreenSource, TemplateIdEvent) -> Unit).invoke(
                        TemplateDetailScreenSource.REDWOOD,
                        TemplateIdEvent(e.position)
                    )
                }
                else if (e is AddToProjectEvent) {
                    (secondary as (Any?) -> Unit).invoke(e.userExport)
                }
                else {
                    if (e !is TemplateClick) throw NoWhenBranchMatchedException()
                    (tertiary as (TemplateDetailScreenSource, String, TemplateId, Any?) -> Unit).invoke(
                        TemplateDetailScreenSource.REDWOOD,
                        e.parentScopeName,
                        TemplateId(e.templateId),
                        e.categoryId
                    )

                }
            }

            2 -> {
                val e = effect
                if (e == NoEffect.Default) {
                    (primary as () -> Unit).invoke()
                }
                else {
                    // Same shape as branch 0 but keyed on NoEffect: Default runs the callback and
                    // Other queues the error dialog.
                    if (e != NoEffect.Other) throw NoWhenBranchMatchedException()
                    (secondary as DialogQueue).add(
                        SimpleDialog(
                            DialogController.message(
                                tertiary as Context,
                                R.string.general_somethingWrong
                            )
                        )
                    )

                }
            }

            3 -> {
                val e = effect
                // Primary is an activity-result launcher asked for the RECORD_AUDIO permission; a
                // finished recording hands its uri and name to the tertiary callback.
                if (e == PermissionRequest.Default) {
                    (primary as ManagedActivityResultLauncher<String, *>).launch(
                        "android.permission.RECORD_AUDIO"
                    )
                }
                else if (e == RecordAudioDone.Default) {
                    (secondary as () -> Unit).invoke()
                }
                else {
                    if (e !is RecordingFinished) throw NoWhenBranchMatchedException()
                    (tertiary as (Any?, Any?) -> Unit).invoke(e.uri, e.name)
                }
            }

            4 -> {
                val e = effect
                val onItem = primary as (Any?) -> Unit
                // Item clicks go straight to the primary callback, and Cancel sends SIGN_OUT to
                // the same callback; a sign-out request instead queues a progress dialog bound to
                // the state's onConfirmSignOut.
                if (e is MoreItemClick) {
                    onItem.invoke(e.item)
                }
                else if (e == MoreScreenAction.SignOutRequest) {
                    (secondary as DialogQueue).add(
                        ProgressDialog(
                            (tertiary as MoreScreenState)::onConfirmSignOut
                        )
                    )

                }
                else {
                    if (e != MoreScreenAction.Cancel) throw NoWhenBranchMatchedException()
                    onItem.invoke(MoreItem.SIGN_OUT)
                }
            }

            else -> {
                val vm = primary as HomeViewModel
                // Equality checks against Default singletons come before the type checks, so
                // HandleGlobalAction.Default yields a Noop effect and never reaches the later
                // HandleGlobalAction branch, which forwards the wrapped action to the secondary
                // callback.
                if (effect == HandleGlobalAction.Default) {
                    vm.sendEffect(HomeViewModel.Noop)
                } else if (effect is OpenPaywall) {
                    // An OpenPaywall action is re-sent as a MediaSelectEvent carrying its
                    // analytics data.
                    val analyticsData = effect.analyticsData
                    vm.sendEffect(MediaSelectEvent(analyticsData))
                } else if (effect == NoopAction.Default) {
                    vm.sendEffect(NoopEvent.Default)
                } else if (effect == SelectMedia.Default) {
                    com.bumptech.glide.d_2.N(tertiary as Context, null)
                } else if (effect is HandleGlobalAction) {
                    (secondary as (Any?) -> Unit).invoke(effect.action)
                } else if (effect is OpenRedwoodProject) {
                    val id = effect.projectId
                    val scopeId = effect.editScreenId
                    // A missing editScreenId becomes ScopedViewModel.Empty; otherwise it is
                    // wrapped in a TrackTarget.
                    val cardId =
                        if (scopeId != null) TrackTarget(
                            scopeId
                        ) else ScopedViewModel.Empty
                    vm.sendEffect(EditorProjectEvent(id, cardId))
                } else if (effect is OpenMyVideosEditor) {
                    val id = effect.id
                    val scopeId = effect.scopeId
                    vm.sendEffect(MyVideosEditorEvent(id, scopeId))
                } else {
                    // OpenPreview is the last accepted action, and any other effect throws.
                    if (effect !is OpenPreview) throw NoWhenBranchMatchedException()
                    vm.sendEffect(MyVideoPreviewEvent(effect.url))
                }

            }
        }
    }
}
