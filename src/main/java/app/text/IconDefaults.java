package app.text;

import app.ui.modifier.HorizontalMeasure;
import androidx.compose.ui.Alignment;

public abstract class IconDefaults {
    /**
     * The default icon alignment is horizontal centering from Alignments.
     */
    public static final HorizontalMeasure defaultIcon = Alignment.Companion.getCenterHorizontally();
}
