/*
 * Exposes one ImageVector style, which ThemedContentLambda hands to its content.
 */
package app.ui.list;

import androidx.compose.ui.graphics.vector.ImageVector;

public interface StyleHost {
    ImageVector getStyle();
}
