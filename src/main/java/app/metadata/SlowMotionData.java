/*
 * Metadata entry holding an ordered list of slow motion segments. The constructor rejects lists in
 * which a segment starts before the previous one ends, and equality and hash delegate to the list.
 */
package app.metadata;

import player.MetadataEntry;

import java.util.ArrayList;

import util.Checks;

public final class SlowMotionData implements MetadataEntry {
    public final ArrayList segments;

    public SlowMotionData(ArrayList list) {
        this.segments = list;
        boolean z = false;
        // Each start is compared only with the end of the segment just before it. Segments [0,100)
        // then [100,200) pass because 100 is not below 100, while [0,100) then [50,150) fail. An
        // empty or one-element list always passes.
        if (!list.isEmpty()) {
            long j = ((SlowMotionSegment) list.get(0)).endTimeMs;
            for (int i = 1; i < list.size(); i++) {
                if (((SlowMotionSegment) list.get(i)).startTimeMs < j) {
                    z = true;
                    break;
                }
                j = ((SlowMotionSegment) list.get(i)).endTimeMs;
            }
        }
        Checks.checkArgument(!z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && SlowMotionData.class == obj.getClass() && this.segments.equals(((SlowMotionData) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
