package app.ui.screens;

import app.combinators.ModifierUtils;
import app.coroutine2.ComposeScope;
import app.coroutine2.ComposeUpdater;
import androidx.compose.runtime.Composer;
import app.dispatch.TextFieldHelper;
import app.ui6.ColorScheme;
import app.layout2.TextComposable;
import app.layout2.TypographyStyle;
import app.mediautil.CommonUtils;
import app.ui.layout.LayoutUtils;
import app.ui.layout.SizeModifiers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import measure.BoxMeasurePolicy;
import node.NodeSetters;
import rx.ItemModel;
import text.ButtonBrush;
import units.Dimension;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.unmangled.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TypographyKt;

/**
 * screenIndex 0 shows displayName and 1 shows label. Any other value draws a box 32 high that
 * holds the initials.
 */
public final class ProfileContent implements Function2 {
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
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String displayName = uiState.displayName;
                    if (displayName == null) {
                        // A null displayName still opens and closes a group, under a key that
                        // differs by one from the other branch. This keeps the two branches apart
                        // as separate groups.
                        composer.startReplaceGroup(-1132718121);
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    } else {
                        composer.startReplaceGroup(-1132718120);
                        ButtonBrush brush = ((TypographyStyle) composer.consume(TypographyKt.getLocalTypography())).brush;
                        ColorScheme colorScheme = (ColorScheme) MaterialTheme.INSTANCE.getColorScheme(composer, 0);
                        TextComposable.showText(displayName, null, colorScheme.onSurface, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, brush, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                } else {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 1:
                Composer labelComposer = (Composer) p1;
                int labelChanged = (Integer) p2;
                if (labelComposer.shouldExecute((labelChanged & 3) != 2, labelChanged & 1)) {
                    // The label is passed on without a null check.
                    String label = uiState.label;
                    ButtonBrush secondaryBrush = ((TypographyStyle) labelComposer.consume(TypographyKt.getLocalTypography())).secondaryBrush;
                    ColorScheme labelColors = (ColorScheme) MaterialTheme.INSTANCE.getColorScheme(labelComposer, 0);
                    TextComposable.showText(label, null, labelColors.primary, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, secondaryBrush, labelComposer, 0, 0, 131066);
                    return Unit.INSTANCE;
                } else {
                    labelComposer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            default:
                Composer boxComposer = (Composer) p1;
                int boxChanged = (Integer) p2;
                if (boxComposer.shouldExecute((boxChanged & 3) != 2, boxChanged & 1)) {
                    Modifier heightModifier = SizeModifiers.withHeight(Modifier.Companion, 32);
                    ColorScheme boxColors = (ColorScheme) MaterialTheme.INSTANCE.getColorScheme(boxComposer, 0);
                    // The box is padded by 4 inside the 32-high modifier, using the color derived
                    // from the color scheme.
                    Modifier paddedModifier = TextFieldHelper.applyPadding(heightModifier, CommonUtils.getCurrentPosition(boxColors), Dimension.of(4));
                    BoxMeasurePolicy measurePolicy = LayoutUtils.cachedMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int keyHash = Long.hashCode(boxComposer.getCompositeKeyHashCode());
                    ComposeScope scope = boxComposer.currentRecomposeScope();
                    Modifier materialized = ModifierUtils.materialize(paddedModifier, boxComposer);
                    // A new node is created only while inserting; otherwise the existing one is
                    // reused. The setters below apply to either one.
                    boxComposer.startNode();
                    if (boxComposer.getInserting()) {
                        boxComposer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        boxComposer.useNode();
                    }

                    Updater.set(boxComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(boxComposer, scope, NodeSetters.SET_RECOMPOSE_SCOPE);
                    Updater.set(boxComposer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeUpdater.update(boxComposer, NodeSetters.INIT_BLOCK);
                    Updater.set(boxComposer, materialized, ComposeUiNode.Companion.getSetModifier());
                    String initials = uiState.initials;
                    if (initials == null) {
                        // "MU" is shown when no initials are set.
                        initials = "MU";
                    }

                    ButtonBrush holderBrush = ((TypographyStyle) boxComposer.consume(TypographyKt.getLocalTypography())).holderBrush;
                    ColorScheme textColors = (ColorScheme) MaterialTheme.INSTANCE.getColorScheme(boxComposer, 0);
                    TextComposable.showText(initials, null, textColors.primary, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, holderBrush, boxComposer, 0, 0, 131066);
                    // Closes the node opened by startNode above.
                    boxComposer.endNode();
                    return Unit.INSTANCE;
                } else {
                    boxComposer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
        }
    }
}
