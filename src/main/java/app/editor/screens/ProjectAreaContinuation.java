/*
 * Keeps the suspended state of DragCallback.collectAreas across resumptions. The project, screen,
 * area, the two lists, index and count hold its working values, and invokeSuspend records the
 * resumed value and calls collectAreas again with this continuation.
 */
package app.editor.screens;

import app.coroutines.ContinuationImpl;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;

import java.util.ArrayList;

public final class ProjectAreaContinuation extends ContinuationImpl {
    public ArrayList output;
    public Area area;
    public int index;
    public int count;
    public Object result;
    /**
     * invokeSuspend sets the sign bit before re-entry and leaves the lower bits as stored.
     */
    public int label;
    public ProjectData project;
    public ArrayList items;
    public Screen screen;
    public final DragCallback owner;

    public ProjectAreaContinuation(DragCallback dragCallback, ContinuationImpl continuation) {
        super(continuation);
        this.owner = dragCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectAreas(null, this);
    }
}
