/*
 * Builds, when the class loads, a table from each TopLevelDestination ordinal to a case number
 * from 1 for HOME to 5 for MORE, for code that switches on a destination.
 */
package app.paywall;

import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination;

public abstract class NavDestinationSwitchMap {
    public static final int[] $SwitchMap$com$lanrovo$lanrovo$compose$ui$navigationsuite$TopLevelDestination;

    static {
        // The array is sized by the current number of constants, so any constant not listed here
        // keeps the default 0.
        int[] mapping = new int[TopLevelDestination.values().length];
        // Each entry is guarded on its own. If a named constant is absent at run time,
        // NoSuchFieldError leaves that slot at 0 and the remaining entries are still filled.
        try {
            mapping[TopLevelDestination.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TopLevelDestination.TEMPLATES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TopLevelDestination.MY_VIDEOS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TopLevelDestination.FAVORITES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TopLevelDestination.MORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lanrovo$lanrovo$compose$ui$navigationsuite$TopLevelDestination = mapping;
    }
}
