/*
 * Walks LinkedMap nodes from a start node to an end node in either direction, and adjusts when
 * LinkedMap removes a node during iteration. The field next holds the node to return next, and
 * current is the end node. Returning the end node, or losing it, finishes the walk.
 */
package util.linkedmap;

import java.util.Iterator;

public final class NodeIterator extends LinkedMapIterator implements Iterator {

        // 0 walks from head to tail, any other value from tail to head
        public final int direction;
        // the node at which iteration stops
        public Node current;
        public Node next;

        public NodeIterator(Node start, Node current, int direction) {
                super();
                this.direction = direction;
                this.current = current;
                this.next = start;
                }

        @Override
        public final void onNodeRemoved(Node node) {
                Node next;
                // Removing the one node that is both the pending node and the end node ends
                // iteration.
                if (this.current == node && node == this.next) {
                        this.next = this.current = null;
                        } else {
                        Node current = this.current;
                        // When the end node is removed, the end moves one step back toward the
                        // start. Walking forward, that step goes to prev.
                        if (current == node) {
                                int dir = this.direction;
                                current = (dir == 0) ? current.prev : (dir == 1) ? current.next : current.next;
                                this.current = current;
                                }
                        }
                Node pending = this.next;
                // When the pending node is removed, the iterator moves past it while its links are
                // still intact. Example: walking A, B, C forward with next at B, removing B sets
                // next to C. If the pending node was the end, or the end is gone, iteration ends
                // instead.
                if (pending == node) {
                        Node c = this.current;
                        next = (pending == c || c == null) ? null : advance(pending);
                        this.next = next;
                        }
                }

        /**
         * Direction 0 follows next. Every other value follows prev.
         */
        public final Node advance(Node node) {
                int dir = this.direction;
                return (dir == 0) ? node.next : (dir == 1) ? node.prev : node.prev;
                }

        @Override
        public final boolean hasNext() {
                return this.next != null;
                }

        @Override
        public final Object next() {
                Node result = this.next;
                Node next = this.current;
                // After returning the end node, next becomes null. Otherwise it advances one step
                // in the walk's direction.
                this.next = (result == next || next == null) ? null : advance(result);
                return result;
                }
        }
