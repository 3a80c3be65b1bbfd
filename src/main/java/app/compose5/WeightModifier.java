/*
 * Appends a new i0.m1, built from a fixed 1.0f and true, through receiver.x and returns the
 * result; the scope argument is not read.
 */
package app.compose5;

public final class WeightModifier {

    public final static WeightModifier INSTANCE = new WeightModifier();

    public WeightModifier() {
    }

    public static i2.q_2 applyWeight(
            WeightModifier scope,
            i2.q_2 receiver) {
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero");
        }

        return receiver.x(
                new i0.m1(1.0f, true));
    }
}
