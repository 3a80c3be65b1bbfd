package app.theme;

import lk0.k0_2;
import lk0.u_2;

import sk0.d_2;
import sk0.e_2;

/**
 * Both defaults return shared static tokens; an implementer may override either one.
 */
public interface DefaultTokens {
    default u_2 primaryToken() {
        return k0_2.a;
    }

    default u_2 secondaryToken() {
        // Reading k0_2.a first makes sure its class is initialised.
        e_2 dispatcher = k0_2.a;
        return d_2.y;
    }
}
