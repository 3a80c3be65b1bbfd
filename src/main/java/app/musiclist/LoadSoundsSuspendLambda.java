/*
 * A suspend function object with two bodies chosen by variant, each taking a sound list and a
 * ProjectStatus. Variant 0 packs them into a MusicViewState. Variant 1 returns the list only when
 * the status is Success, and otherwise returns mh0.r_2.g, the same value SoundsViewModel uses as
 * its initial list. invoke creates a fresh instance for each call, stores the arguments in its
 * fields and calls invokeSuspend directly. The instance handed to a flow therefore keeps no
 * per-call state.
 */
package app.musiclist;

import java.util.List;

import lh0.e0_2;

import app.network2.ProjectStatus;

public final class LoadSoundsSuspendLambda extends rh0.i_2 implements ai0.f_2 {
    // Selects which of the two lambda bodies this instance runs.
    public final int variant;
    public ProjectStatus loadState;
    public List sounds;

    public LoadSoundsSuspendLambda(int arity, int variant, ph0.c_2 continuation) {
        this.variant = variant;
        super(arity, continuation);
    }

    /**
     * The third argument is the continuation. The first two must be a List and a ProjectStatus, or
     * the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                ProjectStatus projectStatus = (ProjectStatus) obj2;
                ph0.c_2 continuation = (ph0.c_2) obj3;
                // A new arity-3 instance keeps separate calls from overwriting each other's sounds
                // and loadState.
                LoadSoundsSuspendLambda loadSoundsSuspendLambda = new LoadSoundsSuspendLambda(3, 0, continuation);
                loadSoundsSuspendLambda.sounds = list;
                loadSoundsSuspendLambda.loadState = projectStatus;
                // invokeSuspend runs right away with e0_2.a as its result argument, so nothing
                // suspends between storing the fields and reading them.
                return loadSoundsSuspendLambda.invokeSuspend(e0_2.a);
            default:
                List list2 = (List) obj;
                ProjectStatus projectStatus2 = (ProjectStatus) obj2;
                ph0.c_2 continuation2 = (ph0.c_2) obj3;
                LoadSoundsSuspendLambda loadSoundsSuspendLambda2 = new LoadSoundsSuspendLambda(3, 1, continuation2);
                loadSoundsSuspendLambda2.sounds = list2;
                loadSoundsSuspendLambda2.loadState = projectStatus2;
                return loadSoundsSuspendLambda2.invokeSuspend(e0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                List list = this.sounds;
                ProjectStatus projectStatus = this.loadState;
                qh0.a_2 coroutineSingletons = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                return new MusicViewState(list, projectStatus);
            default:
                List list2 = this.sounds;
                ProjectStatus projectStatus2 = this.loadState;
                qh0.a_2 coroutineSingletons2 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // For example, a status of Loading or Unknown yields mh0.r_2.g, while Success
                // passes the list through unchanged.
                return projectStatus2 != ProjectStatus.Success ? mh0.r_2.g : list2;
        }
    }
}
