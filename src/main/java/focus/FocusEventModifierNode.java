/*
 * Node type that receives focus events through onFocusEvent.
 */
package focus;

import j3.j_2;

public interface FocusEventModifierNode extends j_2 {
    void onFocusEvent(FocusEvent focusEvent);
}
