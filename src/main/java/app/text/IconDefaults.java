/*
 * Exposes the horizontal centering alignment from Alignments as the default icon alignment.
 */
package app.text;

import modifier.Alignments;
import app.ui.modifier.HorizontalMeasure;

public abstract class IconDefaults {
    public static final HorizontalMeasure defaultIcon = Alignments.centerHorizontally;
}
