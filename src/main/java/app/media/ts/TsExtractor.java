/*
 * Parses an MPEG transport stream in 188-byte packets that start with sync byte 71 (0x47), and
 * routes each packet's payload to the TsPayloadReader registered for its PID, beginning with a
 * SectionReader at PID 0. sniff aligns the input on five evenly spaced sync bytes. read then
 * handles one packet per call: it returns 0 to continue, 1 after storing a new input position in
 * its seekPosition argument, and -1 at end of input. Once foundPat becomes true and the stream
 * length is known, read runs SeekState through a tail scan and a head scan for PCR timestamps to
 * derive the duration, then publishes either a TsSeeker-backed or an unseekable seek map. seek
 * resets the timestamp adjusters, the packet buffer, the continuity counters and every payload
 * reader, so parsing starts over from the new position.
 */
package app.media.ts;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink;

import app.dispatch8.ByteRangeTracker;
import app.export.handler.ParsableByteArray;
import app.export.handler.TimestampAdjuster;
import app.input.pointer.SelectionProvider;
import app.render.StateHolder;
import app.util4.AppHelpers;

import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.v0_2;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SeekMap;

import output.ClockAwareOutput;

import render.gl.UnseekableSeekMap;

import seeking.TsSeeker;

import timing.Clock;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements Extractor {
    public final ReaderFactory readerFactory;
    public final int mode;
    /**
     * Holds exactly the one adjuster given to the constructor; seek walks it as a list.
     */
    public final List<TimestampAdjuster> timestampAdjusters;
    /**
     * A 9400-byte window shared by sniff, which peeks into it, and by read, which buffers packets
     * in it; its position and limit persist between read calls.
     */
    public final ParsableByteArray packetBuffer;
    public final SparseBooleanArray seenPids;
    /**
     * Packets whose PID is flagged here are withheld from their readers until foundPat becomes
     * true.
     */
    public final SparseBooleanArray ignoredPids;
    /**
     * Maps each PID to its payload reader; a packet whose PID has no entry is dropped.
     */
    public final SparseArray<TsPayloadReader> payloadReaders;
    /**
     * Holds the last continuity counter seen for each PID.
     */
    public final SparseIntArray continuityCounters;
    /**
     * Carries the duration scan's progress (buffer, adjuster, head and tail PCR times and their
     * flags) across read calls.
     */
    public final SeekState seekState;
    public int continuityErrors;
    public boolean foundPat;
    public TsSeeker seekMap;
    public ExtractorOutput extractorOutput;
    /**
     * Set when the PAT first appears in a stream of known length; the next read then rewinds to
     * offset 0.
     */
    public boolean pendingSeek;
    /**
     * Ensures the seek map is published to the output at most once.
     */
    public boolean seekMapReady;
    /**
     * Starts at -1; read treats any value of 0 or below as having no PCR PID and skips the
     * timestamp scans.
     */
    public int pcrPid;
    public final Clock clock;

    public TsExtractor(int mode, Clock clock, TimestampAdjuster timestampAdjuster, ReaderFactory readerFactory) {
        this.readerFactory = readerFactory;
        this.mode = mode;
        this.clock = clock;
        this.timestampAdjusters = Collections.singletonList(timestampAdjuster);
        // 9400 bytes is 50 packets of 188 bytes; the 940 bytes peeked by sniff are five packets.
        this.packetBuffer = new ParsableByteArray(0, new byte[9400]);
        this.seenPids = new SparseBooleanArray();
        this.ignoredPids = new SparseBooleanArray();
        this.payloadReaders = new SparseArray<>();
        this.continuityCounters = new SparseIntArray();
        this.seekState = new SeekState(1);
        this.extractorOutput = ExtractorOutput.DUMMY;
        this.pcrPid = -1;
        this.seenPids.clear();
        this.payloadReaders.clear();
        SparseArray<TsPayloadReader> initialReaders = new SparseArray<>();
        int size = initialReaders.size();
        for (int i = 0; i < size; i++) {
            this.payloadReaders.put(initialReaders.keyAt(i), initialReaders.valueAt(i));
        }
        // Registers the reader for PID 0.
        StateHolder patState = new StateHolder();
        // The section reader receives this extractor through patState; after construction it is
        // the only registered reader.
        patState.extractor = this;
        patState.scratch = new o1_2(new byte[4], 4, 3, (byte) 0);
        this.payloadReaders.put(0, new SectionReader(patState));
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        // When bit 0 of mode is clear, the output is wrapped in a ClockAwareOutput built with this
        // extractor's clock; when the bit is set, the caller's output is used as given.
        this.extractorOutput = (this.mode & 1) == 0 ? new ClockAwareOutput(extractorOutput, this.clock) : extractorOutput;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        byte[] peekBufferArray = this.packetBuffer.data;
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) extractorInput;
        // Peeks five packets without consuming them; the highest index checked below is 187 + 4 ×
        // 188 = 939, which stays inside the peek.
        defaultInput.peekFully(0, 940, peekBufferArray);
        // Looks for five sync bytes spaced one packet apart.
        for (int i = 0; i < 188; ++i) {
            int step = 0;
            while (true) {
                if (step >= 5) {
                    // Consumes the i bytes before the first sync byte, so the input starts on a
                    // packet boundary; for example, i = 3 means bytes 3, 191, 379, 567 and 755 all
                    // held 71.
                    defaultInput.skipFully(i, false);
                    return true;
                }

                if (peekBufferArray[i + step * 188] != 71) {
                    break;
                }

                ++step;
            }
        }

        return false;
    }

    @Override
    public final void seek(long position, long timeUs) {
        SparseArray<TsPayloadReader> payloadReaders = this.payloadReaders;
        List<TimestampAdjuster> timestampAdjusters = this.timestampAdjusters;
        int i = 0;

        for (int size = timestampAdjusters.size(); i < size; ++i) {
            TimestampAdjuster adjuster = timestampAdjusters.get(i);
            long firstTimestamp;
            // firstSampleTimestampUs is read under the adjuster's own lock.
            synchronized (adjuster) {
                firstTimestamp = adjuster.firstSampleTimestampUs;
            }
            // An adjuster is reset to timeUs when it has no first sample yet, or when its last
            // adjusted time is set, non-zero and differs from the target; for example, a last time
            // of 5,000,000 with a target of 0 causes a reset, while a last time of 0 does not.
            boolean invalidBase = firstTimestamp == C.TIME_UNSET;
            if (!invalidBase) {
                long currentTimestamp = adjuster.getLastAdjustedTimestampUs();
                invalidBase = currentTimestamp != C.TIME_UNSET && currentTimestamp != 0L && currentTimestamp != timeUs;
            }

            if (invalidBase) {
                adjuster.reset(timeUs);
            }
        }

        // Only a non-zero target reaches the seeker; the seek(0, 0) issued for pendingSeek leaves
        // it as it was.
        if (timeUs != 0L) {
            l0_2 seeker = this.seekMap;
            if (seeker != null) {
                seeker.c(timeUs);
            }
        }

        // Drops any buffered partial packet; the next read refills from the new input position.
        this.packetBuffer.reset(0);
        // Without this, the first packet after the jump would be compared with a counter from
        // before it, and could be taken as a duplicate or as a gap.
        this.continuityCounters.clear();

        for (i = 0; i < payloadReaders.size(); ++i) {
            TsPayloadReader reader = payloadReaders.valueAt(i);
            reader.seek();
        }
    }

    @Override
    public final int read(ExtractorInput input, v0_2 seekPosition) throws ParserException, DataSourceException,
            CacheDataSink.CacheDataSinkException, InterruptedIOException, UnsupportedEncodingException {
        // Read once per call; -1 marks an unknown length, which turns off both the duration scan
        // and the PAT rewind.
        long streamLength = input.getLength();
        TsPayloadReader payloadReader = null;
        // Duration probing and seek-map setup start only after the PAT is found; before that,
        // every call goes straight to packet parsing.
        if (this.foundPat) {
            long pcrTimeUs = C.TIME_UNSET;
            SeekState state = this.seekState;
            // The scan steps run one per call, each returning 0 or asking for a new position,
            // until state.finished becomes true.
            if (streamLength != -1L && !state.finished) {
                int activePcrPid = this.pcrPid;
                TimestampAdjuster adjuster = state.timestampAdjuster;
                ParsableByteArray buffer = state.buffer;

                // Without a positive PCR PID there is no timestamp to look for, so control passes
                // to state.advance.
                if (activePcrPid <= 0) {
                    state.advance(input);
                    return 0;
                }

                if (!state.tailScanned) {
                    long inputLength = input.getLength();
                    // The window is 600 packets (112800 bytes), or the whole stream if that is
                    // shorter; a 1,000,000-byte stream gives tailFileOffset 887200, while a
                    // 50,000-byte stream gives a 50,000-byte window at offset 0.
                    int window = (int) Math.min(112800, inputLength);
                    long tailFileOffset = inputLength - window;
                    // Stores the target in seekPosition and returns 1; this check repeats until a
                    // call arrives with the input exactly at that offset.
                    if (input.getPosition() != tailFileOffset) {
                        seekPosition.a = tailFileOffset;
                        return 1;
                    }
                    // The window is peeked rather than read, so the scan leaves the input position
                    // unchanged.
                    buffer.reset(window);
                    input.resetPeekPosition();
                    input.peekFully(0, window, buffer.data);
                    int start = buffer.position;
                    int end = buffer.limit;
                    // Scans backwards for five sync bytes in a row, then reads the timestamp of that packet.
                    searchTail:
                    for (int offset = end - 188; offset >= start; offset--) {
                        byte[] data = buffer.data;
                        int syncCount = 0;
                        // Tests the nine positions from offset − 752 to offset + 752; any run of
                        // five consecutive hits among nine must include step 0, so offset itself
                        // is a sync byte when syncCount reaches 5.
                        for (int step = -4; step <= 4; step++) {
                            int syncPosition = step * 188 + offset;
                            if (syncPosition < start || syncPosition >= end || data[syncPosition] != 71) {
                                syncCount = 0;
                                continue;
                            }
                            if (++syncCount == 5) {
                                // Parses the packet at offset for a timestamp on activePcrPid; a
                                // miss abandons this offset, and the search moves one byte
                                // earlier.
                                long timeUs = AppHelpers.parseCachedTsTimestamp(buffer, offset, activePcrPid);
                                if (timeUs != C.TIME_UNSET) {
                                    pcrTimeUs = timeUs;
                                    break searchTail;
                                }
                                break;
                            }
                        }
                    }

                    // C.TIME_UNSET here means no PCR was found near the end, so the next call
                    // hands control to state.advance.
                    state.tailPcrTimeUs = pcrTimeUs;
                    state.tailScanned = true;
                    return 0;
                }

                if (state.tailPcrTimeUs == C.TIME_UNSET) {
                    state.advance(input);
                    return 0;
                }

                // The head scan reads from offset 0 going forwards, and tries every byte equal to
                // 71 without the five-sync check.
                if (!state.headScanned) {
                    int window = (int) Math.min(112800, input.getLength());
                    if (input.getPosition() != 0L) {
                        seekPosition.a = 0L;
                        return 1;
                    }
                    buffer.reset(window);
                    input.resetPeekPosition();
                    input.peekFully(0, window, buffer.data);
                    int offset = buffer.position;

                    for (int size = buffer.limit; offset < size; ++offset) {
                        if (buffer.data[offset] == 71) {
                            long timeUs = AppHelpers.parseCachedTsTimestamp(buffer, offset, activePcrPid);
                            if (timeUs != C.TIME_UNSET) {
                                pcrTimeUs = timeUs;
                                break;
                            }
                        }
                    }

                    // Stays C.TIME_UNSET if no packet in the first window yields a timestamp.
                    state.headPcrTimeUs = pcrTimeUs;
                    state.headScanned = true;
                    return 0;
                }

                if (state.headPcrTimeUs == C.TIME_UNSET) {
                    state.advance(input);
                    return 0;
                }

                // Both PCR values go through toBaseUs on the same adjuster before the subtraction;
                // base times of 10,000,000 and 70,000,000 µs give a duration of 60,000,000 µs.
                long headTimeUs = adjuster.toBaseUs(state.headPcrTimeUs);
                // The duration is the base form of the tail timestamp minus the base form of the
                // head timestamp.
                state.timeOffsetUs = adjuster.toBaseUs(state.tailPcrTimeUs) - headTimeUs;
                state.advance(input);
                return 0;
            }

            // Runs once, on the first call after the scan is finished, or at once when the length
            // is unknown.
            if (!seekMapReady) {
                seekMapReady = true;
                long durationUs = state.timeOffsetUs;
                // With a known duration, the seek map is backed by a TsSeeker built from the PCR
                // PID, the adjuster, the stream length and the 188-byte packet size; otherwise an
                // UnseekableSeekMap receives the unset duration.
                if (durationUs != C.TIME_UNSET) {
                    TimestampAdjuster adjuster = state.timestampAdjuster;
                    int activePcrPid = this.pcrPid;
                    ByteRangeTracker rangeTracker = new ByteRangeTracker(9);
                    SelectionProvider finder = new SelectionProvider(activePcrPid, adjuster);
                    TsSeeker mediaSeeker = this.seekMap = new TsSeeker(rangeTracker, finder, durationUs, 1L + durationUs, 0L,
                            streamLength, 188L, 940);
                    extractorOutput.seekMap((SeekMap) mediaSeeker.b);
                } else {
                    extractorOutput.seekMap(new UnseekableSeekMap(durationUs));
                }
            }

            // After the PAT first appears, the stream is read again from its start; seek(0, 0)
            // also clears the buffer, the counters and the reader state.
            if (pendingSeek) {
                pendingSeek = false;
                this.seek(0L, 0L);
                if (input.getPosition() != 0L) {
                    seekPosition.a = 0L;
                    return 1;
                }
            }

            l0_2 seeker = this.seekMap;
            // While the seeker's d field is non-null, the whole call is handed to seeker.a and no
            // packet is parsed.
            if (seeker != null && seeker.d != null) {
                return seeker.a(input, seekPosition);
            }
        }

        ParsableByteArray buffer = this.packetBuffer;
        byte[] data = buffer.data;
        // Compacts when fewer than 188 bytes of space remain after position; for example, position
        // 9300 with limit 9400 moves the 100 unread bytes to index 0 and sets the limit to 100.
        if (9400 - buffer.position < 188) {
            int bytesLeft = buffer.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(data, buffer.position, data, 0, bytesLeft);
            }

            buffer.reset(bytesLeft, data);
        }

        int limit;
        // Fills the buffer until it holds at least one full packet.
        while (buffer.bytesLeft() < 188) {
            // Free space after the current limit.
            limit = buffer.limit;
            // Reads at most the free space up to byte 9400; several reads may be needed before a
            // whole packet is present.
            int bytesRead = input.read(data, limit, 9400 - limit);
            // End of input.
            if (bytesRead == -1) {
                // Before end of input is reported, each PmtReader in state 3 whose lastPid is -1
                // is given an empty buffer with flags 1.
                SparseArray<TsPayloadReader> readers = this.payloadReaders;

                for (int i = 0; i < readers.size(); ++i) {
                    TsPayloadReader reader = readers.valueAt(i);
                    if (reader instanceof PmtReader) {
                        PmtReader pmt = (PmtReader) reader;
                        if (pmt.state == 3 && pmt.lastPid == -1) {
                            pmt.consume(1, new ParsableByteArray());
                        }
                    }
                }

                return -1;
            }

            buffer.setLimit(limit + bytesRead);
        }

        // Skips ahead to the next sync byte.
        int offset = buffer.position;

        // Bytes before the next 71 are discarded; if no sync byte is found, position ends at limit
        // and the next call refills the buffer.
        for (limit = buffer.limit; offset < limit && data[offset] != 71; ++offset) {
        }

        buffer.setPosition(offset);
        int nextOffset = offset + 188;

        // Verifies sufficient data remains in the buffer to complete the 188-byte packet.
        if (nextOffset > limit) {
            // Incomplete packet; waits for more data on the next call.
            return 0;
        } else {

            // Processes the packet header.
            int tsPacketHeader = buffer.readInt();
            // Bit 0x800000 (8388608), the transport error indicator, drops the whole packet.
            if ((tsPacketHeader & 8388608) != 0) {
                buffer.setPosition(nextOffset);
                return 0;
            } else {
                // Checks if it is the first packet of a PES or section.
                int payloadUnitStartFlag = 1;
                // 0x400000 (4194304) is the payload unit start indicator; it becomes bit 0 of the
                // flags passed to consume.
                if ((tsPacketHeader & 4194304) == 0) {
                    payloadUnitStartFlag = 0;
                }

                // The 13-bit PID sits under mask 0x1FFF00; for example, header 0x47410011 gives
                // PID 256, start flag 1, no adaptation field, payload present and counter 1.
                int pid = (tsPacketHeader & 2096896) >> 8;
                int adaptationFieldFlag = (tsPacketHeader & 32) != 0 ? 1 : 0;
                // A reader is looked up only when the payload bit (16) is set, so packets carrying
                // only an adaptation field are dropped below.
                if ((tsPacketHeader & 16) != 0) {
                    payloadReader = payloadReaders.get(pid);
                }

                if (payloadReader == null) {
                    // Drops the packet if there is no registered handler (payload reader) for its PID.
                    buffer.setPosition(nextOffset);
                    return 0;
                } else {
                    // The packet's embedded 4-bit continuity indicator.
                    int continuityCounter = tsPacketHeader & 15;
                    // The last seen continuity counter value for this PID (the current value minus one for a new PID).
                    int previousCounter = continuityCounters.get(pid, continuityCounter - 1);
                    // Stored before the checks, so after a gap the stored counter is already the
                    // new value.
                    continuityCounters.put(pid, continuityCounter);
                    // A repeated counter marks a duplicate packet, which is skipped.
                    if (previousCounter == continuityCounter) {
                        buffer.setPosition(nextOffset);
                        return 0;
                    } else {
                        // Counters wrap at 16: a previous value of 15 expects 0, so 15 followed by
                        // 0 is accepted, while 3 followed by 5 expects 4 and resets the reader.
                        int expectedCounter = previousCounter + 1 & 15;
                        // A gap in the counter resets the payload reader.
                        if (continuityCounter != expectedCounter) {
                            payloadReader.seek();
                        }

                        if (adaptationFieldFlag != 0) {
                            // Reads the adaptation field length and flags, then skips the rest of the field.
                            int adaptationFieldLength = buffer.readUnsignedByte();
                            // Bit 64 of the adaptation flags, the random access indicator, adds 2
                            // to the flags passed to consume.
                            payloadUnitStartFlag |= (buffer.readUnsignedByte() & 64) != 0 ? 2 : 0;
                            // Subtracts one because the flags byte, which adaptationFieldLength
                            // counts, has already been read.
                            buffer.skipBytes(adaptationFieldLength - 1);
                        }

                        // Ignored PIDs are skipped until the PAT has been found.
                        boolean wasFoundPat = this.foundPat;
                        // foundPat is sampled before consume because consume can set it during
                        // this same call, which the check further down relies on.
                        if (wasFoundPat || !this.ignoredPids.get(pid, false)) {
                            // Narrowing the limit to the packet end stops the reader from reading
                            // into the next packet; the old limit is restored right afterwards.
                            buffer.setLimit(nextOffset);
                            payloadReader.consume(payloadUnitStartFlag, buffer);
                            buffer.setLimit(limit);
                        }

                        // Once the PAT is found in a stream of known length, a seek back to the start is scheduled.
                        if (!wasFoundPat && this.foundPat && streamLength != -1L) {
                            this.pendingSeek = true;
                        }

                        // Position always ends at the packet end, however much the reader
                        // consumed.
                        buffer.setPosition(nextOffset);
                        return 0;
                    }
                }
            }
        }
    }

    @Override
    public final void release() {
    }
}
