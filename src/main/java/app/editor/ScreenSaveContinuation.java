/*
 * Keeps the working state of ReactiveFlowHandler.handle across a suspension, and re-enters handle
 * when resumed.
 */
package app.editor;

import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;
import app.editor.project.Duration2;
import app.editor.project.DurationCalculator;
import app.editor.project.ProjectMetaData;
import app.stock.FlowCollector;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;

import java.util.List;

public final class ScreenSaveContinuation extends ContinuationImpl {
    /**
     * The L, I, Z and D fields are slots for reference, int, boolean and double locals that handle
     * keeps between suspension points. This class only holds them and never reads them itself.
     */
    public FlowCollector L$0;
    public Screen L$1;
    public ProjectMetaData L$2;
    public List L$3;
    public List L$4;
    public String L$5;
    public Duration2 L$6;
    public DurationCalculator L$7;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public boolean Z$0;
    public double D$0;
    public double D$1;
    public double D$2;
    public Object result;
    public final ReactiveFlowHandler this$0;
    public int label;

    public ScreenSaveContinuation(ReactiveFlowHandler reactiveFlowHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = reactiveFlowHandler;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label, together with the saved slots, is what the re-entered handle call
        // has to work with, since it receives a null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
