package app.reorder;

import com.lanrovo.redwood.toolbox.reorder.ReorderItemView;

import java.util.Comparator;

import app.common.AppUtils;

/**
 * Orders ReorderItemViews by their translationX, boxed and compared through
 * AppUtils.compareNullable; an argument of any other type throws ClassCastException.
 */
public final class TranslationXComparator implements Comparator {

    public final int compare(Object first, Object second) {
        return AppUtils.compareNullable(Float.valueOf(((ReorderItemView) first).getTranslationX()), Float.valueOf(((ReorderItemView) second).getTranslationX()));
    }
}
