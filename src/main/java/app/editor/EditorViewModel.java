package app.editor;


import app.dispatch.LambdaDispatcher;
import app.editor.project.ProjectEditorViewModel;
import app.mapping.CollectorFlow;
import app.media3.MediaTypeConverter;
import app.provider.ProjectArgsProvider;
import app.util5.AppUtils2;
import app.viewmodel.ScopedViewModel;

public final class EditorViewModel extends ScopedViewModel {
    public final androidx.lifecycle.LiveData areaData;
    public final androidx.lifecycle.MutableLiveData data;
    public final long delayMillis;
    public final MediaTypeConverter eventLogger;
    public final androidx.lifecycle.MutableLiveData fontScale;
    public final androidx.lifecycle.MutableLiveData fontScaleSource;
    public final androidx.lifecycle.LiveData projectData;
    public final int slot;
    public final androidx.lifecycle.MutableLiveData sourceData;
    public final androidx.lifecycle.LiveData upgradeEvents;

    public EditorViewModel(androidx.lifecycle.SavedStateHandle savedState, ProjectArgsProvider argsProvider, int i, long j, MediaTypeConverter mediaTypeConverter) {
        this.slot = i;
        this.delayMillis = j;
        this.eventLogger = mediaTypeConverter;
        // sourceData and data are the same object. ProjectCollector kind 0 writes through
        // sourceData, and readers use data.
        androidx.lifecycle.MutableLiveData sourceLiveData = new androidx.lifecycle.MutableLiveData();
        this.sourceData = sourceLiveData;
        this.data = sourceLiveData;
        ProjectEditorViewModel provideProjectArgs = AppUtils2.provideProjectArgs(savedState, argsProvider);
        kotlinx.coroutines.flow.SharedFlow readOnlyFlow = provideProjectArgs.metaDataFlow;
        this.areaData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(new CollectorFlow(readOnlyFlow, 2));
        // fontScaleSource and fontScale are the same object. ProjectCollector kind 1 writes
        // FontScale values through fontScaleSource.
        androidx.lifecycle.MutableLiveData fontScaleLiveData = new androidx.lifecycle.MutableLiveData();
        this.fontScaleSource = fontScaleLiveData;
        this.fontScale = fontScaleLiveData;
        this.projectData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(provideProjectArgs.audioUseCase.stateFlow);
        this.upgradeEvents = androidx.lifecycle.FlowLiveDataConversions.asLiveData(new CollectorFlow(provideProjectArgs.upgradeEventsReadOnly, 1));
        kotlinx.coroutines.flow.SharedFlow readOnlyFlow2 = provideProjectArgs.projectMetaDataFlow;
        // Both pipelines read projectMetaDataFlow and are launched in getViewModelScope(). The
        // first ends in ProjectCollector kind 0, which feeds sourceData. The second recomputes
        // font scales on each emission through kind 1.
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowBridge(kotlinx.coroutines.flow.FlowKt.distinctUntilChangedBy(new FlowBridge(readOnlyFlow2, 0, this), new LambdaDispatcher(9)), 20, new ProjectCollector(this, null, 0)), getViewModelScope());
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowBridge(readOnlyFlow2, 20, new ProjectCollector(this, null, 1)), getViewModelScope());
    }
}
