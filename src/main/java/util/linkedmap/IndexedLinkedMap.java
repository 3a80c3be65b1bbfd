/*
 * LinkedMap that finds nodes through a HashMap instead of walking the list, so a lookup does not
 * scan the chain. When a node is removed, its key is also dropped from the index.
 */
package util.linkedmap;

import java.util.HashMap;

public final class IndexedLinkedMap extends LinkedMap {

        /**
         * Must contain every node that is in the list, because findNode consults only this map. A
         * node that is linked but not indexed cannot be found or removed.
         */
        public final HashMap index = new HashMap();

        public IndexedLinkedMap() {}

        @Override
        public final Node findNode(Object key) {
                return (Node) this.index.get(key);
                }

        @Override
        public final Object removeNode(Object obj) {
                // super.removeNode looks the node up through this override, so the key is taken
                // out of the index only after the unlink has used it.
                Object removed = super.removeNode(obj);
                this.index.remove(obj);
                return removed;
                }
        }
