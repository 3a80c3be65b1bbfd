/*
 * Besides result and flags, holds public mutable fields: the ints index, count and page, a project
 * state and id, a media item, a map, a list, a collection and an iterator, none of which this
 * class sets. invokeSuspend stores the resumed value, sets bit 31 of flags, and calls
 * MediaRepository.mergeProjects with the owner, 0L, null and this object.
 */
package app.projects.sync;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.editor3.VEditorMediaItem;
import app.editor3.VEditorProjectData;

// State of the suspended MediaRepository.mergeProjects call
public final class ProjectsMergeContinuation extends lj0.c_2 {
    public Object result;
    public int flags;
    public int index;
    public int count;
    public int page;
    public VEditorProjectData state;
    public long projectId;
    public VEditorMediaItem item;
    public Map projectsById;
    public List projects;
    public Collection values;
    public Iterator iterator;
    public final MediaRepository owner;

    public ProjectsMergeContinuation(MediaRepository mediaRepository, lj0.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return MediaRepository.mergeProjects(this.owner, 0L, null, this);
    }
}
