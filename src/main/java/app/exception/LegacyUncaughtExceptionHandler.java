/*
 * Passes an exception given to D on to the platform's uncaught-exception pre-handler, but only on
 * Android versions below API 28; on later versions D returns at once. The getter
 * Thread.getUncaughtExceptionPreHandler is found by reflection on the first call and cached in
 * _preHandler, so later calls go straight to invoking it.
 */
package app.exception;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import jj0.a_2;
import jj0.h_2;

import lk0.v_2;
import lk0.w_2;

public final class LegacyUncaughtExceptionHandler extends a_2 implements w_2 {
    // Holds `this` until the pre-handler getter has been looked up, then the getter or null.
    private volatile Object _preHandler;

    public LegacyUncaughtExceptionHandler() {
        super(v_2.g);
        // Null is a real cached outcome that means no usable getter, so this instance serves as
        // the not-yet-looked-up marker instead.
        this._preHandler = this;
    }

    @Override
    public final void D(Throwable exception, h_2 context) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < 28) {
            Object reflectResult = this._preHandler;
            Thread.UncaughtExceptionHandler preHandler = null;
            Method declaredMethod;
            if (reflectResult != this) {
                declaredMethod = (Method) reflectResult;
            } else {
                try {
                    declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    // Only a public static getter can be called without a thread instance.
                    if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                        declaredMethod = null;
                    }
                } catch (Throwable unused) {
                    // Any lookup failure caches null, so the reflective search is not repeated and
                    // no handler is called.
                    declaredMethod = null;
                }
                this._preHandler = declaredMethod;
            }
            Object methodResult;
            if (declaredMethod != null) {
                // Failures from the invoke itself are not caught here; they leave D as the
                // declared IllegalAccessException or InvocationTargetException.
                methodResult = declaredMethod.invoke(null, null);
            } else {
                methodResult = null;
            }
            if (methodResult instanceof Thread.UncaughtExceptionHandler) {
                preHandler = (Thread.UncaughtExceptionHandler) methodResult;
            }
            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
