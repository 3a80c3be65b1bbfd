/*
 * Picks a p2.l0_2 for each ordinal of t1.v0_2. Most results are taken straight from ThemeColors
 * fields, and some are derived from one of them by putting ColorTokens.defaultCorner into chosen
 * corners. currentColor reads ThemeColors from the composer through the static ContentColorLocal
 * and hands it to resolveColor.
 */
package app.ui6;

import kotlin.NoWhenBranchMatchedException;
import lambdas.IndexedFactory;

public abstract class ContentColorResolver {

    public static final u1.q2_2 ContentColorLocal;

    static {
        IndexedFactory factory = new IndexedFactory(15);
        ContentColorLocal = new u1.q2_2(factory);
    }

    public static final p2.l0_2 resolveColor(ThemeColors themeColors, t1.v0_2 colorRole) {
        // Dispatch is on ordinal(), so reordering the t1.v0_2 constants changes the shape every
        // role gets. An ordinal above 14 throws NoWhenBranchMatchedException.
        switch (colorRole.ordinal()) {
            case 0:
                return themeColors.shapeForKey0;
            case 1:
                return themeColors.shapeForKey1;
            case 2:
                return themeColors.shapeForKey2;
            case 3:
                return withDefaultBottomCorners(themeColors.shapeForKey1);
            case 4:
                return themeColors.shapeForKey4;
            case 5:
                return withDefaultBottomCorners(themeColors.shapeForKey4);
            case 6:
                return r0.f_2.a;
            case 7:
                return themeColors.shapeForKey7;
            case 8: {
                r0.b_2 corner = ColorTokens.defaultCorner;
                // The corner goes into the first and fourth of the four corner arguments. The
                // trailing 6 has its bits at exactly the two positions passed as null, as 9 does
                // in case 10 and 3 does in withDefaultBottomCorners.
                return r0.e_2.b(themeColors.shapeForKey7, corner, null, null, corner, 6);
            }
            case 9:
                return themeColors.shapeForKey9;
            case 10: {
                r0.b_2 corner = ColorTokens.defaultCorner;
                return r0.e_2.b(themeColors.shapeForKey7, null, corner, corner, null, 9);
            }
            case 11:
                return withDefaultBottomCorners(themeColors.shapeForKey7);
            case 12:
                return themeColors.shapeForKey12;
            case 13:
                return p2.x_2.b;
            case 14:
                return themeColors.shapeForKey14;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final p2.l0_2 currentColor(t1.v0_2 colorRole, u1.o_2 composer) {
        // The cast requires the value held under ContentColorLocal to be a ThemeColors.
        final ThemeColors themeColors = (ThemeColors) composer.j(ContentColorResolver.ContentColorLocal);
        return ContentColorResolver.resolveColor(themeColors, colorRole);
    }

    public static r0.e_2 withDefaultBottomCorners(r0.e_2 shape) {
        r0.b_2 corner = ColorTokens.defaultCorner;
        return r0.e_2.b(shape, null, null, corner, corner, 3);
    }
}
