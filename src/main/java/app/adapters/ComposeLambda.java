/*
 * Composes one lazy-list item per invocation, where the second argument is the item's index into
 * items and the third is the composer. Kind 0, set by the first constructor, draws a category: a
 * column node holding a header with a remembered listener and a row of that category's templates,
 * given the id of the template currently in the state. Kind 1, set by the second constructor,
 * draws a single template card sized by the category's aspect ratio, with a remembered click
 * action and a selected flag computed from the stored id. Both kinds record argument changes in
 * the fourth argument's bit flags and let the composer decide whether to execute or skip.
 */
package app.adapters;

import androidx.media3.exoplayer.ExoPlayer;

import app.dispatch3.LazyListHolder;

import app.compose5.ColumnLayoutInfo;
import app.compose5.LayoutDefaults;
import app.compose5.LayoutDefaults2;
import app.compose5.PaddingValues;
import app.compose5.StyleHolder;

import app.ui.density.TabSlotWidth;

import app.constraints.DimensionRange;

import app.ui.modifier.Alignment;
import app.ui.modifier.ComposedModifierHelper;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;

import app.fragment.ComposeNodeConstructors;
import app.fragment.LayoutNodeFactory;

import app.model.AspectRatio;
import app.model.CategoryTemplatesModel;
import app.model.TemplateModel;
import app.model.TemplateModelId;

import app.runtime.ComposeHelpers;
import app.runtime.ComposeStateHolder;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionContext;
import app.runtime.MutableState;

import app.compose.TemplateUiKt;
import app.compose.lambdas.PlayerComposablesKt;

import app.media.compose.BaseInserter;

import app.audio.convert.HCaptchaUtils;

import app.functions.ActionCallback;
import app.functions.ComposeLambda3;
import app.functions.SuspendFunction2;
import app.functions.ValueCallback;

import java.util.List;

import app.lang.Unit;

public final class ComposeLambda implements ComposeLambda3 {
    /**
     * 0 or 1, fixed by which constructor ran; any value other than 0 takes the template-card
     * branch.
     */
    public final int kind;
    public final List items;
    /**
     * A SuspendFunction2 for kind 0 and a CategoryTemplatesModel for kind 1; each branch casts it
     * accordingly.
     */
    public final Object config;
    public final ComposeLambda3 content;
    public final ExoPlayer player;
    public final ValueCallback onAction;
    /**
     * A MutableState holding the current TemplateModel for kind 0; a TemplateModelId, possibly
     * null, for kind 1.
     */
    public final Object state;

    public ComposeLambda(List items, SuspendFunction2 config, ComposeLambda3 content, ExoPlayer player, ValueCallback onAction, MutableState state) {
        this.kind = 0;
        this.items = items;
        this.config = config;
        this.content = content;
        this.player = player;
        this.onAction = onAction;
        this.state = state;
    }

    /**
     * Parameter order differs from the first constructor: state comes before player and onAction
     * here.
     */
    public ComposeLambda(List items, CategoryTemplatesModel config, ComposeLambda3 content, TemplateModelId state, ExoPlayer player, ValueCallback onAction) {
        this.kind = 1;
        this.items = items;
        this.config = config;
        this.content = content;
        this.state = state;
        this.player = player;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LazyListHolder lazyListHolder = (LazyListHolder) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                ComposeStateHolder composeStateHolder = (MutableState) this.state;
                final SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.config;
                // The 6 mask holds the list holder's flag (4 changed, 2 same) and the 48 mask the
                // index flag (32 changed, 16 same); each is computed only when the caller left
                // that pair at 0.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.changed(lazyListHolder) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changed(intValue) ? 32 : 16;
                }
                // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is
                // clear. Incoming flags of 128 with both inputs unchanged become 146, giving
                // false, while 0 with both unchanged becomes 18, giving true.
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
                    final CategoryTemplatesModel categoryTemplatesModel = (CategoryTemplatesModel) this.items.get(intValue);
                    composer.startReplaceableGroup(1381819250);
                    ColumnLayoutInfo rememberStyle = StyleHolder.rememberStyle(LayoutDefaults2.size(12), Alignment.START, composer, 6);
                    // Long.hashCode folds the composer's 64-bit composite key hash into the int
                    // passed to setKeyed.
                    int millisecondsSinceEpoch = Long.hashCode(composer.compositeKeyHash);
                    CompositionContext compositionContext = composer.getCompositionContext();
                    Modifier2 materializedModifier = ComposedModifierHelper.materialize(ModifierCompanion.INSTANCE, composer);
                    LayoutNodeFactory layoutNodeFactory = ComposeNodeConstructors.constructor;
                    composer.startNode();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and the setters below then apply to it.
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(ComposeNodeConstructors.setStyle, rememberStyle, composer);
                    ComposeHelpers.set(ComposeNodeConstructors.setCompositionContext, compositionContext, composer);
                    ComposeHelpers.setKeyed(composer, millisecondsSinceEpoch, ComposeNodeConstructors.setKeyedValue);
                    ComposeHelpers.initialize(composer, ComposeNodeConstructors.initNode);
                    ComposeHelpers.set(ComposeNodeConstructors.setModifier, materializedModifier, composer);
                    Modifier2 headerModifier = LayoutDefaults.padding(ModifierCompanion.INSTANCE, 16, 0.0f, 2);
                    String str = categoryTemplatesModel.categoryName;
                    // The header listener is rebuilt when the config function or this category
                    // changed, or on the first composition; otherwise the remembered instance is
                    // reused.
                    boolean invalid = composer.changed(suspendFunction2) | composer.changedInstance(categoryTemplatesModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (invalid || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new DragListener(suspendFunction2, 0, categoryTemplatesModel);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    TemplateUiKt.SeeAllHeader(headerModifier, str, (ActionCallback) rememberedValue, composer, 6);
                    PaddingValues contentPadding = LayoutDefaults.paddingValues(16, 0.0f, 2);
                    TemplateModel templateModel = (TemplateModel) composeStateHolder.getValue();
                    // When the state holds no template, renderTemplates receives null as the
                    // selected id.
                    TemplateModelId templateModelId = templateModel != null ? new TemplateModelId(templateModel.modelId) : null;
                    Object rememberedValue2 = composer.rememberedValue();
                    // This wrapper is created once per slot and never rebuilt, as it is built only
                    // from the state holder.
                    if (rememberedValue2 == ComposerEmpty.EMPTY) {
                        rememberedValue2 = new IdHolder(0, composeStateHolder);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ValueCallback valueCallback = (ValueCallback) rememberedValue2;
                    ValueCallback valueCallback2 = this.onAction;
                    HCaptchaUtils.renderTemplates(null, categoryTemplatesModel, this.content, templateModelId, this.player, valueCallback, valueCallback2, contentPadding, composer, 12779520);
                    // end(true) and then end(false) close the node and the replaceable group
                    // opened above, innermost first.
                    composer.end(true);
                    composer.end(false);
                } else {
                    // When execution is not allowed, the composer skips to the group end and Unit
                    // is still returned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyListHolder lazyListHolder2 = (LazyListHolder) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                CategoryTemplatesModel categoryTemplatesModel2 = (CategoryTemplatesModel) this.config;
                AspectRatio aspectRatio = categoryTemplatesModel2.aspectRatio;
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.changed(lazyListHolder2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.changed(intValue3) ? 32 : 16;
                }
                if (composer2.shouldExecute(intValue4 & 1, (intValue4 & 147) != 146)) {
                    final TemplateModel templateModel2 = (TemplateModel) this.items.get(intValue3);
                    composer2.startReplaceableGroup(-522542299);
                    // Portrait categories get a width of 125 and every other aspect ratio 175,
                    // each with a null second bound.
                    DimensionRange dimensionRange = aspectRatio == AspectRatio.PORTRAIT ? new DimensionRange(new TabSlotWidth(125), null) : new DimensionRange(new TabSlotWidth(175), null);
                    ComposeLambda3 composeLambda3 = this.content;
                    // The click action is rebuilt if the content lambda, the category or this
                    // item's template changed, or on the first composition.
                    boolean invalid2 = composer2.changed(composeLambda3) | composer2.changedInstance(categoryTemplatesModel2) | composer2.changedInstance(templateModel2);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (invalid2 || rememberedValue3 == ComposerEmpty.EMPTY) {
                        rememberedValue3 = new ContentLambda(composeLambda3, categoryTemplatesModel2, templateModel2, 0);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Modifier2 modifierWithClickAction = BaseInserter.withClickAction(7, (ActionCallback) rememberedValue3, ModifierCompanion.INSTANCE, false);
                    long j = templateModel2.modelId;
                    TemplateModelId templateModelId2 = (TemplateModelId) this.state;
                    // The selected flag is false when no id is stored; otherwise isSame compares
                    // the stored value with this template's id.
                    PlayerComposablesKt.PlayerTemplate(modifierWithClickAction, templateModel2, templateModelId2 == null ? false : TemplateModelId.isSame(templateModelId2.value, j), this.player, this.onAction, false, false, false, aspectRatio, dimensionRange, composer2, 0, 224);
                    // Only the replaceable group is closed here, since this branch opens no node
                    // of its own.
                    composer2.end(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
