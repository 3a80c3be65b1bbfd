/*
 * Runs one of four preview-screen actions against the PreviewFragment it holds, with actionId
 * choosing the action when invoke is called. Ids 0 and 1 fetch the scenes view model through the
 * fragment's lazy holder and pass a coroutine body to CoroutineLauncher.runBlocking. Id 2 raises
 * the premium flag, and any other id tears down playback. Every branch returns Unit.INSTANCE.
 */
package app.editor.state;

import android.media.MediaPlayer;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.editor.EditorSyncLambda;
import app.editor.MultiActionLambda;
import app.editor.ProjectScenesViewModel;
import app.editor.ToolType;

import app.stock.MutableStateFlow;

import com.lanrovo.videoeditor.ui.preview.PreviewFragment;

import functions.Function0;

import jobs.CoroutineLauncher;
import jobs.Job;

import runtime.LazySerializer;
import runtime.Unit;

public final class PreviewAction implements Function0 {

    public final int actionId;

    public final PreviewFragment fragment;

    public PreviewAction(PreviewFragment fragment, int actionId) {
        super();
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId){
            case 0 : {
                Unit unit = Unit.INSTANCE;
                PreviewFragment previewFragment = this.fragment;
                // The view model is read from the lazy holder on each call instead of being kept
                // in a field.
                ProjectScenesViewModel value = (ProjectScenesViewModel) ((LazySerializer) previewFragment.scenesViewModelLazy).getValue();
                ToolType type = ToolType.Edit;
                CoroutineLauncher.runBlocking(new EditorSyncLambda(value, null));
                return unit;
            }
            case 1 : {
                Unit unit = Unit.INSTANCE;
                PreviewFragment previewFragment = this.fragment;
                ProjectScenesViewModel value2 = (ProjectScenesViewModel) ((LazySerializer) previewFragment.scenesViewModelLazy).getValue();
                // MultiActionLambda gets the scenes view model, with 0 as its second and fourth
                // arguments.
                CoroutineLauncher.runBlocking(new MultiActionLambda(value2, 0, null, 0));
                return unit;
            }
            case 2 : {
                Unit unit = Unit.INSTANCE;
                PreviewFragment fragment = (PreviewFragment)this.fragment;
                // premiumState belongs to the fragment's PreviewViewModel, where it feeds the
                // third value that CombineFlagsLambda puts into SkipCombo.
                MutableStateFlow value = (fragment.getViewModel()).premiumState;
                Object o;
                // Retries until the flag is switched to true without a concurrent change in between
                do {
                    o = value.getValue();
                } while (!value.compareAndSet(o, Boolean.TRUE));

                return unit;
            }
            default : {
                Unit unit = Unit.INSTANCE;
                PreviewFragment previewFragment = this.fragment;
                // The job and the media player are both optional, and each one is only cancelled
                // or released when present.
                Job playbackJob = previewFragment.playbackJob;
                if (playbackJob != null) {
                    playbackJob.cancel(null);
                }
                PreviewViewModel vm = previewFragment.getViewModel();
                MutableStateFlow stateFlow = vm.durationState;
                Boolean flag = true;
                // durationState is pushed to true through updateState with a null first argument,
                // and the editor state's flag is then set to true as well.
                stateFlow.updateState(null, flag);
                vm.playerState.setFlag(true);
                MediaPlayer mediaPlayer = previewFragment.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }

                ((ConstraintLayout) previewFragment.getBinding().playerOverlay.overlayRoot).setVisibility(8);
                return unit;
            }
        }
    }

}
