/*
 * Turns an Integer into work started on a y_2 through a0_2.A. Each run carries a new LayerRef
 * built from the stored o0.y_2, the integer, and a mode number chosen by $r8$classId.
 */
package app.quaverio.ui3;

import fj0.f0_2;

import lk0.a0_2;
import lk0.y_2;

public final class ActionDispatcher implements uj0.c_2 {

    public final int $r8$classId;
    public final y_2 dispatcher;
    public final o0.y_2 scope;

    public ActionDispatcher(int i, y_2 coroutineScope, o0.y_2 mediaRepository) {
        this.$r8$classId = i;
        this.dispatcher = coroutineScope;
        this.scope = mediaRepository;
    }


    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // The id does not map straight to the LayerRef mode: 0 gives 0, 1 gives 1, 2 gives 3, and
        // any other id gives 5. So id 4 with input 7 builds LayerRef(scope, 7, null, 5).
        switch ($r8$classId) {
            case 0:
                a0_2.A(this.dispatcher, null, null, new LayerRef(this.scope, intValue, null, 0), 3);
                return f0_2.a;
            case 1:
                a0_2.A(this.dispatcher, null, null, new LayerRef(this.scope, intValue, null, 1), 3);
                return f0_2.a;
            case 2:
                a0_2.A(this.dispatcher, null, null, new LayerRef(this.scope, intValue, null, 3), 3);
                return f0_2.a;
            default:
                a0_2.A(this.dispatcher, null, null, new LayerRef(this.scope, intValue, null, 5), 3);
                return f0_2.a;
        }
    }
}
