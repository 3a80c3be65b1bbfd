/*
 * Suspend lambda that merges three combined flow values into a screen state and returns at once
 * without suspending. Variant 0 takes a sound list, project metadata and the TTS first-time flag,
 * and builds an AddVoiceoverViewState whose items wrap each Sound in a MusicItem. Any other
 * variant takes a RenderState, a Maintenance value and a flag, and builds a MainViewState. invoke
 * copies the instance, stores the inputs in L$0, L$1 and Z$0, and calls invokeSuspend on the copy.
 */
package app.music2;

import app.editor.project.ProjectMetaData;
import app.redwood.ui.MainViewState;
import app.redwood.ui.Maintenance;
import app.redwood.ui.RenderState;
import app.collect.CollectionUtils;
import app.util5.AppUtils2;
import com.lanrovo.videoeditor.data.models.Sound;
import coroutines.Continuation;
import functions.ContentLambda;
import lambdas.SuspendLambda;
import runtime.Unit;
import suspension.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

public final class SoundListLoader extends SuspendLambda implements ContentLambda {
    /**
     * 0 selects the voiceover state; every other value selects the main view state.
     */
    public final int variant;
    /**
     * On the copy made by invoke, L$0 holds the first input, L$1 the second and Z$0 the unboxed
     * boolean third.
     */
    public boolean Z$0;
    public Object L$0;
    public Object L$1;

    public SoundListLoader(int arity, int i, Continuation continuation) {
        super(arity, continuation);
        this.variant = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument is the continuation; the third is unboxed, so a null flag throws
        // NullPointerException.
        switch (this.variant) {
            case 0: {
                List sounds = (List) obj;
                ProjectMetaData user = (ProjectMetaData) obj2;
                boolean isTTSFirstTime = ((Boolean) obj3).booleanValue();
                Continuation continuation = (Continuation) obj4;
                SoundListLoader continuation2 = new SoundListLoader(4, 0, continuation);
                continuation2.L$0 = sounds;
                continuation2.L$1 = user;
                continuation2.Z$0 = isTTSFirstTime;
                return continuation2.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                RenderState states = (RenderState) obj;
                Maintenance maintenance = (Maintenance) obj2;
                boolean isAiRegenAvailable = ((Boolean) obj3).booleanValue();
                Continuation continuation = (Continuation) obj4;
                // Non-zero variants are copied as variant 1, which invokeSuspend handles like any
                // other non-zero value.
                SoundListLoader continuation3 = new SoundListLoader(4, 1, continuation);
                continuation3.L$0 = states;
                continuation3.L$1 = maintenance;
                continuation3.Z$0 = isAiRegenAvailable;
                return continuation3.invokeSuspend(Unit.INSTANCE);
            }
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                List<Sound> sounds = (List) this.L$0;
                ProjectMetaData user = (ProjectMetaData) this.L$1;
                boolean isTTSFirstTime = this.Z$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // Capacity comes from CollectionUtils.sizeOrDefault; the loop keeps input order,
                // so three sounds yield three MusicItems in the same positions.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(sounds, 10));
                for (Sound sound : sounds) {
                    arrayList.add(new MusicItem(sound));
                }
                // Only hasSubscription is taken from the metadata; nothing else in ProjectMetaData
                // reaches the state.
                return new AddVoiceoverViewState(arrayList, user.hasSubscription, isTTSFirstTime);
            default:
                RenderState states = (RenderState) this.L$0;
                Maintenance maintenance = (Maintenance) this.L$1;
                boolean isAiRegenAvailable = this.Z$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // maintenance comes before states in the MainViewState constructor, the reverse of
                // the input order.
                return new MainViewState(maintenance, states, isAiRegenAvailable);
        }
    }
}
