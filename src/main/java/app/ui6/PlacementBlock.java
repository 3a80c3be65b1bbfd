/*
 * Placement callback that positions four measured children in a fixed order: the row, a count, the
 * label and the helper text. Each is placed through placeWithLayer on the PlacementScope passed to
 * invoke. Only the label gets a layer block, a FractionAdjust built from the stored fraction; the
 * other three pass null.
 */
package app.ui6;

import app.functions.ValueCallback;
import app.lang.Unit;
import app.ui3.Placeable;
import app.ui3.PlacementScope;

public final class PlacementBlock implements ValueCallback {
    public final int $chipsSpacing;
    public final int $collapsedOffset;
    public final Placeable $countPlaceable;
    public final float $fraction;
    public final Placeable $helperTextPlaceable;
    public final Placeable $labelPlaceable;
    public final Number $labelWidth;
    public final Placeable $rowPlaceable;
    public final int $rowY;
    public final int $topAlignmentOffset;
    public final int $xOffset;

    public PlacementBlock(Placeable rowPlaceable, int xOffset, Placeable countPlaceable, int collapsedOffset, int topAlignmentOffset, Placeable labelPlaceable, Number labelWidth, int rowY, Placeable helperTextPlaceable, int chipsSpacing, float fraction) {
        this.$rowPlaceable = rowPlaceable;
        this.$xOffset = xOffset;
        this.$countPlaceable = countPlaceable;
        this.$collapsedOffset = collapsedOffset;
        this.$topAlignmentOffset = topAlignmentOffset;
        this.$labelPlaceable = labelPlaceable;
        this.$labelWidth = labelWidth;
        this.$rowY = rowY;
        this.$helperTextPlaceable = helperTextPlaceable;
        this.$chipsSpacing = chipsSpacing;
        this.$fraction = fraction;
    }

    @Override
    public final Object invoke(Object target) {
        PlacementScope.placeWithLayer((PlacementScope) target, this.$rowPlaceable, this.$xOffset, 0, null, 12);
        // The count sits at x = collapsedOffset and y = topAlignmentOffset, while the row and the
        // helper text are placed at y = 0.
        PlacementScope.placeWithLayer((PlacementScope) target, this.$countPlaceable, this.$collapsedOffset, this.$topAlignmentOffset, null, 12);
        // labelWidth becomes the label's x position, truncated by Number.intValue; for example,
        // 12.7f gives 12. The label's y is rowY.
        int intValue = this.$labelWidth.intValue();
        PlacementScope scope = (PlacementScope) target;
        FractionAdjust fractionAdjust = new FractionAdjust(this.$fraction);
        PlacementScope.placeWithLayer(scope, this.$labelPlaceable, intValue, this.$rowY, fractionAdjust, 4);
        // The helper text's x comes from chipsSpacing.
        PlacementScope.placeWithLayer(scope, this.$helperTextPlaceable, this.$chipsSpacing, 0, null, 12);
        return Unit.INSTANCE;
    }
}
