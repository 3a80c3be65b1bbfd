package app.network2;

import app.myvideos2.DependencyProvider;

public final class SharedHolder {

    /**
     * Created eagerly at class load, so every reader sees this same instance.
     */
    public static final SharedHolder instance = new SharedHolder();

    /**
     * Built once at class load from DependencyProvider(6); it is shared by all users.
     */
    public static final lh0.p_2 dispatcher = ci0.a_2.r(new DependencyProvider(6));
}
