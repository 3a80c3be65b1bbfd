/*
 * Iterates a builder's trie while letting the caller delete the element it just returned. next
 * checks the builder's modification count against a snapshot, records the element under the cursor
 * and then advances. remove deletes that element through the builder, which can reshape the trie.
 * So when entries remain, remove first notes the upcoming key and afterwards rebuilds the frame
 * stack from the new root with seekTo. Each remove must follow a next, and the snapshot is
 * refreshed after every removal.
 */
package app.collections.trie

import app.compose4.PersistentHashMapBuilder
import com.google.android.gms.internal.measurement.g4
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * Mutable iterator for [PersistentHashMapBuilder] that keeps a reference
 * to the builder and supports [remove] delegation.
 */
open class MutableTrieIterator(
    val builder: PersistentHashMapBuilder,
    nodes: Array<TrieIteratorFrame>
) : TrieBaseIterator(builder.root, nodes) {

    /**
     * Buffer element under the cursor when next last ran; this is what remove deletes.
     */
    var lastReturned: Any? = null
    var canRemove: Boolean = false
    /**
     * Snapshot checked on each next; a builder change not followed by this iterator's own resync
     * makes next throw ConcurrentModificationException.
     */
    var expectedModCount: Int = builder.modCount

    /**
     * Seeks the iterator to point directly at the given [key] within the
     * supplied [node], using the hash to descend through the trie.
     */
    fun seekTo(hash: Int, node: TrieNode, key: Any?, index: Int) {
        // Each level consumes five hash bits. Past level 6 (7 * 5 = 35 > 30) the node is a
        // collision node, so its whole buffer is scanned in steps of two until the key slot is
        // reached.
        val insertSize = index * 5
        if (insertSize > 30) {
            nodes[index].set(node.buffer, node.buffer.size, 0)
            while (nodes[index].buffer[nodes[index].index] != key) {
                nodes[index].index += 2
            }
            currentIndex = index
            return
        }
        val mask = 1 shl g4.p(hash, insertSize)
        // The frame covers only the entry slots at the front, bitCount(bitmap) * 2 of them, with
        // its cursor on the key's slot.
        if (node.hasValueAt(mask)) {
            val valueIndex = node.valueIndexAt(mask)
            nodes[index].set(node.buffer, java.lang.Integer.bitCount(node.bitmap) * 2, valueIndex)
            currentIndex = index
        } else {
            // Otherwise the frame is parked on the child's slot and the search continues one level
            // down.
            val childIndex = node.nodeIndexAt(mask)
            val child = node.nodeAt(childIndex)
            nodes[index].set(node.buffer, java.lang.Integer.bitCount(node.bitmap) * 2, childIndex)
            seekTo(hash, child, key, index + 1)
        }
    }

    override fun next(): Any? {
        if (builder.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val entry = nodes[currentIndex].let { frame ->
            frame.buffer[frame.index]
        }
        canRemove = true
        lastReturned = entry
        return super.next()
    }

    override fun remove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
        val map = builder
        if (hasNext()) {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            // This is read before removal, because removing can rebuild nodes and leave the frames
            // pointing at stale buffers.
            val keyToRemove = nodes[currentIndex].let { frame ->
                frame.buffer[frame.index]
            }
            (map as MutableMap<Any?, Any?>).remove(lastReturned)
            seekTo(keyToRemove?.hashCode() ?: 0, map.root, keyToRemove, 0)
        } else {
            (map as MutableMap<Any?, Any?>).remove(lastReturned)
        }
        lastReturned = null
        canRemove = false
        // Adopt the builder's new count so this iterator's own removal does not trip the check in
        // next.
        expectedModCount = map.modCount
    }
}
