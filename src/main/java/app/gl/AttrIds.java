/*
 * Holds one public constant: a single-element int array named ATTRS, with no logic.
 */
package app.gl;

public abstract class AttrIds {
    public static final int[] ATTRS = new int[]{16842948};
}
