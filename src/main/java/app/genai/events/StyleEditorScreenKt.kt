/*
 * Builds the template style editor screen in Jetpack Compose. StyleEditorScreen gets two Koin view
 * models for the given template, job and asset. It collects the style state and passes that state,
 * along with the view model's handler methods, to the stateless StyleEditorContent.
 * StyleEditorContent lays out the top bar, the style options and the quality dialog. One-shot
 * effects from the style view model are handled here: results go to the editor state view model
 * and then to the caller, paywall requests go to the caller, and errors are shown through the
 * dialog queue. While the state reports loading, a dimmed layer with a progress indicator is
 * drawn.
 */
package app.genai.events

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import dialog.DialogQueue
import app.dialogs.LocalDialogQueue
import app.effects.HandleSideEffect as CollectEffects
import app.flowstate.collectStateValue
import app.icons.backIcon
import app.loading.LoadingIndicator
import app.quality.QualityDialog
import app.styleactions.SaveAction
import app.styleeditor.EditorStateViewModel
import app.styleeditor.TemplateStyleViewModel
import app.styleeditor.StyleEditorEffect
import app.styleoptions.StyleEditorOptions
import app.styleeditor.TemplateStyleState
import app.redwood.params.TemplateType
import app.topbar.topBarWindowInsets
import app.topbar.showActionBar
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.caltetix.feature.redwoodtemplatestyle.model.ColorItem
import com.caltetix.feature.redwoodtemplatestyle.model.FontRole
import com.caltetix.feature.redwoodtemplatestyle.model.QualityItem
import com.caltetix.feature.redwoodtemplatestyle.model.TemplateProjectStyleResult
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Keeps no state of its own; every callback is passed through unchanged, so all behaviour lives in
 * whoever supplies the state and handlers.
 */
@Composable
fun StyleEditorContent(
    state: TemplateStyleState,
    onClose: () -> Unit,
    onSave: () -> Unit,
    onOpenFontDialog: (FontRole) -> Unit,
    onDismissFontDialog: () -> Unit,
    onFontSelect: (FontsGeneralData, FontRole) -> Unit,
    onOpenPaywall: (String) -> Unit,
    onThemeSelect: (String) -> Unit,
    onTextStyleSelect: (String) -> Unit,
    onColorPresetClick: (List<ColorItem>) -> Unit,
    onCustomColorClick: (Int, ColorItem) -> Unit,
    onDismissCustomColorDialog: () -> Unit,
    onSubmitColorPickerDialog: (Int, Int) -> Unit,
    onQualityItemClick: (QualityItem) -> Unit,
    onDismissQualityDialog: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
    ) {
        val title = stringResource(R.string.editor_style)
        val windowInsets = topBarWindowInsets()
        // The save action gets the whole state together with onSave, so it reads the same snapshot
        // as the options below it.
        showActionBar(
            title = title,
            navigationIcon = backIcon(),
            onNavigate = onClose,
            actions = {
                SaveAction(state = state, onSave = onSave)
            },
            windowInsets = windowInsets
        )
        StyleEditorOptions(
            state = state,
            onOpenFontDialog = onOpenFontDialog,
            onDismissFontDialog = onDismissFontDialog,
            onFontSelect = onFontSelect,
            onOpenPaywall = onOpenPaywall,
            onThemeSelect = onThemeSelect,
            onTextStyleSelect = onTextStyleSelect,
            onColorPresetClick = onColorPresetClick,
            onCustomColorClick = onCustomColorClick,
            onDismissCustomColorDialog = onDismissCustomColorDialog,
            onSubmitColorPickerDialog = onSubmitColorPickerDialog
        )
        // Only the quality menu part of the state reaches this dialog, together with its two
        // callbacks.
        QualityDialog(
            qualityMenuState = state.qualityMenuState,
            onQualityItemClick = onQualityItemClick,
            onDismissQualityDialog = onDismissQualityDialog
        )
    }
}

@Composable
fun StyleEditorScreen(templateType: TemplateType, jobId: Long, assetId: Long, onSendResult: (TemplateProjectStyleResult) -> Unit, onClose: () -> Unit, onOpenPaywall: (String) -> Unit) {
    // The two view models take different parameters: the style model gets the template type, job
    // id and asset id, while the editor state model gets only the job and asset ids.
    val viewModel: TemplateStyleViewModel = koinViewModel { parametersOf(templateType, jobId, assetId) }
    val stateViewModelImpl: EditorStateViewModel = koinViewModel { parametersOf(jobId, assetId) }
    // Reading the state this way makes the screen recompose each time the style view model
    // publishes a new state.
    val textStyleState: TemplateStyleState = collectStateValue(viewModel.state)
    val currentTemplateConfig: DialogQueue = LocalDialogQueue.current
    val context = LocalContext.current
    val effects = viewModel.effect

    // Each effect is handled once as it arrives. SendResult, OpenPaywall and ShowError are the
    // three cases handled. For ShowError, the message resource id is turned into text with the
    // current context before it is queued.
    CollectEffects(effects) { effect ->
        when (effect) {
            is StyleEditorEffect.SendResult -> {
                // The editor state model records the result before the caller is told, so the
                // result is already stored there if onSendResult leaves the screen.
                stateViewModelImpl.onResult(effect.result)
                onSendResult(effect.result)
            }
            is StyleEditorEffect.OpenPaywall -> onOpenPaywall(effect.source)
            is StyleEditorEffect.ShowError -> currentTemplateConfig.show(context.getString(effect.messageRes))
        }
    }

    // These method references are bound to this viewModel instance, so every UI event reaches the
    // same model that owns the state being shown.
    val onOpenFontDialog = viewModel::onOpenFontDialog
    val onDismissFontDialog = viewModel::onDismissFontDialog
    val onFontSelect: (FontsGeneralData, FontRole) -> Unit = viewModel::onFontSelect
    val onThemeSelect = viewModel::onThemeSelect
    val onTextStyleSelect = viewModel::onTextStyleSelect
    val onColorPresetClick = viewModel::onColorPresetClick
    val onCustomColorClick = viewModel::onCustomColorClick
    val onDismissCustomColorDialog = viewModel::onDismissCustomColorDialog
    val onSubmitColorPickerDialog = viewModel::onSubmitColorPickerDialog
    val onQualityItemClick = viewModel::onQualityItemClick
    val onDismissQualityDialog = viewModel::onDismissQualityDialog
    val onSave = viewModel::onSave

    StyleEditorContent(
        state = textStyleState,
        onClose = onClose,
        onSave = onSave,
        onOpenFontDialog = onOpenFontDialog,
        onDismissFontDialog = onDismissFontDialog,
        onFontSelect = onFontSelect,
        onOpenPaywall = onOpenPaywall,
        onThemeSelect = onThemeSelect,
        onTextStyleSelect = onTextStyleSelect,
        onColorPresetClick = onColorPresetClick,
        onCustomColorClick = onCustomColorClick,
        onDismissCustomColorDialog = onDismissCustomColorDialog,
        onSubmitColorPickerDialog = onSubmitColorPickerDialog,
        onQualityItemClick = onQualityItemClick,
        onDismissQualityDialog = onDismissQualityDialog
    )

    // The focusable, no-op clickable modifier takes taps, with no ripple because the indication is
    // null. At 0.7 alpha over the background colour, the content underneath stays faintly visible.
    if (textStyleState.showLoading) {
        // Dimmed overlay that swallows touches while loading
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.7f))
                .focusable()
                .clickable(interactionSource = null, indication = null, onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            // The Box's center alignment keeps the indicator in the middle of the full-size dimmed
            // area.
            LoadingIndicator()
        }
    }
}
