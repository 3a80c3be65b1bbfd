/*
 * Builds the body of one of five sheets or screens, chosen by variant, as a three-argument
 * composable lambda. Each constructor stores its arguments in shared untyped slots and fixes
 * variant. invoke casts the slots back, and casts its own arguments to a scope, padding or
 * ReferenceOption, then the composer and the change flags. It then either calls W alone or
 * composes the content. Callbacks given to the content are kept across calls. The value from O is
 * reused unless a change check or the k.a marker calls for a new one, which is then passed to n0.
 * These callbacks come from SheetActions, HideSheetFunction, NavigatorAction and view-model method
 * references.
 */
package app.bottomsheets

import aihistory.AIHistoryViewModel
import aihistorystate.AIHistoryUiState
import aihistoryui.AIHistoryContent
import aihistoryui.NavigatorAction
import ai.generation.AIImageModel
import android.content.Context
import audiopicker.AudioPickerState
import audiopickerui.AudioPickerContent
import com.lanrovo.core.model.obmelio.AIHistoryItemModel
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.models.TTSVoiceDto
import composebranches.noBranchMatched
import counting.itemCount
import app.ui.layout.b0_2
import app.ui.layout.w1_2
import quaverio.ReferenceGenerationState
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import n0.u_2
import navigation.AppNavigator
import app.layout2.z6_2
import referenceimage.SingleReferenceImage
import referenceoptions.ReferenceOption
import references.FrameReferencePicker
import references.ReferenceImagesGrid
import app.speaker2.SpeakerBottomSheetState
import speakerui.SpeakerSheetContent
import app.coroutine2.k
import app.coroutine2.o_2

// Content of several bottom sheets and screens; [variant] selects which one is composed.
class SheetContent : (Any?, Any?, Any?) -> Unit {

    /**
     * Five untyped slots plus onDismiss hold each variant's captured values. Each constructor
     * fills them in its own order, and the matching branch of invoke must cast them back in that
     * same order, or the cast throws.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val onDismiss: Function<*>
    /**
     * Set only by the constructors: 0 models sheet, 1 audio picker, 2 speaker sheet, 3 history
     * screen, 4 reference picker. invoke treats any value other than 0 to 3 as the reference
     * branch.
     */
    val variant: Int

    constructor(
        models: List<*>,
        selectedModel: AIImageModel?,
        scope: CoroutineScope,
        sheetState: z6_2,
        onDismiss: () -> Unit,
        onModel: (Any?) -> Unit
    ) {
        variant = 0
        first = models
        second = selectedModel
        third = scope
        fourth = sheetState
        this.onDismiss = onDismiss
        fifth = onModel
    }

    /**
     * Parameter order and slot order differ here: pickFromDevice goes to fifth and
     * onAudioTypeSelect to onDismiss, and branch 1 reads them back the same way.
     */
    constructor(
        first: AudioPickerState,
        pickFromDevice: (Any?) -> Unit,
        pickFromStock: (Any?) -> Unit,
        selectFromSavedProject: (Any?) -> Unit,
        connectExternallySharedFile: (Any?) -> Unit,
        onAudioTypeSelect: (Any?) -> Unit,
    ) {
        variant = 1
        this.first = first
        fifth = pickFromDevice
        second = pickFromStock
        third = selectFromSavedProject
        fourth = connectExternallySharedFile
        onDismiss = onAudioTypeSelect
    }

    constructor(
        first: SpeakerBottomSheetState,
        voice: TTSVoiceDto?,
        scope: CoroutineScope,
        onSelect: (Any?) -> Unit,
        sheetState: z6_2,
        onDismiss: () -> Unit
    ) {
        variant = 2
        this.first = first
        second = voice
        third = scope
        fifth = onSelect
        fourth = sheetState
        this.onDismiss = onDismiss
    }

    constructor(
        first: AIHistoryViewModel,
        uiState: AIHistoryUiState,
        navigator: AppNavigator,
        context: Context,
        listState: u_2,
        onBack: () -> Unit,
    ) {
        variant = 3
        this.first = first
        this.second = uiState
        this.third = navigator
        this.fourth = context
        this.fifth = listState
        this.onDismiss = onBack
    }

    /**
     * Here onDismiss and fourth hold no-argument actions, while second, third and fifth hold
     * one-argument callbacks.
     */
    constructor(
        first: ReferenceGenerationState,
        onAddReference: () -> Unit,
        onReferenceAction: (Any?) -> Unit,
        onStartFrameAction: (Any?) -> Unit,
        onEndFrameAction: (Any?) -> Unit,
        onFramesAction: () -> Unit,
    ) {
        variant = 4
        this.first = first
        this.onDismiss = onAddReference
        this.fifth = onReferenceAction
        this.second = onStartFrameAction
        this.third = onEndFrameAction
        this.fourth = onFramesAction
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                val models = first as List<*>
                val selectedModel = second as AIImageModel?
                val scope = third as CoroutineScope
                val sheetState = fourth as z6_2
                val onDismiss = this.onDismiss as () -> Unit
                val onModel = fifth as (Any?) -> Unit
                // p1 is only cast and never used, yet a value of another type still throws.
                p1 as b0_2
                val composer = p2 as o_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The SheetActions callback is rebuilt when an i or g check on scope,
                    // sheetState, onDismiss or onModel returns true, or when O still yields k.a;
                    // otherwise the stored instance is reused.
                    val selectChanged = composer.i(scope) or composer.g(sheetState) or composer.g(onDismiss) or composer.g(onModel)
                    var onSelect = composer.O()
                    val empty = k.a
                    if (selectChanged || onSelect === empty) {
                        // The four-argument constructor gives variant 0, so a picked value is cast
                        // to AIImageModel and handed to an ActionSuspendLambda.
                        onSelect = SheetActions(scope, sheetState, onDismiss, onModel)
                        composer.n0(onSelect)
                    }
                    val selectModel = onSelect as (Any?) -> Unit
                    // The hide callback is keyed on only three of those inputs, not onModel, so a
                    // new onModel alone leaves the stored HideSheetFunction in place.
                    val hideChanged = composer.i(scope) or composer.g(sheetState) or composer.g(onDismiss)
                    var onHide = composer.O()
                    if (hideChanged || onHide === empty) {
                        onHide = HideSheetFunction(scope, sheetState, onDismiss, 0)
                        composer.n0(onHide)
                    }
                    ModelsSheetBody(models, selectedModel, selectModel, onHide as () -> Unit, composer, 0)
                } else {
                    composer.W()
                }
            }
            1 -> {
                val state = first as AudioPickerState
                val pickFromDevice = fifth as (Any?) -> Unit
                val pickFromStock = second as (Any?) -> Unit
                val selectFromSavedProject = third as (Any?) -> Unit
                val connectExternallySharedFile = fourth as (Any?) -> Unit
                val onAudioTypeSelect = this.onDismiss as (Any?) -> Unit
                val paddingValues = p1 as w1_2
                val composer = p2 as o_2
                var changed = p3 as Int
                // When bits 2 and 4 of changed are both clear, g(paddingValues) decides which one
                // is set: true sets 4 and false sets 2. Example: p3 = 16 with g false gives 18,
                // and (18 and 0x13) = 18 makes the second argument to T false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(paddingValues)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // The five picker callbacks are passed in the order they were read above, not
                    // in slot order.
                    AudioPickerContent(
                        i0.c_2.C(i2.n_2.g, paddingValues),
                        state,
                        pickFromDevice,
                        pickFromStock,
                        selectFromSavedProject,
                        connectExternallySharedFile,
                        onAudioTypeSelect,
                        composer,
                        0
                    )
                } else {
                    composer.W()
                }
            }
            2 -> {
                val sheetStateHolder = first as SpeakerBottomSheetState
                val voice = second as TTSVoiceDto?
                val scope = third as CoroutineScope
                val onSelect = fifth as (Any?) -> Unit
                val sheetState = fourth as z6_2
                val onDismiss = this.onDismiss as () -> Unit
                p1 as b0_2
                val composer = p2 as o_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Same pattern as branch 0, but this SheetActions uses the five-argument
                    // constructor with variant 3. A picked voice is therefore cast to
                    // TTSVoiceDto?, which allows null.
                    val selectChanged = composer.i(scope) or composer.g(onSelect) or composer.g(sheetState) or composer.g(onDismiss)
                    var onVoiceSelect = composer.O()
                    val empty = k.a
                    if (selectChanged || onVoiceSelect === empty) {
                        onVoiceSelect = SheetActions(scope, onSelect, sheetState, onDismiss, 3)
                        composer.n0(onVoiceSelect)
                    }
                    val selectVoice = onVoiceSelect as (Any?) -> Unit
                    val hideChanged = composer.i(scope) or composer.g(sheetState) or composer.g(onDismiss)
                    var onHide = composer.O()
                    if (hideChanged || onHide === empty) {
                        // HideSheetFunction variant 2 passes 6 to DismissSuspendLambda, where the
                        // models sheet's variant 0 passes 1.
                        onHide = HideSheetFunction(scope, sheetState, onDismiss, 2)
                        composer.n0(onHide)
                    }
                    SpeakerSheetContent(null, sheetStateHolder, voice, selectVoice, onHide as () -> Unit, composer, 0)
                } else {
                    composer.W()
                }
            }
            3 -> {
                val viewModel = first as AIHistoryViewModel
                val uiState = second as AIHistoryUiState
                val navigator = third as AppNavigator
                val context = fourth as Context
                val listState = fifth as u_2
                val onBack = this.onDismiss as () -> Unit
                val padding = p1 as w1_2
                val composer = p2 as o_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(padding)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // The modifier is rebuilt from padding on every pass; it is not kept through
                    // O/n0.
                    val modifier = i0.c_2.y(i0.c_2.p(i2.n_2.g, padding))
                    // All six view-model references below are keyed only on viewModel through i. A
                    // new uiState, navigator or context therefore never rebuilds them.
                    val loadMoreChanged = composer.i(viewModel)
                    var loadMore = composer.O()
                    val empty = k.a
                    if (loadMoreChanged || loadMore === empty) {
                        val reference = viewModel::loadMore
                        composer.n0(reference)
                        loadMore = reference
                    }
                    // loadMore and both click references are held as KFunction and cast to (Any?)
                    // -> Unit only where they are passed on; the other three get their function
                    // type when stored.
                    val loadMoreFunction = loadMore as KFunction<*>
                    val itemClickChanged = composer.i(viewModel)
                    var itemClick = composer.O()
                    if (itemClickChanged || itemClick === empty) {
                        val reference = viewModel::onHistoryItemClick
                        composer.n0(reference)
                        itemClick = reference
                    }
                    val itemClickFunction = itemClick as KFunction<*>
                    val itemOptionsChanged = composer.i(viewModel)
                    var itemOptions = composer.O()
                    if (itemOptionsChanged || itemOptions === empty) {
                        // The explicit type selects the showOptionsBottomSheet overload that takes
                        // an AIHistoryItemModel; the later reference, typed () -> Unit, selects
                        // the no-argument overload.
                        val reference: (AIHistoryItemModel) -> Unit = viewModel::showOptionsBottomSheet
                        composer.n0(reference)
                        itemOptions = reference
                    }
                    val onItemOptions = itemOptions as (Any?) -> Unit
                    val longClickChanged = composer.i(viewModel)
                    var longClick = composer.O()
                    if (longClickChanged || longClick === empty) {
                        val reference = viewModel::onHistoryItemLongClick
                        composer.n0(reference)
                        longClick = reference
                    }
                    val longClickFunction = longClick as KFunction<*>
                    val clearChanged = composer.i(viewModel)
                    var clearSelection = composer.O()
                    if (clearChanged || clearSelection === empty) {
                        val reference: () -> Unit = viewModel::clearSelection
                        composer.n0(reference)
                        clearSelection = reference
                    }
                    val onClearSelection = clearSelection as () -> Unit
                    val optionsChanged = composer.i(viewModel)
                    var options = composer.O()
                    if (optionsChanged || options === empty) {
                        val reference: () -> Unit = viewModel::showOptionsBottomSheet
                        composer.n0(reference)
                        options = reference
                    }
                    val onShowOptions = options as () -> Unit
                    val onLoadMore = loadMoreFunction as (Any?) -> Unit
                    val onItemClick = itemClickFunction as (Any?) -> Unit
                    // NavigatorAction is keyed on both navigator and context and is built with 0
                    // as its middle argument.
                    val navigateChanged = composer.i(navigator) or composer.i(context)
                    var onNavigate = composer.O()
                    if (navigateChanged || onNavigate === empty) {
                        onNavigate = NavigatorAction(navigator, 0, context)
                        composer.n0(onNavigate)
                    }
                    // onBack comes straight from the constructor and is not kept through O/n0.
                    AIHistoryContent(
                        modifier,
                        uiState,
                        onLoadMore,
                        onItemClick,
                        onNavigate as () -> Unit,
                        onItemOptions,
                        listState,
                        longClickFunction as (Any?) -> Unit,
                        onBack,
                        onClearSelection,
                        onShowOptions,
                        composer,
                        0
                    )
                } else {
                    composer.W()
                }
            }
            else -> {
                val state = first as ReferenceGenerationState
                val referenceElements = state.referenceElements
                val referenceFrames = state.referenceFrames
                val referenceImages = state.referenceImages
                val isLoading = state.isLoading
                val onAddReference = this.onDismiss as () -> Unit
                val onReferenceAction = fifth as (Any?) -> Unit
                val onStartFrameAction = second as (Any?) -> Unit
                val onEndFrameAction = third as (Any?) -> Unit
                val onFramesAction = fourth as () -> Unit
                val referenceOption = p1 as ReferenceOption
                val composer = p2 as o_2
                var changed = p3 as Int
                // Unlike the padding branches, this change check passes the option's ordinal to e
                // rather than the option object.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.e(referenceOption.ordinal)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val ordinal = referenceOption.ordinal
                    // Ordinal 0 shows reference images, ordinal 1 shows the frame picker, and any
                    // other ordinal throws noBranchMatched. A new ReferenceOption entry therefore
                    // needs its own branch here.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw noBranchMatched(-1382040520, composer, false)
                        }
                        // On every path, each c0 call is closed by exactly one r(false) before its
                        // branch ends. The nested image branches open and close their own pair
                        // inside the outer one, so an edit must keep these pairs matched.
                        composer.c0(-1382000695)
                        // Frame controls get !isLoading, so they are enabled only while the state
                        // is not loading.
                        FrameReferencePicker(
                            null,
                            state.startFrame,
                            state.endFrame,
                            !isLoading,
                            onStartFrameAction,
                            onEndFrameAction,
                            onFramesAction,
                            composer,
                            0
                        )
                        composer.r(false)
                    } else {
                        composer.c0(-1382038663)
                        // The single-image layout is used only when there is at most one selected
                        // image and one reference image, and no frames or elements, pending or
                        // present. Example: one reference image and nothing else gives
                        // SingleReferenceImage. A second image, or one pending frame, switches to
                        // the grid.
                        if (itemCount(state.selectedImages) <= 1 && referenceImages.size <= 1 && !state.hasPendingFrames() &&
                            referenceFrames.isEmpty() && !state.hasPendingElements() && referenceElements.isEmpty()
                        ) {
                            composer.c0(107296653)
                            // The image argument is cast as nullable, so SingleReferenceImage gets
                            // null whenever gj0.n_2.n0 returns null.
                            SingleReferenceImage(
                                null,
                                gj0.n_2.n0(referenceImages) as ReferenceImage?,
                                onAddReference,
                                !isLoading,
                                false,
                                onReferenceAction,
                                composer,
                                24576
                            )
                            composer.r(false)
                        } else {
                            composer.c0(106754711)
                            // The grid receives totalCount() > 1 as a flag and whether
                            // pendingUpload is non-null. It reads loading from state.isLoading
                            // directly, the same property as isLoading above.
                            ReferenceImagesGrid(
                                null,
                                referenceImages,
                                referenceFrames,
                                referenceElements,
                                state.totalCount() > 1,
                                true,
                                state.isLoading,
                                false,
                                state.pendingUpload != null,
                                null,
                                0.0f,
                                null,
                                onAddReference,
                                onReferenceAction,
                                composer,
                                196608,
                                0,
                                3713
                            )
                            composer.r(false)
                        }
                        composer.r(false)
                    }
                } else {
                    composer.W()
                }
            }
        }
    }
}
