/*
 * Builds five screen pieces by emitting layout nodes through a GroupComposer: a credit panel, a
 * speed list, a multi-line text field with a length counter, a tone chip, and a tone selector.
 * creditPanel draws a progress indicator while credits load and otherwise delegates to
 * creditDetails, while toneSelector nests textFieldWithCounter under its tone list. Every function
 * follows one protocol: open a restart group, build a change mask with a 3-bit field per
 * parameter, skip the body when every checked field reads unchanged, and cache lambdas and effects
 * in remembered slots. Each function ends by handing its arguments to a restart object through the
 * scope returned by endRestartGroup.
 */
package app.voice.ui

import android.content.Context
import billing.CreditState
import branches.BranchErrors
import chiprestart.ChipRestart
import com.google.android.gms.internal.ads.hd0_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.jalvomex.R
import app.ui.actions.ComposableLambda
import creditaction.ActionClickLambda
import credits.CreditInfo
import credits.CreditStates
import decoration.TextDecoration
import fieldlayer.FieldLayerLambda
import foundation.ModifierExtensions
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.Paddings
import layout.RowLayouts
import layout.Sizes
import lazy.ListStates
import listcontent.ListContentLambda
import material.FieldDefaults
import material.Palette
import material.PaletteLocals
import material.TextFields
import material.Texts
import material.ThemeValues
import material.TypeScale
import material.TypeScaleLocals
import node.NodeOps
import panelrestart.CreditPanelRestart
import platform.AndroidLocals
import progress.ProgressIndicators
import resources.StringResources
import restart.CreditDetailsRestart
import restart.TextFieldRestart
import restart.ToneSelectorRestart
import runtime.ComposerSlots
import runtime.GroupComposer
import runtime.RuntimeOps
import runtime.StateHolder
import shapes.CornerShapes
import slots.SlotLambda
import speedrestart.SpeedToolRestart
import styling.TypeScaleStyles
import textinput.TextChangeLambda
import tonelist.ToneItemsContent
import tones.ToneInfo
import tonescroll.ToneScrollEffect
import editor.sheets.Alignments
import editor.sheets.BaseModifier
import editor.sheets.ModifierOps
import editor.sheets.UiModifier

/**
 * Built once at top level and passed as the content slot of every TextFields.textField call in
 * textFieldWithCounter, so each pass supplies the same instance.
 */
val instructionFieldContent = ComposableLambda(SlotLambda(25), false, 1882124329)

/**
 * Shows the credit label in the secondary colour and, when the state carries an action, an
 * underlined accent-coloured link below it that reports a click through onActionClick.
 */
fun creditDetails(creditState: CreditInfo, onActionClick: (Any?) -> Unit, composer: GroupComposer, changed: Int) {
    composer.startRestartGroup(1785450727)
    // creditState owns bits 1–3 of the mask (4 means changed, 2 unchanged); onActionClick owns
    // bits 4–6 (32 or 16). A caller that already set either bit keeps its value, so the composer
    // is only asked when the caller left the field at zero.
    val dirty = if ((changed and 6) == 0) {
        changed or (if (composer.changedInstance(creditState)) 4 else 2)
    } else {
        changed
    }
    val dirtyAll = if ((changed and 0x30) == 0) {
        dirty or (if (composer.changedInstance(onActionClick)) 32 else 16)
    } else {
        dirty
    }
    // The second argument is false only when both fields read unchanged with bit 0 clear: 2 | 16 =
    // 18. With creditState changed and the handler unchanged, the mask is 4 | 16 = 20, 20 and 0x13
    // = 16, so the body runs.
    if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x13) != 18)) {
        val context = composer.consume(AndroidLocals.localContext) as Context
        val label = creditState.label
        val action = creditState.action
        // A label that resolves to null is shown as an empty string instead of failing.
        val labelText = label.resolve(context) ?: ""
        val typeScaleKey = TypeScaleLocals.localTypeScale
        val labelStyle = (composer.consume(typeScaleKey) as TypeScale).label
        val paletteKey = PaletteLocals.localPalette
        Texts.text(labelText, null, (composer.consume(paletteKey) as Palette).textSecondary, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
        // The replace group opened in either branch is closed by the single endGroup after the if,
        // so the no-action branch opens an empty group to keep the calls balanced.
        if (action != null) {
            composer.startReplaceGroup(1488011102)
            val linkModifier = Paddings.padding(BaseModifier.instance, 0.0f, 4f, 0.0f, 0.0f, 13)
            // The cached click lambda is rebuilt when the handler field reads 32 (changed) or the
            // state instance differs, because it captures both values.
            val invalid = ((dirtyAll and 0x70) == 32) or composer.changedInstance(creditState)
            // Remembered-slot pattern used throughout the file: read the slot, rebuild when inputs
            // changed or the slot still holds ComposerSlots.empty, then store the new value.
            var clickAction = composer.rememberedValue()
            if (invalid || clickAction == ComposerSlots.empty) {
                clickAction = ActionClickLambda(onActionClick, 27, creditState)
                composer.updateRememberedValue(clickAction)
            }
            // The padding is applied before clickable, so the 4-unit top gap lies inside the
            // clickable area.
            val clickableModifier = ModifierExtensions.clickable(linkModifier, null, false, clickAction as () -> Unit, 15)
            val actionText = StringResources.stringResource(action.titleRes, composer)
            val actionStyle = (composer.consume(typeScaleKey) as TypeScale).label
            Texts.text(actionText, clickableModifier, (composer.consume(paletteKey) as Palette).accent, null, 0L, null, null, 0L, TextDecoration.underline, null, 0L, 0, false, 0, 0, actionStyle, composer, 805306368, 0, 130552)
        } else {
            composer.startReplaceGroup(1486292059)
        }
        composer.endGroup(false)
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope receives a restart object that holds the same arguments and the caller's
    // original mask, so this function can be run again on its own.
    composer.endRestartGroup()?.let { scope ->
        scope.updateBlock = CreditDetailsRestart(creditState, onActionClick, changed, 12)
    }
}

/**
 * Lays out a centred column whose content depends on the state: a progress indicator for the
 * loading state, credit details for a CreditInfo, and an error for anything else.
 */
fun creditPanel(modifier: UiModifier?, creditState: CreditState, onActionClick: (Any?) -> Unit, composer: GroupComposer, changed: Int) {
    composer.startRestartGroup(-518435777)
    // The modifier slot is always treated as unchanged; the panel is laid out on the base modifier.
    val dirty = changed or 6 or (if (composer.changed(creditState)) 32 else 16) or (if (composer.changedInstance(onActionClick)) 256 else 128)
    val restartModifier: UiModifier?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val horizontalAlignment = Alignments.centerHorizontally
        val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
        // Node emission pattern repeated in each layout below: capture the key hash and current
        // locals, then create the node on first insertion or reuse the existing one, then push the
        // measure policy, locals, key hash and modifier into it.
        val compositeKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localValues = composer.currentLocals()
        val baseModifier = BaseModifier.instance
        val materialized = ModifierOps.materialize(baseModifier, composer)
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeOps.set(columnPolicy, composer, NodeOps.setMeasurePolicy)
        RuntimeOps.set(localValues, composer, NodeOps.setLocalValues)
        RuntimeOps.setCompositeKeyHash(composer, compositeKeyHash, NodeOps.setCompositeKeyHash)
        RuntimeOps.updateNode(composer, NodeOps.updateNode)
        RuntimeOps.set(materialized, composer, NodeOps.setModifier)
        when {
            // Loading is matched by equality against a single shared value, so it is tested before
            // the type check.
            creditState == CreditStates.loading -> {
                composer.startReplaceGroup(-482337275)
                ProgressIndicators.indicator(null, 0L, 0L, 0.0f, composer, 0, 15)
                composer.endGroup(false)
            }
            creditState is CreditInfo -> {
                composer.startReplaceGroup(-482253048)
                // Shifting right by 3 moves the state and handler fields into the bit 1–3 and bit
                // 4–6 slots that creditDetails reads. For example, a changed state (32) becomes 4
                // and an unchanged handler (128) becomes 16.
                creditDetails(creditState, onActionClick, composer, dirty shr 3 and 0x7e)
                composer.endGroup(false)
            }
            else -> throw BranchErrors.noMatch(-15560636, composer, false)
        }
        // Closes the column node opened by startReusableNode.
        composer.endGroup(true)
        // After a full pass, the restart object is given the base modifier actually used. A
        // skipped pass keeps the caller's modifier.
        restartModifier = baseModifier
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    composer.endRestartGroup()?.let { scope ->
        scope.updateBlock = CreditPanelRestart(restartModifier, creditState, onActionClick, changed, 29)
    }
}

/**
 * Shows a titled row and a horizontal list of speed items that scrolls under a launched effect,
 * with the effect keyed on the current speed.
 */
fun speedTool(speed: Float, speeds: List<Float>, enabled: Boolean, onClickItem: (Float) -> Unit, composer: GroupComposer, changed: Int) {
    composer.startRestartGroup(-1450378626)
    // Fields: speed bits 1–3, speeds bits 4–6, enabled bits 7–9, onClickItem bits 10–12. The
    // values 4, 32, 256 and 2048 mark each field as changed.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedFloat(speed)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(speeds)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0xc00) == 0) {
        dirty or (if (composer.changedInstance(onClickItem)) 2048 else 1024)
    } else {
        dirty
    }
    // 0x493 keeps bit 0 and the low bit of each field; 1170 = 2 + 16 + 128 + 1024, which is the
    // all-unchanged case.
    if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
        val listState = ListStates.rememberListState(0, 0, composer, 0, 3)
        // A Boolean state starting at false is created once and then survives recompositions. It
        // is shared with the scroll effect.
        var scrolledValue = composer.rememberedValue()
        val empty = ComposerSlots.empty
        if (scrolledValue == empty) {
            scrolledValue = RuntimeOps.stateOf(java.lang.Boolean.FALSE)
            composer.updateRememberedValue(scrolledValue)
        }
        val scrolledState = scrolledValue as StateHolder
        // The effect is rebuilt when enabled reads 256, the list state or speed list instance
        // differs, or speed reads 4. The non-short-circuit or makes every changed call run on each
        // pass.
        val effectChanged = ((dirtyAll and 0x380) == 256) or composer.changed(listState) or composer.changedInstance(speeds)
        val speedDirty = dirtyAll and 0xe
        val effectInvalid = effectChanged or (speedDirty == 4)
        var scrollEffect = composer.rememberedValue()
        if (effectInvalid || scrollEffect == empty) {
            scrollEffect = SpeedScrollEffect(enabled, scrolledState, listState, speeds, speed, null)
            composer.updateRememberedValue(scrollEffect)
        }
        // The effect is launched keyed on speed, so a new speed value starts it again.
        RuntimeOps.launchedEffect(speed, composer, scrollEffect as Function2<Any?, Any?, Any?>)
        val fullWidth = Sizes.fillMaxWidth
        val horizontal = 16f
        // The title row spans the full width, with 16 units on each side and 32 on top.
        val titleRowModifier = Paddings.padding(fullWidth, horizontal, 32f, horizontal, 0.0f, 8)
        val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 6)
        val compositeKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localValues = composer.currentLocals()
        val materialized = ModifierOps.materialize(titleRowModifier, composer)
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeOps.set(rowPolicy, composer, NodeOps.setMeasurePolicy)
        RuntimeOps.set(localValues, composer, NodeOps.setLocalValues)
        RuntimeOps.setCompositeKeyHash(composer, compositeKeyHash, NodeOps.setCompositeKeyHash)
        RuntimeOps.updateNode(composer, NodeOps.updateNode)
        RuntimeOps.set(materialized, composer, NodeOps.setModifier)
        val title = StringResources.stringResource(R.string.speed_tool, composer)
        val titleStyle = (composer.consume(TypeScaleLocals.localTypeScale) as TypeScale).title
        Texts.text(title, null, (composer.consume(PaletteLocals.localPalette) as Palette).textSecondary, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066)
        // Closes the title row before the list is emitted as its sibling.
        composer.endGroup(true)
        val spacing = 12f
        // The list sits 12 units below the title and uses the same 12-unit gap between items. Its
        // content is padded 16 units horizontally to line up with the title.
        val listModifier = Paddings.padding(BaseModifier.instance, 0.0f, spacing, 0.0f, 0.0f, 13)
        val contentPadding = Paddings.paddingValues(horizontal, 0.0f, 2)
        val itemArrangement = Arrangements.spacedBy(spacing)
        // The item lambda captures speeds, speed and onClickItem, so a change to any of them
        // rebuilds it. The onClickItem field reads 2048 when it changed.
        val contentInvalid = composer.changedInstance(speeds) or (speedDirty == 4) or ((dirtyAll and 0x1c00) == 2048)
        var listContent = composer.rememberedValue()
        if (contentInvalid || listContent == empty) {
            listContent = ListContentLambda(speeds, speed, onClickItem, 2)
            composer.updateRememberedValue(listContent)
        }
        n1_2.f(listModifier, listState, contentPadding, itemArrangement, null, null, false, null, listContent as (Any?) -> Unit, composer, 24966, 488)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart object keeps all four arguments with the caller's original mask.
    composer.endRestartGroup()?.let { scope ->
        scope.updateBlock = SpeedToolRestart(speed, speeds, enabled, onClickItem, changed)
    }
}

/**
 * Lays out a full-width column holding a 120-unit-high text field, followed by a row that shows
 * the current character count against 900.
 */
fun textFieldWithCounter(text: String, maxLength: Int, onTextChanged: (String) -> Unit, composer: GroupComposer, changed: Int) {
    // Held separately because the restart object receives it after the body may overwrite it.
    var restartMaxLength = maxLength
    composer.startRestartGroup(1756510010)
    // The length slot is always marked as static.
    var dirty = (if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed) or 0x30
    // onTextChanged uses bits 7–9. The skip check below then compares against 146 = 2 | 16 | 128,
    // and the forced 0x30 always supplies the 16.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTextChanged)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val fullWidth = Sizes.fillMaxWidth
        val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localValues = composer.currentLocals()
        val materialized = ModifierOps.materialize(fullWidth, composer)
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The setter keys are kept in locals so the nested counter row can reuse them.
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        RuntimeOps.set(columnPolicy, composer, setMeasurePolicy)
        val setLocalValues = NodeOps.setLocalValues
        RuntimeOps.set(localValues, composer, setLocalValues)
        val setCompositeKeyHash = NodeOps.setCompositeKeyHash
        RuntimeOps.setCompositeKeyHash(composer, compositeKeyHash, setCompositeKeyHash)
        val updateNode = NodeOps.updateNode
        RuntimeOps.updateNode(composer, updateNode)
        val setModifier = NodeOps.setModifier
        RuntimeOps.set(materialized, composer, setModifier)
        val horizontal = 16f
        // The field gets 16 units of horizontal padding, a fixed 120-unit height, and an extra
        // layer from FieldLayerLambda.
        val fieldModifier = Sizes.height(Paddings.paddingSymmetric(fullWidth, horizontal, 0.0f, 2), 120f)
        val layeredModifier = ModifierOps.applyLayer(fieldModifier, FieldLayerLambda(2))
        val inputStyle = ThemeValues.typography(composer).input
        val corner = 8f
        val shape = CornerShapes.rounded(corner)
        val textPrimary = ThemeValues.palette(composer).textPrimary
        val surfaceFocused = ThemeValues.palette(composer).surface
        val surfaceUnfocused = ThemeValues.palette(composer).surface
        val surfaceError = ThemeValues.palette(composer).surface
        // The palette surface colour is read three times and passed for the focused, unfocused and
        // error container slots.
        val fieldColors = FieldDefaults.colors(surfaceFocused, surfaceUnfocused, 0L, textPrimary, ThemeValues.palette(composer).outline, surfaceError, composer, 2147477199)
        // The change handler wraps onTextChanged, so it is rebuilt when that field reads 256 or
        // the slot is empty.
        val handlerInvalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var changeHandler = composer.rememberedValue()
        if (handlerInvalid || changeHandler == ComposerSlots.empty) {
            changeHandler = TextChangeLambda(onTextChanged, 6)
            composer.updateRememberedValue(changeHandler)
        }
        // The text field's own mask starts from the text field taken from bits 1–3 of this mask.
        TextFields.textField(text, changeHandler as (Any?) -> Unit, layeredModifier, false, inputStyle, instructionFieldContent, null, null, false, null, null, null, false, 0, 0, null, shape, fieldColors, composer, dirty and 0xe or 0xc00180, 0, 0, 2096984)
        val counterModifier = Paddings.padding(BaseModifier.instance, horizontal, corner, horizontal, 0.0f, 8)
        val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
        val counterKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val counterLocals = composer.currentLocals()
        val counterMaterialized = ModifierOps.materialize(counterModifier, composer)
        // The counter row reuses the factory and setter keys captured for the column.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeOps.set(rowPolicy, composer, setMeasurePolicy)
        RuntimeOps.set(counterLocals, composer, setLocalValues)
        hd0_2.s(counterKeyHash, composer, setCompositeKeyHash, composer, updateNode)
        RuntimeOps.set(counterMaterialized, composer, setModifier)
        // The count is the raw string length. For example, 12 characters give "12 / 900".
        val counterText = text.length.toString() + " / 900"
        val captionStyle = ThemeValues.typography(composer).caption
        Texts.text(counterText, null, ThemeValues.palette(composer).textSecondary, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066)
        // The first endGroup closes the counter row and the second closes the column.
        composer.endGroup(true)
        composer.endGroup(true)
        // After a full pass the restart object receives 900 as the length. A skipped pass keeps
        // the argument.
        restartMaxLength = 900
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.let { scope ->
        scope.updateBlock = TextFieldRestart(text, restartMaxLength, onTextChanged, changed)
    }
}

/**
 * Draws a clickable rounded chip holding the tone's label, centred in a box.
 */
fun infoHeader(info: ToneInfo, onClick: () -> Unit, composer: GroupComposer, changed: Int) {
    composer.startRestartGroup(943231336)
    // Both fields are always asked of the composer: info in bits 1–3 and onClick in bits 4–6, so
    // 18 marks both unchanged.
    val dirty = changed or (if (composer.changedInstance(info)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val clickableModifier = ModifierExtensions.clickable(BaseModifier.instance, null, false, onClick, 15)
        val paletteKey = PaletteLocals.localPalette
        // The modifier order is clickable, then background with 8-unit corners, then 12 by 4
        // padding, so the click area covers the whole coloured chip.
        val chipModifier = Paddings.paddingXY(ModifierExtensions.background(clickableModifier, (composer.consume(paletteKey) as Palette).surface, CornerShapes.rounded(8f)), 12f, 4f)
        val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false)
        val compositeKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localValues = composer.currentLocals()
        val materialized = ModifierOps.materialize(chipModifier, composer)
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeOps.set(boxPolicy, composer, NodeOps.setMeasurePolicy)
        RuntimeOps.set(localValues, composer, NodeOps.setLocalValues)
        RuntimeOps.setCompositeKeyHash(composer, compositeKeyHash, NodeOps.setCompositeKeyHash)
        RuntimeOps.updateNode(composer, NodeOps.updateNode)
        RuntimeOps.set(materialized, composer, NodeOps.setModifier)
        val infoText = info.label
        val chipStyle = TypeScaleStyles.chipStyle(composer.consume(TypeScaleLocals.localTypeScale) as TypeScale)
        Texts.text(infoText, null, (composer.consume(paletteKey) as Palette).textPrimary, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, chipStyle, composer, 0, 0, 131066)
        // Closes the box node.
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.let { scope ->
        scope.updateBlock = ChipRestart(info, onClick, changed, 8)
    }
}

/**
 * Stacks a tone title row, a horizontal tone list and an instruction text field in a full-width
 * column with 12-unit gaps. A launched effect keyed on the selected tone drives the list.
 */
fun toneSelector(modifier: UiModifier, toneList: List<*>, info: ToneInfo, onClickItem: (Any?) -> Unit, onChangedInstruction: (String) -> Unit, composer: GroupComposer, changed: Int) {
    composer.startRestartGroup(624848241)
    // toneList, info, onClickItem and onChangedInstruction use bits 4–6, 7–9, 10–12 and 13–15. The
    // modifier's bits 1–3 are never filled in here.
    val dirty = changed or (if (composer.changedInstance(toneList)) 32 else 16) or (if (composer.changedInstance(info)) 256 else 128) or
        (if (composer.changedInstance(onClickItem)) 2048 else 1024) or (if (composer.changedInstance(onChangedInstruction)) 16384 else 8192)
    // 9362 = 2 + 16 + 128 + 1024 + 8192. Because bit value 2 is never added here, the body can
    // only be skipped when the caller's mask already marks the modifier as unchanged.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val listState = ListStates.rememberListState(0, 0, composer, 0, 3)
        // The scroll effect captures the selected tone, the list state and the tone list, so a
        // change in any of them rebuilds it.
        val effectInvalid = composer.changedInstance(info) or composer.changed(listState) or composer.changedInstance(toneList)
        var scrollEffect = composer.rememberedValue()
        val empty = ComposerSlots.empty
        if (effectInvalid || scrollEffect == empty) {
            val effect = ToneScrollEffect(info, listState, toneList, null, 13)
            composer.updateRememberedValue(effect)
            scrollEffect = effect
        }
        val effectBlock = scrollEffect as Function2<Any?, Any?, Any?>
        // Shifting right by 6 moves the onChangedInstruction field from bits 13–15 to bits 7–9,
        // the slot textFieldWithCounter reads for its handler. For example, 16384 becomes 256
        // (changed).
        val instructionDirty = dirty shr 6
        RuntimeOps.launchedEffect(info, composer, effectBlock)
        val fullWidth = Sizes.fillMaxWidth
        // The caller's modifier comes first and full width is appended after it.
        val columnModifier = modifier.then(fullWidth)
        val spacing = 12f
        val columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
        val compositeKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val localValues = composer.currentLocals()
        val materialized = ModifierOps.materialize(columnModifier, composer)
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        RuntimeOps.set(columnPolicy, composer, setMeasurePolicy)
        val setLocalValues = NodeOps.setLocalValues
        RuntimeOps.set(localValues, composer, setLocalValues)
        val setCompositeKeyHash = NodeOps.setCompositeKeyHash
        RuntimeOps.setCompositeKeyHash(composer, compositeKeyHash, setCompositeKeyHash)
        val updateNode = NodeOps.updateNode
        RuntimeOps.updateNode(composer, updateNode)
        val setModifier = NodeOps.setModifier
        RuntimeOps.set(materialized, composer, setModifier)
        val horizontal = 16f
        val titleRowModifier = Paddings.paddingSymmetric(fullWidth, horizontal, 0.0f, 2)
        val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 6)
        val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val rowLocals = composer.currentLocals()
        val rowMaterialized = ModifierOps.materialize(titleRowModifier, composer)
        // The title row reuses the column's factory and setter keys.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeOps.set(rowPolicy, composer, setMeasurePolicy)
        RuntimeOps.set(rowLocals, composer, setLocalValues)
        hd0_2.s(rowKeyHash, composer, setCompositeKeyHash, composer, updateNode)
        RuntimeOps.set(rowMaterialized, composer, setModifier)
        val title = StringResources.stringResource(R.string.tone, composer)
        val titleStyle = (composer.consume(TypeScaleLocals.localTypeScale) as TypeScale).title
        Texts.text(title, null, (composer.consume(PaletteLocals.localPalette) as Palette).textSecondary, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066)
        composer.endGroup(true)
        val contentPadding = Paddings.paddingValues(horizontal, 0.0f, 2)
        val itemArrangement = Arrangements.spacedBy(spacing)
        // The item lambda captures toneList and onClickItem. It is rebuilt when the list instance
        // differs or the handler field reads 2048.
        val contentInvalid = composer.changedInstance(toneList) or ((dirty and 0x1c00) == 2048)
        var listContent = composer.rememberedValue()
        if (contentInvalid || listContent == empty) {
            listContent = ToneItemsContent(2, toneList, onClickItem)
            composer.updateRememberedValue(listContent)
        }
        n1_2.f(null, listState, contentPadding, itemArrangement, null, null, false, null, listContent as (Any?) -> Unit, composer, 24960, 489)
        // The instruction field is keyed by the selected tone.
        composer.startMovableGroup(1671100683, info.id)
        // The selected tone's instruction is passed as the text, with 0 as the length argument.
        // The mask passes only the handler field.
        textFieldWithCounter(info.instruction, 0, onChangedInstruction, composer, instructionDirty and 0x380)
        // The first endGroup closes the movable group and the second closes the column node.
        composer.endGroup(false)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart object keeps the modifier, both callbacks, the list, the selected tone and the
    // original mask.
    composer.endRestartGroup()?.let { scope ->
        scope.updateBlock = ToneSelectorRestart(modifier, toneList, info, onClickItem, onChangedInstruction, changed, 6)
    }
}
