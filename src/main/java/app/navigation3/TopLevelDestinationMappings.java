/*
 * Builds a lookup from TopLevelDestination ordinals to the case numbers 1 through 5, so a switch
 * can branch on a fixed int. The array is sized to values().length, so any constant that is not
 * listed keeps 0.
 */
package app.navigation3;

import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination;

public abstract class TopLevelDestinationMappings {
    public static final int[] $SwitchMap$com$lanrovo$lanrovo$compose$ui$navigationsuite$TopLevelDestination;

    static {
        int[] is = new int[TopLevelDestination.values().length];
        // Each assignment is guarded on its own, so a constant absent at runtime leaves only its
        // own slot at 0.
        try {
            is[TopLevelDestination.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TopLevelDestination.TEMPLATES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TopLevelDestination.MY_VIDEOS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TopLevelDestination.FAVORITES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TopLevelDestination.MORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanrovo$lanrovo$compose$ui$navigationsuite$TopLevelDestination = is;
    }
}
