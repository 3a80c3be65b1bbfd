/*
 * Media result effect that carries an AddAiMedia; equality, hashing and text all delegate to that
 * wrapped value.
 */
package app.media6;

import app.ai.action.AddAiMedia;

public final class CloseWithAiMedia extends MediaResultAction {
    public final AddAiMedia result;

    public CloseWithAiMedia(final AddAiMedia result) {
        this.result = result;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            // Compares by result, so result must be non-null, or equals and hashCode throw
            // NullPointerException.
            return o instanceof CloseWithAiMedia && this.result.equals(((CloseWithAiMedia)o).result);
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "CloseWithAIMedia(result=" + this.result + ")";
    }
}
