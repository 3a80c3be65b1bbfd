/*
 * Looks for a target timestamp by scanning forward for frames that begin with a fixed 16-bit sync
 * word and whose header passes FrameHeaderReader.checkFrameHeader. findSyncPosition peeks one byte
 * at a time from the current peek position and never moves the read position. searchForTimestamp
 * calls it twice, the second time after skipping ahead. It then reports whether the target lies
 * between the two frames found, at or after the second, or before the first.
 */
package app.media.extractor;

import app.media.core.ExtractorInput;
import app.media.core.FrameHeaderReader;
import app.media.core.TimestampSearchResult;
import app.media.core.TimestampSeeker;
import app.media.util.ParsableBuffer;

import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.x0_2;

public final class SyncSeeker implements TimestampSeeker {
    public final x0_2 header;
    /**
     * Compared with the first two peeked bytes read big-endian, so only its low 16 bits can ever
     * match.
     */
    public final int syncWord;
    public final v0_2 buffer;

    public SyncSeeker(x0_2 header, int syncWord) {
        this.header = header;
        this.syncWord = syncWord;
        this.buffer = new v0_2();
    }

    /**
     * On a match, the peek position is left at the frame start and a field of buffer is returned.
     * If no frame starts before the last 6 bytes, the peek position is moved to the end of input
     * and a field of header is returned instead.
     */
    public final long findSyncPosition(ExtractorInput input) {
        v0_2 buffer;
        x0_2 header;
        while (true) {
            long peekPosition = input.getPeekPosition();
            // A candidate is tried only while at least 6 bytes remain after the peek position.
            long limit = input.getLength() - 6L;
            buffer = this.buffer;
            header = this.header;
            if (peekPosition >= limit) {
                break;
            }
            long framePosition = input.getPeekPosition();
            byte[] syncBytes = new byte[2];
            // counts the peeked header bytes, later holds whether a frame header was found
            int peeked = 0;
            input.peekFully(0, 2, syncBytes);
            // Big-endian pair; for example bytes 0x12 0x34 give 0x1234.
            int sync = (syncBytes[0] & 0xff) << 8 | syncBytes[1] & 0xff;
            int syncWord = this.syncWord;
            if (sync == syncWord) {
                ParsableBuffer frame = new ParsableBuffer(16);
                System.arraycopy(syncBytes, 0, frame.data, 0, 2);
                byte[] frameData = frame.data;
                int read;
                // Retries short peeks until 14 bytes follow the sync word or input ends. setLimit
                // then receives the count of bytes peeked after those two.
                for (; peeked < 14; peeked += read) {
                    read = input.peek(2 + peeked, 14 - peeked, frameData);
                    if (read == -1) {
                        break;
                    }
                }
                frame.setLimit(peeked);
                // Returns the peek position to the candidate's start, so a match leaves it there
                // and a miss steps forward from there by exactly one byte.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (framePosition - input.getPosition()));
                // From here on, peeked is 1 when the header check passed and 0 otherwise.
                peeked = FrameHeaderReader.checkFrameHeader(frame, header, syncWord, buffer) ? 1 : 0;
            } else {
                input.resetPeekPosition();
                input.advancePeekPosition((int) (framePosition - input.getPosition()));
            }
            if (peeked != 0) {
                break;
            }
            input.advancePeekPosition(1);
        }
        // Also true when the loop ended on the limit rather than on a match.
        if (input.getPeekPosition() >= input.getLength() - 6L) {
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return header.j;
        }
        return buffer.a;
    }

    @Override
    public final TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) {
        // The read position before any peeking, used as the result position when the target
        // precedes the first frame.
        long position = input.getPosition();
        long findSyncPosition = this.findSyncPosition(input);
        long peekPosition = input.getPeekPosition();
        // Skips at least 6 bytes, or header.c if larger, past the first frame start, so the second
        // scan begins beyond it.
        input.advancePeekPosition(Math.max(6, this.header.c));
        long findSyncPosition2 = this.findSyncPosition(input);
        long peekPosition2 = input.getPeekPosition();
        // Example: values 1000 and 2000 with target 1500 give type 0 at the first frame's peek
        // position, with timestamp Long.MIN_VALUE + 1.
        if (findSyncPosition <= targetTimestamp && findSyncPosition2 > targetTimestamp) {
            return new TimestampSearchResult(-9223372036854775807L, peekPosition, 0);
        }
        // The target is at or beyond the second frame: type -2 with its value and peek position.
        if (findSyncPosition2 <= targetTimestamp) {
            return new TimestampSearchResult(findSyncPosition2, peekPosition2, -2);
        }
        // Remaining case, the target before the first frame: type -1 with the first value and the
        // original read position.
        return new TimestampSearchResult(findSyncPosition, position, -1);
    }
}
