/*
 * Holds the suspended state of ReplaceScreensAction.loadImageSize between resumptions. The area
 * and duration fields keep its working values, and invokeSuspend stores the resumed value, sets
 * the sign bit of label and calls loadImageSize again with this continuation.
 */
package app.editor.screens;

import app.coroutines.ContinuationImpl;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;

public final class AreaContinuation extends ContinuationImpl {
    public Area area;
    public int label;
    public final ReplaceScreensAction action;
    public long duration;
    /**
     * Value from the latest resumption, stored before loadImageSize is called again.
     */
    public Object result;

    public AreaContinuation(ReplaceScreensAction replaceScreensAction, ContinuationImpl continuation) {
        super(continuation);
        this.action = replaceScreensAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.action.loadImageSize(null, null, null, 0L, this);
    }
}
