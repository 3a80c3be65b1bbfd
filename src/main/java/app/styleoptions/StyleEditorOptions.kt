/*
 * Builds its screen only from a TemplateStyleState passed in and reports every tap through the
 * callbacks, so nothing here changes the style itself. The tab list is derived from the state on
 * each recomposition, and the chosen tab is kept as a saved index into that list. The font and
 * colour dialogs are not opened by local flags: each one shows while its field in the state
 * (fontDialogRole, customColorDialog) is non-null and closes once that field is cleared.
 */
package app.styleoptions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.editor.state.ColorItem as EditorColor
import app.styleeditor.TemplateStyleState
import com.caltetix.feature.redwoodtemplatestyle.model.ColorItem
import com.caltetix.feature.redwoodtemplatestyle.model.FontRole
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData

/**
 * The template style editor's options (the readable form of AppUtils.fontEditorTabs): its tabs,
 * the looks and text styles the template has, its two fonts (a tap opens the font list for that
 * role: the template's fonts, then the user's), and its colours (the presets, and each of the
 * project's colours, a tap opening the colour picker).
 */
@Composable
fun StyleEditorOptions(
    state: TemplateStyleState,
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
) {
    val tabs = buildList {
        // The style tab is always added first, so the list is never empty and tabs.first() below
        // cannot throw.
        add(R.string.editor_style)
        if (state.hasFonts) add(R.string.style_fonts)
        if (state.colors.isNotEmpty()) add(R.string.style_colors)
    }
    // Only the index is saved, not the tab, so the same index can point at a different tab once
    // the list changes.
    var selected by rememberSaveable { mutableIntStateOf(0) }
    // An index past the current list falls back to the style tab; for example, with selected = 2
    // saved while three tabs existed, and hasFonts later false, tabs is [style, colors] and
    // getOrElse yields style.
    val tab = tabs.getOrElse(selected) { tabs.first() }
    // The indicator uses the resolved tab's position rather than selected, so it stays on the
    // fallback tab when the saved index is out of range.
    TabRow(selectedTabIndex = tabs.indexOf(tab)) {
        tabs.forEachIndexed { index, title ->
            Tab(selected = title == tab, onClick = { selected = index }, text = { Text(stringResource(title)) })
        }
    }
    // One scrolling column holds whichever tab's content is chosen.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
        // The branch is picked by the string resource id of the tab; else can only be the colours
        // tab, since only three ids are ever added.
        when (tab) {
            R.string.editor_style -> {
                // Looks and text styles are offered by their value strings, and the chosen one is
                // matched by equality with selectedTheme or selectedTextStyle.
                ChoiceRow(stringResource(R.string.style_looks), state.themes.map { it.value }, state.selectedTheme, onThemeSelect)
                ChoiceRow(stringResource(R.string.style_text_styles), state.textStyles.map { it.value }, state.selectedTextStyle, onTextStyleSelect)
            }
            R.string.style_fonts -> {
                // A tap only asks for the dialog for this role; the dialog appears once the state
                // carries the role.
                FontRow(stringResource(R.string.style_primary_font), state.primaryFont) { onOpenFontDialog(FontRole.PRIMARY_FONT) }
                FontRow(stringResource(R.string.style_secondary_font), state.secondaryFont) { onOpenFontDialog(FontRole.SECONDARY_FONT) }
            }
            else -> {
                SectionTitle(stringResource(R.string.style_color_presets))
                // Each preset is a list of hex strings, wrapped as colour items on tap.
                state.colorPresets.forEachIndexed { index, preset ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
                            .semantics { contentDescription = "preset ${index + 1}" }
                            .clickable { onColorPresetClick(preset.map { EditorColor(it, it, emptyList()) }) },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) { preset.forEach { Swatch(it) } }
                }
                SectionTitle(stringResource(R.string.style_project_colors))
                // A tap passes the colour's position and item; the picker opens once the state
                // holds that pair.
                state.colors.forEachIndexed { index, color ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onCustomColorClick(index, color) }.padding(horizontal = 16.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Swatch(color.hex)
                        Text("${color.name}: ${color.hex}")
                    }
                }
            }
        }
    }
    // The dialogs come after the column, so each shows over the tab content while its state field
    // is set.
    state.fontDialogRole?.let { role -> FontDialog(state, role, onFontSelect, onDismissFontDialog) }
    state.customColorDialog?.let { (index, color) -> ColorDialog(index, color, onSubmitColorPickerDialog, onDismissCustomColorDialog) }
}

@Composable
private fun SectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}

/** A titled row of choices, the chosen one marked. */
@Composable
private fun ChoiceRow(title: String, values: List<String>, selected: String?, onSelect: (String) -> Unit) {
    // An empty list draws nothing, not even the title, so a template without looks shows only its
    // text styles.
    if (values.isEmpty()) return
    SectionTitle(title)
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The label capitalises the first character ("bold" shows as "Bold"), while onSelect still
        // gets the raw value.
        values.forEach { value ->
            FilterChip(selected = value == selected, onClick = { onSelect(value) }, label = { Text(value.replaceFirstChar { it.titlecase() }) })
        }
    }
}

@Composable
private fun FontRow(title: String, font: FontsGeneralData?, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(title, style = MaterialTheme.typography.labelMedium)
        // A role with no font chosen shows "-".
        Text(font?.name ?: "-", style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
private fun Swatch(hex: String) {
    // parseColor throws on a malformed string, so a bad hex draws as a transparent circle with
    // only its outline.
    val color = runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(Color.Transparent)
    Box(modifier = Modifier.size(28.dp).background(color, CircleShape).border(1.dp, MaterialTheme.colorScheme.outline, CircleShape))
}

/** The fonts for [role]: the template's, then the user's uploaded ones. */
@Composable
private fun FontDialog(state: TemplateStyleState, role: FontRole, onFontSelect: (FontsGeneralData, FontRole) -> Unit, onDismiss: () -> Unit) {
    // Both picking a font and the cancel button only call back; the dialog stays until the state's
    // role is cleared.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.general_cancel)) } },
        title = { Text(stringResource(if (role == FontRole.PRIMARY_FONT) R.string.style_primary_font else R.string.style_secondary_font)) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                (state.libraryFonts + state.uploadedFonts).forEach { font ->
                    Text(
                        text = font.name.orEmpty(),
                        modifier = Modifier.fillMaxWidth().clickable { onFontSelect(font, role) }.padding(vertical = 8.dp),
                    )
                }
            }
        },
    )
}

/** The colour picker for the project's colour at [index]: its suggested colours, or a hex typed. */
@Composable
private fun ColorDialog(index: Int, color: ColorItem, onSubmit: (Int, Int) -> Unit, onDismiss: () -> Unit) {
    // The typed text starts from the colour's current hex and is forgotten when the dialog leaves
    // composition, so each opening starts afresh.
    var hex by remember { mutableStateOf(color.hex) }
    // Re-parsed on every change; "#FF0000" gives the ARGB int 0xFFFF0000, while an unparsable text
    // gives null and disables OK.
    val parsed = runCatching { android.graphics.Color.parseColor(hex) }.getOrNull()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { parsed?.let { onSubmit(index, it) } }, enabled = parsed != null) { Text(stringResource(R.string.general_ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.general_cancel)) } },
        title = { Text(color.name) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Tapping a suggested colour only fills the text field; OK still has to be
                    // pressed to submit it.
                    color.suggestedColors.forEach { suggestion ->
                        Box(modifier = Modifier.semantics { contentDescription = suggestion }.clickable { hex = suggestion }) { Swatch(suggestion) }
                    }
                }
                // Typing replaces the hex directly, and the value is not validated beyond the
                // parse above.
                OutlinedTextField(value = hex, onValueChange = { hex = it }, singleLine = true, label = { Text(stringResource(R.string.style_hex)) })
            }
        },
    )
}
