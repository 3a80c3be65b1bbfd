/*
 * Keeps a chain of TaggedHolder nodes with the newest in current, each primary pointing to the
 * previous node. applyText pushes a node when the text's string changes and replaces the head's
 * value when only other parts differ. It trims the oldest node once the character total passes
 * 100,000.
 */
package app.ui2

import app.codec.TaggedHolder

class TextEditHistory {

    var current: TaggedHolder? = null
    var anchor: TaggedHolder? = null
    var charCount = 0
    var lastEditTime: Long? = null
    var dirty = false

    fun applyText(newText: z3.x_2) {
        dirty = false

        if (newText == current?.secondary) {
            return
        }

        val currentText = newText.a.r
        val oldText = (current?.secondary as z3.x_2?)?.a?.r

        // Same string but a different value: the head is updated in place, so neither a node nor
        // characters are added.
        if (currentText == oldText && current != null) {
            current!!.secondary = newText
            return
        }

        // Create new node
        val newNode = TaggedHolder(
            primary = current,
            tagB = false,
            secondary = newText
        )

        current = newNode
        // Any newer node invalidates anchor.
        anchor = null

        charCount += newText.a.r.length

        // The walk stops at the second-to-last node and cuts its link, dropping one node per call.
        // With chain C, B, A, node moves from C to B and B.primary becomes null, which drops A. A
        // single-node chain is left intact.
        if (charCount > 100_000) {
            // Drop the oldest entry
            var node: TaggedHolder? = current
            if (node?.primary != null) {
                while ((node?.primary as TaggedHolder?)?.primary != null) {
                    node = node?.primary as TaggedHolder?
                }
                node?.primary = null
            }
        }
    }
}
