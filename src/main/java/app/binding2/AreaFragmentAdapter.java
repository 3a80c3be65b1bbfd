/*
 * Builds the pages of the screen editor pager. Each position maps to one EntityId in items, and
 * createFragment picks the child fragment class from that id's runtime subtype. Every page gets
 * the screen id, the host's project id (or null) and its template id as arguments. Image, text and
 * video pages also get an area id taken from the id's revision, and the text-position page gets an
 * AudioType. getItemCount reports the list size, so the list decides both page count and page
 * order.
 */
package app.binding2;

import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment;
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment;
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment;
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment;
import com.lanrovo.videoeditor.ui.screen.single.TextPositionFragment;
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment;

import java.util.ArrayList;

import app.dispatch8.DialogController;
import app.dispatch8.FragmentTag;
import app.dispatch8.LowerThirdCompanion;
import app.dispatch8.MigrationHandler;
import app.dispatch8.ProjectParser;
import app.editor.project.AudioType;
import app.editor.project.ContentEntityId;
import app.editor.project.EntityId;
import app.editor.project.PlainEntityId;
import app.editor.project.ProjectRevisionId;
import app.editor.project.ProjectVersionId;
import app.editor.project.TemplateVersionId;
import app.projects2.AppUtils;
import app.util5.AppUtils2;
import core.ReducerResult;
import fragments.FragmentHost;
import kotlin.NoWhenBranchMatchedException;
import pager.Loader;

public final class AreaFragmentAdapter extends Loader {
    public final ScreenEditFragment fragment;
    /**
     * Raw list read by position as EntityId; any other element type fails with ClassCastException
     * in createFragment.
     */
    public final ArrayList items;

    public AreaFragmentAdapter(ScreenEditFragment screenEditFragment, ArrayList arrayList) {
        super(screenEditFragment);
        this.fragment = screenEditFragment;
        this.items = arrayList;
    }

    @Override // pager.Loader
    public final FragmentHost createFragment(int i) {
        ScreenEditFragment screenEditFragment = this.fragment;
        // Host arguments are read again on each call, so every new page gets the values current at
        // that moment.
        long templateId = AppUtils2.getTemplateId(screenEditFragment.requireArguments());
        long projectId = screenEditFragment.requireArguments().getLong("my_videos_project_id_key", -1L);
        Long projectIdOrNull = Long.valueOf(projectId);
        // -1 is the default used when the key is missing, and it is mapped to null so pages never
        // receive -1. For example, a missing key gives -1, which is then stored as null under
        // "my_videos_project_id_key".
        if (projectId == -1) {
            projectIdOrNull = null;
        }
        EntityId entityId = (EntityId) this.items.get(i);
        // Subtypes are tested in this order: TemplateVersionId to ImageAreaFragment,
        // ProjectRevisionId to TextAreaFragment, ProjectVersionId to VideoAreaFragment,
        // PlainEntityId to LowerThirdFragment and ContentEntityId to TextPositionFragment.
        if (entityId instanceof TemplateVersionId) {
            MigrationHandler factory = ImageAreaFragment.FACTORY;
            long screenId = entityId.id;
            int areaId = ((TemplateVersionId) entityId).revision;
            // The result of getClass is discarded; the call only throws NullPointerException if
            // the companion field is null.
            factory.getClass();
            ImageAreaFragment imageAreaFragment = new ImageAreaFragment();
            // The id's revision goes in as "areaId", next to the shared keys "screen_id",
            // "my_videos_project_id_key" and "used_templateId_key".
            imageAreaFragment.setArguments(AppUtils.bundleOf(new ReducerResult("screen_id", Long.valueOf(screenId)), new ReducerResult("areaId", Integer.valueOf(areaId)), new ReducerResult("my_videos_project_id_key", projectIdOrNull), new ReducerResult("used_templateId_key", Long.valueOf(templateId))));
            return imageAreaFragment;
        } else if (entityId instanceof ProjectRevisionId) {
            FragmentTag companion = TextAreaFragment.companion;
            long screenId2 = entityId.id;
            int areaId2 = ((ProjectRevisionId) entityId).revision;
            companion.getClass();
            TextAreaFragment textAreaFragment = new TextAreaFragment();
            textAreaFragment.setArguments(AppUtils.bundleOf(new ReducerResult("screen_id", Long.valueOf(screenId2)), new ReducerResult("areaId", Integer.valueOf(areaId2)), new ReducerResult("my_videos_project_id_key", projectIdOrNull), new ReducerResult("used_templateId_key", Long.valueOf(templateId))));
            return textAreaFragment;
        } else if (entityId instanceof ProjectVersionId) {
            ProjectParser companion2 = VideoAreaFragment.companion;
            long screenId3 = entityId.id;
            int areaId3 = ((ProjectVersionId) entityId).revision;
            companion2.getClass();
            VideoAreaFragment videoAreaFragment = new VideoAreaFragment();
            videoAreaFragment.setArguments(AppUtils.bundleOf(new ReducerResult("screen_id", Long.valueOf(screenId3)), new ReducerResult("areaId", Integer.valueOf(areaId3)), new ReducerResult("my_videos_project_id_key", projectIdOrNull), new ReducerResult("used_templateId_key", Long.valueOf(templateId))));
            return videoAreaFragment;
        } else if (entityId instanceof PlainEntityId) {
            LowerThirdCompanion lowerThirdCompanion = LowerThirdFragment.companion;
            long screenId4 = entityId.id;
            lowerThirdCompanion.getClass();
            LowerThirdFragment lowerThirdFragment = new LowerThirdFragment();
            // There is no "areaId" here: a lower-third page is addressed by its screen id alone.
            lowerThirdFragment.setArguments(AppUtils.bundleOf(new ReducerResult("screen_id", Long.valueOf(screenId4)), new ReducerResult("my_videos_project_id_key", projectIdOrNull), new ReducerResult("used_templateId_key", Long.valueOf(templateId))));
            return lowerThirdFragment;
        } else if (entityId instanceof ContentEntityId) {
            DialogController companion3 = TextPositionFragment.companion;
            long screenId5 = entityId.id;
            AudioType audioType = ((ContentEntityId) entityId).content;
            companion3.getClass();
            TextPositionFragment textPositionFragment = new TextPositionFragment(0);
            // The key for the AudioType comes from the new fragment's positionsKey field, so it
            // can only be read after the fragment is constructed.
            textPositionFragment.setArguments(AppUtils.bundleOf(new ReducerResult("screen_id", Long.valueOf(screenId5)), new ReducerResult(textPositionFragment.positionsKey, audioType), new ReducerResult("my_videos_project_id_key", projectIdOrNull), new ReducerResult("used_templateId_key", Long.valueOf(templateId))));
            return textPositionFragment;
        } else {
            // Any EntityId subtype not matched above ends here, so adding a subtype without a
            // branch makes page creation fail.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
