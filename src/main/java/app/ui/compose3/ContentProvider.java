/*
 * Supplies a ContentSlot through getContent; TitledContentProvider extends this contract.
 */
package app.ui.compose3;

import app.graphics.ContentSlot;

public interface ContentProvider {

    ContentSlot getContent();

}
