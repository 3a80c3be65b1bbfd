/*
 * Renders three parts of a profile display from one ItemModel, chosen by screenIndex: the display
 * name, the label, and a box 32 high that holds the initials. Each part first asks the Composer
 * whether to run and otherwise skips to the group end. Text goes through TextComposable.showText,
 * with a brush from the current typography and a color from the current ColorScheme. The box
 * branch builds its layout node by hand: it creates the node on first insertion and reuses it
 * afterwards, then sets the measure policy, recompose scope, key hash and modifier before emitting
 * the text inside it.
 */
package app.ui.screens;

import app.combinators.Alignments;
import app.combinators.Modifier2;
import app.combinators.ModifierChain;
import app.combinators.ModifierUtils;
import app.coroutine2.ComposeScope;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.dispatch.TextFieldHelper;
import app.layout2.BoolLocal;
import app.layout2.ColorScheme;
import app.layout2.TextComposable;
import app.layout2.TypographyLocal;
import app.layout2.TypographyStyle;
import app.mediautil.CommonUtils;
import app.ui.layout.LayoutUtils;
import app.ui.layout.SizeModifiers;
import functions.Function2;
import lang.Unit;
import measure.BoxMeasurePolicy;
import node.NodeSetters;
import rx.ItemModel;
import text.ButtonBrush;
import units.Dimension;

public final class ProfileContent implements Function2 {
    /**
     * 0 selects the display name, 1 the label, and any other value the initials box.
     */
    public final int screenIndex;
    public final ItemModel uiState;

    public ProfileContent(ItemModel itemModel, int index) {
        this.screenIndex = index;
        this.uiState = itemModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (screenIndex) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String displayName = uiState.displayName;
                    if (displayName == null) {
                        // A null name still opens and closes a group, keyed one apart from the
                        // non-null branch, so the composer can tell the two shapes apart when the
                        // name appears or disappears.
                        composer.startGroup(-1132718121);
                        composer.endGroup(false);
                        return Unit.INSTANCE;
                    } else {
                        composer.startGroup(-1132718120);
                        ButtonBrush brush = ((TypographyStyle) composer.consume(TypographyLocal.typography)).brush;
                        ColorScheme colorScheme = (ColorScheme) composer.consume(BoolLocal.colorScheme);
                        // Shown in the scheme's onSurface color with the typography's brush.
                        TextComposable.showText(displayName, null, colorScheme.onSurface, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, brush, composer, 0, 0, 131066);
                        composer.endGroup(false);
                        return Unit.INSTANCE;
                    }
                } else {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 1:
                Composer labelComposer = (Composer) p1;
                int labelChanged = (Integer) p2;
                if (labelComposer.shouldExecute(labelChanged & 1, (labelChanged & 3) != 2)) {
                    String label = uiState.label;
                    ButtonBrush secondaryBrush = ((TypographyStyle) labelComposer.consume(TypographyLocal.typography)).secondaryBrush;
                    ColorScheme labelColors = (ColorScheme) labelComposer.consume(BoolLocal.colorScheme);
                    // Shown in the scheme's primary color with the typography's secondaryBrush.
                    TextComposable.showText(label, null, labelColors.primary, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, secondaryBrush, labelComposer, 0, 0, 131066);
                    return Unit.INSTANCE;
                } else {
                    labelComposer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            default:
                Composer boxComposer = (Composer) p1;
                int boxChanged = (Integer) p2;
                if (boxComposer.shouldExecute(boxChanged & 1, (boxChanged & 3) != 2)) {
                    // The height is fixed at 32; applyPadding then combines that modifier with
                    // CommonUtils.getCurrentPosition of the color scheme and Dimension.of(4).
                    Modifier2 heightModifier = SizeModifiers.withHeight(ModifierChain.EMPTY, 32);
                    ColorScheme boxColors = (ColorScheme) boxComposer.consume(BoolLocal.colorScheme);
                    Modifier2 paddedModifier = TextFieldHelper.applyPadding(heightModifier, CommonUtils.getCurrentPosition(boxColors), Dimension.of(4));
                    BoxMeasurePolicy measurePolicy = LayoutUtils.cachedMeasurePolicy(Alignments.TOP_START, false);
                    // The key hash, recompose scope and materialized modifier are captured before
                    // startNode and written to the node by the setters below.
                    int keyHash = Long.hashCode(boxComposer.compositeKeyHash);
                    ComposeScope scope = boxComposer.currentRecomposeScope();
                    Modifier2 materialized = ModifierUtils.materialize(paddedModifier, boxComposer);
                    boxComposer.startNode();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused.
                    if (boxComposer.inserting) {
                        boxComposer.createNode(NodeSetters.CONSTRUCTOR);
                    } else {
                        boxComposer.useNode();
                    }

                    ComposeUpdater.set(measurePolicy, boxComposer, NodeSetters.SET_MEASURE_POLICY);
                    ComposeUpdater.set(scope, boxComposer, NodeSetters.SET_RECOMPOSE_SCOPE);
                    ComposeUpdater.setInt(boxComposer, keyHash, NodeSetters.SET_COMPOSITE_KEY_HASH);
                    ComposeUpdater.update(boxComposer, NodeSetters.INIT_BLOCK);
                    ComposeUpdater.set(materialized, boxComposer, NodeSetters.SET_MODIFIER);
                    String initials = uiState.initials;
                    // When the model has no initials, the box still shows text, using the fallback
                    // "MU".
                    if (initials == null) {
                        initials = "MU";
                    }

                    ButtonBrush holderBrush = ((TypographyStyle) boxComposer.consume(TypographyLocal.typography)).holderBrush;
                    ColorScheme textColors = (ColorScheme) boxComposer.consume(BoolLocal.colorScheme);
                    TextComposable.showText(initials, null, textColors.primary, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, holderBrush, boxComposer, 0, 0, 131066);
                    // endGroup(true) closes the node group opened by startNode, after the text has
                    // been emitted as its child.
                    boxComposer.endGroup(true);
                    return Unit.INSTANCE;
                } else {
                    boxComposer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
        }
    }
}
