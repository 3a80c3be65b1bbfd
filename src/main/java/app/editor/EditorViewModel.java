/*
 * Holds the editor screen's observable state, built from project arguments restored through the
 * saved state and args provider. data and fontScale are fed by two ProjectCollector pipelines
 * started in the constructor. Kind 0 pushes each Area into sourceData, and kind 1 turns each
 * ProjectData into a FontScale in fontScaleSource. Both pipelines start from projectMetaDataFlow
 * and are launched with getViewModelScope().
 */
package app.editor;

import androidx.lifecycle.e1_2;

import app.dispatch.LambdaDispatcher;
import app.editor.project.ProjectEditorViewModel;
import app.mapping.CollectorFlow;
import app.media3.MediaTypeConverter;
import app.provider.ProjectArgsProvider;
import app.util5.AppUtils2;
import app.viewmodel.ScopedViewModel;

public final class EditorViewModel extends ScopedViewModel {
    public final androidx.lifecycle.g_2 areaData;
    public final androidx.lifecycle.p0_2 data;
    public final long delayMillis;
    public final MediaTypeConverter eventLogger;
    public final androidx.lifecycle.p0_2 fontScale;
    public final androidx.lifecycle.p0_2 fontScaleSource;
    public final androidx.lifecycle.g_2 projectData;
    public final int slot;
    public final androidx.lifecycle.p0_2 sourceData;
    public final androidx.lifecycle.g_2 upgradeEvents;

    public EditorViewModel(androidx.lifecycle.b1_2 savedState, ProjectArgsProvider argsProvider, int i, long j, MediaTypeConverter mediaTypeConverter) {
        this.slot = i;
        this.delayMillis = j;
        this.eventLogger = mediaTypeConverter;
        // sourceData and data are the same object, and so are fontScaleSource and fontScale.
        // Observers of the public fields therefore see every value ProjectCollector writes.
        androidx.lifecycle.p0_2 sourceLiveData = new androidx.lifecycle.p0_2();
        this.sourceData = sourceLiveData;
        this.data = sourceLiveData;
        ProjectEditorViewModel provideProjectArgs = AppUtils2.provideProjectArgs(savedState, argsProvider);
        ok0.a1_2 readOnlyFlow = provideProjectArgs.metaDataFlow;
        this.areaData = e1_2.a(new CollectorFlow(readOnlyFlow, 2), null, 3);
        androidx.lifecycle.p0_2 fontScaleLiveData = new androidx.lifecycle.p0_2();
        this.fontScaleSource = fontScaleLiveData;
        this.fontScale = fontScaleLiveData;
        this.projectData = e1_2.a(provideProjectArgs.audioUseCase.stateFlow, null, 3);
        this.upgradeEvents = e1_2.a(new CollectorFlow(provideProjectArgs.upgradeEventsReadOnly, 1), null, 3);
        ok0.a1_2 readOnlyFlow2 = provideProjectArgs.projectMetaDataFlow;
        // The first pipeline routes projectMetaDataFlow through a FlowBridge bound to this view
        // model and through LambdaDispatcher(9) before ProjectCollector kind 0 receives Area
        // values. The second pipeline feeds the same flow straight to kind 1.
        ok0.o_2.C(new FlowBridge(ok0.o_2.t(new FlowBridge(readOnlyFlow2, 0, this), new LambdaDispatcher(9), ok0.o_2.b), 20, new ProjectCollector(this, null, 0)), getViewModelScope());
        ok0.o_2.C(new FlowBridge(readOnlyFlow2, 20, new ProjectCollector(this, null, 1)), getViewModelScope());
    }
}
