/*
 * Renders one page of a style editor pager. The page number selects a tab from the shared edit
 * state, and the tab's runtime type decides which picker composable is shown. The callbacks held
 * by the constructor are passed on to those composables, and only the font pick callback is
 * adapted, so user choices flow back to whoever created this object.
 */
package editor.style.pager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanrovo.jalvomex.R
import editorstate.ColorPickerTab
import app.editor.state.ColorTabViewState
import app.editor.state.FontTabViewState
import app.editor.state.LookStyleItem
import app.editor.state.TemplateProjectEditViewState
import app.editor.state.TextStyleItem
import editorui.ColorPickerDialog
import editorui.FontPickerContent
import editorui.PageSelector
import functions.ComposeLambda3

/**
 * The class holds the whole edit view state rather than a single tab, because the font and color
 * pages also read screen-level fields such as the selected fonts and the dialog states.
 */
class StylePagerContent(
    private val state: TemplateProjectEditViewState,
    private val onStyleSelected: (String?) -> Unit,
    private val onCloseEditor: () -> Unit,
    private val onLookChange: suspend (String?) -> Unit,
    private val onFontPick: (String?) -> Unit,
    private val onLookPick: (String?) -> Unit,
    private val onTextPick: (String?) -> Unit,
    private val onBlockPick: (ColorPickerTab) -> Unit,
    private val onItemMove: (Int, Int) -> Unit,
    private val onReset: () -> Unit,
    private val onPageCallback: suspend (Int) -> Unit
) : ComposeLambda3 {
    @Composable
    override fun renderPage(pagerScope: PagerScope, page: Int) {
        // A tab that matches none of the four types renders nothing for that page, since this when
        // has no else branch.
        when (val item = state.tabs[page]) {
            is FontTabViewState -> {
                // Keyed on onFontPick, this no-argument wrapper keeps the same instance across
                // recompositions until the callback changes. It always calls onFontPick with null.
                val onFontPickRequest = remember(onFontPick) { { onFontPick(null) } }
                FontPickerContent(
                    state.selectedPrimaryFont,
                    state.selectedSecondaryFont,
                    item,
                    state.fontDialogState,
                    onStyleSelected,
                    onCloseEditor,
                    onLookChange,
                    onFontPickRequest
                )
            }

            is LookStyleItem -> {
                // The look and text pages differ only in the title resource and the callback. Each
                // gets its own tab's items and selected index.
                PageSelector(
                    textRes = R.string.editor_style_look_select,
                    items = item.items,
                    selectedIndex = item.selectedIndex,
                    onItemSelected = onLookPick
                )
            }
            is TextStyleItem -> {
                PageSelector(
                    textRes = R.string.editor_style_text_select,
                    items = item.items,
                    selectedIndex = item.selectedIndex,
                    onItemSelected = onTextPick
                )
            }

            is ColorTabViewState -> {
                // Tab-specific fields come from item, while the dialog state comes from the outer
                // state, so every color tab shares one colorPickerDialogState.
                ColorPickerDialog(
                    sceneUrl = item.url,
                    colorTabList = item.colorTabList,
                    selectedColors = item.selectedColors,
                    colorPickerDialogState = state.colorPickerDialogState,
                    onBlockPick = onBlockPick,
                    onItemMove = onItemMove,
                    onReset = onReset,
                    onPageCallback = onPageCallback
                )
            }
        }
    }
}
