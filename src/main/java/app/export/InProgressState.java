/*
 * Export state carrying a progress value as a double, with value equality. Equality uses
 * Double.compare rather than ==, so two NaN values count as equal while 0.0 and -0.0 do not, which
 * keeps equals consistent with Double.hashCode.
 */
package app.export;

import strings.ToStringHelper;

public final class InProgressState extends ExportState {
    public final double percent;

    public InProgressState(double percent) {
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InProgressState) && Double.compare(this.percent, ((InProgressState) obj).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        // Renders as InProgress(percent=42.5) for a value of 42.5.
        return ToStringHelper.appendAndClose(new StringBuilder("InProgress(percent="), this.percent, ')');
    }
}
