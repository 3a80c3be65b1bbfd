@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.history.compose


import app.ui.actions.e_2

import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.jalvomex.R

import dp.t1_2

import emptystate.EmptyState

import format.formatDuration

import generation.GenerationItem
import generation.GenerationsUiState
import generation.VideoGenerationItem




import image.RemoteImage


import kotlin.time.DurationUnit
import kotlin.time.toDuration

import loading.LoadingIndicator

import n0.u_2

import app.layout2.o5_2
import app.layout2.q5_2
import app.layout2.r6_2
import app.layout2.s6_2

import app.color.m0_2

import app.coroutine2.p_2

import u3.p0_2

import app.core2.x1_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.Updater
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding

@JvmField
val cardContent = e_2(s70.a_2(13), false, 1912315046)

@JvmField
val listContent = e_2(a40.b_2(17), false, -593564893)

fun renderItem(
    modifier: Modifier,
    item: GenerationItem,
    onOptionClick: () -> Unit,
    list: List<Any?>?,
    selectable: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val topEnd = Alignment.TopStart
    composer.startRestartGroup(1545214842)
    // Collect which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // With 0x40 set by the caller, item goes through i instead of g.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(item) else composer.changedInstance(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onOptionClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(list)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(selectable)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLongClick)) 1048576 else 524288)
    }
    // Fields sit 3 bits apart. The mask 0x92493 keeps bit 0 and the low bit of all seven fields
    // (2, 16, 128, 1024, 8192, 65536, 524288), and those bits sum to 599186. So the body is
    // skipped only when every field holds its lower value and bit 0 is clear.
    if (composer.shouldExecute((dirty and 0x92493) != 599186, dirty and 1)) {
        val listChanged = composer.changed(list)
        var selected = composer.rememberedValue()
        // The selection state is rebuilt only when the list check reports true or nothing is
        // stored yet. A null list means the item is never selected.
        if (listChanged || selected == Composer.Empty) {
            selected = p_2.r { list != null && list.contains(item) }
            composer.updateRememberedValue(selected)
        }
        val selectedState = selected as State<Any?>
        val cardModifier = bx.a_2.k(modifier.then(Modifier.fillMaxWidth()), !item.isGenerating(), onLongClick, onClick, 2)
        val spacing = 8f
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
        val columnKey = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(cardModifier)
        val constructor = ComposeUiNode.Constructor
        // The node sequence is g0, then l or q0, then policy, locals, key and modifier setters,
        // closed by r(true). The badge and loading boxes repeat it in the same order.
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
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(columnKey, setCompositeKey)
        val applyCompositeKey = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(applyCompositeKey)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
        // A missing ratio falls back to 1.0, a square cell.
        val aspectRatio = item.ratio()?.value() ?: 1.0f
        val companion = Modifier
        val imageModifier = companion.aspectRatio(aspectRatio).clip(RoundedCornerShape(spacing.dp))
        val imageBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val imageBoxKey = composer.compositeKeyHashCode.hashCode()
        val imageBoxLocals = composer.currentCompositionLocalMap
        val imageBoxModifier = composer.materialize(imageModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(imageBoxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(imageBoxLocals, setLocals)
        hd0_2.s(imageBoxKey, composer, setCompositeKey, composer, applyCompositeKey)
        Updater<ComposeUiNode>(composer).set(imageBoxModifier, setModifier)
        val imageUrl = item.imageUrl()
        val prompt = item.prompt()
        RemoteImage(null, imageUrl, 0.0f, ContentScale.Crop, prompt, null, null, null, null, composer, 3072, 485)
        val generating = item.isGenerating()
        val backgroundShape = RectangleShape
        if (generating) {
            // On every branch, each c0 is closed by an r(false), including the empty branches that
            // share key 1249595916. Keep the pairs balanced on all paths.
            composer.startReplaceGroup(1252885574)
            val generatingUrl = item.imageUrl()
            // Dim the image only when there is one to show.
            if (!generatingUrl.isNullOrEmpty()) {
                composer.startReplaceGroup(1252918124)
                BoxKt.Box(
                    (Modifier.fillMaxSize().alpha(0.6f)).background(Color((bk0.v_2.G(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)).toULong()), backgroundShape),
                    composer,
                    0)
            } else {
                composer.startReplaceGroup(1249595916)
            }
            composer.endReplaceGroup()
            val generatingText = t1_2.F(R.string.generating, composer)
            val baseStyle = bk0.v_2.v(composer.consume(LocalTypography) as Typography)
            val localColors = MaterialTheme
            val colors = MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme
            val shadowColor = colors.scrim.value.toLong()
            val generatingStyle = p0_2.a(
                baseStyle, 0L, 0L, null, null, null, 0L, null, m0_2(shadowColor, 2), 0, 0L, null, null,
                16769023,
            )
            TextKt.Text(
                generatingText, null, bk0.v_2.M(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), null, 0L, null, null, null, 0L, null,
                null, 0L, 2, false, 1, 0, null, generatingStyle, composer, 0, 24960, 110586)
        } else {
            composer.startReplaceGroup(1249595916)
        }
        composer.endReplaceGroup()
        val boxScope = BoxScopeInstance
        // The checkbox and the action button are mutually exclusive: the checkbox shows when
        // selectable, the button when not, and neither shows while generating.
        if (selectable && !item.isGenerating()) {
            composer.startReplaceGroup(1253605146)
            val checkboxModifier = boxScope.align(companion.padding(4f.dp), topEnd)
            o5_2.a(selectedState.getValue() as Boolean, null, checkboxModifier, false, null, composer, 48, 56)
        } else {
            composer.startReplaceGroup(1249595916)
        }
        composer.endReplaceGroup()
        if (!selectable && !item.isGenerating()) {
            composer.startReplaceGroup(1253843009)
            // (dirty shr 3) and 0x70 moves the onOptionClick field (0x380) into the button's
            // second slot (0x70).
            renderActionButton(
                boxScope.align(companion.padding(spacing.dp), Alignment.TopEnd),
                onOptionClick,
                composer,
                (dirty shr 3) and 0x70,
            )
        } else {
            composer.startReplaceGroup(1249595916)
        }
        composer.endReplaceGroup()
        // Only video items get a badge, and only when their duration is non-null. The duration is
        // read as whole seconds.
        if (item is VideoGenerationItem) {
            composer.startReplaceGroup(456097226)
            val duration = item.duration?.toDuration(DurationUnit.SECONDS)
            if (duration == null) {
                composer.startReplaceGroup(1254112119)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1254112120)
                val durationPadding = companion.padding(spacing.dp)
                val cornerRadius = 4f
                val badgeBase = durationPadding.clip(RoundedCornerShape(cornerRadius.dp)).alpha(0.6f)
                val badgeColors = MaterialTheme
                val badgeModifier = boxScope.align(
                    badgeBase.background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).scrim, backgroundShape),
                    Alignment.BottomStart)
                val badgePolicy = maybeCachedBoxMeasurePolicy(topEnd, false)
                val badgeKey = composer.compositeKeyHashCode.hashCode()
                val badgeLocals = composer.currentCompositionLocalMap
                val badgeNodeModifier = composer.materialize(badgeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(badgeLocals, setLocals)
                hd0_2.s(badgeKey, composer, setCompositeKey, composer, applyCompositeKey)
                Updater<ComposeUiNode>(composer).set(badgeNodeModifier, setModifier)
                val textPadding = companion.padding(6f.dp, cornerRadius.dp)
                TextKt.Text(
                    formatDuration(duration), textPadding, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).labelSmall, composer, 48, 0, 131064)
                composer.endNode()
                composer.endReplaceGroup()
            }
        } else {
            composer.startReplaceGroup(1249595916)
        }
        composer.endReplaceGroup()
        composer.endNode()
        val trimmedPrompt = item.prompt()?.trim()
        // Only a null prompt skips the text; the prompt is trimmed before display.
        if (trimmedPrompt == null) {
            composer.startReplaceGroup(-617677929)
        } else {
            composer.startReplaceGroup(-617677928)
            val promptStyle = p0_2.a(
                (composer.consume(LocalTypography) as Typography).titleSmall, 0L, 0L, y3.r_2.L, null, null, 0L, null, null, 0, 0L, null, null,
                16777211,
            )
            TextKt.Text(
                trimmedPrompt, null, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceBright.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 2,
                false, 1, 0, null, promptStyle, composer, 0, 24960, 110586)
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // The re-run passes changed or 1, so dirty and 1 is 1 on that pass.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Re-run with the same arguments when the scope is invalidated.
        scope.updateScope { nextComposer: Composer, _: Int ->
            renderItem(modifier, item, onOptionClick, list, selectable, onClick, onLongClick, nextComposer, changed or 1)
        }
    }
}

fun renderList(
    modifier: Modifier?,
    listState: u_2,
    uiState: GenerationsUiState?,
    selectable: Boolean,
    list: List<Any?>?,
    loadMore: (Any?) -> Unit,
    onOptionClick: (GenerationItem) -> Unit,
    onClick: (GenerationItem) -> Unit,
    scrollToGenerate: () -> Unit,
    onLongClick: (GenerationItem) -> Unit,
    bottomPadding: Float,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(668295074)
    // The modifier field is forced to 6. uiState, selectable and list are checked on every call,
    // whatever changed already holds.
    val base = changed or 6
    var dirty = (if ((changed and 0x30) == 0) base or (if (composer.changed(listState)) 32 else 16) else base) or
        (if (composer.changedInstance(uiState)) 256 else 128) or
        (if (composer.changed(selectable)) 2048 else 1024) or
        (if (composer.changedInstance(list)) 16384 else 8192)
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(loadMore)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onOptionClick)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(scrollToGenerate)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLongClick)) 536870912 else 268435456)
    }
    val dirtyPadding = if (composer.changed(bottomPadding)) 4 else 2
    // Mask 0x12492493 against 306783378 (0x12492492) skips the body only when all argument fields
    // hold their lower value, bit 0 is clear and bottomPadding reports 2.
    val nextModifier: Modifier?
    if (composer.shouldExecute((0x12492493 and dirty) != 306783378 || (dirtyPadding and 3) != 2, dirty and 1)) {
        val fullSize = Modifier.fillMaxSize()
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKey = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = composer.materialize(fullSize)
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
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(boxKey, setCompositeKey)
        val applyCompositeKey = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(applyCompositeKey)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
        val items = uiState?.items
        // Non-empty items show the grid. Empty items show EmptyState, but only once loading has
        // stopped. A null state, null items, or empty items while still loading show the spinner.
        if (uiState != null && items != null && !items.isEmpty()) {
            composer.startReplaceGroup(435846112)
            val gridItems = uiState.items
            val loadingMore = uiState.isLoadingMore
            val cells = n0.v_2()
            val itemSpacing = 12f
            val arrangement = Arrangement.spacedBy(itemSpacing.dp)
            val horizontalPadding = 16f
            val verticalPadding = 8f
            // The bottom padding is the caller's inset plus 8, so 56 gives 64.
            val contentPadding = PaddingValues(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, (bottomPadding + verticalPadding).dp)
            var itemKey = composer.rememberedValue()
            val empty = Composer.Empty
            // The item key is created once and kept for the life of this slot.
            if (itemKey == empty) {
                itemKey = x1_2(25)
                composer.updateRememberedValue(itemKey)
            }
            val itemContent = composableLambda(
                composer,
                -1768991481, true,
                StaggeredItemContent(onOptionClick, list, selectable, onClick, onLongClick))
            val stateChanged = composer.changedInstance(uiState)
            var stateCallback = composer.rememberedValue()
            // The state callback is rebuilt only when uiState reports a change.
            if (stateChanged || stateCallback == empty) {
                stateCallback = y0.i_2(5, uiState)
                composer.updateRememberedValue(stateCallback)
            }
            // (dirty shl 15) and 0x380000 forwards the listState field (0x70) into the grid's
            // seventh slot. (dirty shr 9) and 0x380 forwards the loadMore field (0x70000) into its
            // second group's third slot.
            com.bumptech.glide.d_2.c(
                null, cells, loadingMore, itemSpacing, arrangement, contentPadding, listState, gridItems, false,
                itemKey as (Any?) -> Any?, itemContent, stateCallback as (Any?) -> Any?, loadMore, null, composer,
                ((dirty shl 15) and 0x380000) or 0x30006c00, ((dirty shr 9) and 0x380) or 6, 8449,
            )
            composer.endReplaceGroup()
        } else {
            val stateItems = uiState?.items
            if (uiState != null && stateItems != null && stateItems.isEmpty() && !uiState.isLoading) {
                composer.startReplaceGroup(437078052)
                // (dirty shr 21) and 0x70 forwards the scrollToGenerate field (0xE000000) into
                // EmptyState's second slot.
                EmptyState(
                    null, scrollToGenerate, R.drawable.img_no_templates, R.string.ai_no_history,
                    R.string.text_to_image_browse_generate, R.string.text_to_image_tab_generate, null, composer,
                    (dirty shr 21) and 0x70, 65,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(437378132)
                val loadingPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val loadingKey = composer.compositeKeyHashCode.hashCode()
                val loadingLocals = composer.currentCompositionLocalMap
                val loadingModifier = composer.materialize(fullSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(loadingPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(loadingLocals, setLocals)
                hd0_2.s(loadingKey, composer, setCompositeKey, composer, applyCompositeKey)
                Updater<ComposeUiNode>(composer).set(loadingModifier, setModifier)
                LoadingIndicator(null, 0L, 0, composer, 0, 7)
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
        composer.endNode()
        // After the body runs, re-runs receive n_2.g in place of the caller's modifier.
        nextModifier = Modifier
    } else {
        composer.skipToGroupEnd()
        nextModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Re-run with the same arguments when the scope is invalidated.
        scope.updateScope { nextComposer: Composer, _: Int ->
            renderList(
                nextModifier, listState, uiState, selectable, list, loadMore, onOptionClick, onClick,
                scrollToGenerate, onLongClick, bottomPadding, nextComposer, changed or 1,
            )
        }
    }
}

fun renderActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1152948788)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    // 0x13 against 18 skips only when the modifier field is 2, the onClick field is 16, and bit 0
    // is clear.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val buttonModifier = bx.a_2.c(7, modifier, onClick, false).alpha(0.6f)
        val shape = (composer.consume(s6_2.a) as r6_2).a
        val localColors = MaterialTheme
        q5_2.b(
            buttonModifier,
            shape,
            q5_2.s((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).scrim.value.toLong(), (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), 0L, composer, 0, 12),
            null,
            null,
            cardContent,
            composer,
            196608,
            24,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Re-run with the same arguments when the scope is invalidated.
        scope.updateScope { nextComposer: Composer, _: Int ->
            renderActionButton(modifier, onClick, nextComposer, changed or 1)
        }
    }
}
