/*
 * Routes one-shot editor and navigation effects to dialogs, coroutines, activity launches or
 * callbacks supplied by the caller. handleEditorEffect turns each EditorEffect into a message or
 * confirm dialog in the shared DialogQueue, a screen launch, or a coroutine. Page changes launch
 * in the given scope, while image, reload, restart and selection work launch in the scope returned
 * by animationViewModel.scope(). handleNavEffect keeps no state and forwards each NavEffect to its
 * one matching callback. Apart from the dialog queue, the only shared state written here is
 * animationViewModel.currentJob.
 */
package app.texttoimage5

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import app.actions.SelectionTask
import app.activity.ResultLauncher
import app.context.findActivity
import app.generator.ImageGeneratorViewModel
import app.imagetask.ImageTask
import app.intents.openWithLauncher
import app.nav.NavEffect
import app.pager.PageChangeTask
import app.pages.PageSelection
import app.paywall.PremiumLauncher
import app.textimage.state.EditorEffect
import app.textimage.state.GeneratorState
import app.texttoimage2.AnimationTask
import app.texttoimage2.TextToImageViewModel
import com.lanrovo.jalvomex.R
import dialog.ConfirmDialog
import dialog.DialogQueue
import dialog.MessageEvent
import dialog.StorageLimitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Has no fields, so each call depends only on its arguments and one instance can serve any screen.
 */
class EditorEffectHandler {

    /**
     * Starts work and returns without joining the coroutines it launches; launched tasks finish on
     * their own schedule.
     */
    suspend fun handleEditorEffect(
        effect: EditorEffect, 
        dialogs: DialogQueue, 
        context: Context, 
        scope: CoroutineScope, 
        viewModel: ImageGeneratorViewModel, 
        premiumLauncher: PremiumLauncher, 
        resultLauncher: ResultLauncher, 
        animationViewModel: TextToImageViewModel, 
        onOpenGenerator: () -> Unit, 
        pagerState: PagerState, 
        state: GeneratorState
    ) {
        when (effect) {
            is EditorEffect.ShowMessage -> {
                // The message text is resolved against the given context at the moment it is
                // shown.
                dialogs.show(MessageEvent(effect.message.asString(context)))
            }

            is EditorEffect.ChangePage -> {
                // Runs in the caller's scope, not the view model's, so it is cancelled along with
                // that scope.
                scope.launch(block = PageChangeTask(pagerState, state, effect, null, 2))
            }

            EditorEffect.LowCredits -> {
                val string = context.getString(R.string.low_ai_image_credits_subtitle)
                // A bound reference, so pressing the dialog's action calls handleRefillAction on
                // this same viewModel instance.
                val refillAction: () -> Unit = viewModel::handleRefillAction
                dialogs.show(
                    ConfirmDialog(
                        string, 
                        false, 
                        R.string.low_ai_credits_dialog_title, 
                        R.string.editor_trimmingContinue, 
                        null, 
                        refillAction, 
                        418
                    )
                )
            }

            is EditorEffect.OpenPremium -> {
                // The premium screen is started from the activity found for context, and the
                // effect's analytics data goes with it.
                premiumLauncher.startPremiumActivity(
                    findActivity(context), analyticsData = effect.analyticsData
                )
            }

            is EditorEffect.LaunchActivity -> {
                // Goes through resultLauncher, so any result returns to that launcher rather than
                // to this handler.
                openWithLauncher(resultLauncher, context, effect.data)
            }

            EditorEffect.NoStorage -> {
                // Bound to this viewModel, so confirming the storage dialog reaches
                // onConfirmNoStorageDialog on this same instance.
                val confirmAction: () -> Unit = viewModel::onConfirmNoStorageDialog
                dialogs.show(StorageLimitDialog(R.string.media_upload_storage_limit, confirmAction))
            }

            is EditorEffect.StartImageTask -> {
                val image = effect.image
                // Not stored in currentJob, so a later SelectImage does not cancel this task.
                animationViewModel.scope().launch(block = ImageTask(animationViewModel, image, null, 27))
            }

            EditorEffect.Reload -> {
                // Reload and Restart both launch AnimationTask and differ only in the integer
                // passed; neither is tracked, so nothing here stops an earlier run when a new one
                // starts.
                animationViewModel.scope().launch(block = AnimationTask(animationViewModel, null, 5))
            }

            EditorEffect.Restart -> {
                animationViewModel.scope().launch(block = AnimationTask(animationViewModel, null, 4))
            }

            EditorEffect.OpenGenerator -> {
                onOpenGenerator()
            }

            is EditorEffect.SelectImage -> {
                val image = effect.image
                // Only the latest selection keeps running
                animationViewModel.currentJob?.cancel()
                // Cancel comes before assignment: assigning first would drop the only reference to
                // the old job and leave it running.
                animationViewModel.currentJob = animationViewModel.scope()
                    .launch(block = SelectionTask(animationViewModel, image, null, 8))
            }
        }
    }

    /**
     * Holds no state; each effect calls exactly one callback and none of the others.
     */
    suspend fun handleNavEffect(
        effect: NavEffect, 
        onSelectPage: (PageSelection) -> Unit, 
        onBack: () -> Unit, 
        onClose: () -> Unit, 
        onOpenHelp: () -> Unit, 
        onOpenSettings: () -> Unit, 
        onOpenHistory: () -> Unit, 
        onOpenProfile: () -> Unit, 
        onShare: () -> Unit, 
        onRetry: () -> Unit, 
        onOpenLink: (Any?) -> Unit
    ) {
        when (effect) {
            is NavEffect.SelectPage -> {
                val index = effect.index
                // No bounds check happens here, so any index range rules belong to onSelectPage.
                onSelectPage(PageSelection(index))
            }
            NavEffect.Back -> {
                onBack()
            }
            NavEffect.Close -> {
                onClose()
            }
            NavEffect.OpenHelp -> {
                onOpenHelp()
            }
            NavEffect.OpenSettings -> {
                onOpenSettings()
            }
            NavEffect.OpenHistory -> {
                onOpenHistory()
            }
            NavEffect.OpenProfile -> {
                onOpenProfile()
            }
            NavEffect.Share -> {
                onShare()
            }
            NavEffect.Retry -> {
                onRetry()
            }
            is NavEffect.OpenLink -> {
                // The value is passed on unchanged, null included.
                onOpenLink(effect.value)
            }
        }
    }
}
