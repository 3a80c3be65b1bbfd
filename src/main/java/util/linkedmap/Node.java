/*
 * Map entry that also carries prev and next links used by LinkedMap. Key and value are fixed:
 * equality and hash depend on both, and setValue always throws.
 */
package util.linkedmap;

import java.util.Map;

public final class Node implements Map.Entry {
    public Node prev;
    public Node next;
    public final Object key;
    public final Object value;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Node) {
            Node node = (Node) obj;
            // Key and value must both be non-null, or this throws NullPointerException. Only
            // another Node can compare equal.
            if (this.key.equals(node.key) && this.value.equals(node.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Key hash XOR value hash, the same formula Map.Entry specifies. Both key and value must
        // be non-null.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
