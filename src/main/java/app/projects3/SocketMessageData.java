/*
 * Wraps a socket payload with a flag telling whether it came from past socket data; equality and
 * hash use both, so the same payload under different flags counts as different.
 */
package app.projects3;

public final class SocketMessageData {
    public final boolean isPastSocket;
    public final Object data;

    public SocketMessageData(Object data, boolean isPastSocket) {
        this.isPastSocket = isPastSocket;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SocketMessageData)) {
            return false;
        } else if (this.isPastSocket != ((SocketMessageData) other).isPastSocket) {
            return false;
        } else {
            // data is expected to be non-null: this line and hashCode call its methods directly.
            return this.data.equals(((SocketMessageData) other).data);
        }
    }

    @Override
    public final int hashCode() {
        // With isPastSocket true the result is 1231*31 plus the payload's hash, using
        // Boolean.hashCode's value for true.
        return Boolean.hashCode(this.isPastSocket) * 31 + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "SocketMessageData(isPastSocket=" + this.isPastSocket + ", data=" + this.data + ")";
    }
}
