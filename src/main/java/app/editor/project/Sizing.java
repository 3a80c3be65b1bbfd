/*
 * Base for sizing variants, each of which fixes its SizingType at construction.
 */
package app.editor.project;

public abstract class Sizing {

    public final SizingType sizingType;

    public Sizing(SizingType sizingType) {
        this.sizingType = sizingType;
    }
}
