/*
 * Handles two boolean toggles for a QuaveRioViewModel, with the variant fixed by which constructor
 * ran. Variant 0 carries its boolean from construction, ignores the y_2 it is invoked with, and
 * after checking the current state either sends SetZenreVelEnabled or shows an error effect.
 * Variant 1 takes the boolean from its argument and sends UpdateFastTrackEnabled. In both
 * variants, invoke builds a fresh copy through create and runs invokeSuspend on it.
 */
package quaverio;

import app.editor.references.ClearInputFocus;
import app.editor.references.QuaveRioGeneratorState;
import app.editor.references.SetZenreVelEnabled;
import app.editor.references.ShowError;
import app.editor.references.UpdateFastTrackEnabled;

import app.favorites.frame.FilterEvent;

import fj0.f0_2;

import jj0.c_2;

import kj0.a_2;

import lj0.i_2;

import lk0.y_2;

import text.ResourceText;

import uj0.e_2;

import com.lanrovo.jalvomex.R;

public final class ToggleSuspendLambda extends i_2 implements e_2 {

    public final int $r8$classId;
    /**
     * Set by the first constructor for variant 0. For variant 1 it stays false until create copies
     * in the Boolean argument.
     */
    public boolean Z$0;

    public final QuaveRioViewModel this$0;

    public ToggleSuspendLambda(boolean z, QuaveRioViewModel quaveRioViewModel,
                               c_2 continuation) {
        super(2, continuation);
        this.$r8$classId = 0;
        this.Z$0 = z;
        this.this$0 = quaveRioViewModel;
    }

    public ToggleSuspendLambda(QuaveRioViewModel quaveRioViewModel,
                               c_2 continuation) {
        super(2, continuation);
        this.$r8$classId = 1;
        this.this$0 = quaveRioViewModel;
    }


    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        switch ($r8$classId) {
            case 0:
                // Variant 0 ignores obj and copies its own Z$0, so every run uses the value given
                // at construction.
                return new ToggleSuspendLambda(this.Z$0, this.this$0, continuation);
            default:
                ToggleSuspendLambda toggleSuspendLambda = new ToggleSuspendLambda(
                        this.this$0, continuation);
                toggleSuspendLambda.Z$0 = ((Boolean) obj).booleanValue();
                return toggleSuspendLambda;
        }
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0_2 unit = f0_2.a;
        switch ($r8$classId) {
            case 0:
                return ((ToggleSuspendLambda) create((y_2) obj,
                        (c_2) obj2)).invokeSuspend(unit);
            default:
                ((Boolean) obj).booleanValue();
                // A null argument throws NullPointerException at the unboxing above, before any
                // copy is made.
                return ((ToggleSuspendLambda) create((Boolean) obj,
                        (c_2) obj2)).invokeSuspend(unit);
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        f0_2 unit = f0_2.a;
        switch ($r8$classId) {
            case 0:
                boolean z2 = this.Z$0;
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                xj.h_2.z(obj);
                // Turning the toggle off first resets playback and sends ClearInputFocus, before
                // the blocking check and the event below.
                if (!z2) {
                    this.this$0.resetPlaybackState();
                    this.this$0.sendEffect(ClearInputFocus.INSTANCE);
                }
                FilterEvent filterEvent = FilterEvent.Media;
                QuaveRioGeneratorState quaveRioGeneratorState =
                        (QuaveRioGeneratorState) this.this$0.state.getValue();

                // lip sync cannot be turned on while a media reference with audio is set
                FilterEvent filterEventResolveReferenceOption = quaveRioGeneratorState.resolveReferenceOption();
                // Blocked only when the reference option is Media and referenceMusic is non-empty.
                // Any other option, or an empty referenceMusic, leaves z false.
                if (filterEventResolveReferenceOption != filterEvent ||
                        ((QuaveRioGeneratorState) this.this$0.state.getValue()).referenceMusic.isEmpty()) {
                    z = false;
                } else {
                    z = true;
                }

                // Disabling always goes through. Enabling while blocked shows the error and sends
                // no SetZenreVelEnabled.
                if (!z2 || !z) {
                    this.this$0.sendEvent(new SetZenreVelEnabled(z2));
                } else {
                    // For example, z2 = true with Media and one reference track makes z true, so
                    // only ShowError with lip_sync_blocked_by_audio_ref is sent.
                    this.this$0.sendEffect(new ShowError(new ResourceText(R.string.lip_sync_blocked_by_audio_ref)));
                }

                return unit;
            default:
                boolean z3 = this.Z$0;
                a_2 coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
                xj.h_2.z(obj);
                // Variant 1 sends the toggle value straight through, with no state check.
                this.this$0.sendEvent(new UpdateFastTrackEnabled(z3));
                return unit;
        }
    }
}
