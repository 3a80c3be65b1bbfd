/*
 * Holds the 22 arguments of one ZenreVelSection call and repeats that call whenever invoke
 * receives a Composer. The call also receives three changed masks. The first comes from the
 * constant 1, and the other two come from flagsA and flagsB, each converted separately by
 * ComposeUpdater.changedFlags. The Integer argument to invoke is unboxed but its value is not
 * used.
 */
package app.zenrevel;

import fj0.Unit;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import app.combinators.Modifier2;

import app.editor.references.SceneEvent;
import app.editor.references.VoiceOverState;

import app.speaker2.SpeakerBottomSheetState;

import java.util.List;

import uj0.Function0;
import uj0.Function1;
import uj0.Function2;

/**
 * Captures every ZenreVelSection argument, including nine callbacks, so that invoke can repeat the
 * call with the Composer it receives.
 */
public final class BindAction implements Function2 {
    public final Modifier2 state;
    public final boolean visible;
    public final SceneEvent mode;
    public final VoiceOverState route;
    public final String name;
    public final int index;
    public final List items;
    public final Integer limit;
    public final SpeakerBottomSheetState style;
    public final boolean enabled;
    public final boolean loading;
    public final int size;
    public final boolean expanded;
    public final Function1 onA;
    public final Function1 onB;
    public final Function1 onC;
    public final Function1 onD;
    public final Function0 onE;
    public final Function0 onF;
    public final Function0 onG;
    public final Function0 onH;
    public final Function1 onI;
    /**
     * These two masks are stored as received and converted only when invoke runs, never with bit 0
     * forced.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * Each argument goes to the field of matching meaning in declaration order, so reordering
     * either list must be done in both.
     */
    public BindAction(Modifier2 state, boolean visible, SceneEvent mode, VoiceOverState route, String name, int index, List items, Integer limit, SpeakerBottomSheetState style, boolean enabled, boolean loading, int size, boolean expanded, Function1 onA, Function1 onB, Function1 onC, Function1 onD, Function0 onE, Function0 onF, Function0 onG, Function0 onH, Function1 onI, int i, int flagsA, int flagsB) {
        this.state = state;
        this.visible = visible;
        this.mode = mode;
        this.route = route;
        this.name = name;
        this.index = index;
        this.items = items;
        this.limit = limit;
        this.style = style;
        this.enabled = enabled;
        this.loading = loading;
        this.size = size;
        this.expanded = expanded;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.onE = onE;
        this.onF = onF;
        this.onG = onG;
        this.onH = onH;
        this.onI = onI;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // This mask uses the constant 1 no matter which arguments were captured.
        int changed = ComposeUpdater.changedFlags(1);
        int changedA = ComposeUpdater.changedFlags(this.flagsA);
        int changedB = ComposeUpdater.changedFlags(this.flagsB);
        // Argument order must match the ZenreVelSection parameter list; many neighbours share a
        // type (Function1, Function0, boolean), so a swap would still compile.
        SpeechSectionKt.ZenreVelSection(this.state, this.visible, this.mode, this.route, this.name, this.index, this.items, this.limit, this.style, this.enabled, this.loading, this.size, this.expanded, this.onA, this.onB, this.onC, this.onD, this.onE, this.onF, this.onG, this.onH, this.onI, composer, changed, changedA, changedB);
        return Unit.a;
    }
}
