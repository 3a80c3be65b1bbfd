/*
 * Mutable box for a single untyped value, null until assigned.
 */
package app.drm;

public final class ValueHolder {
    public Object payload;
}
