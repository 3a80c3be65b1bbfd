/*
 * Records text field values into a linked history whose head is the newest VideoActionConsumer
 * node. A value with unchanged text replaces the head's value in place. Changed text pushes a new
 * node, clears pending and adds the text's length to a running total. Once that total passes
 * 100,000, the oldest node is unlinked.
 */
package app.editor5

import media.codec.VideoActionConsumer
import textfield.TextFieldValue

class TextHistory {
    var head: VideoActionConsumer? = null
    var pending: VideoActionConsumer? = null
    var textLength: Int = 0
    var lastEditTime: Long? = null
    var ignoreChanges: Boolean = false

    fun record(bundle: TextFieldValue) {
        ignoreChanges = false
        // A value equal to the head's value leaves the history untouched.
        if (bundle != (head?.value as TextFieldValue?)) {
            val text = bundle.text.text
            val currentText = (head?.value as TextFieldValue?)?.text?.text
            if (text == currentText) {
                head?.value = bundle
            } else {
                head = VideoActionConsumer(head, bundle, false)
                pending = null
                // The full length of the new text is added on every push, not just the changed
                // amount.
                textLength += bundle.text.text.length
                if (textLength > 100_000) {
                    // Drop the oldest entry of the history
                    var node = head
                    if (node?.previous != null) {
                        // This walks until node.previous is the oldest node, then cuts it off.
                        // With only one node, nothing is removed.
                        while (node?.previous?.previous != null) {
                            node = node.previous
                        }
                        node?.previous = null
                    }
                }
            }
        }
    }
}
