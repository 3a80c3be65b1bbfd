/*
 * Orders two objects by a field chosen by kind, casting both arguments to the type that case
 * expects. The fields are clip start, sortable order, via-type order, export quality rank, frame
 * width, project creation time, timestamp, main track start time or layer elevation. Passing
 * objects of another type throws ClassCastException.
 */
package app.export2;

import app.events.Timestamped;
import app.projects3.QualityRanking;
import app.sorting.SortableItem;
import app.timeline.Clip;
import app.timeline.FrameParams;
import app.timeline.MainTrackItem;
import app.timeline2.LayerItemView;
import billing.ProjectExportOption;
import com.google.android.gms.internal.play_billing.n1_2;
import com.lanrovo.core.model.genai.GenMivoViaType;
import com.lanrovo.redwood.project.ProjectDto;
import ek0.Duration;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Case 8 and the default branch are the same, so every kind outside 0 to 7 orders by
        // elevation.
        switch (this.kind) {
            case 0:
                return n1_2.i(((Clip) obj).getStart(), ((Clip) obj2).getStart());
            case 1:
                return n1_2.i(((SortableItem) obj).order, ((SortableItem) obj2).order);
            case 2:
                return n1_2.i(((GenMivoViaType) obj).getOrder(), ((GenMivoViaType) obj2).getOrder());
            case 3:
                // Descending by quality rank.
                return n1_2.i(QualityRanking.rank(((ProjectExportOption) obj2).quality), QualityRanking.rank(((ProjectExportOption) obj).quality));
            case 4:
                return n1_2.i(((FrameParams) obj).width, ((FrameParams) obj2).width);
            case 5:
                // Newest first.
                return n1_2.i(((ProjectDto) obj2).createdAt, ((ProjectDto) obj).createdAt);
            case 6:
                long timeStamp = ((Timestamped) obj).getTimeStamp();
                long timeStamp2 = ((Timestamped) obj2).getTimeStamp();
                // The explicit comparison returns -1, 0 or 1, so 5 against 9 gives -1; comparing
                // instead of subtracting keeps large long gaps from overflowing an int.
                if (timeStamp < timeStamp2) {
                    return -1;
                }
                return timeStamp2 == timeStamp ? 0 : 1;
            case 7:
                // Start times are wrapped in Duration objects before comparison rather than
                // compared as raw values.
                return n1_2.i(new Duration(((MainTrackItem) obj).startTime), new Duration(((MainTrackItem) obj2).startTime));
            case 8:
                return n1_2.i(((LayerItemView) obj).getElevation(), ((LayerItemView) obj2).getElevation());
            default:
                return n1_2.i(((LayerItemView) obj).getElevation(), ((LayerItemView) obj2).getElevation());
        }
    }

    public SortComparator(int kind) {
        this.kind = kind;
    }
}
