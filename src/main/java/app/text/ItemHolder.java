/*
 * Holds a buffer of ControlsState items that starts with a 16-slot array and size 0.
 */
package app.text;

import collection.ObjectBuffer;

public final class ItemHolder {
    public final ObjectBuffer items = new ObjectBuffer(new ControlsState[16], 0);
}
