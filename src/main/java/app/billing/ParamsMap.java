/*
 * Wraps a Map as a BaseState, keeping it in an Object-typed field.
 */
package app.billing;

import java.util.Map;

public final class ParamsMap extends BaseState {
    public final Object values;

    public ParamsMap(Map map) {
        this.values = map;
    }
}
