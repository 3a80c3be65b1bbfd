/*
 * Comparator whose ordering rule is picked by kind. Source holds whatever that rule needs: a
 * screen-to-rank map, a layer layout, a delegate comparator, a template category or a key
 * selector. Cases 2 and 3 wrap another comparator and break its ties with a secondary key. Each
 * case casts both arguments and source without a check, so a mismatched kind and source fails with
 * ClassCastException at compare time.
 */
package app.actions;

import com.lanrovo.redwood.timeline.timelinelayer.LayerLayout;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;

import app.common.AppUtils;
import app.fragment.Keys;
import app.templates5.CategoryTemplatesEntity;
import app.templates5.TemplateEntity;
import app.templates5.TemplateEntryRef;
import app.timeline.layer.LayerItemView;
import app.ui6.DispatchingLambda;
import app.sorting.SortableItem;
import app.lang.Lazy;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SortingComparator implements Comparator {
    public final int kind;
    public final Object source;

    public SortingComparator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Wraps a plain comparator as kind 2, so ties are broken by the items' keys.
     */
    public SortingComparator(Comparator comparator) {
        kind = 2;
        source = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            // Ranks screens by the Integer stored for their id in the LinkedHashMap. An id that is
            // absent from the map gives null, and compareNullable has to order that null.
            case 0:
                Screen screen = (Screen) a;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.source;
                Object obj = linkedHashMap.get(screen.getId());
                Object obj2 = linkedHashMap.get(((Screen) b).getId());
                return AppUtils.compareNullable((Integer) obj, (Integer) obj2);
            // Orders layer views by their elevation values.
            case 1:
                LayerItemView firstItem = (LayerItemView) a;
                LayerLayout layerLayout = (LayerLayout) source;
                Float elevation = firstItem.getElevation();
                LayerItemView secondItem = (LayerItemView) b;
                return AppUtils.compareNullable(elevation, secondItem.getElevation());
            // For example, if the delegate returns 0 for two items, Keys.COMPARATOR on their key
            // fields decides; any nonzero delegate result is returned unchanged.
            case 2:
                int intValue = ((Comparator) source).compare(a, b);
                if (intValue == 0) {
                    Keys obj3 = ((SortableItem) a).key;
                    Keys obj4 = ((SortableItem) b).key;
                    return Keys.COMPARATOR.compare(obj3, obj4);
                }
                return intValue;
            // Source must itself be a SortingComparator; when it reports a tie, each
            // SortableItem's position decides.
            case 3:
                int intValue2 = ((SortingComparator) source).compare(a, b);
                if (intValue2 == 0) {
                    return AppUtils.compareNullable(Integer.valueOf(((SortableItem) a).position), Integer.valueOf(((SortableItem) b).position));
                }
                return intValue2;
            // A template's rank is its entry in the category's lazily built visible-template map,
            // looked up by a TemplateEntryRef of its id. When there is no entry, its own order
            // field is used; for example, id 7 missing from the map with order 3 ranks as 3.
            case 4:
                TemplateEntity entity = (TemplateEntity) a;
                Lazy visibleTemplatesLazy = ((CategoryTemplatesEntity) source).visibleTemplatesLazy;
                Map value = (Map) visibleTemplatesLazy.getValue();
                long templateId = entity.id;
                Integer order = (Integer) value.get(new TemplateEntryRef(templateId));
                Integer firstOrder = order != null ? order.intValue() : entity.order;
                TemplateEntity entity2 = (TemplateEntity) b;
                Map value2 = (Map) visibleTemplatesLazy.getValue();
                long templateId2 = entity2.id;
                Integer order2 = (Integer) value2.get(new TemplateEntryRef(templateId2));
                return AppUtils.compareNullable(firstOrder, order2 != null ? order2.intValue() : entity2.order);
            // Any other kind treats source as a selector that maps each item to a Comparable, then
            // compares those results.
            default:
                DispatchingLambda selector = (DispatchingLambda) source;
                return AppUtils.compareNullable((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
        }
    }

}
