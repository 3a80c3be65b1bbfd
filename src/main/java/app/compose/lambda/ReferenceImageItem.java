/*
 * Draws one lazy list item from the item scope, index, composer and change flags. Kind 0 reads the
 * list as numbers and draws a box with the value plus "x". The box is coloured selected when the
 * value equals selectedSize and unselected otherwise, and a click reports the value. Kind 1 reads
 * the list as ReferenceImage items and delegates to ReferenceMediaComposables.referenceImageItem.
 */
package app.compose.lambda;

import functions.QuadFunction;
import functions.ValueCallback;

import app.mivovia.reference.ReferenceMediaComposables;
import app.compose5.BoxLayoutFactory;
import app.compose5.ImageDefaults;
import app.coroutine.BackgroundModifier;
import app.dispatch3.LazyListHolder;
import app.fragment.ComposeNodeFactory;
import app.fragment.LayoutNodeConstants;
import app.fragment.LayoutNodeFactory;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposeHelpers;
import app.runtime.CompositionContext;
import app.ui.modifier.Alignment;
import app.ui.modifier.ComposedModifierHelper;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;
import app.ui3.ColumnMeasurePolicy;
import app.ui6.AppColors;
import app.ui6.AppColorsKey;
import app.ui6.AppTypographyKey;
import app.ui6.TextComposable;
import app.ui6.Typography;
import app.templates2.UiUtils;
import shape.CornerShapes;

import com.lanrovo.core.model.obmelio.ReferenceImage;

import java.util.List;

import base.Unit;
import kotlin.jvm.functions.Function0;

public final class ReferenceImageItem implements QuadFunction {
    public final int kind;
    public final List images;
    public final float selectedSize;
    public final ValueCallback onClick;

    public ReferenceImageItem(List list, float f, ValueCallback valueCallback, int i) {
        this.kind = i;
        this.images = list;
        this.selectedSize = f;
        this.onClick = valueCallback;
    }

    @Override // functions.QuadFunction
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyListHolder lazyListHolder = (LazyListHolder) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) changedArg).intValue();
                // Mask 6 holds the scope's change state. If the caller left it unset, the composer
                // is asked, and 4 is set for changed or 2 for unchanged.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(lazyListHolder) ? 4 : 2;
                }
                // Mask 48 does the same for the index: 32 means changed and 16 means unchanged.
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // 147 is 128+16+2+1. The masked value equals 146 only when both arguments are
                // reported unchanged, bit 128 is set and bit 1 is clear. For example, dirty 18
                // masks to 18, so the body runs.
                if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    // The index must be inside images and the element must be a Number. A value of
                    // 1.5 is shown as "1.5x" and 2 as "2.0x".
                    float floatValue = ((Number) this.images.get(index)).floatValue();
                    // Each start must be matched by an endGroup. Each colour branch opens its own
                    // keyed group so the composer can tell which branch ran.
                    composer.startReplaceableGroup(-220687851);
                    Modifier2 sizedModifier = ImageDefaults.padding(ImageDefaults.workspaceItemRoundShape(ModifierCompanion.instance, 72), 48);
                    long j;
                    // This is an exact float comparison. 1.5 matches 1.5f, but a NaN value never
                    // matches, so it is always drawn unselected.
                    if (floatValue == this.selectedSize) {
                        composer.startReplaceableGroup(-220556226);
                        j = ((AppColors) composer.consume(AppColorsKey.local)).selectedColor;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-220487716);
                        j = ((AppColors) composer.consume(AppColorsKey.local)).unselectedColor;
                        composer.endGroup(false);
                    }
                    Modifier2 backgroundModifier = BackgroundModifier.background(sizedModifier, j, CornerShapes.all(8));
                    ValueCallback valueCallback = this.onClick;
                    // The click action is rebuilt only when onClick or the value changed, or when
                    // the slot is still EMPTY on first composition, so one action is reused per
                    // item. | is used rather than || so both changed checks always run.
                    boolean changed = composer.changed(valueCallback) | composer.changed(floatValue);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new FloatCallbackAction(valueCallback, floatValue);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier2 noRippleEffect = BackgroundModifier.noRippleEffect(backgroundModifier, false, null, (Function0) rememberedValue, 15);
                    ColumnMeasurePolicy columnMeasurePolicy = BoxLayoutFactory.boxMeasurePolicy(Alignment.center, false);
                    // The key hash, composition context and materialized modifier are collected
                    // first, then written into the node once it is created or reused.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext currentCompositionContext = composer.currentCompositionContext();
                    Modifier2 materialize = ComposedModifierHelper.materialize(noRippleEffect, composer);
                    ComposeNodeFactory.companion.getClass();
                    LayoutNodeFactory layoutNodeFactory = LayoutNodeConstants.constructor;
                    composer.startReusableNode();
                    // A new layout node is created only while the composer is inserting. Otherwise
                    // the node from the previous composition is reused.
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(LayoutNodeConstants.setMeasurePolicy, columnMeasurePolicy, composer);
                    ComposeHelpers.set(LayoutNodeConstants.setCompositionContext, currentCompositionContext, composer);
                    ComposeHelpers.setInt(composer, hashCode, LayoutNodeConstants.setCompoundKeyHash);
                    ComposeHelpers.updateNode(composer, LayoutNodeConstants.setUpdateBlock);
                    ComposeHelpers.set(LayoutNodeConstants.setModifier, materialize, composer);
                    // The label uses the theme's text colour and a style taken from the theme
                    // typography.
                    TextComposable.Text(floatValue + "x", null, ((AppColors) composer.consume(AppColorsKey.local)).textColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, UiUtils.getSnapshotState((Typography) composer.consume(AppTypographyKey.local)), composer, 0, 0, 131066);
                    // Groups close in reverse order: first the reusable node, then the group
                    // started at -220687851.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    // Skipping keeps the output from the last run in place without re-reading
                    // images or onClick.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyListHolder lazyListHolder = (LazyListHolder) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) changedArg).intValue();
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(lazyListHolder) ? 4 : 2;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    // Here the elements must be ReferenceImage objects. Another element type
                    // throws ClassCastException.
                    ReferenceImage referenceImage = (ReferenceImage) this.images.get(index);
                    composer.startReplaceableGroup(582281032);
                    // selectedSize and onClick are forwarded unchanged, with null as the first
                    // argument and fixed trailing values 0 and 1.
                    ReferenceMediaComposables.referenceImageItem(null, referenceImage, this.selectedSize, this.onClick, composer, 0, 1);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
