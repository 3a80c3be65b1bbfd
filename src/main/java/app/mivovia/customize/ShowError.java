/*
 * Prompt state carrying a ResourceText message; equals compares message values after an identity
 * check, and hashCode returns the message's hash, so equal instances hash alike.
 */
package app.mivovia.customize;

import app.uitext.ResourceText;

public final class ShowError extends PromptState {

    public final ResourceText message;

    /**
     * message must be non-null, because equals and hashCode dereference it.
     */
    public ShowError(ResourceText resourceText) {
        message = resourceText;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ShowError)) {
                return false;
            }
            if (!message.equals(((ShowError) object).message)) {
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
        return "ShowError(message=" + message + ")";
    }
}
