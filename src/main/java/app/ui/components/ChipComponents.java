/*
 * Builds a scrollable, shadowed container and full-width clickable rows with optional icons,
 * emitting layout nodes through Composer calls. ContainerWithDefaults fills in an empty modifier
 * chain and DefaultColors for omitted arguments, wraps the caller's callback in a remembered
 * content lambda, and delegates to Container. Container creates a column node and runs that
 * content inside it. LabeledButton emits one row whose icon and label colors follow its enabled
 * flag and ContextMenuColors. Each function opens a restart group, folds per-argument change bits
 * into a mask to run or skip its body, and on close stores a block holding its arguments for
 * reruns.
 */
package app.ui.components;

import app.ui.actions.ComposableLambda;
import app.ui.actions.ComposableLambdaFactory;

import app.ui.compose.ComposeScreenLambda;

import app.ui.lambdas.DispatchLambda;

import app.ui.layout.ColumnLayoutUtil;
import app.ui.layout.ColumnMeasurePolicy;
import app.ui.layout.DragCallback;
import app.ui.layout.EmojiPicker;
import app.ui.layout.GenAiPriceCoefficientsSerializer;
import app.ui.layout.LayoutInvoker;
import app.ui.layout.LayoutUtils;
import app.ui.layout.RowMeasurePolicy;
import app.ui.layout.SizeConstraints;
import app.ui.layout.SizeMode;
import app.ui.layout.SizeModifiers;
import app.ui.layout.WeightElement;
import app.ui.layout.WeightScope;

import app.combinators.Alignments;
import app.combinators.AppSession;
import app.combinators.ItemSelector;
import app.combinators.Modifier2;
import app.combinators.ModifierChain;

import com.google.android.gms.internal.ads.hd0_2;

import measure.BoxMeasurePolicy;

import typography.InheritMode;
import typography.TextLocals;

import app.color.ColorDefaults;
import app.color.ColorValue;
import app.color.Shapes;

import material.TextKt;

import app.coroutine2.ComposeScope;
import app.coroutine2.Composables;
import app.coroutine2.Composer;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.ProvidableKey;
import app.coroutine2.ScopeUpdateScope;

import app.graphics.modifiers.ShadowGraphicsLayerElement;

import textstyle.ButtonBrush;

import functions.Callback;
import functions.ComposeFunction;
import functions.Function0;

import font.FontWeight;

import foundation.FoundationModifiers;

import shape.CornerShape;
import shape.CornerShapes;

import unit.InspectionModeKt;

import node.NodeAction;
import node.NodeConstructor;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;

import precondition.Preconditions;

public abstract class ChipComponents {

    /**
     * Default palette that ContainerWithDefaults uses when bit 1 of its default mask is set.
     */
    public static final ContextMenuColors DefaultColors;

    static {
        InheritMode inheritMode = InheritMode.Inherit;
        ProvidableKey textLocal = TextLocals.current;
        InheritMode inheritMode2 = InheritMode.Inherit;
        InheritMode inheritMode3 = InheritMode.Inherit;
        // Both enabled content colors are ContentDefault, and the background is BackgroundDefault.
        long contentColor;
        // Disabled colors are the content color at 38% alpha.
        DefaultColors = new ContextMenuColors(ColorValue.BackgroundDefault, contentColor = ColorValue.ContentDefault, contentColor, ColorValue.withAlpha(0.38F, contentColor), ColorValue.withAlpha(0.38F, contentColor));
    }

    /**
     * Emits the container column; i11 carries change bits in three-bit slots per argument: colors
     * at mask 6, modifier at 48, content at 384, with bit 0 forcing execution.
     */
    public static final void Container(ContextMenuColors contextMenuColors, Modifier2 modifier2, ComposableLambda composableLambda, Composer composer, int i11) {
        Modifier2 originalModifier = modifier2;
        composer.startRestartGroup(-527864079);
        int i12;
        // A slot left at zero means the caller did not know, so the argument is compared here and
        // marked 4 when changed or 2 when equal.
        if ((i11 & 6) == 0) {
            i12 = (composer.changed(contextMenuColors) ? 4 : 2) | i11;
        } else {
            i12 = i11;
        }
        if ((i11 & 48) == 0) {
            i12 |= composer.changed(modifier2) ? 32 : 16;
        }
        if ((i11 & 384) == 0) {
            i12 |= composer.changedInstance(composableLambda) ? 256 : 128;
        }
        // When all three arguments compare equal the mask is 2|16|128 = 146, so shouldExecute gets
        // false, and with bit 0 clear the else branch skips to the group end.
        if (composer.shouldExecute(i12 & 1, (i12 & 147) != 146)) {
            float elevation = ChipTokens.ShadowElevation;
            CornerShape shape = CornerShapes.rounded(ChipTokens.CornerRadius);
            boolean clip;
            // Since 4 & 28 is 4, this branch always runs, so clip is true exactly when the
            // elevation is above zero.
            if ((4 & 28) != 0) {
                clip = InspectionModeKt.compare(elevation, 0) > 0;
            } else {
                clip = false;
            }
            long shadowColor = ColorDefaults.BLACK;
            // The shadow layer is only added when the container is elevated or clipped.
            Modifier2 backgroundModifier = FoundationModifiers.background(InspectionModeKt.compare(elevation, 0) <= 0 && !clip ? originalModifier : modifier2.then(new ShadowGraphicsLayerElement(elevation, shape, clip, shadowColor, shadowColor)), contextMenuColors.backgroundColor, Shapes.Rectangle);
            SizeMode sizeMode = SizeMode.Min;
            // The column gets at least its minimum intrinsic width and ChipTokens.MinHeight. It
            // scrolls vertically with a scroll state remembered in the composer across
            // recompositions.
            Modifier2 scrollModifier = FoundationModifiers.verticalScroll(SizeConstraints.defaultMinSize(SizeConstraints.minIntrinsicWidth(backgroundModifier), 0.0F, ChipTokens.MinHeight, 1), FoundationModifiers.rememberScrollState(composer), true);
            // Shifts the content slot bits up three places; with the content changed (256) this
            // gives 2048, which the later shift by 6 turns into 32. The content then receives 32|6
            // = 38, with its own change bit in slot two.
            int i15 = (i12 << 3) & 7168;
            // Children stack from the top and align to the start edge.
            ColumnMeasurePolicy measurePolicy = ColumnLayoutUtil.columnMeasurePolicy(GenAiPriceCoefficientsSerializer.Top, Alignments.Start, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeScope composeScopeM = composer.currentLocalMap();
            Modifier2 modifier2C = ItemSelector.materialize(scrollModifier, composer);
            UiNode.Companion.getClass();
            NodeConstructor constructor = UiNodeSetters.Constructor;
            // An existing node is reused unless the composer is inserting, in which case the
            // constructor creates it. The setters that follow then apply the measure policy,
            // locals, key hash and modifier to that node before the content runs.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(measurePolicy, composer, UiNodeSetters.SetMeasurePolicy);
            ComposeUpdater.set(composeScopeM, composer, UiNodeSetters.SetLocalMap);
            ComposeUpdater.setCompositeKeyHash(composer, iHashCode, UiNodeSetters.SetKeyHash);
            ComposeUpdater.apply(composer, UiNodeSetters.ApplyNode);
            ComposeUpdater.set(modifier2C, composer, UiNodeSetters.SetModifier);
            Integer numValueOf = i15 >> 6 & 112 | 6;
            // Running the content after the node is set up and before end(true) makes anything it
            // emits a child of this column, with WeightScope.instance as its scope argument.
            composableLambda.invoke(WeightScope.instance, composer, numValueOf);
            composer.end(true);
        } else {
            // Skipping keeps the nodes emitted by the previous composition.
            composer.skipToGroupEnd();
        }
        // The restart block captures the original arguments and i11, so a later recomposition of
        // this scope calls Container again with them.
        ScopeUpdateScope scopeUpdateScopeT = composer.endRestartGroup();
        if (scopeUpdateScopeT != null) {
            scopeUpdateScopeT.block = new DispatchLambda(contextMenuColors, modifier2, composableLambda, i11, 8);
        }
    }

    /**
     * Like Container but with argument order modifier, colors, callback. In i12, the default mask,
     * bit 0 means the modifier was omitted and bit 1 means the colors were.
     */
    public static final void ContainerWithDefaults(Modifier2 modifier2, ContextMenuColors contextMenuColors, Callback callback, Composer composer, int i11, int i12) {
        composer.startRestartGroup(-625529233);
        int i14 = i12 & 1;
        int i13;
        if (i14 != 0) {
            // An omitted modifier is flagged 6 so it is never compared, since the default is
            // filled in below.
            i13 = i11 | 6;
        } else {
            i13 = (composer.changed(modifier2) ? 4 : 2) | i11;
        }
        int i15 = i12 & 2;
        // The callback slot is always compared, without checking i11 first.
        int i16 = (i15 != 0 ? i13 | 48 : i13 | (composer.changed(contextMenuColors) ? 32 : 16)) | (composer.changedInstance(callback) ? 256 : 128);
        if (composer.shouldExecute(i16 & 1, (i16 & 147) != 146)) {
            // Defaults are filled in only inside the executing branch, so when the call is skipped
            // the restart block receives the arguments as passed.
            if (i14 != 0) {
                modifier2 = ModifierChain.INSTANCE;
            }
            if (i15 != 0) {
                contextMenuColors = DefaultColors;
            }
            // Container takes colors first, so the slots are swapped. A changed modifier (4)
            // becomes (4<<3)&112 = 32, and changed colors (32) become (32>>3)&14 = 4. Then 384
            // marks the remembered content lambda, for 420 in total.
            Container(contextMenuColors, modifier2, ComposableLambdaFactory.remember(-250345048, new ComposeScreenLambda(callback, 5, contextMenuColors), composer), composer, ((i16 << 3) & 112) | ((i16 >> 3) & 14 | 384));
        } else {
            composer.skipToGroupEnd();
        }
        // These copies are taken after defaulting, so the restart block rebuilds the call with
        // resolved values plus the original i11 and i12.
        Modifier2 modifier22 = modifier2;
        ContextMenuColors contextMenuColors2 = contextMenuColors;
        ScopeUpdateScope scopeUpdateScopeT = composer.endRestartGroup();
        if (scopeUpdateScopeT != null) {
            scopeUpdateScopeT.block = new DispatchLambda(modifier22, contextMenuColors2, callback, i11, i12);
        }
    }

    /**
     * Emits one clickable row with an optional icon and a text label; z11 is the enabled flag, and
     * i11 holds change bits for all six arguments in slots at masks 6 through 196608.
     */
    public static final void LabeledButton(String str, boolean z11, ContextMenuColors contextMenuColors, Modifier2 modifier2, ComposeFunction composeFunction, Function0 function0, Composer composer, int i11) {
        composer.startRestartGroup(-2001167027);
        int i12;
        if ((i11 & 6) == 0) {
            i12 = (composer.changed(str) ? 4 : 2) | i11;
        } else {
            i12 = i11;
        }
        if ((i11 & 48) == 0) {
            i12 |= composer.changedBoolean(z11) ? 32 : 16;
        }
        if ((i11 & 384) == 0) {
            i12 |= composer.changed(contextMenuColors) ? 256 : 128;
        }
        if ((i11 & 3072) == 0) {
            i12 |= composer.changed(modifier2) ? 2048 : 1024;
        }
        if ((i11 & 24576) == 0) {
            i12 |= composer.changedInstance(composeFunction) ? 16384 : 8192;
        }
        if ((196608 & i11) == 0) {
            i12 |= composer.changedInstance(function0) ? 131072 : 65536;
        }
        // With all six arguments equal the mask is 2+16+128+1024+8192+65536 = 74898, so
        // shouldExecute gets false and, unless bit 0 is set, the else branch skips.
        if (composer.shouldExecute(i12 & 1, (74899 & i12) != 74898)) {
            AppSession appSession = ChipTokens.VerticalAlignment;
            EmojiPicker emojiPicker = GenAiPriceCoefficientsSerializer.Start;
            float spacing = ChipTokens.Spacing;
            DragCallback dragCallback = GenAiPriceCoefficientsSerializer.spacedBy(spacing);
            // The click action is recreated when `enabled` or `onClick` changed.
            int invalid = ((i12 & 112) == 32 ? 1 : 0) | ((458752 & i12) == 131072 ? 1 : 0);
            // Composables.Empty marks a slot with nothing stored yet, so the first composition
            // also builds the ActionWrapper; otherwise the stored one is reused.
            Object objO = composer.rememberedValue();
            if (invalid != 0 || objO == Composables.Empty) {
                objO = new ActionWrapper(z11, 0, function0);
                composer.updateRememberedValue(objO);
            }
            // The label string goes to clickable together with the enabled flag, and the row then
            // fills the available width.
            Modifier2 clickableModifier = FoundationModifiers.clickable(modifier2, str, z11, (Function0) objO, 12).then(SizeModifiers.FillMaxWidth);
            float paddingStart = ChipTokens.PaddingStart;
            float paddingEnd = ChipTokens.PaddingEnd;
            float paddingVertical = ChipTokens.PaddingVertical;
            Modifier2 paddedModifier = SizeConstraints.defaultMinSize(SizeModifiers.padding(clickableModifier, paddingStart, paddingVertical, paddingEnd, paddingVertical), spacing, 0.0F, 2);
            // The row spaces its children by ChipTokens.Spacing and aligns them vertically by
            // ChipTokens.VerticalAlignment.
            RowMeasurePolicy measurePolicy = LayoutInvoker.rowMeasurePolicy(dragCallback, appSession, composer, 54);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeScope composeScopeM = composer.currentLocalMap();
            Modifier2 modifier2C = ItemSelector.materialize(paddedModifier, composer);
            UiNode.Companion.getClass();
            NodeConstructor constructor = UiNodeSetters.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SetMeasurePolicy;
            ComposeUpdater.set(measurePolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = UiNodeSetters.SetLocalMap;
            ComposeUpdater.set(composeScopeM, composer, setLocalMap);
            Integer hashValue = iHashCode;
            NodeSetter setKeyHash = UiNodeSetters.SetKeyHash;
            ComposeUpdater.setCompositeKeyHash(composer, hashValue, setKeyHash);
            NodeAction applyNode = UiNodeSetters.ApplyNode;
            ComposeUpdater.apply(composer, applyNode);
            NodeSetter setModifier = UiNodeSetters.SetModifier;
            ComposeUpdater.set(modifier2C, composer, setModifier);
            // The two replace-group keys differ, so switching between having and lacking an icon
            // replaces that group instead of reusing it.
            if (composeFunction == null) {
                composer.startReplaceGroup(-1597947094);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1597947093);
                float iconPadding = ChipTokens.IconPadding;
                Modifier2 modifier2H = SizeModifiers.paddingDefault(ModifierChain.INSTANCE, iconPadding, 0.0F, iconPadding, iconPadding, 2);
                BoxMeasurePolicy boxMeasurePolicy = LayoutUtils.boxMeasurePolicy(Alignments.TopStart, false);
                int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
                ComposeScope composeScopeM2 = composer.currentLocalMap();
                Modifier2 modifier2C2 = ItemSelector.materialize(modifier2H, composer);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(boxMeasurePolicy, composer, setMeasurePolicy);
                ComposeUpdater.set(composeScopeM2, composer, setLocalMap);
                hd0_2.s(iHashCode2, composer, setKeyHash, composer, applyNode);
                ComposeUpdater.set(modifier2C2, composer, setModifier);
                // A disabled row tints the icon with disabledIconColor, which DefaultColors sets
                // to the content color at 38% alpha.
                long iconColor = z11 ? contextMenuColors.iconColor : contextMenuColors.disabledIconColor;
                composeFunction.invoke(new ColorValue(iconColor), composer, 0);
                // The first end closes the icon box node, the second closes the replace group.
                composer.end(true);
                composer.end(false);
            }
            // The label color follows the same enabled switch as the icon.
            long textColor = z11 ? contextMenuColors.textColor : contextMenuColors.disabledTextColor;
            int textAlign = ChipTokens.LabelTextAlign;
            long fontSize = ChipTokens.LabelFontSize;
            FontWeight fontWeight = ChipTokens.LabelFontWeight;
            long lineHeight = ChipTokens.LabelLineHeight;
            long letterSpacing = ChipTokens.LabelLetterSpacing;
            ButtonBrush textStyle = new ButtonBrush(textColor, fontSize, fontWeight, null, letterSpacing, textAlign, 0, lineHeight, 16613240);
            // The weight is the constant 1.0, so this check never throws.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The label gets weight 1.0 with fill, and i12 & 14 passes on the string's change
            // bits.
            TextKt.Text(str, new WeightElement(1.0F, true), textStyle, null, 0, false, 1, 0, null, null, composer, i12 & 14 | 1572864, 952);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // ContentWrapper holds all six arguments and the original i11, so this row can be rerun
        // with them.
        ScopeUpdateScope scopeUpdateScopeT = composer.endRestartGroup();
        if (scopeUpdateScopeT != null) {
            scopeUpdateScopeT.block = new ContentWrapper(str, z11, contextMenuColors, modifier2, composeFunction, function0, i11);
        }
    }
}
