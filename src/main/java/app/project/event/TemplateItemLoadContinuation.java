/*
 * Keeps the state of a suspended owner.loadTemplateItem call: the template id, user id, both
 * repositories, the template item and the project stay in fields between resumptions.
 */
package app.project.event;

import com.lanrovo.redwood.project.ProjectDto;
import com.lanrovo.redwood.project.TemplateItemDto;

import app.project.data.ProjectRepository;

import app.editor.project.r0_2;

public final class TemplateItemLoadContinuation extends lj0.c_2 {
    public Object result;
    public int label;
    public long templateId;
    public final MediaState owner;
    public r0_2 templateItemsRepository;
    public Long userId;
    public ProjectRepository repository;
    public TemplateItemDto templateItem;
    public ProjectDto project;

    public TemplateItemLoadContinuation(MediaState projectEditorViewModel, lj0.c_2 continuation) {
        super(continuation);
        owner = projectEditorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit as the other continuations do, then re-enters loadTemplateItem with 0L
        // and nulls plus this object; the templateId field here is a primitive long, not a
        // nullable one.
        label = label | Integer.MIN_VALUE;
        return owner.loadTemplateItem(0L, null, null, null, this);
    }
}
