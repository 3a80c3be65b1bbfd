/*
 * Singleton scope whose a method appends an m1 element with fixed weight 1.0f and flag true to a
 * modifier.
 */
package i0;

public final class b0_2 {
    public static final b0_2 a;

    public static i2.q_2 a(b0_2 scope, i2.q_2 modifier) {
        // This throws NullPointerException when scope is null.
        scope.getClass();
        if (!(((double) 1.0f) > 0.0d)) {
            j0.a_2.a("invalid weight; must be greater than zero");
        }
        return modifier.x(new m1(1.0f, true));
    }

    static {
        b0_2 instance = new b0_2();
        a = instance;
    }
}
