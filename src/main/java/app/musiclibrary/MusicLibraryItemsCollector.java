/*
 * Suspend lambdas that push a list of tracks into MusicLibraryViewModel state. Each invoke builds
 * a fresh copy through create, stores the list in items, and runs invokeSuspend once with Unit.
 * That body has no suspension point, so invoke returns Unit directly. Variant 0 writes the list to
 * libraryTracks and uploadedTracks and then sets loadStatus to Success. Any other variant writes
 * only voiceoverTracks.
 */
package app.musiclibrary;

import app.account2.LoadState;
import app.util5.AppUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MusicLibraryItemsCollector extends SuspendLambda implements Function2 {

    public final int variant;
    public final MusicLibraryViewModel viewModel;
    /**
     * Holds the list passed to create. It is null on the template instance made in the view model
     * constructor and is filled only on the per-call copies.
     */
    public Object items;

    public MusicLibraryItemsCollector(MusicLibraryViewModel musicLibraryViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = musicLibraryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                MusicLibraryItemsCollector musicLibraryItemsCollector = new MusicLibraryItemsCollector(this.viewModel, continuation, 0);
                musicLibraryItemsCollector.items = obj;
                return musicLibraryItemsCollector;
            default:
                MusicLibraryItemsCollector musicLibraryItemsCollector2 = new MusicLibraryItemsCollector(this.viewModel, continuation, 1);
                musicLibraryItemsCollector2.items = obj;
                return musicLibraryItemsCollector2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The first argument is cast to List, so an upstream that emits anything else
                // fails here with ClassCastException.
                MusicLibraryItemsCollector musicLibraryItemsCollector = (MusicLibraryItemsCollector) create((List) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                musicLibraryItemsCollector.invokeSuspend(unit);
                return unit;
            default:
                MusicLibraryItemsCollector musicLibraryItemsCollector2 = (MusicLibraryItemsCollector) create((List) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                musicLibraryItemsCollector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List) this.items;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwIfFailure runs before any state is written, so if it throws, none of the
                // track or status values change.
                AppUtils2.throwIfFailure(obj);
                // The same list is published as both library and uploaded tracks. loadStatus is
                // written last, so Success is set only after both track values hold the new list.
                this.viewModel.libraryTracks.l(list);
                this.viewModel.uploadedTracks.l(list);
                ok0.q1_2 loadStatus = this.viewModel.loadStatus;
                LoadState loadState = LoadState.Success;
                loadStatus.m(null, loadState);
                return Unit.INSTANCE;
            default:
                List list2 = (List) this.items;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                this.viewModel.voiceoverTracks.l(list2);
                return Unit.INSTANCE;
        }
    }
}
