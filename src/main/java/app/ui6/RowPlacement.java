/*
 * Placement callback that places four measured children (phone, label, arrow-down, trailing) with
 * PlacementScope.place at stored integer coordinates. The constructor captures the placeables and
 * positions, and invoke only reads them.
 */
package app.ui6;

import app.functions.ValueCallback;
import app.lang.Unit;
import app.ui3.Placeable;
import app.ui3.PlacementScope;

public final class RowPlacement implements ValueCallback {
    public final Placeable $arrowDownPlaceable;
    public final int $arrowDownY;
    public final int $arrowWidth;
    public final Placeable $labelPlaceable;
    public final int $ownerWidth;
    public final int $p0;
    public final Placeable $phonePlaceable;
    public final int $phoneY;
    public final Placeable $trailingPlaceable;
    public final int $width;
    public final int $width$inlined;
    public final int $width$inlined$1;
    public final int $width$inlined$2;

    /**
     * Arguments come in groups of three, each a placeable followed by two ints, in the order
     * phone, label, arrow-down, trailing. The last argument, arrowWidth, only selects the switch
     * branch.
     */
    public RowPlacement(Placeable phonePlaceable, int phoneY, int width, Placeable labelPlaceable, int widthInlined, int arrowDownY, Placeable arrowDownPlaceable, int widthInlined1, int ownerWidth, Placeable trailingPlaceable, int widthInlined2, int p0, int arrowWidth) {
        this.$phonePlaceable = phonePlaceable;
        this.$phoneY = phoneY;
        this.$width = width;
        this.$labelPlaceable = labelPlaceable;
        this.$width$inlined = widthInlined;
        this.$arrowDownY = arrowDownY;
        this.$arrowDownPlaceable = arrowDownPlaceable;
        this.$width$inlined$1 = widthInlined1;
        this.$ownerWidth = ownerWidth;
        this.$trailingPlaceable = trailingPlaceable;
        this.$width$inlined$2 = widthInlined2;
        this.$p0 = p0;
        this.$arrowWidth = arrowWidth;
    }

    @Override
    public final Object invoke(Object target) {
        // arrowWidth is read only here, as the branch selector, and never becomes a coordinate; 0
        // takes the first case and any other value the default.
        switch (this.$arrowWidth) {
            case 0:
                // For each child, the earlier captured int is place's first coordinate and the
                // later one its second. For example, phone gets ($phoneY, $width), label gets
                // ($width$inlined, $arrowDownY) and trailing gets ($width$inlined$2, $p0).
                PlacementScope.place((PlacementScope) target, this.$phonePlaceable, this.$phoneY, this.$width);
                PlacementScope.place((PlacementScope) target, this.$labelPlaceable, this.$width$inlined, this.$arrowDownY);
                PlacementScope.place((PlacementScope) target, this.$arrowDownPlaceable, this.$width$inlined$1, this.$ownerWidth);
                PlacementScope.place((PlacementScope) target, this.$trailingPlaceable, this.$width$inlined$2, this.$p0);
                break;
            default:
                PlacementScope.place((PlacementScope) target, this.$phonePlaceable, this.$phoneY, this.$width);
                PlacementScope.place((PlacementScope) target, this.$labelPlaceable, this.$width$inlined, this.$arrowDownY);
                PlacementScope.place((PlacementScope) target, this.$arrowDownPlaceable, this.$width$inlined$1, this.$ownerWidth);
                PlacementScope.place((PlacementScope) target, this.$trailingPlaceable, this.$width$inlined$2, this.$p0);
                break;
        }
        return Unit.INSTANCE;
    }
}
