/*
 * Mutable holder for content, a child list and a recompose scope; all start null.
 */
package app.ui6;

import java.util.ArrayList;
import androidx.compose.runtime.ScopeUpdateScope;

public final class StateHolder {

    public Object content;
    public ArrayList children;
    public ScopeUpdateScope recomposeScope;

    public StateHolder() {
        super();
    }
}
