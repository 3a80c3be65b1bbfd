/*
 * Convert state that carries an integer progress value. Two instances are equal when their values
 * match, and toString builds its text from the prefix "Progress(progress=", the value and a
 * closing parenthesis.
 */
package app.media.convert;

public final class Progress extends ConvertState {
    public final int progress;

    public Progress(final int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof Progress && progress == ((Progress) o).progress);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(progress);
    }

    @Override
    public final String toString() {
        return org.conscrypt.a_2.j(new StringBuilder("Progress(progress="), progress, ')');
    }
}
