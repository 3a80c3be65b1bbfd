/*
 * Draws one page of the editor pager, with the object itself serving as the pager's page-content
 * function. It reads the page type from pageTypes at the given index and composes the matching
 * tab. CREATE and RESULTS pass stored callbacks straight through. ANIMATE builds three callbacks
 * and keeps them in the composer's remembered slots, so AnimationTabContent gets the same
 * instances across recompositions until an input changes. Every input is fixed when the object is
 * built.
 */
package app.texttoimage5

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import app.actions.ScopedAction
import app.animation.AnimationTabContent
import app.animationstate.AnimationListState
import app.controls.DialogController
import app.create.CreateTabContent
import app.results.GenerationResultsContent
import app.textimage.state.GeneratorState
import app.texttoimage2.TextToImageViewModel
import kotlinx.coroutines.CoroutineScope
import ui.state.EditorPageType

/** Content of one page of the editor's horizontal pager. */
class EditorPagerContent(
    val pageTypes: List<EditorPageType>,
    val onBackAction: () -> Unit,
    val screenState: GeneratorState,
    val onGenerateAction: (Any?) -> Unit,
    val onRetryAction: (Any?) -> Unit,
    val onSaveAction: (Any?) -> Unit,
    val onShareAction: (Any?) -> Unit,
    val onDeleteAction: (Any?) -> Unit,
    val onEditAction: () -> Unit,
    val onPublishAction: (Any?) -> Unit,
    val onCancelAction: (Any?) -> Unit,
    val onDismissAction: (Any?) -> Unit,
    val animationViewModel: TextToImageViewModel,
    val onContinueAction: (Any?) -> Unit,
    val pagerState: AnimationListState,
    val effectFlow: CoroutineScope,
    val mediaState: PagerState,
    val creditsChecker: FocusManager,
    val dialogController: DialogController,
    val onVideoEditorAction: (Any?) -> Unit,
    val onFinishAction: (Any?) -> Unit
) : (PagerScope, Int, Composer, Int) -> Unit {

    /**
     * page must be a valid index into pageTypes, otherwise the lookup throws; the list size has to
     * match the pager's page count.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val pageType = pageTypes[page]
        
        // Each branch opens a group with its own key, so when the type at a page changes, the old
        // branch's slots are thrown away rather than reused for different content.
        when (pageType) {
            EditorPageType.CREATE -> {
                composer.startReplaceableGroup(-1251065687)
                // CREATE uses only onDismissAction out of all the stored callbacks.
                CreateTabContent(onDismissAction, null, null, composer, 0)
                composer.endReplaceableGroup()
            }
            EditorPageType.RESULTS -> {
                composer.startReplaceableGroup(-1251672233)
                // Arguments are positional and many callbacks share the type (Any?) -> Unit, so
                // reordering them compiles but silently swaps the handlers.
                GenerationResultsContent(
                    onBackAction, 
                    screenState, 
                    onGenerateAction, 
                    onRetryAction, 
                    onSaveAction, 
                    onShareAction, 
                    onDeleteAction, 
                    onEditAction, 
                    onPublishAction, 
                    onCancelAction, 
                    composer, 
                    0
                )
                composer.endReplaceableGroup()
            }
            EditorPageType.ANIMATE -> {
                composer.startReplaceableGroup(-1250884678)
                // Callbacks are remembered and recreated only when what they capture changes
                val animateChanged = composer.changedInstance(animationViewModel)
                // Each rememberedValue call moves to the next slot, so these read and update pairs
                // must stay in this order; Composer.Empty marks a first composition.
                var onAnimateClicked = composer.rememberedValue()
                if (animateChanged || onAnimateClicked === Composer.Empty) {
                    onAnimateClicked = animationViewModel::animate
                    composer.updateRememberedValue(onAnimateClicked)
                }
                // Each changedInstance call compares against its own stored slot, so the check is
                // repeated rather than reusing animateChanged.
                val continueChanged = composer.changedInstance(animationViewModel)
                var onContinueInVideoEditor = composer.rememberedValue()
                if (continueChanged || onContinueInVideoEditor === Composer.Empty) {
                    onContinueInVideoEditor = animationViewModel::continueInVideoEditor
                    composer.updateRememberedValue(onContinueInVideoEditor)
                }
                // Uses or instead of ||, so all three comparisons always run; short-circuiting
                // would skip slot updates and shift every later slot read.
                val preloadChanged = composer.changedInstance(effectFlow) or
                    composer.changed(mediaState) or
                    composer.changedInstance(creditsChecker)
                var onPreloadVideos = composer.rememberedValue()
                if (preloadChanged || onPreloadVideos === Composer.Empty) {
                    // Rebuilt when any captured input changes; mediaState is compared by equality,
                    // the other two by instance.
                    onPreloadVideos = ScopedAction(effectFlow, mediaState, creditsChecker, 17)
                    composer.updateRememberedValue(onPreloadVideos)
                }
                // Remembered slots come back as Any?, so they are cast to the function types this
                // call expects.
                AnimationTabContent(
                    onContinueAction, 
                    pagerState, 
                    onPreloadVideos as () -> Unit, 
                    onContinueInVideoEditor as (List<Any?>) -> Unit, 
                    dialogController, 
                    onVideoEditorAction, 
                    onAnimateClicked as (List<Any?>) -> Unit, 
                    onFinishAction, 
                    composer, 
                    0
                )
                // Every start must be matched by an end in each branch, or the composer's group
                // structure gets out of step.
                composer.endReplaceableGroup()
            }
        }
    }
}
