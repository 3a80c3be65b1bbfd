/*
 * Fieldless Session2 implementation, shared through the static INSTANCE constant.
 */
package app.billing;

public final class IdleEvent implements Session2 {

    public static final IdleEvent INSTANCE = new IdleEvent();
}
