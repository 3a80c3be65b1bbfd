/*
 * UI effect carrying one int message resource id. Equality, hashing and the text form depend only
 * on that id, so two instances with the same id are interchangeable.
 */
package app.editor.player;

public final class ShowErrorMessage extends UiEffect {
    public final int messageResId;

    public ShowErrorMessage(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowErrorMessage)) {
            return false;
        }
        ShowErrorMessage showErrorMessage = (ShowErrorMessage) obj;
        // Only the id is compared; any other UiEffect subclass was already rejected by the
        // instanceof check above.
        if (this.messageResId != showErrorMessage.messageResId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageResId);
    }

    @Override
    public final String toString() {
        return org.conscrypt.HashesAndStrings.appendIntAndEnd(new StringBuilder("ShowErrorMessage(message="), this.messageResId, ')');
    }
}
