/*
 * GenreNameFormatter subclass that holds one boolean flag, set once in the constructor.
 */
package app.editor.project;

import app.util.GenreNameFormatter;

public final class ToggleState extends GenreNameFormatter {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        super();
        this.enabled = enabled;
    }
}
