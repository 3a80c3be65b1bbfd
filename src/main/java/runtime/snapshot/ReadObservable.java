/*
 * Extends a state value with access to its read set.
 */
package runtime.snapshot;

import runtime.ReadSet;
import runtime.StateValue;

public interface ReadObservable extends StateValue {
    ReadSet getReadSet();
}
