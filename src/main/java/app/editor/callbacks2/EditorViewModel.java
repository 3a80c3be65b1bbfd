/*
 * Wires editor state for one area of a screen. It obtains the shared ProjectEditorViewModel from
 * the owner and exposes that model's area, name and scene flows as state holders. It then collects
 * the model's event flow in two chains that push values into two LiveData holders. Each holder
 * pair, areaLiveData/areas and fontScaleLiveData/fontScales, is one object under two names. Both
 * collectors are started in this view model's coroutine scope during construction.
 */
package app.editor.callbacks2;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.o0_2;

import app.di10.DerivedFlow;
import app.di10.FlowFactory;
import app.quaverio.FlowTransform;
import app.media4.MediaKindConverter;
import app.project.sync2.ProjectEditorViewModel;
import app.task.TrimFlowCollector;
import app.templates.projects.ProjectManagers;
import app.texttoimage.ModuleInitializer;
import app.viewmodel.BaseViewModel;
import app.viewmodel.locator.ViewModelLocator;

public final class EditorViewModel extends BaseViewModel {
    public final long screenId;
    public final int areaIndex;
    public final MediaKindConverter mediaKindConverter;
    public final g_2 areaState;
    public final g_2 nameState;
    public final g_2 scenesState;
    public final o0_2 areas;
    public final o0_2 areaLiveData;
    public final o0_2 fontScales;
    public final o0_2 fontScaleLiveData;

    public EditorViewModel(a1_2 owner, ProjectManagers factory, int i, long j, MediaKindConverter mediaKindConverter) {
        this.areaIndex = i;
        this.screenId = j;
        this.mediaKindConverter = mediaKindConverter;
        // areas and areaLiveData refer to the same holder. FontScaleCoroutine kind 0 writes Area
        // values into it.
        o0_2 areaData = new o0_2();
        this.areaLiveData = areaData;
        this.areas = areaData;
        ProjectEditorViewModel projectEditorViewModel = ViewModelLocator.obtainViewModel(owner, factory);
        this.areaState = d1_2.a(new FlowTransform(projectEditorViewModel.areasFlow, 9), null, 3);
        // fontScales and fontScaleLiveData share one holder, which FontScaleCoroutine kind 1 fills
        // with FontScale values.
        o0_2 fontScaleData = new o0_2();
        this.fontScaleLiveData = fontScaleData;
        this.fontScales = fontScaleData;
        this.nameState = d1_2.a(projectEditorViewModel.holder.flow, null, 3);
        this.scenesState = d1_2.a(new FlowTransform(projectEditorViewModel.stateFlow, 8), null, 3);
        TrimFlowCollector eventCollector = new TrimFlowCollector(projectEditorViewModel.eventFlow, 10, this);
        // The first chain derives a flow from the event flow and feeds each value to
        // FontScaleCoroutine kind 0.
        DerivedFlow distinctFlow = FlowFactory.combine(eventCollector, new ModuleInitializer(8), FlowFactory.DEFAULT);
        TrimFlowCollector areaCollector = new TrimFlowCollector(distinctFlow, 20, new FontScaleCoroutine(this, null, 0));
        FlowFactory.collectIn(areaCollector, getCoroutineScope());
        // The second chain passes raw events to kind 1, which casts each one to ProjectData and
        // posts its font-scale ratios.
        TrimFlowCollector projectCollector = new TrimFlowCollector(projectEditorViewModel.eventFlow, 20, new FontScaleCoroutine(this, null, 1));
        FlowFactory.collectIn(projectCollector, getCoroutineScope());
    }
}
