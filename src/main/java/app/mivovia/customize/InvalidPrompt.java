/*
 * Prompt state holding a PlainText message with value equality: two instances are equal exactly
 * when their messages are equal, and the hash comes from the message alone.
 */
package app.mivovia.customize;

import app.uitext.PlainText;

public final class InvalidPrompt extends PromptState {

    public final PlainText message;

    public InvalidPrompt(PlainText plainText) {
        message = plainText;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference returns true, and a null or non-InvalidPrompt argument fails
        // instanceof.
        if (this != object) {
            if (!(object instanceof InvalidPrompt)) {
                return false;
            }
            if (!message.equals(((InvalidPrompt) object).message)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "InvalidPrompt(message=" + message + ")";
    }
}
