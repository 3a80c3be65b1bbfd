/*
 * Mutable pair of horizontal and vertical scale factors; the no-argument form starts both at 1,
 * and toString prints them as XxY.
 */
package app.animation.keyframe;

public final class ScaleXY {

  public float scaleX;
  public float scaleY;

  public ScaleXY(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public ScaleXY() {
    this(1.0F, 1.0F);
  }

  @Override
  public final String toString() {
    return scaleX + "x" + scaleY;
  }
}
