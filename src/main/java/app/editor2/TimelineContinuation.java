/*
 * Holds the paused state of ProjectRepository.toTimeline. Besides the label and the last result,
 * it carries many typed slots: a Timeline, a TimelineDto, seven lists, two iterators, an Object, a
 * TemplateItemDto, a Collection and two ints. None of these slots is read or written in this
 * class.
 */
package app.editor2;

import com.lanrovo.redwood.project.TemplateItemDto;
import com.lanrovo.redwood.project.TimelineDto;
import continuations.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import app.timeline.Timeline;

public final class TimelineContinuation extends ContinuationImpl {
    public List L$3;
    public List L$4;
    public List L$5;
    public List L$6;
    public List L$7;
    public List L$8;
    public Iterator L$9;
    public Object L$10;
    public Iterator L$11;
    public TemplateItemDto L$12;
    public Collection L$13;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public Timeline L$0;
    public TimelineDto L$1;
    public List L$2;

    public final ProjectRepository this$0;

    public TimelineContinuation(ProjectRepository projectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // After the sign bit is set on label, control goes straight back into toTimeline with this
        // object as its state.
        return this.this$0.toTimeline(null, this);
    }
}
