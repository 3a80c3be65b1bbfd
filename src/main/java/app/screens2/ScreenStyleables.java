/*
 * Exposes one constant int in a static single-element array named attributes, with no other
 * members.
 */
package app.screens2;

public abstract class ScreenStyleables {
    public static final int[] attributes = {2130969843};
}
