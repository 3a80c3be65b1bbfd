/*
 * Settings result carrying one integer progress value. Two Progress objects are equal and hash
 * alike exactly when their ints match, and toString renders them as Progress(progress=N).
 */
package app.common.state;

import app.text.ToStringHelper;

public final class Progress extends SettingsResult {
    public final int progress;

    public Progress(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Progress)) {
            return false;
        }
        Progress progress = (Progress) other;
        return this.progress == progress.progress;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("Progress(progress="), this.progress, ')');
    }
}
