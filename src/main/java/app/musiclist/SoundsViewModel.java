/*
 * Keeps a sound list and a load status in two state holders and merges them into a MusicViewState
 * flow, viewState. The constructor shares the repository's durations mapping of the project state
 * in the view-model scope, sets the status to Loading, and launches SuspendTask variant 4 to
 * collect that flow through TrimFlowCollector. resetSelection rewrites every item in the current
 * list with two cleared flags and publishes the result as one update.
 */
package app.musiclist;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.d1_2;

import java.util.ArrayList;
import java.util.List;

import ai.imagemodels.MergedFlow;

import app.coroutine4.CloseableCoroutineScope;

import app.network2.ProjectStatus;

import app.project.sync2.BaseEditorViewModel;
import app.project.sync2.ProjectEditorViewModel;
import app.project.sync2.SoundRepository;

import app.projects.SuspendTask;

import app.task.TrimFlowCollector;

import app.templates.projects.ProjectManagers;

import app.di10.b1_2;
import app.di10.i1;
import app.di10.k1;
import app.di10.q1_2;

public final class SoundsViewModel extends BaseEditorViewModel {
    public final a1_2 savedStateHandle;
    public final b1_2 soundsFlow;
    public final q1_2 soundsState;
    public final q1_2 loadState;
    public final androidx.lifecycle.g_2 viewState;

    public SoundsViewModel(a1_2 savedStateHandle, ProjectManagers projectManagers, SoundRepository soundRepository) {
        ProjectEditorViewModel editorState = ci0.a_2.j(savedStateHandle, projectManagers);
        super(editorState);
        this.savedStateHandle = savedStateHandle;
        // The durations flow is derived from the project state of the editor view model built
        // above.
        pi0.a1_2 durations = soundRepository.mapDurations(editorState.projectState);
        CloseableCoroutineScope scope = getCoroutineScope();
        k1 started = i1.a;
        mh0.r_2 emptyList = mh0.r_2.g;
        // Shares durations in the view-model scope with i1.a as the start argument, and holds
        // mh0.r_2.g until the first emission.
        this.soundsFlow = pi0.o_2.F(durations, scope, started, emptyList);
        this.soundsState = pi0.o_2.c(emptyList);
        this.loadState = pi0.o_2.c(ProjectStatus.Unknown);
        LoadSoundsSuspendLambda toViewState = new LoadSoundsSuspendLambda(3, 0, null);
        // LoadSoundsSuspendLambda variant 0 turns each combination of the current list and status
        // into a MusicViewState, so a change to either yields a new state.
        this.viewState = d1_2.a(new MergedFlow(this.soundsState, this.loadState, toViewState), null, 3);
        // The status is set to Loading before collection starts, so the first merged state reports
        // Loading.
        this.loadState.m(null, ProjectStatus.Loading);
        SuspendTask collectSounds = new SuspendTask(this, null, 4);
        // Collection runs in the view-model scope through TrimFlowCollector and the SuspendTask.
        pi0.o_2.C(new TrimFlowCollector(this.soundsFlow, 20, collectSounds), getCoroutineScope());
    }

    public final void resetSelection() {
        List list = (List) this.soundsState.getValue();
        // items is built from the current snapshot by mh0.m_2.H0 and is written by index while the
        // original list is iterated.
        ArrayList items = mh0.m_2.H0(list);
        int index = 0;
        for (Object obj : list) {
            int next = index + 1;
            if (index < 0) {
                wj0.b_2.J();
                throw null;
            }
            MusicItem musicItem = (MusicItem) obj;
            // Each position gets MusicItem.copy of the original item with false, false and 25.
            items.set(index, MusicItem.copy((MusicItem) list.get(index), false, false, 25));
            index = next;
        }
        // The whole list is published in one step, so collectors see a single update, for example
        // one emission for three reset items.
        this.soundsState.m(null, items);
    }
}
