package app.network2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SharedHolder {

    /**
     * Created eagerly at class load, so every reader sees this same instance.
     */
    public static final SharedHolder instance = new SharedHolder();

    /**
     * Built once, on first use,; it is shared by all users.
     */
    public static final Lazy<AppDispatchers> dispatcher = LazyKt.lazy(() -> new AppDispatchers());
}
