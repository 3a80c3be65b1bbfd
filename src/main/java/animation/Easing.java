/*
 * Declares a two-float transform and a one-float invert, leaving implementations to define what
 * each computes.
 */
package animation;

public interface Easing {

    float transform(float first, float second);

    float invert(float value);
}
