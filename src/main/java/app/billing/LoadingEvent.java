/*
 * Fieldless Session2 implementation, shared through the static INSTANCE constant.
 */
package app.billing;

public final class LoadingEvent implements Session2 {

    public static final LoadingEvent INSTANCE = new LoadingEvent();
}
