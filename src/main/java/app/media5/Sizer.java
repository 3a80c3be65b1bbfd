/*
 * Computes an integer size for a given object.
 */
package app.media5;

public interface Sizer {
    int sizeOf(Object obj);
}
