package app.theme;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import sk0.d_2;
import sk0.e_2;

/**
 * Both defaults return shared static tokens; an implementer may override either one.
 */
public interface DefaultTokens {
    default CoroutineDispatcher primaryToken() {
        return Dispatchers.getDefault();
    }

    default CoroutineDispatcher secondaryToken() {
        // Reading k0_2.a first makes sure its class is initialised.
        e_2 dispatcher = Dispatchers.getDefault();
        return d_2.y;
    }
}
