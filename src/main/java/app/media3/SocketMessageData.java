/*
 * Immutable pair of a payload and a flag saying whether it came from the past socket. Equality
 * compares both fields, and the hash mixes both with a factor of 31.
 */
package app.media3;

public final class SocketMessageData {

    public final boolean isPastSocket;

    public final Object data;

    public SocketMessageData(Object data, boolean isPastSocket) {
        this.isPastSocket = isPastSocket;
        this.data = data;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocketMessageData)) {
            return false;
        }
        SocketMessageData that = (SocketMessageData) other;
        if (this.isPastSocket != that.isPastSocket) {
            return false;
        }
        // data must be non-null, because both equals and hashCode call methods on it directly.
        return this.data.equals(that.data);
    }

    public final int hashCode() {
        // For example, isPastSocket true contributes Boolean.hashCode(true) = 1231, times 31, on
        // top of data's hash.
        return this.data.hashCode() + (Boolean.hashCode(this.isPastSocket) * 31);
    }

    public final String toString() {
        return "SocketMessageData(isPastSocket=" + this.isPastSocket + ", data=" + this.data + ")";
    }
}
