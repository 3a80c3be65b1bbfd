/*
 * Wraps a collection as a one-argument function that returns a Boolean chosen by mode.
 */
package runtime.snapshot;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
    public final int mode;
    public final Collection collection;

    public CollectionFilter(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object o) {
        boolean result;
        switch (mode) {
            case 0:
                {
                    Collection collection = this.collection;
                    // Mode 0 trims the given list to the wrapped collection's elements and yields
                    // whether the list changed.
                    result = ((List) o).retainAll(collection);
                    break;
                }
            case 1:
                // Every other mode yields whether the argument is in the collection.
                result = this.collection.contains(o);
                break;
            default:
                result = this.collection.contains(o);
                break;
        }
        return result;
    }
}
