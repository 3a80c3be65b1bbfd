/*
 * Renders a list of selectable items through a composer. For each item it checks whether the
 * item's position equals selectedIndex and picks selected and unselected colours. It reuses or
 * creates an IndexCallback that reports that position to onSelect, and passes all of these, with a
 * mode-specific label, to r9.b. The six branches differ only in the item type cast, the label
 * lambda and its key for g_2.d, and, in mode 2, the colour source. When the composer's S check
 * fails, a branch calls composer.V() instead of emitting anything, and every branch returns
 * e0_2.a.
 */
package app.pager;

import com.lanrovo.jalvomex.R;

import app.templates2.UiUtils;

import java.util.List;

import lh0.e0_2;

import app.genai.ui.KoinAccess;

import app.ui6.r9;
import app.ui6.y_2;
import app.ui6.z_2;

import app.runtime.k;
import app.runtime.o_2;
import app.runtime.q2_2;

import app.compose4.g_2;
import app.compose.content.ScreenContentLambda;
import app.navgraph.SwitchLambda;
import app.imagegen.effect.ButtonLabelProvider;
import media.MediaEntry;
import entries.Entry;
import voice.Voice;
import upload.ScreenCommand;

import wj0.b_2;

import ai0.a_2;
import ai0.c_2;
import ai0.e_2;

// Emits one selectable entry per item; the mode picks the item type and its label content.
public final class ItemListContent implements e_2 {
    /**
     * Chooses the item type and label: 0 MediaClip, 1 ButtonLabelProvider, 2 MediaEntry, 3 Entry,
     * 4 Voice, any other value ScreenCommand; every element of items must match it or the cast
     * throws ClassCastException.
     */
    public final int mode;
    public final List items;
    /**
     * Zero-based position of the selected item; a value outside 0..size-1, such as -1, leaves no
     * item selected. Example: with three items and selectedIndex 1, only the second gets selected
     * = true.
     */
    public final int selectedIndex;
    /**
     * Receives the clicked item's position as an Integer through IndexCallback.
     */
    public final c_2 onSelect;

    public ItemListContent(List items, int selectedIndex, c_2 onSelect, int mode) {
        this.mode = mode;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    /**
     * composerArg must be an o_2 and changedArg an Integer bitmask; an empty items list emits
     * nothing but still returns e0_2.a.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        switch (this.mode) {
            case 0: {
                int changed = (Integer) changedArg;
                // The composer receives the low bit of changed and whether the low two bits differ
                // from 2: changed = 2 gives (0, false), changed = 3 gives (1, true). A false
                // result skips to composer.V().
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        // index only goes negative after int overflow past Integer.MAX_VALUE
                        // items; that case calls b_2.J() and then throws a NullPointerException
                        // through throw null.
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        MediaClip mediaClip = (MediaClip) item;
                        boolean selected = this.selectedIndex == index;
                        // Both colours come from the same y_2 read through the z_2.a local: field
                        // q when selected, field s when not.
                        q2_2 colorsLocal = z_2.a;
                        long unselectedColor = ((y_2) composer.j(colorsLocal)).s;
                        long selectedColor = ((y_2) composer.j(colorsLocal)).q;
                        c_2 callback = this.onSelect;
                        // The non-short-circuit | makes both composer.f(callback) and
                        // composer.d(index) run every time, even when the first already reports a
                        // change.
                        boolean inputsChanged = composer.f(callback) | composer.d(index);
                        Object onClick = composer.N();
                        // The value held in the composer is reused unless callback or index
                        // changed or the slot still holds the k.a marker; in those cases a new
                        // IndexCallback is stored with m0 so later passes can reuse it.
                        if (inputsChanged || onClick == k.a) {
                            onClick = new IndexCallback(callback, index, 0);
                            composer.m0(onClick);
                        }
                        // The integer given to g_2.d is a fixed key, distinct in each mode, and
                        // the label lambda wraps the current item.
                        r9.b(selected, (a_2) onClick, null, false, g_2.d(-169359597, new SwitchLambda(25, mediaClip), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.V();
                }
                return e0_2.a;
            }
            case 1: {
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        // Same flow as mode 0, with ButtonLabelProvider items, SwitchLambda 26 and
                        // IndexCallback mode 1.
                        ButtonLabelProvider buttonLabelProvider = (ButtonLabelProvider) item;
                        boolean selected = this.selectedIndex == index;
                        q2_2 colorsLocal = z_2.a;
                        long unselectedColor = ((y_2) composer.j(colorsLocal)).s;
                        long selectedColor = ((y_2) composer.j(colorsLocal)).q;
                        c_2 callback = this.onSelect;
                        boolean inputsChanged = composer.f(callback) | composer.d(index);
                        Object onClick = composer.N();
                        if (inputsChanged || onClick == k.a) {
                            onClick = new IndexCallback(callback, index, 1);
                            composer.m0(onClick);
                        }
                        r9.b(selected, (a_2) onClick, null, false, g_2.d(-1097543164, new SwitchLambda(26, buttonLabelProvider), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.V();
                }
                return e0_2.a;
            }
            case 2: {
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        MediaEntry mediaEntry = (MediaEntry) item;
                        boolean selected = this.selectedIndex == index;
                        // Only mode 2 takes the unselected colour from the n400_old resource
                        // through KoinAccess.resolveColor and the selected colour from
                        // UiUtils.getCenterOffset on the current y_2, instead of its s and q
                        // fields.
                        long unselectedColor = KoinAccess.resolveColor(R.color.n400_old, composer);
                        long selectedColor = UiUtils.getCenterOffset((y_2) composer.j(z_2.a));
                        c_2 callback = this.onSelect;
                        boolean inputsChanged = composer.f(callback) | composer.d(index);
                        Object onClick = composer.N();
                        if (inputsChanged || onClick == k.a) {
                            onClick = new IndexCallback(callback, index, 2);
                            composer.m0(onClick);
                        }
                        r9.b(selected, (a_2) onClick, null, false, g_2.d(-871959695, new ScreenContentLambda(2, mediaEntry), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.V();
                }
                return e0_2.a;
            }
            case 3: {
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        // Entry items follow mode 0's flow with ScreenContentLambda 9 and
                        // IndexCallback mode 3.
                        Entry entry = (Entry) item;
                        boolean selected = this.selectedIndex == index;
                        q2_2 colorsLocal = z_2.a;
                        long unselectedColor = ((y_2) composer.j(colorsLocal)).s;
                        long selectedColor = ((y_2) composer.j(colorsLocal)).q;
                        c_2 callback = this.onSelect;
                        boolean inputsChanged = composer.f(callback) | composer.d(index);
                        Object onClick = composer.N();
                        if (inputsChanged || onClick == k.a) {
                            onClick = new IndexCallback(callback, index, 3);
                            composer.m0(onClick);
                        }
                        r9.b(selected, (a_2) onClick, null, false, g_2.d(335873835, new ScreenContentLambda(9, entry), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.V();
                }
                return e0_2.a;
            }
            case 4: {
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        // Voice items use ScreenContentLambda 10 and IndexCallback mode 4.
                        Voice voice = (Voice) item;
                        boolean selected = this.selectedIndex == index;
                        q2_2 colorsLocal = z_2.a;
                        long unselectedColor = ((y_2) composer.j(colorsLocal)).s;
                        long selectedColor = ((y_2) composer.j(colorsLocal)).q;
                        c_2 callback = this.onSelect;
                        boolean inputsChanged = composer.f(callback) | composer.d(index);
                        Object onClick = composer.N();
                        if (inputsChanged || onClick == k.a) {
                            onClick = new IndexCallback(callback, index, 4);
                            composer.m0(onClick);
                        }
                        r9.b(selected, (a_2) onClick, null, false, g_2.d(2048871246, new ScreenContentLambda(10, voice), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.V();
                }
                return e0_2.a;
            }
            default: {
                int changed = (Integer) changedArg;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        // Any mode above 4 lands here and treats every item as a ScreenCommand,
                        // pairing it with ScreenContentLambda 12 and IndexCallback mode 5.
                        ScreenCommand screenCommand = (ScreenCommand) item;
                        boolean selected = this.selectedIndex == index;
                        q2_2 colorsLocal = z_2.a;
                        long unselectedColor = ((y_2) composer.j(colorsLocal)).s;
                        long selectedColor = ((y_2) composer.j(colorsLocal)).q;
                        c_2 callback = this.onSelect;
                        boolean inputsChanged = composer.f(callback) | composer.d(index);
                        Object onClick = composer.N();
                        if (inputsChanged || onClick == k.a) {
                            onClick = new IndexCallback(callback, index, 5);
                            composer.m0(onClick);
                        }
                        r9.b(selected, (a_2) onClick, null, false, g_2.d(-1360231842, new ScreenContentLambda(12, screenCommand), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.V();
                }
                return e0_2.a;
            }
        }
    }
}
