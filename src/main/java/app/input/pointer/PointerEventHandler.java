/*
 * Extends j_2 with a per-event callback taking a provider and selectionMode, plus a reset.
 */
package app.input.pointer;

import d3.l;

import j3.j_2;

public interface PointerEventHandler extends j_2 {
    void onPointerEvent(SelectionProvider selectionProvider, l selectionMode);

    void onPointerReset();
}
