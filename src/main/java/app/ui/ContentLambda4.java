/*
 * Composable lambda that stores the arguments for one of three composables and replays the call
 * when invoked. Each constructor fixes kind and puts its arguments into shared untyped fields
 * (primary, secondary, action, auxiliary, decoration, layoutData), and each kind maps arguments to
 * fields differently. invoke casts the fields back in the matching order. Every branch sets bit 0
 * of changedBits and runs it through updateChangedFlags. Kinds 0 and 1 pass defaultBits unchanged,
 * while kind 2 also transforms it. The second invoke argument is never read.
 */
package app.ui;

import app.base.FieldCallback;
import app.base.Unit;
import app.color.ColorValue;
import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.functions.Callback;
import app.functions.ComposeFunction;
import app.functions.Function2;
import app.layout2.LayoutSpec;
import app.layout2.LocalsHolder;
import app.painter.Painter;
import app.ui.actions.ComposableLambda;
import app.ui.layout.DefinitionFactory;
import app.ui.layout.PaddingValues;
import h3.TextStyleData;
import u3.ButtonBrush;

@SuppressWarnings("unchecked")
public final class ContentLambda4 implements Function2 {

    public final int kind;
    public final Modifier2 modifier;
    public final Object content;
    public final Object primary;
    public final Object secondary;
    public final FieldCallback action;
    public final Object auxiliary;
    /**
     * Holds the single float argument for every kind: animationDuration for kind 2, f for kind 1
     * and saveable for kind 0.
     */
    public final float size;
    public final Object decoration;
    public final Object layoutData;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Kind 2 mapping: the normal and elevated brushes go to primary and secondary, block to
     * action, composer to auxiliary, layoutTypes to decoration and alternativeLayout to
     * layoutData.
     */
    public ContentLambda4(Modifier2 modifier, ComposableLambda content, ButtonBrush normal, ButtonBrush elevated, Function2 block, ComposeFunction composer, float animationDuration, DefinitionFactory layoutTypes, LayoutSpec alternativeLayout, int i1, int i12) {
        this.kind = 2;
        this.modifier = modifier;
        this.content = content;
        this.primary = normal;
        this.secondary = elevated;
        this.action = block;
        this.auxiliary = composer;
        this.size = animationDuration;
        this.decoration = layoutTypes;
        this.layoutData = alternativeLayout;
        this.changedBits = i1;
        this.defaultBits = i12;
    }

    /**
     * Kind 1 uses a different mapping: block goes to primary, the tag string to secondary,
     * composeFunction to action and layoutTree to auxiliary. A change here must be mirrored in the
     * kind 1 casts in invoke.
     */
    public ContentLambda4(Modifier2 modifier, ComposableLambda content, Function2 block, ComposeFunction composeFunction, LayoutSpec layoutTree, String tag, DefinitionFactory layoutTypes, float f, PaddingValues interactionList, int i1, int i12) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.primary = block;
        this.action = composeFunction;
        this.auxiliary = layoutTree;
        this.secondary = tag;
        this.decoration = layoutTypes;
        this.size = f;
        this.layoutData = interactionList;
        this.changedBits = i1;
        this.defaultBits = i12;
    }

    /**
     * Kind 0 keeps content as an untyped Object. The text style, target page, both callbacks, the
     * color and the painter fill the generic fields.
     */
    public ContentLambda4(Modifier2 modifier, Object content, float saveable, TextStyleData adapter, String targetPage, Callback onClick, Callback onBinaryRead, ColorValue defaultImpl, Painter fc, int i1, int i12) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = content;
        this.size = saveable;
        this.primary = adapter;
        this.secondary = targetPage;
        this.action = onClick;
        this.auxiliary = onBinaryRead;
        this.decoration = defaultImpl;
        this.layoutData = fc;
        this.changedBits = i1;
        this.defaultBits = i12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The order of the casts must match the kind 0 constructor mapping, or invoke
                // throws ClassCastException.
                ComponentsKt.OutlinedInput(this.modifier, this.content, this.size, (TextStyleData) this.primary, (String) this.secondary, (Callback) this.action, (Callback) this.auxiliary, (ColorValue) this.decoration, (Painter) this.layoutData, (Composer) obj, ComposeUpdater.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                break;
            case 1:
                ContentLayouts.layoutContent(this.modifier, (ComposableLambda) this.content, (Function2) this.primary, (ComposeFunction) this.action, (LayoutSpec) this.auxiliary, (String) this.secondary, (DefinitionFactory) this.decoration, this.size, (PaddingValues) this.layoutData,
                        (Composer) obj, ComposeUpdater.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                break;
            default:
                // Only this branch also runs defaultBits through updateChangedFlags; the other
                // branches pass it raw.
                LocalsHolder.bindLocals(this.modifier, (ComposableLambda) this.content, (ButtonBrush) this.primary, (ButtonBrush) this.secondary, (Function2) this.action, (ComposeFunction) this.auxiliary, this.size, (DefinitionFactory) this.decoration, (LayoutSpec) this.layoutData, (Composer) obj, ComposeUpdater.updateChangedFlags(this.changedBits | 1), ComposeUpdater.updateChangedFlags(this.defaultBits));
                break;
        }
        return Unit.INSTANCE;
    }
}
