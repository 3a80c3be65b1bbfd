/*
 * Action carrying an Intent for opening mail. Equality, hash and text all come from that one
 * intent.
 */
package app.debug

import android.content.Intent

class OpenMail(val intent: Intent) : Action() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenMail) return false

        if (this.intent != other.intent) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.intent.hashCode()
    }

    override fun toString(): String {
        return "OpenMail(intent=${this.intent})"
    }
}
