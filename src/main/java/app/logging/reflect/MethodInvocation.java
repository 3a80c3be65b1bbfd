/*
 * Groups a reflective Method with a receiver and an args value in final fields; it does no
 * invoking itself.
 */
package app.logging.reflect;

import java.lang.reflect.Method;

public final class MethodInvocation {
    public final Object args;
    public final Method method;
    public final Object receiver;

    public MethodInvocation(Method method, Object receiver, Object args) {
        this.method = method;
        this.receiver = receiver;
        this.args = args;
    }
}
