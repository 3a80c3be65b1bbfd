/*
 * Node type that is told of focus state changes through onFocusChanged.
 */
package focus;

import j3.j_2;

public interface FocusChangedModifierNode extends j_2 {
    void onFocusChanged(FocusState focusState);
}
