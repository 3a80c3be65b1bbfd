/*
 * View model that keeps the music library screen's lists, loading status and selection in state
 * flows and combines some of them into one UI state. The constructor reads the list type from
 * saved state and launches a background task. It then picks a source: for Library it maps sound
 * repository durations and passes them through a mode 1 LibraryLoadLambda, which fills
 * uploadedMusic; otherwise it uses durationsState directly. Either source is transformed and
 * collected in the view model's scope by a mode 0 LibraryLoadLambda, which fills libraryMusic and
 * libraryMusicList and sets status. cacheKey and replaceMusic are static helpers that take the
 * view model explicitly.
 */
package app.music;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.g_2;

import builders.CoroutineLauncher;

import collections.EmptyLists;
import collections.ListUtils;

import com.lanrovo.videoeditor.data.Duration;

import app.coroutine.TaskCoroutine;

import app.datastore.FlowOperator;

import app.di10.CombinedFlow;
import flow.Flow;
import app.di10.FlowFactory;
import app.di10.MutableStateFlow;

import app.quaverio.FlowTransform;

import java.util.ArrayList;
import java.util.Collection;

import app.network2.ProjectStatus;
import app.network2.SharedAccess;

import app.project.sync2.SoundRepository;

import ui.saveable.DispatchLambda;

import app.subscription.SubscriptionsLambda;

import app.task.TrimFlowCollector;

import app.timeline.MediaImporter;
import timeline.PredicateAdapter;

import app.viewmodel.BaseViewModel;

public final class MusicLibraryViewModel
        extends BaseViewModel
{
    public final MediaImporter repository;
    public final MusicListType musicType;
    public final MutableStateFlow libraryMusic;
    public final SharedAccess musicRepository;
    public final MutableStateFlow libraryMusicList;
    public final MutableStateFlow status;
    public final MutableStateFlow uploadedMusic;
    public final g_2 state;
    public final MutableStateFlow selectedMusic;

    /**
     * The SoundRepository argument is used only inside this constructor; the field called
     * musicRepository holds the SharedAccess argument instead.
     */
    public MusicLibraryViewModel(MediaImporter repository, SoundRepository musicRepository, SharedAccess musicRepository2, a1_2 savedStateHandle)
    {
        this.repository = repository;
        this.musicRepository = musicRepository2;
        // All four list flows start from the same empty list instance, so none holds null before
        // the first load.
        EmptyLists emptyList = EmptyLists.INSTANCE;
        this.libraryMusic = FlowFactory.stateFlow(emptyList);
        this.libraryMusicList = FlowFactory.stateFlow(emptyList);
        this.uploadedMusic = FlowFactory.stateFlow(emptyList);
        this.selectedMusic = FlowFactory.stateFlow(emptyList);
        // status stays Unknown until the mode 0 load lambda publishes a list and sets Success.
        this.status = FlowFactory.stateFlow(ProjectStatus.Unknown);
        this.musicType = (MusicListType) savedStateHandle.a("music_type_key");

        SubscriptionsLambda tuple = new SubscriptionsLambda(this, null, 1);
        // state is derived from libraryMusicList, status and selectedMusic only; libraryMusic and
        // uploadedMusic do not feed it.
        var combined = FlowFactory.combine(libraryMusicList, status, selectedMusic, tuple);
        this.state = d1_2.a(combined, null, 3);
        CoroutineLauncher.launch(getCoroutineScope(), null, null, new TaskCoroutine(this, null, 21), 3);
        Flow stateFlow;
        // equals is called on the constant, so a null musicType selects durationsState instead of
        // throwing.
        if (MusicListType.Library.equals(musicType))
        {
            Duration instance = new Duration(-1.0);
            CombinedFlow d = musicRepository.mapDurations(new FlowOperator(6, instance));
            LibraryLoadLambda libraryViewModelKt = new LibraryLoadLambda(this, null, 1);
            TrimFlowCollector collector = new TrimFlowCollector(d, 20, libraryViewModelKt);
            stateFlow = new FlowOperator(4, collector);
        }
        else
        {
            stateFlow = musicRepository.durationsState;
        }
        // Both branches meet here, so the same transform and mode 0 collector apply whichever
        // source was chosen.
        FlowTransform ccedCombinedFlowMap = new FlowTransform(stateFlow, 7);
        LibraryLoadLambda libraryViewModelKt = new LibraryLoadLambda(this, null, 0);
        TrimFlowCollector collector = new TrimFlowCollector(ccedCombinedFlowMap, 20, libraryViewModelKt);
        FlowFactory.launchIn(collector, getCoroutineScope());
    }

    /**
     * Builds a key from the list type and the sound id. For example, id 42 gives library_music_42
     * for Library and uploaded_music_42 for any other type, including a null type, because the
     * check uses ==.
     */
    public static final String cacheKey(MusicLibraryViewModel musicLibraryViewModel, MusicItem musicItem)
    {
        if (musicLibraryViewModel.musicType == MusicListType.Library)
        {
            return "library_music_" + musicItem.soundsData.id;
        }
        return "uploaded_music_" + musicItem.soundsData.id;
    }

    /**
     * Works on a copy of the selection: it removes the entries matched by the predicate built from
     * item, appends item, then publishes the new list. A replaced entry therefore moves to the end
     * of the list.
     */
    public static final void replaceMusic(MusicLibraryViewModel musicLibraryViewModel, IdWithProgress item)
    {
        MutableStateFlow selected = musicLibraryViewModel.selectedMusic;
        ArrayList list = ListUtils.copyList((Collection) selected.getValue());
        DispatchLambda lambda = new DispatchLambda(10, item);
        list.removeIf(new PredicateAdapter(lambda, 5));
        list.add(item);
        selected.setValue(list);
    }
}
