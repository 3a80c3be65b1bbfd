/*
 * Converts a corner size to pixels from the shape's size and the screen density.
 */
package shape;

import density.ScreenDensity;

public interface CornerSize {

    float toPx(long shapeSize, ScreenDensity density);
}
