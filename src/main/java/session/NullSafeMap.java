/*
 * A HashMap that drops any entry whose value ValueHolder.isEmpty rejects; the generic put casts
 * both arguments to String and goes through putIfNotEmpty.
 */
package session;

import java.util.HashMap;

public abstract class NullSafeMap extends HashMap {
    public final String putIfNotEmpty(String key, String value) {
        if (ValueHolder.isEmpty(value)) {
            return null;
        }
        return (String) super.put(key, value);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        return putIfNotEmpty((String) key, (String) value);
    }
}
