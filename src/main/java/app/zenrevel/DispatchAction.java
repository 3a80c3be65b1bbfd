/*
 * Holds the twelve arguments of a VoiceSettings call: text, mode, an item list, an optional limit,
 * the bottom-sheet state, three display booleans, and four callbacks. It repeats that call
 * whenever invoke receives a Composer. The Integer passed to invoke is only unboxed, and the
 * changed mask always comes from the constant 1.
 */
package app.zenrevel;

import fj0.Unit;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import app.speaker2.SpeakerBottomSheetState;

import java.util.List;

import uj0.Function0;
import uj0.Function1;
import uj0.Function2;

public final class DispatchAction implements Function2 {
    public final String text;
    public final int mode;
    public final List items;
    /**
     * Boxed, so a null limit is passed through to VoiceSettings unchanged.
     */
    public final Integer limit;
    public final SpeakerBottomSheetState style;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean dense;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function0 onLoad;
    public final Function0 onRetry;

    /**
     * The constructor stores the list and callbacks by reference, so later changes to the list are
     * seen by each invoke.
     */
    public DispatchAction(String text, int mode, List list, Integer num, SpeakerBottomSheetState speakerBottomSheetState, boolean showHeader, boolean showFooter, boolean dense, Function1 onClick, Function1 onLongClick, Function0 function0, Function0 onRetry, int i) {
        this.text = text;
        this.mode = mode;
        this.items = list;
        this.limit = num;
        this.style = speakerBottomSheetState;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.dense = dense;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onLoad = function0;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // No per-call flag bits are captured, so every replay uses the same mask.
        int changed = ComposeUpdater.changedFlags(1);
        // Several neighbouring arguments share a type (three booleans, two Function1, two
        // Function0), so a swap here would still compile.
        SpeechSectionKt.VoiceSettings(this.text, this.mode, this.items, this.limit, this.style, this.showHeader, this.showFooter, this.dense, this.onClick, this.onLongClick, this.onLoad, this.onRetry, composer, changed);
        return Unit.a;
    }
}
