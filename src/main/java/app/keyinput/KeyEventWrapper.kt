/*
 * Wraps an Android KeyEvent so that equality, hash code and string form all come from the wrapped
 * event.
 */
package app.keyinput

import android.view.KeyEvent

/**
 * Android-specific wrapper for [KeyEvent].
 */
public class KeyEventWrapper(public val nativeKeyEvent: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        return other is KeyEventWrapper && nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=${nativeKeyEvent})"
    }
}
