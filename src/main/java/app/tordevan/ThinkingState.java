/*
 * Immutable pair of flags for whether analysis is running and whether it was interrupted, with
 * value equality and hashing.
 */
package app.tordevan;

import com.google.android.gms.internal.ads.i90;

public final class ThinkingState {
    public final boolean isAnalyzing;
    public final boolean isInterrupt;

    public ThinkingState(boolean isAnalyzing, boolean isInterrupt) {
        this.isAnalyzing = isAnalyzing;
        this.isInterrupt = isInterrupt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ThinkingState) && this.isAnalyzing == ((ThinkingState) obj).isAnalyzing && this.isInterrupt == ((ThinkingState) obj).isInterrupt;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two as isAnalyzing's hash times 31 plus isInterrupt's hash, so swapping the
        // two values changes the result.
        return Boolean.hashCode(this.isInterrupt) + (Boolean.hashCode(this.isAnalyzing) * 31);
    }

    @Override
    public final String toString() {
        // The text is labelled VideoGeneratorThinking instead of the class name.
        StringBuilder sb = new StringBuilder("VideoGeneratorThinking(isAnalyzing=");
        sb.append(this.isAnalyzing);
        sb.append(", isInterrupt=");
        return i90.p(sb, this.isInterrupt, ')');
    }
}
