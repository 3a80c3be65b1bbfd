/*
 * Marker subtype of NavigationBase that adds no members of its own.
 */
package navigation;

import navigationbase.NavigationBase;

public interface NavigationEntry extends NavigationBase {
}
