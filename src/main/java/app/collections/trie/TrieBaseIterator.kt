/*
 * Walks a hash trie depth first with a stack of frames, one per level. Each frame holds a node
 * buffer, the count of entry slots at its front and a cursor. The constructor points frame 0 at
 * the root and moves to the first entry, so hasNext just reads a stored flag. next takes the
 * current frame's element and advances at once, descending into the child nodes stored after the
 * entries and popping levels as they run out. At level 7, a node's whole buffer counts as entries.
 */
package app.collections.trie

import java.util.NoSuchElementException

/**
 * Base iterator over entries in a PersistentTrie.
 *
 * Performs a depth-first traversal of the trie's node tree,
 * maintaining a stack of [TrieIteratorFrame] objects to track position.
 */
abstract class TrieBaseIterator(
    root: TrieNode,
    val nodes: Array<TrieIteratorFrame>
) : MutableIterator<Any?> {

    var hasMore: Boolean = true
    var currentIndex: Int = 0

    /**
     * An empty root gives frame 0 a size of 0, so moveToNextEntry finds nothing and hasMore starts
     * false.
     */
    init {
        val entryCount = java.lang.Integer.bitCount(root.bitmap) * 2
        nodes[0].set(root.buffer, entryCount, 0)
        currentIndex = 0
        moveToNextEntry()
    }

    /**
     * Advances to the next entry in the trie tree.
     * Descends into child nodes, ascends when current level is exhausted.
     */
    fun moveToNextEntry() {
        // Stays put while the current frame still has entry slots left.
        var stackIdx = currentIndex
        val frame = nodes[stackIdx]
        if (frame.index < frame.size) {
            return
        }

        // Climb from the current level toward the root, at each level looking for an entry in that
        // frame or below it.
        while (stackIdx > -1) {
            var descId = descend(stackIdx)
            if (descId == -1) {
                val frame2 = nodes[stackIdx]
                val idx = frame2.index
                val buf = frame2.buffer
                // If nothing was found and buffer slots remain, step one slot and try once more.
                if (idx < buf.size) {
                    val bufSize = buf.size
                    frame2.index = idx + 1
                    descId = descend(stackIdx)
                }
            }
            if (descId != -1) {
                currentIndex = descId
                return
            }
            // Move the parent's cursor past the child just finished before this level is cleared.
            if (stackIdx > 0) {
                val prevFrame = nodes[stackIdx - 1]
                val prevIdx = prevFrame.index
                val bufSize = prevFrame.buffer.size
                prevFrame.index = prevIdx + 1
            }
            nodes[stackIdx].set(TrieNode.EMPTY.buffer, 0, 0)
            stackIdx--
        }
        // Only reached once every level down to the root is exhausted.
        hasMore = false
    }

    /**
     * Returns the level that holds the next entry, or -1 when neither this frame nor the child at
     * its cursor yields one. Slots from size to the buffer end hold child nodes. Entering a child
     * resets the next frame to that child with its cursor at 0.
     */
    fun descend(level: Int): Int {
        val frame = nodes[level]
        val idx = frame.index
        if (idx < frame.size) {
            return level
        }

        val buf = frame.buffer
        if (idx < buf.size) {
            val bufSize = buf.size
            val rawChild = buf[idx]
            val child = rawChild as TrieNode
            // Level 7 nodes are collision nodes whose whole buffer is entries. Elsewhere only the
            // first bitCount(bitmap) * 2 slots are entries. Descending from level 6 writes
            // nodes[7], so the array needs eight frames for a trie this deep.
            if (level == 6) {
                val nextChild = nodes[level + 1]
                val childBuf = child.buffer
                nextChild.set(childBuf, childBuf.size, 0)
            } else {
                val nextChild = nodes[level + 1]
                val childBuf = child.buffer
                val childCount = java.lang.Integer.bitCount(child.bitmap) * 2
                nextChild.set(childBuf, childCount, 0)
            }
            return descend(level + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): Any? {
        if (!hasMore) {
            throw NoSuchElementException()
        }
        // Advancing right after the read keeps hasMore accurate for the following hasNext.
        val entry = nodes[currentIndex].next()
        moveToNextEntry()
        return entry
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
