/*
 * Feeds a ViewPager2 one editor page per controller in the list, and picks the page fragment from
 * the controller's runtime type. A TimedValue yields an ImageAreaFragment, a TimedIndex a
 * TextAreaFragment, and a TimedMedia a VideoAreaFragment. Each page gets a bundle holding four
 * values: the screen id from the controller's duration, the area id from its value or index, the
 * ProjectState version, and the host fragment's createdProjectId. The list is held by reference,
 * so its size at call time sets the page count.
 */
package app.redwood.editor;

import java.util.ArrayList;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.actions.ProjectState;
import app.parcel2.FontCodec;
import app.parcel2.FontMigrator;
import app.project.sync2.DurationState;
import app.project.sync2.TimedIndex;
import app.project.sync2.TimedMedia;
import app.project.sync2.TimedValue;
import com.lanrovo.redwood.templates.screen.ImageAreaFragment;
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment;
import com.lanrovo.redwood.templates.screen.TextAreaFragment;
import com.lanrovo.redwood.templates.screen.VideoAreaFragment;
import kotlin.Pair;

public final class AreaPagerAdapter extends FragmentStateAdapter {
    /**
     * Elements must be DurationState instances, because createFragment casts each one; an
     * element's list position is its page position.
     */
    public final ArrayList controllers;
    public final RedwoodScreenEditFragment fragment;
    public final ProjectState templateData;

    public AreaPagerAdapter(RedwoodScreenEditFragment redwoodScreenEditFragment, ArrayList arrayList, ProjectState projectState) {
        super(redwoodScreenEditFragment);
        this.fragment = redwoodScreenEditFragment;
        this.controllers = arrayList;
        this.templateData = projectState;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.controllers.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        Pair[] pairArr;
        // The version and the project id are read each time a page is created, not at
        // construction, so later pages see later values of these fields.
        long templateVersion = this.templateData.version;
        // The id stays a boxed Long all the way into the bundle and is never unboxed, so a null id
        // does not throw here.
        Long projectId = this.fragment.createdProjectId;
        // A position outside the list throws IndexOutOfBoundsException, and an element that is not
        // a DurationState throws ClassCastException.
        DurationState durationState = (DurationState) this.controllers.get(position);
        // The type checks run in the order TimedValue, TimedIndex, TimedMedia, and a controller
        // that matches none of them ends in IllegalArgumentException.
        if (durationState instanceof TimedValue) {
            FontCodec companion = ImageAreaFragment.companion;
            // screen_id comes from the shared duration field and areaId from the subtype's value
            // field. For example, duration 12 and value 3 give screen_id 12L and areaId 3.
            pairArr = new Pair[]{new Pair("screen_id", Long.valueOf(durationState.duration)), new Pair("areaId", Integer.valueOf(((TimedValue) durationState).value)), new Pair("used_templateId_key", Long.valueOf(templateVersion)), new Pair("my_videos_project_id_key", projectId)};
            Fragment imageAreaFragment = new ImageAreaFragment();
            imageAreaFragment.q0(BundleKt.bundleOf(pairArr));
            return imageAreaFragment;
        }
        if (durationState instanceof TimedIndex) {
            FontMigrator companion = TextAreaFragment.Companion;
            pairArr = new Pair[]{new Pair("screen_id", Long.valueOf(durationState.duration)), new Pair("areaId", Integer.valueOf(((TimedIndex) durationState).index)), new Pair("used_templateId_key", Long.valueOf(templateVersion)), new Pair("my_videos_project_id_key", projectId)};
            Fragment textAreaFragment = new TextAreaFragment();
            textAreaFragment.q0(BundleKt.bundleOf(pairArr));
            return textAreaFragment;
        }
        if (!(durationState instanceof TimedMedia)) {
            throw new IllegalArgumentException("Unknown controller templateType");
        }
        // Video pages take areaId from TimedMedia's index, and the three branches use the same
        // four key names, so every page bundle has the same shape.
        pairArr = new Pair[]{new Pair("screen_id", Long.valueOf(durationState.duration)), new Pair("areaId", Integer.valueOf(((TimedMedia) durationState).index)), new Pair("used_templateId_key", Long.valueOf(templateVersion)), new Pair("my_videos_project_id_key", projectId)};
        Fragment videoAreaFragment = new VideoAreaFragment();
        videoAreaFragment.q0(BundleKt.bundleOf(pairArr));
        return videoAreaFragment;
    }
}
