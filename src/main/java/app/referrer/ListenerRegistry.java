/*
 * Declares two ways to register an a_2 listener: on its own, or during setup together with a
 * Context and an Executor.
 */
package app.referrer;

import android.content.Context;

import java.util.concurrent.Executor;

import app.filter2.a_2;

public interface ListenerRegistry {
    void addListener(a_2 listener);

    void initialize(Context context, Executor executor, a_2 listener);
}
