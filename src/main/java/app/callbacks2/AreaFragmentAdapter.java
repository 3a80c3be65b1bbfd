/*
 * Feeds a pager loader one edit fragment per EntityId in the list and picks the fragment class
 * from the id's concrete subtype. TemplateVersionId gets an image area, ProjectRevisionId a text
 * area and ProjectVersionId a video area; any other subtype throws. Every fragment gets the same
 * four-entry argument bundle: the entity id as "screen_id", its revision as "areaId", the editor
 * state's progressPercent under "used_templateId_key", and the host fragment's createdProjectId
 * under "my_videos_project_id_key". The item count is the list size, so page i always shows list
 * entry i.
 */
package app.callbacks2;

import com.lanrovo.redwood.templates.screen.ImageAreaFragment;
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment;
import com.lanrovo.redwood.templates.screen.TextAreaFragment;
import com.lanrovo.redwood.templates.screen.VideoAreaFragment;

import java.util.ArrayList;
import java.util.Objects;

import app.editor.project.EntityId;
import app.editor.project.ProjectRevisionId;
import app.editor.project.ProjectVersionId;
import app.editor.project.TemplateVersionId;

import app.editor.events.ProjectEditorState;

import app.profile2.Dispatcher;

import app.projects2.AppUtils;

import adapter.Loader;

import host.FragmentHost;

import runtime.Pair;

import templatetext.TextAreaCompanion;

public final class AreaFragmentAdapter extends Loader {
    public final RedwoodScreenEditFragment fragment;
    /**
     * Holds EntityId entries read by position; its size is the page count reported to the loader.
     */
    public final ArrayList list;
    public final ProjectEditorState state;

    public AreaFragmentAdapter(RedwoodScreenEditFragment redwoodScreenEditFragment, ArrayList arrayList, ProjectEditorState projectEditorState) {
        super(redwoodScreenEditFragment);
        this.fragment = redwoodScreenEditFragment;
        this.list = arrayList;
        this.state = projectEditorState;
    }

    @Override // adapter.Loader
    public final FragmentHost createFragment(int i) {
        // Both of these values are read on every call, so a fragment created later picks up the
        // progressPercent and project id current at that moment, not at construction time.
        long j = this.state.progressPercent;
        // Boxed Long that may be null; it is put into the bundle without a null check.
        Long l = this.fragment.createdProjectId;
        EntityId entityId = (EntityId) this.list.get(i);
        // TemplateVersionId maps to ImageAreaFragment, with its revision used as the area id.
        if (entityId instanceof TemplateVersionId) {
            Dispatcher dispatcher = ImageAreaFragment.factory;
            long j2 = entityId.id;
            int i2 = ((TemplateVersionId) entityId).revision;
            // Throws only if the static factory is null; the fragment itself is then constructed
            // directly, not through the factory.
            Objects.requireNonNull(dispatcher);
            ImageAreaFragment imageAreaFragment = new ImageAreaFragment();
            imageAreaFragment.setArguments(AppUtils.toBundle(new Pair("screen_id", Long.valueOf(j2)), new Pair("areaId", Integer.valueOf(i2)), new Pair("used_templateId_key", Long.valueOf(j)), new Pair("my_videos_project_id_key", l)));
            return imageAreaFragment;
        }
        // ProjectRevisionId maps to TextAreaFragment, with the same four bundle keys.
        if (entityId instanceof ProjectRevisionId) {
            TextAreaCompanion companion = TextAreaFragment.areaFieldFactory;
            long j3 = entityId.id;
            int i3 = ((ProjectRevisionId) entityId).revision;
            Objects.requireNonNull(companion);
            TextAreaFragment textAreaFragment = new TextAreaFragment();
            textAreaFragment.setArguments(AppUtils.toBundle(new Pair("screen_id", Long.valueOf(j3)), new Pair("areaId", Integer.valueOf(i3)), new Pair("used_templateId_key", Long.valueOf(j)), new Pair("my_videos_project_id_key", l)));
            return textAreaFragment;
        }
        // Only the three known subtypes are accepted. Anything else, for example a bare EntityId,
        // fails here rather than showing an empty page.
        if (!(entityId instanceof ProjectVersionId)) {
            throw new IllegalArgumentException("Unknown controller templateType");
        }
        long j4 = entityId.id;
        int i4 = ((ProjectVersionId) entityId).revision;
        VideoAreaFragment videoAreaFragment = new VideoAreaFragment();
        videoAreaFragment.setArguments(AppUtils.toBundle(new Pair("screen_id", Long.valueOf(j4)), new Pair("areaId", Integer.valueOf(i4)), new Pair("used_templateId_key", Long.valueOf(j)), new Pair("my_videos_project_id_key", l)));
        return videoAreaFragment;
    }

    @Override // adapter.Loader
    public final int getItemCount() {
        // Must stay equal to the list length, because createFragment indexes the list directly and
        // an out-of-range position would throw.
        return this.list.size();
    }
}
