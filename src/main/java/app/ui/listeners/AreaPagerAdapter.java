/*
 * The page count is the size of the areas list. Each page is a new fragment chosen by the runtime
 * type of its list entry: TimedValue gives an image page, TimedIndex a text page, VideoState a
 * video page, NoTransition a lower-third page and PositionState a text-position page. Every page's
 * arguments hold the entry's duration under "screen_id", the project id and the used template id,
 * both read from the host fragment's arguments. The image, text and video pages also get an area
 * id, and the position page gets a position key. Any other entry type throws
 * NoWhenBranchMatchedException when its page is created.
 */
package app.ui.listeners;

import app.genai.ui.KoinAccess;
import app.project.sync2.DurationState;
import app.project.sync2.NoTransition;
import app.project.sync2.PositionKey;
import app.project.sync2.PositionState;
import app.project.sync2.TimedIndex;
import app.project.sync2.TimedValue;
import app.project.sync2.VideoState;

import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment;
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment;
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment;
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment;
import com.lanrovo.videoeditor.ui.screen.single.TextPositionFragment;
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment;

import java.util.ArrayList;

import args.ProjectArgs;

import fragments.BaseFragment;

import kotlin.NoWhenBranchMatchedException;

import tuples.ArgPair;

import pageradapter.FragmentCollectionAdapter;

/** Supplies one editing page per area of the screen being edited. */
public final class AreaPagerAdapter extends FragmentCollectionAdapter {
    /**
     * Held by reference without copying, so later changes to this list show up in getItemCount.
     */
    public final ArrayList areas;
    /**
     * Source of the arguments passed on to every page.
     */
    public final ScreenEditFragment fragment;

    public AreaPagerAdapter(ScreenEditFragment screenEditFragment, ArrayList arrayList) {
        super(screenEditFragment);
        this.fragment = screenEditFragment;
        this.areas = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.areas.size();
    }

    @Override
    public final BaseFragment createFragment(int i) {
        ScreenEditFragment screenEditFragment = this.fragment;
        // Read again on every createFragment call rather than cached, so each page gets the host's
        // current argument values.
        long currentTemplateId = ProjectArgs.getUsedTemplateId(screenEditFragment.getArguments());
        // getArguments() is used without a null check, so the host fragment must have arguments
        // set before the pager creates any page.
        long j = screenEditFragment.getArguments().getLong("my_videos_project_id_key", -1L);
        // -1 marks a missing project id
        Long l = j == -1 ? null : j;
        // Every element must be a DurationState, or this cast fails; the instanceof chain below
        // then picks the page type.
        DurationState durationState = (DurationState) this.areas.get(i);
        if (durationState instanceof TimedValue) {
            ImageAreaFragment.Companion.getClass();
            ImageAreaFragment imageAreaFragment = new ImageAreaFragment();
            // A TimedValue passes its value field as the area id.
            imageAreaFragment.setArguments(KoinAccess.bundleOf(new ArgPair("screen_id", Long.valueOf(durationState.duration)), new ArgPair("areaId", Integer.valueOf(((TimedValue) durationState).value)), new ArgPair("my_videos_project_id_key", l), new ArgPair("used_templateId_key", Long.valueOf(currentTemplateId))));
            return imageAreaFragment;
        }
        if (durationState instanceof TimedIndex) {
            TextAreaFragment.Companion.getClass();
            TextAreaFragment textAreaFragment = new TextAreaFragment();
            // A TimedIndex also passes its value field as the area id, but produces a text page.
            textAreaFragment.setArguments(KoinAccess.bundleOf(new ArgPair("screen_id", Long.valueOf(durationState.duration)), new ArgPair("areaId", Integer.valueOf(((TimedIndex) durationState).value)), new ArgPair("my_videos_project_id_key", l), new ArgPair("used_templateId_key", Long.valueOf(currentTemplateId))));
            return textAreaFragment;
        }
        if (durationState instanceof VideoState) {
            VideoAreaFragment.Companion.getClass();
            VideoAreaFragment videoAreaFragment = new VideoAreaFragment();
            // A VideoState carries its area id in the areaId field.
            videoAreaFragment.setArguments(KoinAccess.bundleOf(new ArgPair("screen_id", Long.valueOf(durationState.duration)), new ArgPair("areaId", Integer.valueOf(((VideoState) durationState).areaId)), new ArgPair("my_videos_project_id_key", l), new ArgPair("used_templateId_key", Long.valueOf(currentTemplateId))));
            return videoAreaFragment;
        }
        if (durationState instanceof NoTransition) {
            LowerThirdFragment.Companion.getClass();
            LowerThirdFragment lowerThirdFragment = new LowerThirdFragment();
            // This page gets no area id; only the screen, project and template ids are passed.
            lowerThirdFragment.setArguments(KoinAccess.bundleOf(new ArgPair("screen_id", Long.valueOf(durationState.duration)), new ArgPair("my_videos_project_id_key", l), new ArgPair("used_templateId_key", Long.valueOf(currentTemplateId))));
            return lowerThirdFragment;
        }
        // A DurationState subtype not matched above ends up here and throws, so a new subtype
        // needs its own branch.
        if (!(durationState instanceof PositionState)) {
            throw new NoWhenBranchMatchedException();
        }
        TextPositionFragment.Companion.getClass();
        TextPositionFragment textPositionFragment = new TextPositionFragment(0);
        // The position's argument key is taken from the new fragment's positionKey field rather
        // than a fixed string.
        String str = textPositionFragment.positionKey;
        PositionKey value = ((PositionState) durationState).key;
        // The PositionKey object is stored directly in the bundle under that key.
        textPositionFragment.setArguments(KoinAccess.bundleOf(new ArgPair("screen_id", Long.valueOf(durationState.duration)), new ArgPair(str, value), new ArgPair("my_videos_project_id_key", l), new ArgPair("used_templateId_key", Long.valueOf(currentTemplateId))));
        return textPositionFragment;
    }
}
