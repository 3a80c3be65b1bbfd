/*
 * Draws a row of selectable entries from a list, with $$changed choosing which of six element
 * types the list holds and which content builder each entry uses. For every element it works out
 * whether the element's position equals tabs, reads two colours, and reuses or makes a
 * DragCallback bound to onRemove and that position. It passes all of this to g9_2.b with a content
 * lambda wrapped through c2.f_2.d. When T returns false the list is not walked and W is called
 * instead.
 */
package app.quaverio.ui3;

import app.mediautil.CommonUtils;
import app.ui.lambdas.LambdaDispatcher;
import app.ui2.DispatchingFunction;

import com.lanrovo.jalvomex.R;

import fj0.f0_2;

import java.util.Iterator;
import java.util.List;

import labels.LabelItem;

import listing.ListItemModel;

import numbers.Decimals;

import app.layout2.g9_2;
import app.layout2.v_2;
import app.layout2.w_2;

import rewards.UserReward;

import status.StatusItem;

import templates.di.ComposeLambda;

import theme.ColorSchemeUtils;

import app.coroutine2.o_2;
import app.coroutine2.r2_2;

import ui.state.EditorPageType;

public final class ItemListRenderer implements uj0.e_2 {

    /**
     * Despite its name, this selects the variant rather than holding flags: 0 to 4 pick a branch,
     * and any other value takes the last one.
     */
    public final int $$changed;
    public final List items;
    /**
     * Bound into each DragCallback together with the entry's index and the branch number.
     */
    public final uj0.c_2 onRemove;
    /**
     * Position of the selected entry. An entry is selected only when its zero-based index equals
     * this, so a value outside 0 to size-1 leaves no entry selected.
     */
    public final int tabs;

    public ItemListRenderer(List items, int tabs, uj0.c_2 onRemove, int i) {
        this.$$changed = i;
        this.items = items;
        this.tabs = tabs;
        this.onRemove = onRemove;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $i$f$Show;
        switch ($$changed) {
            case 0:
                o_2 $this$Show = (o_2) obj;
                $i$f$Show = (Integer) obj2;
                // T gets the low bit of the incoming Integer and whether its two low bits differ
                // from 2: an Integer of 2 gives (0, false), and 3 gives (1, true). When T returns
                // false the list is skipped and W is called.
                if ($this$Show.T($i$f$Show & 1, ($i$f$Show & 3) != 2)) {
                    // An empty list runs no iterations and draws nothing, but the branch still
                    // returns f0_2.a.
                    Iterator iterator = this.items.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        // The next index is computed before the element is used and assigned only
                        // at the end of the loop body, so positions count from 0 in iteration
                        // order.
                        int i4 = index + 1;
                        // index turns negative only if it wraps past Integer.MAX_VALUE. That
                        // branch calls a.a_2.J() and ends with throw null.
                        if (index < 0) {
                            a.a_2.J();
                            throw null;
                        }

                        // Every element must be a LabelItem. Any other type stops the loop with
                        // ClassCastException here, after earlier entries have already been passed
                        // to g9_2.b.
                        LabelItem item = (LabelItem) element;
                        int tabs = this.tabs;
                        // With tabs = 2, only the third element is drawn as selected.
                        boolean selected = tabs == index;
                        r2_2 key = w_2.a;
                        // The s and q fields of the v_2 read through k(w_2.a) are passed to g9_2.b
                        // in the order q, then s.
                        long s = ((v_2) $this$Show.k(key)).s;
                        long q = ((v_2) $this$Show.k(key)).q;
                        uj0.c_2 onRemove = this.onRemove;
                        // The two checks are joined with | rather than ||, so g and e both run
                        // every time, even when the first already returned true.
                        boolean changedInstance = $this$Show.g(onRemove) | $this$Show.e(index);
                        Object rememberedValue = $this$Show.O();
                        // A new DragCallback is made and stored with n0 when either check is true
                        // or O returned u1.k.a. Otherwise the value from O is reused, so an
                        // unchanged callback and index keep the same instance.
                        if (changedInstance || rememberedValue == u1.k.a) {
                            rememberedValue = new DragCallback(onRemove, index, 0);
                            $this$Show.n0(rememberedValue);
                        }

                        g9_2.b(selected, (uj0.a_2) rememberedValue, null, false, c2.f_2.d(335873835, new LambdaDispatcher(14, item), $this$Show), q, s, $this$Show, 24576);
                        index = i4;
                    }
                } else {
                    // Runs only when T returned false, so no entry is emitted on that pass.
                    $this$Show.W();
                }
                return f0_2.a;
            case 1:
                o_2 $this$Show2 = (o_2) obj;
                $i$f$Show = (Integer) obj2;
                if ($this$Show2.T($i$f$Show & 1, ($i$f$Show & 3) != 2)) {
                    Iterator iterator = this.items.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        int i =  index + 1;
                        if (index < 0) {
                            a.a_2.J();
                            throw null;
                        }

                        // Same walk as branch 0, but over Decimals elements. The DragCallback
                        // carries 1, and the content goes through LambdaDispatcher 19.
                        Decimals decimals = (Decimals) element;
                        int tabs = this.tabs;
                        boolean selected = tabs == index;
                        r2_2 key = w_2.a;
                        long s = ((v_2) $this$Show2.k(key)).s;
                        long q = ((v_2) $this$Show2.k(key)).q;
                        uj0.c_2 onRemove = this.onRemove;
                        boolean changedInstance = $this$Show2.g(onRemove) | $this$Show2.e(index);
                        Object rememberedValue = $this$Show2.O();
                        if (changedInstance || rememberedValue == u1.k.a) {
                            rememberedValue = new DragCallback(onRemove, index, 1);
                            $this$Show2.n0(rememberedValue);
                        }

                        g9_2.b(selected, (uj0.a_2) rememberedValue, null, false, c2.f_2.d(-1360231842, new LambdaDispatcher(19, decimals), $this$Show2), q, s, $this$Show2, 24576);
                        index = i;
                    }
                } else {
                    $this$Show2.W();
                }
                return f0_2.a;
            case 2:
                o_2 $this$Show3 = (o_2) obj;
                $i$f$Show = (Integer) obj2;
                if ($this$Show3.T($i$f$Show & 1, ($i$f$Show & 3) != 2)) {
                    Iterator iterator = this.items.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        int i5 = index + 1;
                        if (index < 0) {
                            a.a_2.J();
                            throw null;
                        }

                        // StatusItem elements. Content comes from ComposeLambda 5 instead of a
                        // LambdaDispatcher, and the DragCallback carries 2.
                        StatusItem statusItem = (StatusItem) element;
                        int tabs = this.tabs;
                        boolean selected = tabs == index;
                        r2_2 key = w_2.a;
                        long s = ((v_2) $this$Show3.k(key)).s;
                        long q = ((v_2) $this$Show3.k(key)).q;
                        uj0.c_2 onRemove = this.onRemove;
                        boolean changedInstance = $this$Show3.g(onRemove) | $this$Show3.e(index);
                        Object rememberedValue = $this$Show3.O();
                        if (changedInstance || rememberedValue == u1.k.a) {
                            rememberedValue = new DragCallback(onRemove, index, 2);
                            $this$Show3.n0(rememberedValue);
                        }

                        g9_2.b(selected, (uj0.a_2) rememberedValue, null, false, c2.f_2.d(2048871246, new ComposeLambda(5, statusItem), $this$Show3), q, s, $this$Show3, 24576);
                        index = i5;
                    }
                } else {
                    $this$Show3.W();
                }
                return f0_2.a;
            case 3:
                o_2 $this$Show4 = (o_2) obj;
                $i$f$Show = (Integer) obj2;
                if ($this$Show4.T($i$f$Show & 1, ($i$f$Show & 3) != 2)) {
                    Iterator iterator = this.items.iterator();
                    int i6 = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        int i7 = i6 + 1;
                        if (i6 < 0) {
                            a.a_2.J();
                            throw null;
                        }

                        // UserReward elements. This is the only branch whose colours do not come
                        // from the s and q fields.
                        UserReward userReward = (UserReward) element;
                        int tabs = this.tabs;
                        boolean selected = tabs == i6;
                        // One colour is the n400_old theme colour and the other comes from
                        // ColorSchemeUtils.getLoadedPosition. They fill the two colour slots of
                        // g9_2.b that other branches fill with q and s.
                        long color = CommonUtils.getThemeColor(R.color.n400_old, $this$Show4);
                        v_2 colorScheme = (v_2) $this$Show4.k(w_2.a);
                        long selectedColor = ColorSchemeUtils.getLoadedPosition(colorScheme);
                        uj0.c_2 onRemove = this.onRemove;
                        boolean changedInstance = $this$Show4.g(onRemove) | $this$Show4.e(i6);
                        Object rememberedValue = $this$Show4.O();
                        if (changedInstance || rememberedValue == u1.k.a) {
                            rememberedValue = new DragCallback(onRemove, i6, 3);
                            $this$Show4.n0(rememberedValue);
                        }

                        g9_2.b(selected, (uj0.a_2) rememberedValue, null, false, c2.f_2.d(-871959695, new ComposeLambda(13, userReward), $this$Show4), selectedColor, color, $this$Show4, 24576);
                        i6 = i7;
                    }
                } else {
                    $this$Show4.W();
                }
                return f0_2.a;
            case 4:
                o_2 $this$Show5 = (o_2) obj;
                $i$f$Show = (Integer) obj2;
                if ($this$Show5.T($i$f$Show & 1, ($i$f$Show & 3) != 2)) {
                    Iterator iterator = this.items.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        int i8 = index + 1;
                        if (index < 0) {
                            a.a_2.J();
                            throw null;
                        }
                        // ListItemModel elements, drawn with ComposeLambda 24. The DragCallback
                        // carries 4.
                        ListItemModel listItemModel = (ListItemModel) element;
                        int tabs = this.tabs;
                        boolean selected = tabs == index;
                        r2_2 key = w_2.a;
                        long s = ((v_2) $this$Show5.k(key)).s;
                        long q = ((v_2) $this$Show5.k(key)).q;
                        uj0.c_2 onRemove = this.onRemove;
                        boolean changedInstance = $this$Show5.g(onRemove) | $this$Show5.e(index);
                        Object rememberedValue = $this$Show5.O();
                        if (changedInstance || rememberedValue == u1.k.a) {
                            rememberedValue = new DragCallback(onRemove, index, 4);
                            $this$Show5.n0(rememberedValue);
                        }

                        g9_2.b(selected, (uj0.a_2) rememberedValue, null, false, c2.f_2.d(-169359597, new ComposeLambda(24, listItemModel), $this$Show5), q, s, $this$Show5, 24576);
                        index = i8;
                    }
                } else {
                    $this$Show5.W();
                }
                return f0_2.a;
            default:
                o_2 $this$Show6 = (o_2) obj;
                $i$f$Show = (Integer) obj2;
                if ($this$Show6.T($i$f$Show & 1, ($i$f$Show & 3) != 2)) {
                    Iterator iterator = this.items.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            a.a_2.J();
                            throw null;
                        }

                        // EditorPageType elements, drawn through DispatchingFunction 9. This
                        // branch is reached for $$changed 5 and any value outside 0 to 4, and its
                        // DragCallback carries 5.
                        EditorPageType editorPageType = (EditorPageType) next;
                        int tabs = this.tabs;
                        boolean selected = (tabs == index);
                        r2_2 localKey = w_2.a;
                        long sColorSchemeS = ((v_2) $this$Show6.k(localKey)).s;
                        long qColorSchemeQ = ((v_2) $this$Show6.k(localKey)).q;
                        uj0.c_2 callback = this.onRemove;

                        // The same change test as the other branches, split into two steps. Both g
                        // and e still run before the results are combined.
                        boolean callbackChanged = $this$Show6.g(callback);
                        boolean indexChanged = $this$Show6.e(index);
                        boolean changedInstance = callbackChanged | indexChanged;

                        Object rememberedValue = $this$Show6.O();
                        if ((changedInstance) ||
                                rememberedValue == u1.k.a) {

                            rememberedValue = new DragCallback(callback, index, 5);
                            $this$Show6.n0(rememberedValue);
                        }
                        uj0.a_2 function0 = (uj0.a_2) rememberedValue;
                        g9_2.b(selected, function0, null, false, c2.f_2.d(-1097543164, new DispatchingFunction(9, editorPageType), $this$Show6), qColorSchemeQ, sColorSchemeS, $this$Show6, 24576);
                        index = nextIndex;
                    }
                } else {
                    $this$Show6.W();
                }
                return f0_2.a;
        }
    }
}
