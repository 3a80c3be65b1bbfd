/*
 * Turns events into side effects for two screens. A kept instance captures its collaborators
 * through one of two constructors. Each invoke builds a fresh instance bound to the given
 * continuation, sets action on it and runs invokeSuspend immediately. invokeSuspend branches on
 * variant and on the action's type, then updates the style, forwards values to callbacks, shows an
 * error dialog or navigates. Nothing suspends, so every path returns Unit.
 */
package app.styleeditor

import android.content.Context
import android.content.Intent

import com.lanrovo.jalvomex.R

import app.dispatch2.UiEvent

import app.editor3.ActionNone
import app.editor3.ApplyStyleAction
import app.editor3.EditorAction
import app.editor3.EditorErrorState
import app.editor3.OpenPaywallAction
import app.editor3.SendPatchAction

import kotlin.coroutines.Continuation

import app.navigation3.AuthNavigationImpl

import app.redwood.params.AspectRatio
import app.redwood.params.Template
import app.redwood.params.TemplateSelection

import app.media3.VideoQuality

import app.navigation.api.AuthNavigation
import app.navigation.api.PaywallNavigator

import app.action.AddToProject
import app.action.NavigationAction
import app.action.OpenIntroEditor
import app.action.OpenPaywall
import app.action.OpenTemplateEditor
import app.action.RedwoodNavigationViewModel

import app.project.sync2.BaseEditorViewModel

import app.ui.card.DialogController
import app.ui.card.ErrorMessage

/**
 * Suspend handler shared by two call sites: variant 0 handles editor actions of the style screen,
 * variant 1 handles navigation events.
 */
class StyleActionSuspendLambda : rh0.i_2, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only the copy made in invoke gets a value, set just before invokeSuspend casts it; the kept
     * instance leaves it null.
     */
    @JvmField
    var action: UiEvent? = null

    /**
     * Both invoke and invokeSuspend treat any value other than 0 as the navigation case.
     */
    @JvmField
    val variant: Int

    /**
     * first through fourth change meaning by variant. For 0 they are the EditorErrorState,
     * onSendResult, onOpenPaywall and the DialogController; for 1 they are the PaywallNavigator,
     * AuthNavigation, RedwoodNavigationViewModel and o9.c0_2. Each is cast back on use.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val androidContext: Context

    constructor(
        editorViewModel: EditorErrorState,
        onSendResult: (Any?) -> Unit,
        onOpenPaywall: (Any?) -> Unit,
        dialogController: DialogController,
        context: Context,
        completion: Continuation<Any?>?
    ) : super(3, completion) {
        variant = 0
        first = editorViewModel
        second = onSendResult
        third = onOpenPaywall
        fourth = dialogController
        androidContext = context
    }

    constructor(
        paywallNavigator: PaywallNavigator,
        context: Context,
        authNavigation: AuthNavigation,
        viewModel: RedwoodNavigationViewModel,
        navController: o9.c0_2,
        completion: Continuation<Any?>?
    ) : super(3, completion) {
        variant = 1
        first = paywallNavigator
        androidContext = context
        second = authNavigation
        third = viewModel
        fourth = navController
    }

    /**
     * scope is ignored and value is the event. The result of invokeSuspend is discarded, and Unit
     * is returned.
     */
    override fun invoke(scope: Any?, value: Any?, continuation: Any?): Any? {
        when (variant) {
            0 -> {
                val editorAction = value as EditorAction
                val lambda = StyleActionSuspendLambda(
                    first as EditorErrorState,
                    second as (Any?) -> Unit,
                    third as (Any?) -> Unit,
                    fourth as DialogController,
                    androidContext,
                    continuation as Continuation<Any?>)
                lambda.action = editorAction
                lambda.invokeSuspend(Unit)
                return Unit
            }
            else -> {
                val event = value as NavigationAction
                val lambda = StyleActionSuspendLambda(
                    first as PaywallNavigator,
                    androidContext,
                    second as AuthNavigation,
                    third as RedwoodNavigationViewModel,
                    fourth as o9.c0_2,
                    continuation as Continuation<Any?>)
                lambda.action = event
                lambda.invokeSuspend(Unit)
                return Unit
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                // EditorAction types not listed fall through with no effect. SendPatchAction's
                // result and OpenPaywallAction's value are passed unchanged to the two callbacks.
                when (val editorAction = action as EditorAction) {
                    is ApplyStyleAction -> {
                        // This assignment requires EditorErrorState to be a BaseEditorViewModel;
                        // the style action is logged before updateStyle.
                        val baseEditorViewModel: BaseEditorViewModel = first as EditorErrorState
                        val styleAction = editorAction.action
                        hl0.d_2.a.b("UpdateStyleAction: $styleAction")
                        baseEditorViewModel.updateStyle(styleAction)
                    }
                    is SendPatchAction -> (second as (Any?) -> Unit).invoke(editorAction.result)
                    is OpenPaywallAction -> (third as (Any?) -> Unit).invoke(editorAction.value)
                    // ActionNone is matched by equality and shows the general_somethingWrong text
                    // as an ErrorMessage.
                    ActionNone ->
                        (fourth as DialogController).show(
                            ErrorMessage(androidContext.getString(R.string.general_somethingWrong)))
                }
                return Unit
            }
            else -> {
                when (val event = action as NavigationAction) {
                    is OpenPaywall -> {
                        (first as PaywallNavigator).openPaywall(wj0.b_2.k(androidContext), source = event.source)
                    }
                    // second must be an AuthNavigationImpl, not just an AuthNavigation, or the
                    // cast throws ClassCastException.
                    OpenIntroEditor -> {
                        (second as AuthNavigationImpl).open(androidContext)
                    }
                    is AddToProject -> {
                        val label = event.label
                        val position = event.position
                        val video = event.video
                        val config = (third as RedwoodNavigationViewModel).config
                        // The duration is multiplied by 1,000,000 as a Long; for example, 15
                        // becomes 15,000,000.
                        val duration = video.duration * 1000000L
                        val videoId = video.id
                        val width = video.width
                        val height = video.height
                        // 1920×1080 gives Landscape, 1080×1920 gives Portrait, and equal sides
                        // give Square.
                        val aspectRatio = if (width > height) {
                            AspectRatio.Landscape
                        } else if (width < height) {
                            AspectRatio.Portrait
                        } else {
                            AspectRatio.Square
                        }
                        val templateType = config.templateType()
                        val thumbnail = video.thumbnail
                        val quality = VideoQuality.fromValue(video.quality)
                        val template = Template(
                            null, null, videoId, aspectRatio, templateType, duration, thumbnail, quality,
                            position, label)
                        // The single template is wrapped through wj0.b_2.s and returned under
                        // EXTRA_TEMPLATE_TO_REDWOOD.
                        val selection = TemplateSelection(wj0.b_2.s(template))
                        val bundle = lo.p_2.f("EXTRA_TEMPLATE_TO_REDWOOD" to selection)
                        val intent = Intent()
                        intent.putExtras(bundle)
                        // -1 is RESULT_OK. The result is set before finish() so that it goes back
                        // with the finishing screen.
                        wj0.b_2.k(androidContext).setResult(-1, intent)
                        wj0.b_2.k(androidContext).finish()
                    }
                    is OpenTemplateEditor -> {
                        // Unlike AddToProject, this path keeps the screen open and passes the
                        // template with the intro_editor_fragment id to o9.c0_2.c.
                        val bundle = lo.p_2.f("EXTRA_REDWOOD_TO_TEMPLATE" to event.template)
                        (fourth as o9.c0_2).c(R.id.intro_editor_fragment, bundle, null)
                    }
                }
                return Unit
            }
        }
    }
}
