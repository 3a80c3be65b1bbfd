/*
 * A key set with all fields final, where b() returns map.c(), contains() asks map.containsKey(),
 * and iterator() walks from root through a PersistentSetIterator that starts at 0.
 */
package app.collections;

import app.collect.j_2;

import java.util.Iterator;

public final class PersistentKeySet extends j_2 implements x1.b_2 {
    public static final PersistentKeySet EMPTY;
    public final Object root;
    public final Object rootMap;
    public final z1.b_2 map;

    static {
        b2.b_2 trieNode = b2.b_2.a;
        // EMPTY puts the same node, b2.b_2.a, in both root and rootMap.
        EMPTY = new PersistentKeySet(trieNode, trieNode, z1.b_2.y);
    }

    public PersistentKeySet(Object obj, Object obj2, z1.b_2 mapStorage) {
        this.root = obj;
        this.rootMap = obj2;
        this.map = mapStorage;
    }

    @Override
    public final int b() {
        return this.map.c();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        return new PersistentSetIterator(this.root, this.map, 0);
    }
}
