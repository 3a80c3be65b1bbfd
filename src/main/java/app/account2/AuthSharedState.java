/*
 * Holds a singleton INSTANCE and a shared value produced by AppHelpers.createSynchronizedLazy from
 * ObjectProvider(18).
 */
package app.account2;

import app.login2.ObjectProvider;
import app.util5.AppHelpers;

public final class AuthSharedState {
    public static final AuthSharedState INSTANCE = new AuthSharedState();
    public static final fj0.p_2 sharedAuthFlow = AppHelpers.createSynchronizedLazy(new ObjectProvider(18));
}
