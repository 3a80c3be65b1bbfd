/*
 * Requires implementers to supply one ScreenFilterType through getSource.
 */
package app.screens2;

import filters.ScreenFilterType;

public interface ScreenSource {
    ScreenFilterType getSource();
}
