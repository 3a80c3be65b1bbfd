/*
 * Immutable pair that keeps a DispatchLambda as remote and a SwitchInvoker as local, both set once
 * in the constructor.
 */
package app.network2;

import app.dispatch9.SwitchInvoker;
import app.wrappers.DispatchLambda;

public final class ServiceBundle {
    public final DispatchLambda remote;
    public final SwitchInvoker local;

    public ServiceBundle(
            DispatchLambda remote1,
            SwitchInvoker local1
    ) {
        this.remote = remote1;
        this.local = local1;
    }
}
