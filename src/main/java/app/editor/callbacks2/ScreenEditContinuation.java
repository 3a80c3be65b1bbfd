/*
 * Keeps the suspension state of a FlowStepAdapter.emit call that works through screens and slides.
 * Resuming stores the result, sets the top bit of label and calls emit again with null and this
 * object. The remaining public fields are storage slots, covering timing values, screen and slide
 * lists, indices, the current screen and project metadata. No method here reads or writes those
 * slots.
 */
package app.editor.callbacks2;

import app.adapter.FlowStepAdapter;
import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;
import app.di10.FlowCollector;
import app.project.sync2.Duration2;
import app.project.sync2.DurationCalculator;
import app.project.sync2.ProjectMetaData;

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;

import java.util.List;

public final class ScreenEditContinuation extends ContinuationImpl {
    /**
     * The timing values are stored as doubles. This class applies no unit or range to them.
     */
    public double startTime;
    public double endTime;
    public double duration;
    public List slides;
    public int screenIndex;
    public int slideIndex;
    public List screenList;
    public boolean ready;
    public String screenName;
    public FlowCollector flowState;
    public Screen screen;
    public int fromIndex;
    public int count;
    public DurationCalculator background;
    public Duration2 style;
    public int toIndex;
    public int position;
    public ProjectMetaData project;
    public Object result;
    /**
     * Only the sign bit is set on resume, and the lower bits keep whatever emit last stored.
     */
    public int label;
    public final FlowStepAdapter source;

    public ScreenEditContinuation(FlowStepAdapter flowStepAdapter, Continuation continuation) {
        super(continuation);
        this.source = flowStepAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
