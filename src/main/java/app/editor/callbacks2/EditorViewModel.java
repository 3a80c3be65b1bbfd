package app.editor.callbacks2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;
import app.di10.FlowFactory;
import app.quaverio.FlowTransform;
import app.media4.MediaKindConverter;
import app.project.sync2.ProjectEditorViewModel;
import app.task.TrimFlowCollector;
import app.templates.projects.ProjectManagers;
import app.texttoimage.ModuleInitializer;
import app.viewmodel.BaseViewModel;
import app.viewmodel.locator.ViewModelLocator;

/**
 * Editor view model for one area of one screen. Exposes area and font scale updates derived from
 * the shared project editor view model.
 */
public final class EditorViewModel extends BaseViewModel {
    public final long screenId;
    public final int areaIndex;
    public final MediaKindConverter mediaKindConverter;
    public final LiveData areaState;
    public final LiveData nameState;
    public final LiveData scenesState;
    public final MutableLiveData areas;
    public final MutableLiveData areaLiveData;
    public final MutableLiveData fontScales;
    public final MutableLiveData fontScaleLiveData;

    public EditorViewModel(SavedStateHandle owner, ProjectManagers factory, int i, long j, MediaKindConverter mediaKindConverter) {
        this.areaIndex = i;
        this.screenId = j;
        this.mediaKindConverter = mediaKindConverter;
        // The same object is stored as areas and areaLiveData. Values posted through one field are
        // seen through the other. fontScales and fontScaleLiveData are shared the same way.
        MutableLiveData areaData = new MutableLiveData();
        this.areaLiveData = areaData;
        this.areas = areaData;
        // The shared project editor comes from owner. Every flow below is derived from it.
        ProjectEditorViewModel projectEditorViewModel = ViewModelLocator.obtainViewModel(owner, factory);
        this.areaState = androidx.lifecycle.FlowLiveDataConversions.asLiveData(new FlowTransform(projectEditorViewModel.areasFlow, 9));
        MutableLiveData fontScaleData = new MutableLiveData();
        this.fontScaleLiveData = fontScaleData;
        this.fontScales = fontScaleData;
        this.nameState = androidx.lifecycle.FlowLiveDataConversions.asLiveData(projectEditorViewModel.holder.flow);
        this.scenesState = androidx.lifecycle.FlowLiveDataConversions.asLiveData(new FlowTransform(projectEditorViewModel.stateFlow, 8));
        TrimFlowCollector eventCollector = new TrimFlowCollector(projectEditorViewModel.eventFlow, 10, this);
        Flow distinctFlow = kotlinx.coroutines.flow.FlowKt.combine(eventCollector, new ModuleInitializer(8), FlowFactory.DEFAULT);
        // Collectors start during construction, so both live data fields must be assigned before
        // this point.
        TrimFlowCollector areaCollector = new TrimFlowCollector(distinctFlow, 20, new FontScaleCoroutine(this, null, 0));
        FlowFactory.collectIn(areaCollector, getCoroutineScope());
        // Project events drive the font scale branch (kind 1). The combined event flow above
        // drives the area branch (kind 0).
        TrimFlowCollector projectCollector = new TrimFlowCollector(projectEditorViewModel.eventFlow, 20, new FontScaleCoroutine(this, null, 1));
        FlowFactory.collectIn(projectCollector, getCoroutineScope());
    }
}
