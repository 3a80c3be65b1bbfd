/*
 * Builds a form screen from functions that run inside a group-based composer. formController reads
 * the current FormElementsState from a StateStore and passes it, with a remembered value-change
 * callback, to formElements, which hands a remembered content callback and 15 spacing to a layout
 * call. bindFormField maps one AuthFormElement onto formTextField, which works out a hidden-text
 * flag, keeps it in saveable state, tracks focus, picks a display transform, and then calls
 * renderFormField to emit a column of optional label, field content and optional supporting text.
 * Each function opens a restart group and packs per-parameter change flags into ints. It skips its
 * body when nothing changed, and on closing stores a lambda with its original arguments so the
 * composer can rerun it alone. Remembered values are read in slot order, so the sequence of
 * rememberedValue calls must stay identical on every pass.
 */
package app.forms.ui

import account.AuthFormElement
import app.mivovia.ui.SwitchInvokeLambda
import app.anchor.ActionCallbackLambda
import app.autofill.TextLayer
import app.autofill.TextLayerKinds
import app.callbacks.ActionCallback
import app.callbacks.BiCallback
import app.callbacks.ValueCallback
import app.compose.ComposableBlock
import app.compose.ComposableBlocks
import app.compose2.StyleScreenLambda
import app.compose3.QuaveRioLambda
import app.compose5.ImageDefaults
import app.compose5.LayoutDefaults
import app.compose5.LayoutDefaults2
import app.compose5.StyleHolder
import app.content.FormSingletonLambda
import app.editor.panels.ColorPickerStyleLambda
import app.editor.store.StateStore
import app.editor5.Clip
import app.editor5.KeyboardSettings
import app.editor5.TextDefaults
import app.focus.FocusStates
import app.fragment.LayoutNodeFactory
import app.locals.ContentLocals
import app.navgraph.SwitchLambda
import app.player5.NoOpValueCallback
import app.runtime.ComposeHelpers
import app.runtime.GroupComposer
import app.runtime.ObservableState
import app.runtime.RememberSlots
import app.ui.lambda.ComposeContentLambda
import app.ui.modifier.AlignmentValues
import app.ui.modifier.ComposedModifierHelper
import app.ui.modifier.ModifierCompanion
import app.ui.modifier.UiModifier
import app.ui.templates.ReflectionUtils
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.AppTypography
import app.ui6.AppTypographyKey
import app.ui6.TextComposable
import app.coroutine.DispatchLambda
import app.util.MiscUtils
import form.validation.FormElementsState
import gesture.InteractionTracker
import textfield.MaskedTextTransform
import textfield.TextDisplayTransform
import textfield.TextDisplayTransforms
import textfield.TextInputValue
import ui.saveable.SaveableStates

@JvmField
val cachedLambda: ComposableBlock = ComposableBlock(-1230507856, FormSingletonLambda(5), false)

/**
 * Emits one layout node: a column with top arrangement and start alignment holding the label, the
 * field content and the supporting text. changed carries the flags of the first ten parameters,
 * and changed1 carries clip's flags.
 */
fun renderFormField(
    modifier: UiModifier,
    label: String?,
    value: TextInputValue,
    supportingText: String?,
    visualTransformation: TextDisplayTransform,
    decoration: BiCallback,
    scrollState: InteractionTracker,
    onValueChange: ValueCallback,
    textLayer: TextLayer,
    keyboardOptions: KeyboardSettings,
    clip: Clip,
    composer: GroupComposer,
    changed: Int,
    changed1: Int
) {
    // The key must stay stable and unique; this group is closed by endRestartGroup further down.
    composer.startRestartGroup(-355903910)

    // Change flags, two bits per parameter; only filled in where the caller left them unknown.
    var dirty = changed
    // Slot k of the flag word holds a value shifted left by 3k plus 1, with 2 meaning unchanged
    // and 4 changed. For modifier (slot 0) a change gives 4 and an unchanged value gives 2; label
    // (slot 1) uses 32 and 16, value uses 256 and 128, and so on up to keyboardOptions.
    if ((changed and 6) == 0) {
        dirty = changed or if (composer.changed(modifier)) 4 else 2
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.changed(label)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composer.changed(value)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (composer.changed(supportingText)) 2048 else 1024
    }
    if ((changed and 24576) == 0) {
        dirty = dirty or if (composer.changed(visualTransformation)) 16384 else 8192
    }
    if ((changed and 196608) == 0) {
        dirty = dirty or if (composer.changedInstance(decoration)) 131072 else 65536
    }
    if ((changed and 1572864) == 0) {
        dirty = dirty or if (composer.changed(scrollState)) 1048576 else 524288
    }
    if ((changed and 12582912) == 0) {
        dirty = dirty or if (composer.changedInstance(onValueChange)) 8388608 else 4194304
    }
    if ((changed and 100663296) == 0) {
        dirty = dirty or if (composer.changedInstance(textLayer)) 67108864 else 33554432
    }
    if ((changed and 805306368) == 0) {
        dirty = dirty or if (composer.changed(keyboardOptions)) 536870912 else 268435456
    }
    var dirty1 = changed1
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or if (composer.changed(clip)) 4 else 2
    }

    // The body runs unless each of the ten slots carries its unchanged bit with bit 0 clear and
    // clip's slot in dirty1 equals 2. For example, a changed value puts 256 in its slot, which
    // drops bit 128 from the masked word, so the word no longer equals 306783378 and the field is
    // redrawn.
    if (composer.shouldExecute(dirty and 1, (dirty and 306783379) != 306783378 || (dirty1 and 3) != 2)) {
        val measurePolicy = StyleHolder.columnPolicy(
            LayoutDefaults2.top,
            AlignmentValues.start,
            composer,
            0
        )
        // Key hash, local map and the materialized modifier are gathered before the node opens,
        // then applied to it below.
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ComposedModifierHelper.materialize(modifier, composer)
        val factory = LayoutNodeFactory.create
        composer.startReusableNode()
        // A fresh node is built from the factory only while inserting; on later passes the
        // existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeHelpers.update(
            LayoutNodeFactory.setMeasurePolicy,
            measurePolicy,
            composer
        )
        ComposeHelpers.update(
            LayoutNodeFactory.setLocalMap,
            localMap,
            composer
        )
        val setKeyHash = LayoutNodeFactory.setKeyHash
        // The key hash is written again only on insert or when the remembered copy differs, so
        // unchanged passes skip the write.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ReflectionUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeHelpers.update(LayoutNodeFactory.setModifier, materialized, composer)

        // The two branches open empty and filled groups under different keys, so adding or
        // removing a label replaces that group rather than mismatching slots.
        if (label == null) {
            composer.startReplaceGroup(-348582503)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-348582502)
            val labelStyle =
                (composer.consume(AppTypographyKey.local) as AppTypography).labelStyle
            val labelColor = (composer.consume(AppColorsKey.local) as AppColors).labelColor
            // Shifting right by 3 moves label's slot into slot 0, giving text its own change flag;
            // for example, a changed label's 32 becomes 4.
            TextComposable.text(
                label, null, labelColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                labelStyle,
                composer,
                (dirty shr 3) and 14,
                0,
                131066
            )
            composer.endGroup(false)
        }

        val provided = TextDefaults.provided
        // The content block runs with TextDefaults.provided supplied under
        // ContentLocals.textLocal. It captures the layer, texts, value, callbacks, transform,
        // keyboard settings, clip and tracker.
        ComposeHelpers.provide(
            ReflectionUtils.provides(ContentLocals.textLocal, provided),
            ComposableBlocks.rememberBlock(
                -879416988,
                TextFieldContentLambda(textLayer, supportingText, value, onValueChange, decoration, visualTransformation, keyboardOptions, clip, scrollState),
                composer
            ),
            composer,
            56
        )

        // Supporting text is drawn only when it is non-null and not empty; an empty string takes
        // the else branch.
        if (supportingText != null && supportingText.length != 0) {
            composer.startReplaceGroup(-347244480)
            val paddedModifier = LayoutDefaults.padding(ModifierCompanion.instance, 0.0F, 8.0F, 0.0F, 0.0F, 13)
            val supportTextStyle =
                (composer.consume(AppTypographyKey.local) as AppTypography).hintStyle
            val hintColor = (composer.consume(AppColorsKey.local) as AppColors).hintColor
            // supportingText's slot (bits from 1024 upward) shifted right by 9 becomes text's
            // first-slot flag, so a changed 2048 becomes 4.
            TextComposable.text(
                supportingText, paddedModifier, hintColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                supportTextStyle,
                composer,
                (dirty shr 9) and 14 or 48,
                0,
                131064
            )
        } else {
            // The empty branch still opens a group, so the single endGroup below closes whichever
            // group was opened.
            composer.startReplaceGroup(-353275778)
        }

        composer.endGroup(false)
        // Closes the layout node opened by startReusableNode.
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }

    // A scope is returned only when a rerun is possible. It is given the caller's original changed
    // values, not the computed dirty ones.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RenderFormFieldLambda(modifier, label, value, supportingText, visualTransformation, decoration, scrollState, onValueChange, textLayer, keyboardOptions, clip, changed, changed1)
    }
}

/**
 * Flags are combined without checking the caller's bits, so the composer is always asked about all
 * three arguments.
 */
fun bindFormField(
    element: AuthFormElement,
    decoration: BiCallback,
    onValidate: ActionCallback,
    composer: GroupComposer,
    changed: Int
) {
    composer.startRestartGroup(-1485074068)
    val dirty =
        changed or (if (composer.changed(element)) 4 else 2) or
                (if (composer.changedInstance(decoration)) 32 else 16) or
                (if (composer.changedInstance(onValidate)) 256 else 128)

    // 147 selects bit 0 and the unchanged bit of the three slots (2, 16, 128). The body is skipped
    // only when all three read as unchanged.
    if (composer.shouldExecute(dirty and 1, (dirty and 147) != 146)) {
        val fillWidth = ImageDefaults.fillWidth
        val kind = element.kind
        val label = element.label.resolve(composer)
        val value = element.value
        val supportingText = element.supportingText.message().resolve(composer)
        val keyboardOptions = element.keyboardSettings
        // True only when onValidate's slot holds 256, meaning it changed.
        val validateChanged = (dirty and 896) == 256

        var remembered = composer.rememberedValue()
        val empty = RememberSlots.empty
        // The callback wrapping onValidate is rebuilt only on a new onValidate or a first pass, so
        // the Clip below sees a stable instance otherwise.
        if (validateChanged || remembered === empty) {
            remembered = ActionCallbackLambda(onValidate, 1)
            composer.updateRememberedValue(remembered)
        }

        val clip = Clip(remembered as ValueCallback, 62)

        // A change in either decoration (32) or element (4) rebuilds the dispatch callback,
        // because it captures both.
        val elementChanged = (dirty and 112) == 32 || (dirty and 14) == 4

        var remembered2 = composer.rememberedValue()
        if (elementChanged || remembered2 === empty) {
            remembered2 = DispatchLambda(decoration, 20, element)
            composer.updateRememberedValue(remembered2)
        }

        // The 6 in modifier's slot reads as unchanged, because its 2 bit is set, and formTextField
        // never asks the composer about fillWidth. The null tracker arguments are replaced inside
        // formTextField.
        formTextField(
            fillWidth,
            label,
            value,
            supportingText,
            remembered2 as ValueCallback,
            null,
            null,
            kind,
            keyboardOptions,
            clip,
            composer,
            6
        )
    } else {
        composer.skipToGroupEnd()
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ComposeContentLambda(element, decoration, onValidate, changed, 11)
    }
}

fun formTextField(
    modifier: UiModifier,
    label: String?,
    value: TextInputValue,
    supportingText: String?,
    onValueChange: ValueCallback,
    scrollChanged: ValueCallback?,
    scrollState: InteractionTracker?,
    textLayer: TextLayer,
    keyboardOptions: KeyboardSettings,
    clip: Clip,
    composer: GroupComposer,
    changed: Int
) {
    composer.startRestartGroup(-1905531256)

    val dirty =
        changed or (if (composer.changed(label)) 32 else 16) or
                (if (composer.changed(value)) 256 else 128) or
                (if (composer.changed(supportingText)) 2048 else 1024) or
                (if (composer.changedInstance(onValueChange)) 16384 else 8192) or
                // 1769472 is 6 in the slots for scrollChanged and scrollState, so those two
                // nullable arguments always count as unchanged and are never compared.
                1769472 or
                (if (composer.changedInstance(textLayer)) 8388608 else 4194304) or
                (if (composer.changed(keyboardOptions)) 67108864 else 33554432) or
                (if (composer.changed(clip)) 536870912 else 268435456)

    var valueChanged: ValueCallback?
    var scrollState2: InteractionTracker?

    if (composer.shouldExecute(dirty and 1, (dirty and 306783379) != 306783378)) {
        val empty = RememberSlots.empty
        var remembered = composer.rememberedValue()
        // A no-op callback is created once and then reused from the slot on later passes.
        if (remembered === empty) {
            remembered = NoOpValueCallback(23)
            composer.updateRememberedValue(remembered)
        }
        valueChanged = remembered as ValueCallback
        val remembered2 = composer.rememberedValue()
        // An interaction tracker is obtained from MiscUtils only while this slot is still empty.
        scrollState2 = (if (remembered2 === empty) MiscUtils.rememberInteractions(composer) else remembered2) as InteractionTracker

        // Password-like layers start with the text hidden.
        val layerChanged = composer.changed(textLayer)
        var remembered3 = composer.rememberedValue()
        if (layerChanged || remembered3 === empty) {
            // Recomputed whenever textLayer changes: true only for the password and numberPassword
            // layers.
            remembered3 = textLayer == TextLayerKinds.password || textLayer == TextLayerKinds.numberPassword
            composer.updateRememberedValue(remembered3)
        }
        val areCredentialsHidden = remembered3 as Boolean

        val noKeys = arrayOfNulls<Any>(0)
        val hiddenChanged = composer.changedBoolean(areCredentialsHidden)
        var remembered4 = composer.rememberedValue()
        if (hiddenChanged || remembered4 === empty) {
            remembered4 = BooleanInit(areCredentialsHidden)
            composer.updateRememberedValue(remembered4)
        }
        // The saveable flag gets its first value from BooleanInit(areCredentialsHidden). The empty
        // key array adds no keys of its own.
        val visibleState = SaveableStates.rememberSaveable(noKeys, remembered4 as ActionCallback, composer, 0) as ObservableState
        // Focus is derived from the tracker's interactions, and its current value keys the effect
        // below.
        val focusState = FocusStates.collectFocused(scrollState2, composer, 6)
        val focused = focusState.value as Boolean
        val focusChanged = composer.changed(focusState)
        var remembered5 = composer.rememberedValue()
        // The collector is rebuilt only when the focus state object changes. The effect relaunches
        // whenever focused flips.
        if (focusChanged || remembered5 === empty) {
            remembered5 = SuspendCollectLambda(valueChanged, focusState, null, 0)
            composer.updateRememberedValue(remembered5)
        }

        ComposeHelpers.launchEffect(remembered5 as BiCallback, focused, composer)

        // A new MaskedTextTransform is built on each pass where the saveable flag is false.
        val transform: TextDisplayTransform = if (visibleState.value as Boolean) {
            TextDisplayTransforms.none
        } else {
            MaskedTextTransform()
        }
        val content = ComposableBlocks.rememberBlock(
            279884178,
            SwitchInvokeLambda(areCredentialsHidden, value, visibleState, onValueChange, focusState),
            composer
        )

        // Flags are moved into renderFormField's slot positions. label, value and supportingText
        // keep their places. 196614 and 1572864 put 6 in the modifier, decoration and scrollState
        // slots, and the transform's slot is left 0 so the callee compares it. For example, a
        // changed onValueChange (16384) shifted left by 9 becomes 8388608, and a changed textLayer
        // (8388608) shifted left by 3 becomes 67108864. Clip's 536870912 shifted right by 27
        // becomes 4 in changed1.
        val shifted = dirty shl 3
        renderFormField(
            modifier,
            label,
            value,
            supportingText,
            transform,
            content,
            scrollState2,
            onValueChange,
            textLayer,
            keyboardOptions,
            clip,
            composer,
            (dirty and 112) or 196614 or (dirty and 896) or (dirty and 7168) or 1572864 or
                    ((dirty shl 9) and 29360128) or (234881024 and shifted) or (shifted and 1879048192),
            (dirty shr 27) and 14
        )
    } else {
        composer.skipToGroupEnd()
        // When skipped, the caller's nullable arguments are carried into the restart lambda
        // unchanged.
        valueChanged = scrollChanged
        scrollState2 = scrollState
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // After a run, the rerun gets the remembered callback and tracker instead of the nulls
        // passed in.
        scope.block = TextFieldCallbackLambda(modifier, label, value, supportingText, onValueChange, valueChanged, scrollState2, textLayer, keyboardOptions, clip, changed)
    }
}

fun formElements(
    modifier: UiModifier,
    formElementsState: FormElementsState,
    onValueChange: BiCallback,
    decoration: ComposableBlock,
    onValidate: ActionCallback,
    composer: GroupComposer,
    changed: Int
) {
    composer.startRestartGroup(-1682611722)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = changed or if (composer.changed(modifier)) 4 else 2
    }
    if ((changed and 48) == 0) {
        dirty = dirty or if (composer.changed(formElementsState)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composer.changedInstance(onValueChange)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (composer.changedInstance(decoration)) 2048 else 1024
    }
    if ((changed and 24576) == 0) {
        dirty = dirty or if (composer.changedInstance(onValidate)) 16384 else 8192
    }

    // 9363 checks the unchanged bit of the five slots plus bit 0.
    if (composer.shouldExecute(dirty and 1, (dirty and 9363) != 9362)) {
        val spacing = LayoutDefaults2.spacedBy(15)

        // modifier is left out here, so a new modifier alone does not rebuild the content
        // callback.
        val argsChanged = (dirty and 112) == 32 || (dirty and 896) == 256 ||
                (dirty and 57344) == 16384 || (dirty and 7168) == 2048
        var remembered = composer.rememberedValue()
        if (argsChanged || remembered === RememberSlots.empty) {
            val content = QuaveRioLambda(formElementsState, onValueChange, onValidate, decoration, 5)
            composer.updateRememberedValue(content)
            remembered = content
        }
        androidx.datastore.preferences.protobuf.i1.a(
            modifier, null, null, spacing, null, null, false, null, remembered as ValueCallback, composer,
            (dirty and 14) or 0x6000, 494)
    } else {
        composer.skipToGroupEnd()
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = StyleScreenLambda(modifier, formElementsState, onValueChange, decoration, onValidate, changed, 4)
    }
}

fun formController(
    modifier: UiModifier,
    controller: StateStore,
    decoration: ComposableBlock,
    onValidate: ActionCallback,
    composer: GroupComposer,
    changed: Int
) {
    composer.startRestartGroup(2100192903)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = changed or if (composer.changed(modifier)) 4 else 2
    }
    if ((changed and 48) == 0) {
        // When the caller sets 64 in controller's slot, identity comparison is used instead of
        // equality.
        dirty = dirty or if (if ((changed and 64) == 0) composer.changed(controller) else composer.changedInstance(controller)) 32 else 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or if (composer.changedInstance(decoration)) 256 else 128
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or if (composer.changedInstance(onValidate)) 2048 else 1024
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 1171) != 1170)) {
        // The current elements state is read here on each pass that runs the body.
        val formElementsState =
            (controller.elementsState.value as FormElementsState)
        // With 64 set, the composer is asked about identity again, so a new controller instance
        // rebuilds the callback even when its flags looked settled.
        val controllerChanged = (dirty and 112) == 32 || ((dirty and 64) != 0 && composer.changedInstance(controller))
        var remembered = composer.rememberedValue()
        if (controllerChanged || remembered === RememberSlots.empty) {
            // The value-change callback captures the controller and is rebuilt only when the
            // controller changes.
            remembered = SwitchLambda(15, controller)
            composer.updateRememberedValue(remembered)
        }
        val onValueChange = remembered as BiCallback
        // Shifting left by 3 moves decoration (slot 2) and onValidate (slot 3) into formElements'
        // slots 3 and 4; for example, 2048 becomes 16384. The state and callback slots are left 0
        // so formElements compares them itself.
        val shifted = dirty shl 3
        formElements(
            modifier,
            formElementsState,
            onValueChange,
            decoration,
            onValidate,
            composer,
            (dirty and 14) or (shifted and 7168) or (shifted and 57344)
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The rerun gets the original controller and flags, so it reads the elements state afresh.
        scope.block = ColorPickerStyleLambda(modifier, controller, decoration, onValidate, changed, 4)
    }
}
