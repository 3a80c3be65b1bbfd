/*
 * Coroutine block that takes a list and writes it into a MusicLibraryViewModel's state flows. Mode
 * 0 publishes the list to both libraryMusic and libraryMusicList and then marks status Success.
 * Any other mode publishes it only to uploadedMusic. create builds a fresh instance and stores the
 * incoming list in result, invoke runs that instance at once, and invokeSuspend reads result back.
 * The list must therefore pass through create before invokeSuspend runs.
 */
package app.music;

import continuations.SuspendLambda;

import core.Unit;

import app.di10.MutableStateFlow;

import functions.SuspendFunction2;

import intrinsics.CoroutineSingletons;

import java.util.List;

import app.network2.ProjectStatus;

public final class LibraryLoadLambda
        extends SuspendLambda
        implements SuspendFunction2
{
    /**
     * Holds the list argument given to create; invokeSuspend casts it back to List.
     */
    public Object result;
    public final int mode;
    public final MusicLibraryViewModel viewModel;

    public LibraryLoadLambda(MusicLibraryViewModel musicLibraryViewModel, coroutines.Continuation continuation, int mode)
    {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = musicLibraryViewModel;
    }

    /**
     * The copy keeps mode 0 as 0, but any other mode, not only 1, becomes 1, which still selects
     * the uploadedMusic branch.
     */
    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation)
    {
        int mode = this.mode;
        switch (mode)
        {
            case 0:
                LibraryLoadLambda libraryViewModelKt = new LibraryLoadLambda(viewModel, continuation, 0);
                libraryViewModelKt.result = obj;
                return libraryViewModelKt;
            default:
                LibraryLoadLambda libraryViewModelKt3 = new LibraryLoadLambda(this.viewModel, continuation, 1);
                libraryViewModelKt3.result = obj;
                return libraryViewModelKt3;
        }
    }

    /**
     * Runs the block to completion on the spot: the new instance's invokeSuspend returns Unit on
     * both branches and never the suspended marker, so Unit is returned directly.
     */
    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        int mode = this.mode;
        List list = (List) obj;
        coroutines.Continuation continuation = (coroutines.Continuation) obj2;
        switch (mode)
        {
            case 0:
                LibraryLoadLambda completion = (LibraryLoadLambda) create(list, continuation);
                Unit unit = Unit.INSTANCE;
                completion.invokeSuspend(unit);
                return unit;
            default:
                LibraryLoadLambda completion2 = (LibraryLoadLambda) create(list, continuation);
                Unit unit2 = Unit.INSTANCE;
                completion2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MusicLibraryViewModel viewModel = this.viewModel;
        switch (mode)
        {
            case 0:
                List list = (List) this.result;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // Both library flows get the same list instance, and status is set last, after
                // both lists already hold the new value.
                viewModel.libraryMusic.setValue(list);
                viewModel.libraryMusicList.setValue(list);
                MutableStateFlow statusFlow = viewModel.status;
                ProjectStatus projectStatus = ProjectStatus.Success;
                statusFlow.setValue(projectStatus);
                return unit;
            default:
                List list2 = (List) this.result;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // Only uploadedMusic changes here; status and the library lists are left as they
                // were.
                viewModel.uploadedMusic.setValue(list2);
                return unit;
        }
    }
}
