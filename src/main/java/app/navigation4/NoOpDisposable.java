/*
 * e0_2 implementation whose b method has an empty body.
 */
package app.navigation4;

import app.runtime.e0_2;

public final class NoOpDisposable implements e0_2 {

    @Override
    public final void b() {}
}
