/*
 * Exposes an Editor as a Closeable by forwarding close. Editor ignores repeat calls, so closing
 * twice has no further effect.
 */
package app.diskcache2;

import java.io.Closeable;

public final class CacheCloser implements Closeable {
    public final Editor target;

    public CacheCloser(Editor editor) {
        this.target = editor;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.target.close();
    }
}
