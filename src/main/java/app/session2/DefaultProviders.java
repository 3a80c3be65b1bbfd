/*
 * Creates two z_2 values at class load, each around its own new ObjectProvider built with 29, so
 * firstDefault and secondDefault are different objects.
 */
package app.session2;

import app.login2.ObjectProvider;

import app.coroutine2.z_2;

public abstract class DefaultProviders {
    public static final z_2 firstDefault;

    public static final z_2 secondDefault;

    static {
        ObjectProvider provider = new ObjectProvider(29);
        z_2 key = new z_2(provider);
        firstDefault = key;
        ObjectProvider provider2 = new ObjectProvider(29);
        z_2 key2 = new z_2(provider2);
        secondDefault = key2;
    }
}
