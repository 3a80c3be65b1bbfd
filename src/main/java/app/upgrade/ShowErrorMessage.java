/*
 * Value-style ViewEvent carrying one int message; equality, hashing and the text form all follow
 * that single field.
 */
package app.upgrade;

import app.text.ToStringHelper;

public final class ShowErrorMessage extends ViewEvent {
    public final int message;

    public ShowErrorMessage(int message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof ShowErrorMessage)) {
            return false;
        }
        ShowErrorMessage that = (ShowErrorMessage) obj;
        return this.message == that.message;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so equal messages give equal hashes, which
        // equals relies on.
        return Integer.hashCode(this.message);
    }

    @Override
    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("ShowErrorMessage(message="), this.message, ')');
    }
}
