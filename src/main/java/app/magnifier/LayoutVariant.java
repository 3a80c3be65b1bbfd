/*
 * Subclasses ProjectMapper with an onLayoutUpdate override whose empty body ignores all four
 * arguments it receives.
 */
package app.magnifier;

import app.projects.EditState;
import app.projects.Section;

public final class LayoutVariant extends ProjectMapper {
    // This variant leaves the layout unchanged.
    @Override
    public final void onLayoutUpdate(EditState editTextSelection, TextFieldState textFieldValue, Section section, boolean preserveWordBoundaries) {
    }
}
