/*
 * Extends ContentProvider with an int title and a background ContentSlot.
 */
package app.ui.compose3;

import app.graphics.ContentSlot;

public interface TitledContentProvider extends ContentProvider {

    int getTitle();

    ContentSlot getBackground();

}
