/*
 * One SuspendFunction2 class whose eleven shared instances, told apart by index, act as separate
 * composable bodies. invoke switches on index. Indices 0 to 9 only decide whether to skip their
 * group. Any other index opens a replace group, reads the current theme insets and returns a new
 * ThemeScope built from them. CachedLambdas wraps the first four instances.
 */
package app.ui6;

import java.util.WeakHashMap;

import app.compose5.ConfigHolder;
import app.compose5.ThemeInsets;
import app.compose5.ThemeProvider;
import app.compose5.ThemeScope;
import app.functions.SuspendFunction2;
import app.lang.Unit;
import app.runtime.Composer;

public final class LambdaDispatcher implements SuspendFunction2 {
    public static final LambdaDispatcher first = new LambdaDispatcher(0);
    public static final LambdaDispatcher second = new LambdaDispatcher(1);
    public static final LambdaDispatcher third = new LambdaDispatcher(2);
    public static final LambdaDispatcher fourth = new LambdaDispatcher(3);
    public static final LambdaDispatcher fifth = new LambdaDispatcher(4);
    public static final LambdaDispatcher sixth = new LambdaDispatcher(5);
    public static final LambdaDispatcher seventh = new LambdaDispatcher(6);
    public static final LambdaDispatcher eighth = new LambdaDispatcher(7);
    public static final LambdaDispatcher ninth = new LambdaDispatcher(8);
    public static final LambdaDispatcher tenth = new LambdaDispatcher(9);
    public static final LambdaDispatcher eleventh = new LambdaDispatcher(10);
    /**
     * Fixed at construction; the static instances use 0 through 10, so only eleventh reaches the
     * default branch.
     */
    public final int index;

    public LambdaDispatcher(int index) {
        this.index = index;
    }

    // Indices 0-9 are empty content blocks; the last one returns the insets scope.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Returned by every skip-check branch; the default branch returns its ThemeScope instead,
        // so callers of that instance get a non-Unit result.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The changed flags arrive boxed; bit 0 and the low two bits drive the skip
                // decision below.
                int intValue = ((Number) changedArg).intValue();
                // The second argument is false only when the low two bits equal 2 (for example
                // flags 2 or 6) and true for 0, 1 or 3. A false result skips the group; otherwise
                // there is nothing to emit.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same body as case 0.
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached by any index outside 0 to 9; unlike the other branches it never reads
            // changedArg and never skips.
            default: {
                Composer composer = (Composer) composerArg;
                // Opened here and closed by endGroup before returning, so the composer's group
                // stack stays balanced on this path.
                composer.startReplaceGroup(-511854661);
                float size = IdHolder.value;
                WeakHashMap weakHashMap = ConfigHolder.instances;
                // Insets come from the theme current in this composition, so the result follows
                // whatever theme is provided above the call.
                ThemeInsets insets = ThemeProvider.current(composer).insets;
                // A fresh ThemeScope is allocated on each call; nothing here remembers it between
                // recompositions.
                ThemeScope themeScope = new ThemeScope(insets, 48);
                composer.endGroup(false);
                return themeScope;
            }
        }
    }
}
