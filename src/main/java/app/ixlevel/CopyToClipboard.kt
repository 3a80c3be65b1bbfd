/*
 * Action carrying text to copy. It is compared, hashed and printed by that string alone.
 */
package app.ixlevel

class CopyToClipboard(val value: String): Action() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyToClipboard) return false

        if (this.value != other.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    /**
     * The copied value appears in full in the text form.
     */
    override fun toString(): String {
        return "CopyToClipboard(value=${this.value})"
    }
}
