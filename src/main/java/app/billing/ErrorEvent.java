/*
 * Fieldless Session2 implementation, shared through the static INSTANCE constant.
 */
package app.billing;

public final class ErrorEvent implements Session2 {

    public static final ErrorEvent INSTANCE = new ErrorEvent();
}
