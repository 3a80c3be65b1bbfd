@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package speakers

import app.ui.a0_2
import app.ui.r_2
import app.ui.u_2
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.models.TTSVoiceDto
import app.layout.lazy.y_2
import app.provider.m_2
import app.layout2.r6_2
import app.layout2.s6_2
import app.redwood.ui.o1_2
import app.speaker.SelectedSpeakerItemState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import app.compose.lowered.IconKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.foundation.background

@JvmField
val toggleIconContent = composableLambdaInstance(1406963429, false, o1_2(26, 0.toByte()))

@JvmField
val selectedIconContent = composableLambdaInstance(-1362538849, false, o1_2(27, 0.toByte()))

@JvmField
val emptyListContent = composableLambdaInstance(-2027940506, false, a40.b_2(9))

@JvmField
val speakerNameContent = composableLambdaInstance(338791569, false, a40.b_2(10))

fun SpeakerCheckButton(
    changed: Int,
    modifier: Modifier?,
    composer: Composer,
    onClick: Function0<Any?>,
    checked: Boolean
) {
    composer.startRestartGroup(-270055692)
    // Each parameter owns a three-bit slot above bit 0. The values 4, 32 and 256 mark modifier,
    // checked and onClick as changed, and 2, 16 and 128 mark them as unchanged.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(checked)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    // The mask 0x93 keeps bit 0 and the low bit of each slot. The test fails only for 146 (2 + 16
    // + 128), meaning bit 0 is clear and all three parameters are unchanged.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val modifier1 = lo.o_2.p(modifier, checked)
        val colorScheme = MaterialTheme
        val containerColor = bk0.v_2.E(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        val disabledContainerColor = bk0.v_2.E(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        val selectedColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong()
        val selectedColor2 = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong()
        val speakerCheckColors = u_2.a(
            containerColor,
            disabledContainerColor,
            (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(),
            selectedColor2,
            selectedColor,
            composer,
            2016
        )
        val padding2 = u_2.c(0.0f, 0.0f, 0.0f, 5f, 15)
        val shape = RoundedCornerShape(8f.dp)
        // checked is this call's third argument, so its slot moves from 0x70 to 0x380 (32 shl 3 =
        // 256). onClick is the fifteenth argument, so its slot moves into 0xe000 of the second
        // flag word (256 shl 6 = 16384).
        a0_2.a(
            toggleIconContent, modifier1, checked, false, null, null,
            selectedIconContent, null, speakerCheckColors, padding2, 0.0f,
            0.0f, shape, null, onClick, composer,
            ((dirty shl 3) and 0x380) or 0x180006, (dirty shl 6) and 0xe000, 11448
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The caller's changed bits are handed on here, not dirty.
        scope.updateScope(f40.d_2(modifier, checked, onClick, changed, 2))
    }
}

fun SpeakerPlaceholder(startPosition: Float, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(456096220)
    val useDefault = defaults and 1
    val dirty: Int
    // Bit 0 of defaults means startPosition was not supplied. Its slot is then set to 6 without
    // comparing the argument.
    if (useDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // A slot the caller already set is kept as given.
        dirty = (if (composer.changed(startPosition)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var position = startPosition
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (useDefault != 0) {
            // NaN replaces the position only on this path, so a skipped call keeps startPosition.
            position = Float.NaN
        }
        val topPadding = 6f
        val boxModifier = Modifier.padding(top = topPadding.dp)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(boxModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        // position is this call's second argument, so its slot moves from 0x6 to 0x70 (4 shl 3 =
        // 32).
        r_2.B(null, position, 52f, 0, (composer.consume(s6_2.a) as r6_2).c, null, composer, ((dirty shl 3) and 0x70) or 0x180, 41)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // defaults is passed back unchanged, so a defaulted position becomes NaN again on the next
        // run.
        scope.updateScope(SpeakerPlaceholderRestart(changed, position, defaults))
    }
}

fun SpeakerCard(
    modifier: Modifier?,
    speaker: TTSVoiceDto,
    checked: Boolean,
    selectedSpeaker: SelectedSpeakerItemState?,
    onClick: Function0<Any?>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1347459344)
    // The modifier slot is forced to 6 without a comparison. speaker, checked, selectedSpeaker and
    // onClick use the slot values 32/16, 256/128, 2048/1024 and 16384/8192.
    val dirty = changed or 6 or (if (composer.changedInstance(speaker)) 32 else 16) or (if (composer.changed(checked)) 256 else 128) or
        (if (composer.changed(selectedSpeaker)) 2048 else 1024) or (if (composer.changedInstance(onClick)) 16384 else 8192)
    // The mask 0x2493 keeps bit 0 and each slot's low bit. Only 9362 (2 + 16 + 128 + 1024 + 8192)
    // takes the else branch: bit 0 clear and every parameter unchanged.
    val actualModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
        val localMap = composer.currentCompositionLocalMap
        val defaultModifier = Modifier
        val boxModifier = composer.materialize(defaultModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
        val applyDefaults = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(applyDefaults)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
        val topPadding = 6f
        val cardModifier = lo.o_2.p(defaultModifier.padding(top = topPadding.dp), checked)
        val colorScheme = MaterialTheme
        val containerColor = bk0.v_2.E(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        val disabledContainerColor = bk0.v_2.E(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        val selectedColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong()
        val cardColors = u_2.a(
            containerColor,
            disabledContainerColor,
            (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong(),
            selectedColor,
            0L,
            composer,
            2032
        )
        val shape = RoundedCornerShape(8f.dp)
        // checked and onClick sit in the same slots here as in this function's own flags, so
        // masking alone passes their bits through.
        a0_2.a(
            composableLambda(composer, 1279416005, true, SpeakerChipContent(speaker, 0)), cardModifier, checked, false,
            composableLambda(composer, 1342690249, true, SpeakerChipContent(speaker, 1)), null,
            composableLambda(composer, 1374327371, true, SpeakerChipContent(speaker, 2)),
            composableLambda(composer, -757337716, true, o40.a_2(selectedSpeaker, speaker, onClick, 17)), cardColors, null,
            0.0f, 0.0f, shape, null, onClick, composer,
            (dirty and 0x380) or 0xd86006, dirty and 0xe000, 11816
        )
        // The badge row is built only for premium voices. Each branch passes its own key to c0,
        // and the r(false) after the if follows either branch.
        if (speaker.isPremium) {
            composer.startReplaceGroup(-190993182)
            // Badge in the card's corner
            val badgeModifier = ((defaultModifier.padding(horizontal = topPadding.dp)).background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onTertiary, RoundedCornerShape(4f.dp))).padding(3f.dp)
            val alignment = Alignment.TopEnd
            val alignedModifier = BoxScopeInstance.align(badgeModifier, alignment)
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(alignedModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
            hd0_2.s(rowKeyHash, composer, setKeyHash, composer, applyDefaults)
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            val iconModifier = defaultModifier.size(12f.dp)
            val icon = m_2.a()
            val iconName = m_2.a().a
            IconKt.Icon(icon, iconName, iconModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), composer, 384, 0)
            composer.endNode()
        } else {
            composer.startReplaceGroup(-195379124)
        }
        composer.endReplaceGroup()
        composer.endNode()
        // When this path runs, the restart receives the default modifier. When it is skipped, it
        // receives the caller's modifier as given.
        actualModifier = defaultModifier
    } else {
        composer.skipToGroupEnd()
        actualModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(d1.m_2(actualModifier, speaker, checked, selectedSpeaker, onClick, changed, 8))
    }
}

fun PelvoMex(
    modifier: Modifier?,
    paddings: PaddingValues?,
    speakers: List<TTSVoiceDto>,
    selectedSpeaker: SelectedSpeakerItemState?,
    onSpeakerSelected: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-940549864)
    val dirty = changed or 6 or (if (composer.changed(paddings)) 32 else 16) or (if (composer.changedInstance(speakers)) 256 else 128) or
        (if (composer.changed(selectedSpeaker)) 2048 else 1024) or (if (composer.changedInstance(onSpeakerSelected)) 16384 else 8192)
    val actualModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        // A null index from b_2.o starts the list at item 0.
        val kvValuesIndex = com.facebook.imagepipeline.nativecode.b_2.o(speakers, selectedSpeaker?.speaker)
        val listState = y_2.a(kvValuesIndex ?: 0, 0, composer, 0, 2)
        val speakerState = selectedSpeaker?.speaker
        val speakersChanged = composer.changedInstance(speakers)
        val selectionBits = dirty and 0x1c00
        // Slot value 2048 means selectedSpeaker changed. The scroll block is rebuilt then, or when
        // speakers or listState changed; otherwise the stored block is reused.
        val effectInvalid = speakersChanged or (selectionBits == 2048) or composer.changed(listState)
        var scrollEffectBlock = composer.rememberedValue()
        val empty = Composer.Empty
        if (effectInvalid || scrollEffectBlock === empty) {
            scrollEffectBlock = PreselectVoiceContinuation(speakers, selectedSpeaker, listState, null)
            composer.updateRememberedValue(scrollEffectBlock)
        }
        EffectsKt.LaunchedEffect(speakerState, scrollEffectBlock as Function2<Any?, Any?, Any?>, composer, 0)
        val arrangement = Arrangement.spacedBy(6f.dp)
        // An empty list disables scrolling.
        val scrollEnabled = !speakers.isEmpty()
        // The value 16384 in 0xe000 means onSpeakerSelected changed.
        val contentInvalid = (selectionBits == 2048) or composer.changedInstance(speakers) or ((dirty and 0xe000) == 16384)
        var content = composer.rememberedValue()
        if (contentInvalid || content === empty) {
            content = SpeakerListBuilder(speakers, selectedSpeaker, onSpeakerSelected, 1)
            composer.updateRememberedValue(content)
        }
        val defaultModifier = Modifier
        // paddings is this call's third argument, so its slot moves from 0x70 to 0x380.
        n1_2.e(
            defaultModifier, listState, paddings, arrangement, null, null, scrollEnabled, null,
            content as Function1<Any?, Any?>, composer, 0x6006 or ((dirty shl 3) and 0x380), 360
        )
        actualModifier = defaultModifier
    } else {
        composer.skipToGroupEnd()
        actualModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(bv.j_2(actualModifier, paddings, speakers, selectedSpeaker, onSpeakerSelected, changed, 13))
    }
}

fun PelvoMexLayout(
    modifier: Modifier?,
    paddings: PaddingValues?,
    listState: k0.v_2?,
    speakers: List<TTSVoiceDto>,
    selectedSpeaker: SelectedSpeakerItemState?,
    onSpeakerSelected: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1145096481)
    // Slots the caller already set are kept. The listState slot is always set to 0x80 without
    // comparing the argument.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(paddings)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or 0x80
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(speakers)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(selectedSpeaker)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSpeakerSelected)) 131072 else 65536)
    }
    val state: k0.v_2?
    val actualModifier: Modifier?
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        composer.startDefaults()
        val updatedDirty: Int
        // With bit 0 of changed set and B() false, the caller's modifier and listState are kept.
        // Otherwise the state comes from y_2.a and the default modifier is used.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            state = listState
            // Both paths clear the whole listState slot (0x380), so later checks compare the state
            // through g(state) rather than through dirty bits.
            updatedDirty = dirty and 0x380.inv()
            actualModifier = modifier
        } else {
            state = y_2.a(0, 0, composer, 0, 3)
            val defaultModifier = Modifier
            updatedDirty = dirty and 0x380.inv()
            actualModifier = defaultModifier
        }
        composer.endDefaults()
        val speakerState = selectedSpeaker?.speaker
        val stateOrListChanged = composer.changed(state) or composer.changedInstance(speakers)
        val selectionBits = updatedDirty and 0xe000
        val effectInvalid = stateOrListChanged or (selectionBits == 16384)
        var scrollEffectBlock = composer.rememberedValue()
        val empty = Composer.Empty
        if (effectInvalid || scrollEffectBlock === empty) {
            // This mode scrolls one past the selected index because the row built by
            // SpeakerListBuilder kind 0 starts with an extra item.
            scrollEffectBlock = PreselectVoiceContinuation(state, speakers, selectedSpeaker, null)
            composer.updateRememberedValue(scrollEffectBlock)
        }
        EffectsKt.LaunchedEffect(speakerState, scrollEffectBlock as Function2<Any?, Any?, Any?>, composer, 0)
        val rowModifier = actualModifier.heightIn(max = 62f.dp)
        val arrangement = Arrangement.spacedBy(12f.dp)
        val scrollEnabled = !speakers.isEmpty()
        val verticalAlignment = Alignment.CenterVertically
        // The value 16384 in 0xe000 means selectedSpeaker changed, and 131072 in 0x70000 means
        // onSpeakerSelected changed.
        val contentInvalid = (selectionBits == 16384) or ((0x70000 and updatedDirty) == 131072) or composer.changedInstance(speakers)
        var content = composer.rememberedValue()
        if (contentInvalid || content === empty) {
            content = SpeakerListBuilder(speakers, selectedSpeaker, onSpeakerSelected, 0)
            composer.updateRememberedValue(content)
        }
        n1_2.f(
            rowModifier, state, paddings, arrangement, verticalAlignment, null, scrollEnabled, null,
            content as Function1<Any?, Any?>, composer, 0x36000 or ((updatedDirty shl 3) and 0x380), 328
        )
    } else {
        composer.skipToGroupEnd()
        actualModifier = modifier
        state = listState
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(bv.l(actualModifier, paddings, state, speakers, selectedSpeaker, onSpeakerSelected, changed, 16))
    }
}
