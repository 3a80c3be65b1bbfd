/*
 * Turns a proposed start and end into a selection that follows scale snapping, the width limits
 * and totalLength, measured against the current rangeStart to rangeEnd. A scale of zero or less
 * takes the proposal as given; otherwise only the edges that moved are adjusted. The callback,
 * plus log(26) when scale is positive, fires only if the result differs from the current range.
 */
package app.audio.trimmer;

import app.analytics.CommonUtils;
import app.feedback.EventLogger;
import app.trim.TrimSelection;

import com.google.android.gms.internal.measurement.ValueSnapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionClamp implements Function2 {
    public final EventLogger owner;
    public final long minWidth;
    public final long rangeStart;
    public final long rangeEnd;
    public final Function2 callback;
    public final long scale;
    public final long maxWidth;
    public final long totalLength;

    public SelectionClamp(long rangeStart, long rangeEnd, long scale, long minWidth, long maxWidth, long totalLength, EventLogger playerState, Function2 callback) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.scale = scale;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.totalLength = totalLength;
        this.owner = playerState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object start, Object end) {
        TrimSelection trimSelection;
        long newStart = (Long) start;
        long newEnd = (Long) end;
        long scale = this.scale;
        int scaleSign = scale < 0 ? -1 : scale == 0 ? 0 : 1;
        long rangeStart = this.rangeStart;
        long rangeEnd = this.rangeEnd;
        if (scaleSign <= 0) {
            trimSelection = new TrimSelection(newStart, newEnd);
        } else {
            boolean startMoved = newStart != rangeStart;
            boolean endMoved = newEnd != rangeEnd;
            if (startMoved || endMoved) {
                long totalLength = this.totalLength;
                if (startMoved && endMoved) {
                    // Both edges moved: shift the whole selection and keep its width.
                    long width = rangeEnd - rangeStart;
                    // The snap limit is the last start that keeps the width inside totalLength,
                    // floored at 0; for example, totalLength 10000 and width 4000 allow starts up
                    // to 6000.
                    long snappedStart = ValueSnapper.snap(newStart, scale, totalLength - width < 0 ? 0L : totalLength - width);
                    trimSelection = new TrimSelection(snappedStart, snappedStart + width);
                } else {
                    long minWidth = this.minWidth;
                    long maxWidth = this.maxWidth;
                    if (startMoved) {
                        // Only the start moved, so the width rangeEnd - newStart is snapped,
                        // capped at the smaller of maxWidth and rangeEnd, and then turned back
                        // into a start.
                        long snappedStart = rangeEnd - ValueSnapper.snap(rangeEnd - newStart, scale, Math.min(maxWidth, rangeEnd));
                        // The start bounds are rangeEnd - maxWidth and rangeEnd - minWidth, each
                        // floored at 0; rangeEnd 5000, minWidth 1000 and maxWidth 8000 give 0 and
                        // 4000, which keeps the width at least 1000.
                        long clampedStart = CommonUtils.coerceInLong(snappedStart, rangeEnd - maxWidth < 0 ? 0L : rangeEnd - maxWidth, rangeEnd - minWidth < 0 ? 0L : rangeEnd - minWidth);
                        trimSelection = new TrimSelection(clampedStart, rangeEnd);
                    } else {
                        long snappedEnd = rangeStart + ValueSnapper.snap(newEnd - rangeStart, scale, Math.min(maxWidth, totalLength - rangeStart));
                        // When rangeStart + minWidth is past totalLength, the lower end bound is
                        // capped at totalLength.
                        long lowerBound = minWidth + rangeStart;
                        if (lowerBound > totalLength) {
                            lowerBound = totalLength;
                        }
                        long clampedEnd = CommonUtils.coerceInLong(snappedEnd, lowerBound, maxWidth + rangeStart <= totalLength ? maxWidth + rangeStart : totalLength);
                        trimSelection = new TrimSelection(rangeStart, clampedEnd);
                    }
                }
            } else {
                trimSelection = new TrimSelection(rangeStart, rangeEnd);
            }
        }
        long selectionStart = trimSelection.startMs;
        long selectionEnd = trimSelection.endMs;
        // A result equal to the current range, such as when neither edge moved, triggers neither
        // the log nor the callback.
        if (selectionStart != rangeStart || selectionEnd != rangeEnd) {
            if (scaleSign > 0) {
                this.owner.log(26);
            }
            this.callback.invoke(Long.valueOf(selectionStart), Long.valueOf(selectionEnd));
        }
        return Unit.INSTANCE;
    }
}
