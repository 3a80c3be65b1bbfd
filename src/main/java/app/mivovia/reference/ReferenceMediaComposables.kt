@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.mivovia.reference

import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceMusic
import app.ui3.b0_2
import layouthelpers.ConstraintMeasurePolicy
import layouthelpers.ConstraintSemantics
import layouthelpers.HelpersChangedCallback
import app.constraints.j_2
import app.constraints.l
import app.constraints.p_2
import app.ui6.t_2
import app.ui6.v5_2
import theme.ColorSchemes
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

/**
 * The remove button content that ReferenceImageContent passes to v5_2.g.
 */
@JvmField
val removeButtonContent = composableLambdaInstance(1193983327, false, ScrollState(27, 0.toByte()))

@JvmField
val secondaryButtonContent = composableLambdaInstance(1587830169, false, ScrollState(28, 0.toByte()))

// Card button that opens the media picker
fun addMediaButton(
    modifier: Modifier?,
    onAddMediaClick: () -> Unit,
    size: Float,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(-896893077)
    // Bit 1 of changed1 marks modifier as defaulted. Bit 4 marks size as defaulted, which then
    // becomes 80.
    val modifierDefault = changed1 and 1
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        // Each argument has a 3-bit slot in dirty: modifier 0x6, onAddMediaClick 0x30, size 0x180
        // and enabled 0xc00. The check result picks the higher value (4, 32, 256, 2048) or the
        // lower one (2, 16, 128, 1024).
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAddMediaClick)) 32 else 16)
    }
    val sizeDefault = changed1 and 4
    if (sizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(size)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.changed(enabled)) 2048 else 1024) else dirty
    var currentSize = size
    // 0x493 keeps bit 0 and the low bit of each slot. 1170 = 2 + 16 + 128 + 1024, which is every
    // slot at its lower value with bit 0 clear. Only that pattern makes the second argument false.
    if (composer.shouldExecute((dirtyAll and 0x493) != 1170, dirtyAll and 1)) {
        currentModifier = if (modifierDefault != 0) Modifier else currentModifier
        if (sizeDefault != 0) {
            currentSize = 80f
        }
        val shape = RoundedCornerShape(8f.dp)
        val colorKey: MaterialTheme = MaterialTheme
        val colors: t_2 = v5_2.s(
            ColorSchemes.cardBackground(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), 0L,
            ColorSchemes.cardBackground(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), composer, 0, 10
        )
        val content = composableLambda(composer, -1976363168, true, CardContentLambda(0, currentSize))
        // The slots are moved into the order v5_2.b expects. (shifted and 0xe) moves
        // onAddMediaClick from 0x30 to 0x6. (dirtyAll shl 3) and 0x70 moves modifier from 0x6 to
        // 0x30. (shifted and 0x380) moves enabled from 0xc00 to 0x180.
        val shifted = dirtyAll shr 3
        v5_2.b(
            onAddMediaClick, currentModifier!!, enabled, shape, colors, null, null, content, composer,
            (shifted and 0xe) or 0x6000000 or ((dirtyAll shl 3) and 0x70) or (shifted and 0x380), 224
        )
    } else {
        composer.skipToGroupEnd()
    }
    // Stores the resolved modifier and size together with the original changed and changed1 in an
    // AddMediaButtonUpdate.
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(AddMediaButtonUpdate(currentModifier, onAddMediaClick, currentSize, enabled, changed, changed1))
    }
}

fun referenceImageItem(
    modifier: Modifier?,
    imageModel: ReferenceImage,
    size: Float,
    removeReferenceMedia: (ReferenceMedia) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(1762985524)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(imageModel)) 32 else 16)
    }
    val sizeDefault = changed1 and 4
    var dirtyAll: Int
    if (sizeDefault != 0) {
        dirtyAll = dirty or 0x180
    } else {
        // Unlike addMediaButton, size is checked regardless of whether its slot in changed is
        // already set.
        dirtyAll = dirty or (if (composer.changed(size)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirtyAll = dirtyAll or (if (composer.changedInstance(removeReferenceMedia)) 2048 else 1024)
    }
    val currentModifier: Modifier?
    var currentSize = size
    if (composer.shouldExecute((dirtyAll and 0x493) != 1170, dirtyAll and 1)) {
        if (sizeDefault != 0) {
            currentSize = 80f
        }
        composer.startReplaceGroup(-1003410150)
        composer.startReplaceGroup(212064437)
        composer.endReplaceGroup()
        val density = composer.consume(LocalDensity) as Density
        // The slots are read and filled in the same fixed order on every pass. Reading them out of
        // order would hand a value to the wrong cast and throw a ClassCastException.
        var measurer = composer.rememberedValue()
        val empty = Composer.Empty
        if (measurer === empty) {
            measurer = p_2(density)
            composer.updateRememberedValue(measurer)
        }
        val measurerState = measurer as p_2
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = j_2()
            composer.updateRememberedValue(scopeValue)
        }
        val constraintScope = scopeValue as j_2
        var started = composer.rememberedValue()
        if (started === empty) {
            started = mutableStateOf(false)
            composer.updateRememberedValue(started)
        }
        val constraintsStarted = started as MutableState<Boolean>
        var constraintSet = composer.rememberedValue()
        if (constraintSet === empty) {
            constraintSet = l(constraintScope)
            composer.updateRememberedValue(constraintSet)
        }
        val inlineConstraintSet = constraintSet as l
        var remeasure = composer.rememberedValue()
        if (remeasure === empty) {
            val policy = neverEqualPolicy()
            val state = mutableStateOf(Unit, policy)
            composer.updateRememberedValue(state)
            remeasure = state
        }
        val remeasureState = remeasure as MutableState<Unit>
        // The measure policy is rebuilt whenever either check is true. Otherwise the stored
        // instance is reused.
        val measurerChanged = composer.changedInstance(measurerState) or composer.changed(257)
        var policy = composer.rememberedValue()
        if (measurerChanged || policy === empty) {
            // This item uses kind 3 and referenceMusicItem uses kind 4. One item uses the same
            // kind for its policy, helpers callback and semantics.
            val measurePolicy = ConstraintMeasurePolicy(remeasureState, measurerState, inlineConstraintSet, constraintsStarted, 3)
            composer.updateRememberedValue(measurePolicy)
            policy = measurePolicy
        }
        val layoutPolicy = policy as MeasurePolicy
        var helpersChanged = composer.rememberedValue()
        if (helpersChanged === empty) {
            helpersChanged = HelpersChangedCallback(constraintsStarted, inlineConstraintSet, 3)
            composer.updateRememberedValue(helpersChanged)
        }
        val onHelpersChanged = helpersChanged as () -> Unit
        val measurerInstanceChanged = composer.changedInstance(measurerState)
        var semantics = composer.rememberedValue()
        if (measurerInstanceChanged || semantics === empty) {
            semantics = ConstraintSemantics(measurerState, 3)
            composer.updateRememberedValue(semantics)
        }
        val semanticsBlock = semantics as (Any?) -> Unit
        val modifierCompanion = Modifier
        // ReferenceImageContent receives remeasureState as hasDrawnDelegate and onHelpersChanged
        // as onRemove.
        b0_2.a(
            r3.q_2.a(modifierCompanion, false, semanticsBlock),
            composableLambda(
                composer
            ,
                1200550679, true,
                ReferenceImageContent(remeasureState, constraintScope, onHelpersChanged, removeReferenceMedia, imageModel, currentSize)),
            layoutPolicy, composer, 48
        )
        composer.endReplaceGroup()
        currentModifier = modifierCompanion
    } else {
        composer.skipToGroupEnd()
        currentModifier = modifier
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ReferenceImageItemUpdate(currentModifier, imageModel, currentSize, removeReferenceMedia, changed, changed1))
    }
}

/**
 * Every argument is checked on each pass except size and removeReferenceMedia. Those two are
 * checked only when their slot in changed is clear.
 */
fun referenceMusicItem(
    modifier: Modifier?,
    musicModel: ReferenceMusic,
    size: Float,
    isPlaying: Boolean,
    isLoading: Boolean,
    progress: () -> Float,
    onPlayPauseClick: () -> Unit,
    removeReferenceMedia: (ReferenceMedia) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-508715026)
    val dirty = changed or 6 or (if (composer.changedInstance(musicModel)) 32 else 16)
    var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(size)) 256 else 128) else dirty) or
        (if (composer.changed(isPlaying)) 2048 else 1024) or
        (if (composer.changed(isLoading)) 16384 else 8192) or
        (if (composer.changedInstance(progress)) 131072 else 65536) or
        (if (composer.changedInstance(onPlayPauseClick)) 1048576 else 524288)
    if ((0xc00000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.changedInstance(removeReferenceMedia)) 8388608 else 4194304)
    }
    val currentModifier: Modifier?
    if (composer.shouldExecute((0x492493 and dirtyAll) != 4793490, dirtyAll and 1)) {
        composer.startReplaceGroup(-1003410150)
        composer.startReplaceGroup(212064437)
        composer.endReplaceGroup()
        val density = composer.consume(LocalDensity) as Density
        var measurer = composer.rememberedValue()
        val empty = Composer.Empty
        if (measurer === empty) {
            measurer = p_2(density)
            composer.updateRememberedValue(measurer)
        }
        val measurerState = measurer as p_2
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = j_2()
            composer.updateRememberedValue(scopeValue)
        }
        val constraintScope = scopeValue as j_2
        var started = composer.rememberedValue()
        if (started === empty) {
            started = mutableStateOf(false)
            composer.updateRememberedValue(started)
        }
        val constraintsStarted = started as MutableState<Boolean>
        var constraintSet = composer.rememberedValue()
        if (constraintSet === empty) {
            constraintSet = l(constraintScope)
            composer.updateRememberedValue(constraintSet)
        }
        val inlineConstraintSet = constraintSet as l
        var remeasure = composer.rememberedValue()
        if (remeasure === empty) {
            val policy = neverEqualPolicy()
            val state = mutableStateOf(Unit, policy)
            composer.updateRememberedValue(state)
            remeasure = state
        }
        val remeasureState = remeasure as MutableState<Unit>
        val measurerChanged = composer.changedInstance(measurerState) or composer.changed(257)
        var policy = composer.rememberedValue()
        if (measurerChanged || policy === empty) {
            policy = ConstraintMeasurePolicy(remeasureState, measurerState, inlineConstraintSet, constraintsStarted, 4)
            composer.updateRememberedValue(policy)
        }
        val layoutPolicy = policy as MeasurePolicy
        var helpersChanged = composer.rememberedValue()
        if (helpersChanged === empty) {
            helpersChanged = HelpersChangedCallback(constraintsStarted, inlineConstraintSet, 4)
            composer.updateRememberedValue(helpersChanged)
        }
        val onHelpersChanged = helpersChanged as () -> Unit
        val measurerInstanceChanged = composer.changedInstance(measurerState)
        var semantics = composer.rememberedValue()
        if (measurerInstanceChanged || semantics === empty) {
            semantics = ConstraintSemantics(measurerState, 4)
            composer.updateRememberedValue(semantics)
        }
        val semanticsBlock = semantics as (Any?) -> Unit
        val modifierCompanion = Modifier
        // size is used as given. Unlike referenceImageItem, there is no default of 80 here.
        b0_2.a(
            r3.q_2.a(modifierCompanion, false, semanticsBlock),
            composableLambda(
                composer
            ,
                1200550679, true,
                ReferenceMusicContent(
                    remeasureState, constraintScope, onHelpersChanged, removeReferenceMedia, musicModel, size,
                    onPlayPauseClick, isLoading, progress, isPlaying
                )),
            layoutPolicy, composer, 48
        )
        composer.endReplaceGroup()
        currentModifier = modifierCompanion
    } else {
        composer.skipToGroupEnd()
        currentModifier = modifier
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // Only changed is stored, because this function takes no second flags word for defaults.
        scope.updateScope(ReferenceMusicItemUpdate(
            currentModifier, musicModel, size, isPlaying, isLoading, progress, onPlayPauseClick,
            removeReferenceMedia, changed
        ))
    }
}
