package app.account2;

import app.login2.ObjectProvider;

public final class AuthSharedState {
    /**
     * Stateless singleton holder for the shared auth value below.
     */
    public static final AuthSharedState INSTANCE = new AuthSharedState();
    /**
     * Built once, on first access, through a synchronized lazy holder.
     */
    public static final kotlin.Lazy sharedAuthFlow = kotlin.LazyKt.lazy(new ObjectProvider(18));
}
