/*
 * Wraps a list of fj0.k entries together with a kind tag. Through j_2, d reads the g field of
 * entry i as a Number and passes its int value to the sink's a. Through d7.o_2, invoke hands the
 * whole list to a v0_2 via p0.
 */
package app.colorpicker;

import app.playback.events.v0_2;

import app.dispatch8.FontResolver;

import com.lanrovo.videoeditor.ui.colors.ColorFragment;
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment;

import java.util.AbstractCollection;
import java.util.List;

import zn.j_2;
import zn.g_2;

public final class ColorListBinder implements j_2, d7.o_2 {

    public final int kind;
    public final List items;

    public ColorListBinder(AbstractCollection abstractCollection, int i) {
        this.kind = i;
        // The collection is cast to List, so a collection that is not a List fails here with
        // ClassCastException.
        this.items = (List) abstractCollection;
    }

    @Override // zn.j_2
    public void d(g_2 sink, int i) {
        // Each kind passes the same int to the sink, so the kind changes which branch runs but not
        // the value forwarded.
        int kind = this.kind;
        List list = this.items;
        switch (kind) {
            case 0:
                bk0.l[] props = ColorFragment.bindingProperties;
                // list.get(i) throws IndexOutOfBoundsException for i outside 0 to size minus 1,
                // and g must be a non-null Number.
                sink.a(((Number) ((fj0.k) list.get(i)).g).intValue());
                return;
            case 1:
                sink.a(((Number) ((fj0.k) list.get(i)).g).intValue());
                return;
            default:
                FontResolver factory = CropEditFragment.FACTORY;
                sink.a(((Number) ((fj0.k) list.get(i)).g).intValue());
                return;
        }
    }

    @Override // d7.o_2
    public void invoke(Object obj) {
        List list = this.items;
        ((v0_2) obj).p0(list);
    }
}
