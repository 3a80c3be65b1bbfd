/*
 * Walks LinkedMap nodes from head to tail, using the owner's head and each node's live next link
 * instead of a fixed end node. beforeStart means nothing has been returned yet, and current is the
 * last node returned.
 */
package util.linkedmap;

import java.util.Iterator;

public final class ValueIterator extends LinkedMapIterator implements Iterator {

        public final LinkedMap owner;
        public Node current;
        public boolean beforeStart = true;

        public ValueIterator(LinkedMap owner) {
                this.owner = owner;
                }

        @Override
        public final void onNodeRemoved(Node node) {
                // When the node last returned is removed, the iterator steps back to its prev,
                // which at that point is still linked. After the unlink, prev.next is the removed
                // node's successor, so the next call returns that successor. With no prev, the
                // iterator returns to the before-start state and restarts from head.
                if (node == this.current) {
                        Node prev = this.current.prev;
                        this.current = prev;
                        this.beforeStart = prev == null;
                        }
                }

        @Override
        public final boolean hasNext() {
                if (this.beforeStart) {
                        // Before the first call, the question is only whether the owner currently
                        // has a head node.
                        return this.owner.head != null;
                        }
                Node node = this.current;
                // False once the last node returned has no successor.
                return (node == null || node.next == null) ? false : true;
                }

        @Override
        public final Object next() {
                if (this.beforeStart) {
                        this.beforeStart = false;
                        this.current = this.owner.head;
                        } else {
                        Node node = this.current;
                        this.current = node != null ? node.next : null;
                        }
                // Returns the node itself, since Node is the entry. Past the end, this returns
                // null.
                return this.current;
                }
        }
