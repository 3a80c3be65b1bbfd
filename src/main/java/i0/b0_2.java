package i0;

import androidx.compose.ui.Modifier;

public final class b0_2 {
    public static final b0_2 a;

    public static Modifier a(b0_2 scope, Modifier modifier) {
        scope.getClass();
        // The weight is the constant 1.0, so this check always passes.
        if (!(((double) 1.0f) > 0.0d)) {
            j0.a_2.a("invalid weight; must be greater than zero");
        }
        return modifier.then(new m1(1.0f, true));
    }

    static {
        b0_2 instance = new b0_2();
        a = instance;
    }
}
