/*
 * Orders Area objects by their order field, passing the two order values to n1_2.i; every kind
 * value leads to the same comparison.
 */
package app.editor.screens;

import com.google.android.gms.internal.play_billing.n1_2;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;

import java.util.Comparator;

public final class AreaComparator implements Comparator {
    /**
     * Only 0 picks the first branch; any other value takes the default branch, which compares the
     * same way.
     */
    public final int kind;

    public AreaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Either argument that is not an Area makes this cast throw ClassCastException.
                Area area = (Area) obj;
                Area area2 = (Area) obj2;
                return n1_2.i(area.order, area2.order);
            default:
                return n1_2.i(((Area) obj).order, ((Area) obj2).order);
        }
    }
}
