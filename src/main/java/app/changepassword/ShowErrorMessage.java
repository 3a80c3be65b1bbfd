/*
 * An MviEffect that holds a single int named text and is compared and hashed by that int alone.
 */
package app.changepassword;

import app.dispatch2.MviEffect;

public final class ShowErrorMessage implements MviEffect {
    public final int text;

    public ShowErrorMessage(int text) {
        this.text = text;
    }

    /**
     * The same reference returns true at once; otherwise both the type and the int must match, so
     * two ShowErrorMessage(5) instances are equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShowErrorMessage) && this.text == ((ShowErrorMessage) obj).text;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.text);
    }

    public final String toString() {
        return org.conscrypt.HashesAndStrings.appendIntAndEnd(new StringBuilder("ShowErrorMessage(text="), this.text, ')');
    }
}
