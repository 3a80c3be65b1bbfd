package app.pager;

import com.lanrovo.jalvomex.R;

import app.templates2.UiUtils;

import java.util.List;

import kotlin.Unit;

import app.genai.ui.KoinAccess;

import app.ui6.r9;


import app.compose4.g_2;
import app.compose.content.ScreenContentLambda;
import app.navgraph.SwitchLambda;
import app.imagegen.effect.ButtonLabelProvider;
import media.MediaEntry;
import entries.Entry;
import voice.Voice;
import upload.ScreenCommand;

import wj0.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.compose6.MediaClip;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.ColorScheme;
import app.compose.unmangled.ColorSchemes;
import androidx.compose.material3.MaterialTheme;

// Emits one selectable entry per item; the mode picks the item type and its label content.
public final class ItemListContent implements Function2 {
    public final int mode;
    public final List items;
    public final int selectedIndex;
    public final Function1 onSelect;

    /**
     * Items must all have the type this mode expects, or the casts below throw ClassCastException.
     * A selectedIndex outside 0..size-1, such as -1, highlights no entry.
     */
    public ItemListContent(List items, int selectedIndex, Function1 onSelect, int mode) {
        this.mode = mode;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.mode) {
            case 0: {
                int changed = (Integer) changedArg;
                // When this returns false, nothing is emitted and V() is called instead. An empty
                // items list emits no entries either way.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        // The counter can only turn negative by wrapping past Integer.MAX_VALUE
                        // items. The throw null stops the loop even if b_2.J() returns.
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        MediaClip mediaClip = (MediaClip) item;
                        boolean selected = this.selectedIndex == index;
                        // The selected entry takes color q and the others take color s, both from
                        // the same color local. Case 2 derives its colors differently.
                        MaterialTheme colorsLocal = MaterialTheme.INSTANCE;
                        long unselectedColor = ColorSchemes.onSurfaceVariant(((ColorScheme) composer.consume(colorsLocal)));
                        long selectedColor = ColorSchemes.onSurface(((ColorScheme) composer.consume(colorsLocal)));
                        Function1 callback = this.onSelect;
                        // The non-short-circuit | makes both f and d run on every pass. With ||
                        // the index call would be skipped whenever f returned true.
                        boolean inputsChanged = composer.changed(callback) | composer.changed(index);
                        // The stored click handler is reused unless the callback or index changed
                        // or the slot still holds the k.a sentinel. A replacement is stored with
                        // m0.
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                            // The third argument matches this case number, 0 through 4, and the
                            // default case passes 5. All modes behave the same in IndexCallback.
                            onClick = new IndexCallback(callback, index, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        // The modes differ only in the content lambda, which receives the cast
                        // item.
                        r9.b(selected, (Function0) onClick, null, false, g_2.d(-169359597, new SwitchLambda(25, mediaClip), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        ButtonLabelProvider buttonLabelProvider = (ButtonLabelProvider) item;
                        boolean selected = this.selectedIndex == index;
                        MaterialTheme colorsLocal = MaterialTheme.INSTANCE;
                        long unselectedColor = ColorSchemes.onSurfaceVariant(((ColorScheme) composer.consume(colorsLocal)));
                        long selectedColor = ColorSchemes.onSurface(((ColorScheme) composer.consume(colorsLocal)));
                        Function1 callback = this.onSelect;
                        boolean inputsChanged = composer.changed(callback) | composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                            onClick = new IndexCallback(callback, index, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        r9.b(selected, (Function0) onClick, null, false, g_2.d(-1097543164, new SwitchLambda(26, buttonLabelProvider), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        MediaEntry mediaEntry = (MediaEntry) item;
                        boolean selected = this.selectedIndex == index;
                        // Unlike the other modes, the unselected color comes from the n400_old
                        // resource and the selected one from UiUtils.getCenterOffset.
                        long unselectedColor = KoinAccess.resolveColor(R.color.n400_old, composer);
                        long selectedColor = UiUtils.getCenterOffset((ColorScheme) MaterialTheme.INSTANCE.getColorScheme(composer, 0));
                        Function1 callback = this.onSelect;
                        boolean inputsChanged = composer.changed(callback) | composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                            onClick = new IndexCallback(callback, index, 2);
                            composer.updateRememberedValue(onClick);
                        }
                        r9.b(selected, (Function0) onClick, null, false, g_2.d(-871959695, new ScreenContentLambda(2, mediaEntry), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        Entry entry = (Entry) item;
                        boolean selected = this.selectedIndex == index;
                        MaterialTheme colorsLocal = MaterialTheme.INSTANCE;
                        long unselectedColor = ColorSchemes.onSurfaceVariant(((ColorScheme) composer.consume(colorsLocal)));
                        long selectedColor = ColorSchemes.onSurface(((ColorScheme) composer.consume(colorsLocal)));
                        Function1 callback = this.onSelect;
                        boolean inputsChanged = composer.changed(callback) | composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                            onClick = new IndexCallback(callback, index, 3);
                            composer.updateRememberedValue(onClick);
                        }
                        r9.b(selected, (Function0) onClick, null, false, g_2.d(335873835, new ScreenContentLambda(9, entry), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        Voice voice = (Voice) item;
                        boolean selected = this.selectedIndex == index;
                        MaterialTheme colorsLocal = MaterialTheme.INSTANCE;
                        long unselectedColor = ColorSchemes.onSurfaceVariant(((ColorScheme) composer.consume(colorsLocal)));
                        long selectedColor = ColorSchemes.onSurface(((ColorScheme) composer.consume(colorsLocal)));
                        Function1 callback = this.onSelect;
                        boolean inputsChanged = composer.changed(callback) | composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                            onClick = new IndexCallback(callback, index, 4);
                            composer.updateRememberedValue(onClick);
                        }
                        r9.b(selected, (Function0) onClick, null, false, g_2.d(2048871246, new ScreenContentLambda(10, voice), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index = 0;
                    for (Object item : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            b_2.J();
                            throw null;
                        }
                        // Any mode other than 0 through 4 lands here, so an unexpected mode treats
                        // every item as a ScreenCommand.
                        ScreenCommand screenCommand = (ScreenCommand) item;
                        boolean selected = this.selectedIndex == index;
                        MaterialTheme colorsLocal = MaterialTheme.INSTANCE;
                        long unselectedColor = ColorSchemes.onSurfaceVariant(((ColorScheme) composer.consume(colorsLocal)));
                        long selectedColor = ColorSchemes.onSurface(((ColorScheme) composer.consume(colorsLocal)));
                        Function1 callback = this.onSelect;
                        boolean inputsChanged = composer.changed(callback) | composer.changed(index);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                            onClick = new IndexCallback(callback, index, 5);
                            composer.updateRememberedValue(onClick);
                        }
                        r9.b(selected, (Function0) onClick, null, false, g_2.d(-1360231842, new ScreenContentLambda(12, screenCommand), composer), selectedColor, unselectedColor, composer, 24576);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
