/*
 * Outcome that holds one int message. Two RenderFail values are equal exactly when their ints
 * match.
 */
package app.editor.project;

public final class RenderFail implements Outcome {
    public final int message;

    public RenderFail(int message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof RenderFail)) {
            return false;
        }

        return this.message == ((RenderFail) other).message;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so RenderFail(7) hashes to 7.
        return Integer.hashCode(this.message);
    }

    @Override
    public final String toString() {
        // With the closing parenthesis this yields, for example, RenderFail(message=7).
        StringBuilder stringBuilder = new StringBuilder("RenderFail(message=").append(this.message);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
