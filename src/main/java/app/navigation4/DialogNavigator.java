/*
 * Navigator registered under "dialog". a builds a DialogDestination with a new w_2(7) and the
 * shared dialog content. d passes each entry to b().h. i forwards to b().f, then walks the list
 * held in b().f.g and passes each entry positioned after obj to b().c.
 */
package app.navigation4;

import app.compose4.f_2;
import java.util.List;
import l4.w_2;
import mh0.m_2;
import o9.f0_2;
import o9.k;
import o9.o0_2;
import o9.p0_2;
import o9.x_2;
import wj0.b_2;

@o0_2("dialog")
public final class DialogNavigator extends p0_2 {

    @Override
    public final x_2 a() {
        final f_2 content = DialogComposables.dialogComposable;
        final w_2 tuple = new w_2(7);

        return new DialogDestination(this, tuple, content);
    }

    @Override
    public final void d(List list, f0_2 keys) {
        for (final Object o : list) {
            b().h((k) o);
        }
    }

    @Override
    public final void i(k obj, boolean z) {
        b().f(obj, z);
        // Every entry above the popped one is reported as well.
        int i = m_2.h0((Iterable) b().f.g.getValue(), obj);
        int i2 = 0;
        for (Object v : (Iterable) b().f.g.getValue()) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                b_2.J();
                throw null;
            }
            k backStackEntry = (k) v;
            if (i2 > i) {
                b().c(backStackEntry);
            }
            i2 = i3;
        }
    }
}
