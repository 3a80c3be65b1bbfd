/*
 * Describes one animation keyframe: start and end values, the frame it starts at, an optional end
 * frame and an optional interpolator. It turns that frame span into fractions of the composition's
 * frame range. getEndProgress adds the span to getStartProgress, and both cache their result in
 * the public progress fields, with Float.MIN_VALUE marking a value not yet computed. Without a
 * composition they return 0 and 1.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.animation.Composition;

public class Keyframe {
  public PointF endPathPoint;
  public float endProgress;
  public Object endValue;
  /**
   * A null end frame makes getEndProgress return 1.
   */
  public Float endFrame;
  public final Interpolator interpolator;
  public float cachedStartValue;
  public float cachedEndValue;
  public int cachedStartColor;
  public int cachedEndColor;
  public final float startFrame;

  public final Composition composition;

  public PointF startPathPoint;
  public float startProgress;

  public final Object startValue;

  public Keyframe(Composition composition, Object startValue, Object endValue,
      Interpolator interpolator, float startFrame, Float endFrame) {
    this.cachedStartValue = -3.9876458E6f;
    this.cachedEndValue = -3.9876458E6f;
    this.cachedStartColor = 784923401;
    this.cachedEndColor = 784923401;
    this.startProgress = Float.MIN_VALUE;
    this.endProgress = Float.MIN_VALUE;
    this.startPathPoint = null;
    this.endPathPoint = null;
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Constant keyframe: the same value at both ends, no composition and no interpolator, so
   * isStatic returns true.
   */
  public Keyframe(Object value) {
    this.cachedStartValue = -3.9876458E6f;
    this.cachedEndValue = -3.9876458E6f;
    this.cachedStartColor = 784923401;
    this.cachedEndColor = 784923401;
    this.startProgress = Float.MIN_VALUE;
    this.endProgress = Float.MIN_VALUE;
    this.startPathPoint = null;
    this.endPathPoint = null;
    this.composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1.0F;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1.0F;
      } else {
        float startProgress = getStartProgress();
        // Example: frames 0 to 100, startFrame 25 and endFrame 50 give 0.25 + 25 / 100 = 0.5. Once
        // cached, later changes to the composition's frame range are not picked up.
        float frames = (endFrame - startFrame);
        float progressRange = composition.maxFrame - composition.minFrame;
        endProgress = (startProgress + (frames / progressRange));
      }
    }
    return endProgress;
  }

  public final float getStartProgress() {
    if (composition == null) {
      return 0.0F;
    }
    if (startProgress == Float.MIN_VALUE) {
      startProgress = ((startFrame - composition.minFrame) /
          (composition.maxFrame - composition.minFrame));
    }
    return startProgress;
  }

  public final boolean isStatic() {
    return interpolator == null;
  }

  @Override
  public final String toString() {
    return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
  }
}
