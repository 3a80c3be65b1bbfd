/*
 * Doubly linked chain of key-value Node entries with head and tail pointers and a size count.
 * removeNode first notifies every live iterator, so that each can step past the removed node, and
 * then unlinks it. Iterators are kept as weak keys in a WeakHashMap, so an iterator that is no
 * longer referenced elsewhere can drop out without being unregistered. equals, hashCode and
 * toString all iterate from head to tail.
 */
package util.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {

        public Node head;
        public Node tail;
        // live iterators, notified whenever a node is removed
        public final WeakHashMap iterators = new WeakHashMap();
        public int size = 0;

        public LinkedMap() {}

        /**
         * Linear scan from head that compares using the stored key's equals. It returns null for
         * an empty list or a missing key. Every stored key must be non-null, or the scan throws.
         */
        public Node findNode(Object key) {
                Node node = this.head;
                while (node != null && !node.key.equals(key)) {
                        node = node.next;
                        }
                return node;
                }

        public Object removeNode(Object obj) {
                // Returns the removed value, or null when the key is absent. A null return
                // therefore does not distinguish an absent key from a stored null value.
                Node findNode = findNode(obj);
                if (findNode == null) {
                        return null;
                        }
                // Iterators are notified before any links change, so they can still read the
                // node's prev and next while they adjust.
                this.size--;
                if (!this.iterators.isEmpty()) {
                        Iterator<LinkedMapIterator> it = this.iterators.keySet().iterator();
                        while (it.hasNext()) {
                                it.next().onNodeRemoved(findNode);
                                }
                        }
                // Example: removing B from A-B-C sets A.next to C and C.prev to A. Removing A, the
                // only node, makes prev and next null, so head and tail both become null.
                Node node = findNode.prev;
                Node next;
                if (node != null) {
                        next = findNode.next;
                        node.next = next;
                        } else {
                        next = findNode.next;
                        this.head = next;
                        }
                if (next != null) {
                        next.prev = node;
                        } else {
                        this.tail = node;
                        }
                // Clearing the removed node's links stops references held outside the list from
                // reaching back into it.
                findNode.next = null;
                findNode.prev = null;
                return findNode.value;
                }

        @Override
        public final boolean equals(Object obj) {
                if (obj == this) {
                        return true;
                        }
                if (!(obj instanceof LinkedMap)) {
                        return false;
                        }
                LinkedMap linkedMap = (LinkedMap) obj;
                if (this.size != linkedMap.size) {
                        return false;
                        }
                Iterator it = iterator();
                Iterator it2 = linkedMap.iterator();
                while (it.hasNext() && it2.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Object next = it2.next();
                        if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                                return false;
                                }
                        }
                // If either side still has entries after the loop, the maps are unequal.
                return (it.hasNext() || it2.hasNext()) ? false : true;
                }

        @Override
        public final int hashCode() {
                Iterator it = iterator();
                int i = 0;
                while (it.hasNext()) {
                        i += ((Map.Entry) it.next()).hashCode();
                        }
                return i;
                }

        @Override
        public final Iterator iterator() {
                // Each call creates a head-to-tail NodeIterator whose end is the tail at this
                // moment, and registers it so that later removals update it.
                NodeIterator nodeIterator = new NodeIterator(this.head, this.tail, 0);
                this.iterators.put(nodeIterator, Boolean.FALSE);
                return nodeIterator;
                }

        @Override
        public final String toString() {
                // Example output: [a=1, b=2]. An empty map gives [].
                StringBuilder sb = new StringBuilder("[");
                Iterator it = iterator();
                while (it.hasNext()) {
                        sb.append(((Map.Entry) it.next()).toString());
                        if (it.hasNext()) {
                                sb.append(", ");
                                }
                        }
                sb.append("]");
                return sb.toString();
                }
        }
