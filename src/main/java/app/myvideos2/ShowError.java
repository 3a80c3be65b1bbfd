/*
 * Effect carrying one ResourceText message. Two instances are equal exactly when their messages
 * are equal, and hashCode is the message's own hash.
 */
package app.myvideos2;

import text.ResourceText;

public final class ShowError extends ProjectAction {
    public final ResourceText message;

    /**
     * message must not be null, because equals and hashCode call methods on it directly.
     */
    public ShowError(ResourceText message) {
        super();
        this.message = message;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            ShowError other = null;
            if (object instanceof ShowError) {
                other = (ShowError)object;
            }

            return other != null && message.equals(other.message);
        }

        return true;
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "ShowError(message=" + this.message + ')';
    }
}
