package app.editor.screens;

import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;

import java.util.Comparator;

/**
 * Every kind compares Areas by their order field. Any other object type throws ClassCastException.
 */
public final class AreaComparator implements Comparator {
    public final int kind;

    public AreaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Area area = (Area) obj;
                Area area2 = (Area) obj2;
                return kotlin.jvm.internal.Intrinsics.compare(area.order, area2.order);
            default:
                return kotlin.jvm.internal.Intrinsics.compare(((Area) obj).order, ((Area) obj2).order);
        }
    }
}
