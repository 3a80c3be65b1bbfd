@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.editor.panels

import com.google.android.gms.internal.ads.i90
import com.lanrovo.jalvomex.R
import app.icons2.l
import app.ui6.v5_2
import app.ui6.x6_2
import app.ui6.y6_2
import placeholders.PlaceholderContent
import restarts.ItemRestartLambda
import speaker.SpeakerItem
import tts.models.TtsLanguageModel
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import app.compose.lowered.ColumnKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.compose.lowered.RowKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.IconKt
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt

// Shown in the language row while the list is empty
@JvmField
val emptyLanguageRowContent: ComposableLambda = composableLambdaInstance(187358256, false, PlaceholderContent(1))

@JvmField
val secondPlaceholderContent: ComposableLambda = composableLambdaInstance(755129241, false, PlaceholderContent(2))

/**
 * One selectable language tile with a border, a code box, the name and an optional description. A
 * click always reports metadata, never item.
 */
fun ItemDetails(
    item: TtsLanguageModel?,
    metadata: TtsLanguageModel,
    onClick: (TtsLanguageModel) -> Unit,
    composer: Composer,
    idx: Int,
) {
    composer.startRestartGroup(765599474)
    // Each parameter fills a two-bit slot: item gives 4 or 2, metadata 32 or 16, onClick 256 or
    // 128, depending on composer.h. idx supplies bit 1 and any bits the caller already set.
    val dirty = idx or (if (composer.changedInstance(item)) 4 else 2) or (if (composer.changedInstance(metadata)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    // With every slot on its low value the masked result is 2+16+128 = 146, the skip case. Any 4,
    // 32 or 256, or bit 1, makes it differ from 146.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val borderWidth = 2f
        val cornerRadius = 12f
        val shape = RoundedCornerShape(cornerRadius.dp)
        // Only the selected item gets a themed border color
        val borderColor: Long
        // This is an equals check. A null item never matches because metadata is non-null, so no
        // tile gets the themed border when nothing is selected.
        if (item == metadata) {
            composer.startReplaceGroup(1697893433)
            borderColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).primary.value.toLong()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1697953449)
            composer.endReplaceGroup()
            borderColor = Color.Unspecified.value.toLong()
        }
        val modifierCompanion = Modifier
        val bordered = modifierCompanion.border(borderWidth.dp, Color(borderColor.toULong()), shape)
        // 0x380 isolates the onClick slot, and 256 there means onClick was reported changed. The
        // handler is rebuilt then or when metadata changes, so it never calls an old callback or
        // reports an old item.
        val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(metadata)
        var clickHandler = composer.rememberedValue()
        if (invalid || clickHandler == Composer.Empty) {
            clickHandler = { onClick(metadata) }
            composer.updateRememberedValue(clickHandler)
        }
        val clickable = bordered.clickable(onClick = clickHandler as () -> Unit)
        val outerPadding = 4f
        val padded = clickable.padding(outerPadding.dp)
        val backgroundColor = v5_2.x(composer).f
        val innerPadding = 8f
        val withBackground = padded.background(Color(backgroundColor.toULong()), RoundedCornerShape(innerPadding.dp))
        val codeBoxSize = 32f
        val rowModifier = withBackground.padding(innerPadding.dp, innerPadding.dp, codeBoxSize.dp, innerPadding.dp)
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(cornerRadius.dp), Alignment.CenterVertically, composer, 54)
        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
        val keyHashUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(keyHashUpdate)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
        val codeBoxModifier = modifierCompanion.size(codeBoxSize.dp)
        val colorScheme = v5_2.x(composer)
        val codeBox = codeBoxModifier.background(Color(colorScheme.l.toULong()), RoundedCornerShape(outerPadding.dp))
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(codeBox)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
        i90.s(boxKeyHash, composer, setKeyHash, composer, keyHashUpdate)
        Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
        val code = metadata.shortCode
        // A language without a short code shows "MU" rather than an empty box.
        val label = code ?: "MU"
        val codeStyle = v5_2.C(composer).h
        TextKt.Text(label, null, v5_2.x(composer).b, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, codeStyle, composer, 0, 0, 131066)
        composer.endNode()
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(borderWidth.dp), Alignment.Start, composer, 6)
        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(modifierCompanion)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        i90.s(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate)
        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
        val name = metadata.name
        val nameStyle = v5_2.C(composer).g
        TextKt.Text(name, null, v5_2.x(composer).b, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 0, 131066)
        val description = metadata.description
        // A null description draws nothing under the name. The two branches pass different numbers
        // (76929371 and 76929372).
        if (description == null) {
            composer.startReplaceGroup(76929371)
        } else {
            composer.startReplaceGroup(76929372)
            val descriptionStyle = v5_2.C(composer).j
            TextKt.Text(description, null, v5_2.x(composer).s, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 131066)
        }
        composer.endReplaceGroup()
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Stores item, metadata, onClick and idx, which are the caller's flags and not dirty, and
        // only when scope is non-null.
        scope.updateScope(ItemRestartLambda(item, metadata, onClick, idx, 1))
    }
}

/**
 * Header with title and "see all" text above a horizontal list of language tiles. onClickSeeAll is
 * attached only to the "see all" text.
 */
fun LanguageRow(
    changed: Int,
    onClickSeeAll: () -> Unit,
    onClickItem: (TtsLanguageModel) -> Unit,
    selectedLanguage: TtsLanguageModel?,
    languageList: List<TtsLanguageModel>,
    composer: Composer,
) {
    composer.startRestartGroup(270420769)
    // A slot is computed here only when its caller bits are 0, and nonzero caller bits are kept.
    // The masks are 6 for selectedLanguage, 0x30 for languageList, 0x180 for onClickItem and 0xc00
    // for onClickSeeAll.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(selectedLanguage)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageList)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClickItem)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClickSeeAll)) 2048 else 1024)
    }
    // 0x493 covers bit 1 plus one bit of each of the four slots. 1170 = 2+16+128+1024 is the
    // pattern where nothing is reported changed.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // The same listState goes to the effect block and to the list built at the end, so both
        // refer to one list.
        val listState = k0.x_2.a(0, 3, composer)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val modifierCompanion = Modifier
        val columnMaterialized = composer.materialize(modifierCompanion)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
        val keyHashUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(keyHashUpdate)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
        val headerModifier = (Modifier.fillMaxWidth()).padding(horizontal = 16f.dp)
        val headerPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
        val headerKeyHash = composer.compositeKeyHashCode.hashCode()
        val headerLocals = composer.currentCompositionLocalMap
        val headerMaterialized = composer.materialize(headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
        i90.s(headerKeyHash, composer, setKeyHash, composer, keyHashUpdate)
        Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
        val textPadding = 4f
        val titleModifier = modifierCompanion.padding(vertical = textPadding.dp)
        val title = wn.a_2.s(R.string.language, composer)
        val typographyLocal = LocalTypography
        val titleStyle = (composer.consume(typographyLocal) as Typography).titleLarge
        val colorsLocal = MaterialTheme
        val titleColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong()
        TextKt.Text(title, titleModifier, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131064)
        val seeAllModifier = (modifierCompanion.clickable(onClick = onClickSeeAll)).padding(vertical = textPadding.dp)
        val seeAll = wn.a_2.s(R.string.templates_seeAll, composer)
        val seeAllStyle = (composer.consume(typographyLocal) as Typography).titleLarge
        TextKt.Text(seeAll, seeAllModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, seeAllStyle, composer, 0, 0, 131064)
        composer.endNode()
        // The block is rebuilt when the selection, the list state or the list changes, so it never
        // holds values from an earlier pass.
        val effectInvalid = composer.changedInstance(selectedLanguage) or composer.changed(listState) or composer.changedInstance(languageList)
        var effect = composer.rememberedValue()
        val empty = Composer.Empty
        if (effectInvalid || effect == empty) {
            val block = a0.i_2(selectedLanguage, listState, languageList, null, 3)
            composer.updateRememberedValue(block)
            effect = block
        }
        // Re-runs whenever the selected language changes
        EffectsKt.LaunchedEffect(selectedLanguage, effect as Function2<Any?, Any?, Any?>, composer, 0)
        val rowModifier = modifierCompanion.padding(top = textPadding.dp)
        val contentPadding = PaddingValues(horizontal = 12f.dp)
        val itemSpacing = Arrangement.spacedBy(8f.dp)
        // Reused unless the list, the selection or onClickItem changed. A value of 256 in the
        // 0x380 slot means onClickItem was reported changed.
        val contentInvalid = composer.changedInstance(languageList) or composer.changedInstance(selectedLanguage) or ((dirty and 0x380) == 256)
        var content = composer.rememberedValue()
        if (contentInvalid || content == empty) {
            // The last argument 0 selects the language-tile branch of LazyListContentLambda.
            content = LazyListContentLambda(languageList, selectedLanguage, onClickItem, 0)
            composer.updateRememberedValue(content)
        }
        androidx.datastore.preferences.protobuf.i1.b(rowModifier, listState, contentPadding, itemSpacing, null, null, false, null,
            content as (Any?) -> Any?, composer, 24966, 488)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Receives changed, not dirty. The last argument is 0 here and 1 in SpeakerRow.
        scope.updateScope(SectionRestartLambda(selectedLanguage, languageList, onClickItem, onClickSeeAll, changed, 0))
    }
}

/**
 * A card for one speaker plus an optional corner badge. selected and onClick are passed straight
 * to the card.
 */
fun SpeakerCard(speaker: SpeakerItem, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(999483750)
    // The slots are speaker 4 or 2, selected 32 or 16 and onClick 256 or 128, so 146 again means
    // nothing was reported changed.
    val dirty = changed or (if (composer.changed(speaker)) 4 else 2) or (if (composer.changed(selected)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val modifierCompanion = Modifier
        val boxMaterialized = composer.materialize(modifierCompanion)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(boxKeyHash, setKeyHash)
        val keyHashUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(keyHashUpdate)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
        val topPadding = 6f
        val cardModifier = modifierCompanion.padding(top = topPadding.dp)
        val colorsLocal = MaterialTheme
        val cardColors = xu.d_2.a(0L, 0L, 0L, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, composer, 2039)
        val cardShape = (composer.consume(y6_2.a) as x6_2).c
        // Forwards this call's change bits to the card. selected's 32 shifted left by 3 becomes
        // 256, inside 0x380. onClick's 256 shifted left by 6 becomes 16384, inside 0xe000. The
        // other ORed constants are fixed.
        xu.h_2.a(composableLambda(composer, 1932814683, true, SpeakerCardSlot(speaker, 0)), cardModifier, selected, false, null, null,
            composableLambda(composer, -1992307615, true, SpeakerCardSlot(speaker, 1)),
            composableLambda(composer, 216816866, true, SpeakerCardLambda(selected, speaker, onClick)), cardColors,
            null, 0.0f, 0.0f, cardShape, null, onClick, composer, ((dirty shl 3) and 0x380) or 0xd80036,
            (dirty shl 6) and 0xe000, 11832)
        // Small icon badge drawn over the card's corner
        if (speaker.hasBadge) {
            composer.startReplaceGroup(-432525652)
            val badgeBackground = ((modifierCompanion.padding(horizontal = topPadding.dp)).background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onTertiary, RoundedCornerShape(4f.dp))).padding(3f.dp)
            val badgeAlignment = Alignment.TopEnd
            val badgeModifier = BoxScopeInstance.align(badgeBackground, badgeAlignment)
            val badgePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val badgeKeyHash = composer.compositeKeyHashCode.hashCode()
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeMaterialized = composer.materialize(badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(badgeLocals, setLocals)
            i90.s(badgeKeyHash, composer, setKeyHash, composer, keyHashUpdate)
            Updater<ComposeUiNode>(composer).set(badgeMaterialized, setModifier)
            val iconModifier = modifierCompanion.size(12f.dp)
            IconKt.Icon(l.a(), l.a().a, iconModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), composer, 384, 0)
            composer.endNode()
        } else {
            // Without a badge only a different number is passed, and nothing is drawn.
            composer.startReplaceGroup(-434685546)
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SpeakerCardLambda(speaker, selected, onClick, changed))
    }
}

/**
 * Same header and list layout as LanguageRow, but selection is by id and item spacing is 12f
 * instead of 8f. The slot masks 6, 0x30, 0x180 and 0xc00 belong to speakerItems, selectedId,
 * onClickItem and onClickSeeAll.
 */
fun SpeakerRow(
    speakerItems: List<SpeakerItem>,
    selectedId: Int?,
    onClickItem: (SpeakerItem) -> Unit,
    onClickSeeAll: () -> Unit,
    composer: Composer,
    flags: Int,
) {
    composer.startRestartGroup(877070536)
    var dirty = if ((flags and 6) == 0) {
        (if (composer.changedInstance(speakerItems)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(selectedId)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClickItem)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClickSeeAll)) 2048 else 1024)
    }
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val modifierCompanion = Modifier
        val columnMaterialized = composer.materialize(modifierCompanion)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
        val keyHashUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(keyHashUpdate)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
        val fillWidth = Modifier.fillMaxWidth()
        val horizontalPadding = 16f
        val headerModifier = fillWidth.padding(horizontal = horizontalPadding.dp)
        val headerPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
        val headerKeyHash = composer.compositeKeyHashCode.hashCode()
        val headerLocals = composer.currentCompositionLocalMap
        val headerMaterialized = composer.materialize(headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
        i90.s(headerKeyHash, composer, setKeyHash, composer, keyHashUpdate)
        Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
        val textPadding = 4f
        val titleModifier = modifierCompanion.padding(vertical = textPadding.dp)
        val title = wn.a_2.s(R.string.speaker, composer)
        val typographyLocal = LocalTypography
        val titleStyle = (composer.consume(typographyLocal) as Typography).titleLarge
        val colorsLocal = MaterialTheme
        TextKt.Text(title, titleModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131064)
        val seeAllModifier = (modifierCompanion.clickable(onClick = onClickSeeAll)).padding(vertical = textPadding.dp)
        val seeAll = wn.a_2.s(R.string.templates_seeAll, composer)
        val seeAllStyle = (composer.consume(typographyLocal) as Typography).titleLarge
        TextKt.Text(seeAll, seeAllModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, seeAllStyle, composer, 0, 0, 131064)
        composer.endNode()
        val listState = k0.x_2.a(0, 3, composer)
        // ids is rebuilt on every pass. As a List it equals the previous one whenever the same ids
        // appear in the same order, so reordering makes it differ.
        val ids = speakerItems.map { it.id }
        val itemsChanged = composer.changedInstance(speakerItems)
        // 0x70 isolates the selectedId slot, and 32 means selectedId was reported changed.
        val selectedBits = dirty and 0x70
        // Unlike LanguageRow, a change of selection is read from the flags here rather than from a
        // fresh composer.h call.
        val effectInvalid = itemsChanged or (selectedBits == 32) or composer.changed(listState)
        var effect = composer.rememberedValue()
        val empty = Composer.Empty
        if (effectInvalid || effect == empty) {
            // Captures speakerItems, listState and selectedId, which is why any change among them
            // forces a rebuild.
            effect = SpeakerScrollEffect(speakerItems, listState, selectedId, null)
            composer.updateRememberedValue(effect)
        }
        // Re-runs whenever the selection or the speaker ids change
        EffectsKt.LaunchedEffect(selectedId, ids, effect as Function2<Any?, Any?, Any?>, composer, 0)
        val rowModifier = modifierCompanion.padding(top = 2f.dp)
        val contentPadding = PaddingValues(horizontal = horizontalPadding.dp)
        val itemSpacing = Arrangement.spacedBy(12f.dp)
        // Same rule as the effect above, plus onClickItem through the 0x380 slot equal to 256.
        val contentInvalid = composer.changedInstance(speakerItems) or (selectedBits == 32) or ((dirty and 0x380) == 256)
        var content = composer.rememberedValue()
        if (contentInvalid || content == empty) {
            content = SpeakerRowContent(speakerItems, selectedId, onClickItem, 0)
            composer.updateRememberedValue(content)
        }
        androidx.datastore.preferences.protobuf.i1.b(rowModifier, listState, contentPadding, itemSpacing, null, null, false, null,
            content as (Any?) -> Any?, composer, 24966, 488)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The last argument 1 marks the speaker variant, and flags are passed as received.
        scope.updateScope(SectionRestartLambda(speakerItems, selectedId, onClickItem, onClickSeeAll, flags, 1))
    }
}
