/*
 * Event carrying a ResourceText message to show as an error; one ShowError equals another exactly
 * when their messages are equal.
 */
package app.project.event;

import app.text.ResourceText;

public final class ShowError extends AppSession {
    public final ResourceText message;

    /**
     * The message should be non-null, because equals and hashCode call methods on it directly.
     */
    public ShowError(ResourceText resourceText) {
        this.message = resourceText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShowError) && this.message.equals(((ShowError) obj).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowError(message=" + this.message + ")";
    }
}
