/*
 * Hash-trie map from MotionType keys to StateValue values that also serves as a
 * CompositionContext. The Map lookups reject a key or value of any other type up front, returning
 * false, null or the given default without reaching the trie. putEntry hands the key's hash to the
 * root node's update. It returns either this same map or a new one around the root that the update
 * returns.
 */
package app.compose4;

import app.audio.convert.TrieUpdate;

import app.collections.trie.TrieMapBase;
import app.collections.trie.TrieNode;

import app.runtime.CompositionContext;
import app.runtime.MotionType;
import app.runtime.StateValue;

public final class PersistentMap extends TrieMapBase implements CompositionContext {
    /**
     * Has the TrieNode.EMPTY root and size 0; other maps are built from it through putEntry.
     */
    public static final PersistentMap EMPTY;

    static {
        EMPTY = new PersistentMap(TrieNode.EMPTY, 0);
    }

    @Override // java.util.Map
    public final boolean containsKey(Object key) {
        if (!(key instanceof MotionType)) {
            return false;
        }
        return super.containsKey((MotionType) key);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object value) {
        if (!(value instanceof StateValue)) {
            return false;
        }
        return super.containsValue((StateValue) value);
    }

    @Override // java.util.Map
    public final Object get(Object key) {
        if (!(key instanceof MotionType)) {
            return null;
        }
        return (StateValue) super.get((MotionType) key);
    }

    /**
     * For a MotionType key, the default must be a StateValue or null; it is cast before the
     * lookup, and any other type throws ClassCastException.
     */
    @Override // java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof MotionType)) {
            return defaultValue;
        }
        return (StateValue) super.getOrDefault((MotionType) key, (StateValue) defaultValue);
    }

    public PersistentMap(TrieNode node, int size) {
        super(node, size);
    }

    /**
     * A null update result means the trie is unchanged, and this instance is returned. Otherwise
     * the new size is the old one plus the update's sizeDelta, so a map of size 3 with a delta of
     * 1 becomes size 4.
     */
    public final PersistentMap putEntry(MotionType key, StateValue value) {
        int hashCode = key.hashCode();
        TrieUpdate result = this.node.update(hashCode, key, value, 0);
        if (result == null) {
            return this;
        }
        return new PersistentMap((TrieNode) result.node, this.size + result.sizeDelta);
    }
}
