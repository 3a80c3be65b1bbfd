/*
 * Scans a JPEG byte stream for markers in steps, so one scanner can be fed a growing ImageData
 * several times. scanFrom opens the input, skips the bytes already consumed and calls scanMarkers.
 * scanMarkers runs a byte-by-byte state machine whose state, previous byte and counters persist
 * between calls. Each 0xDA or 0xD9 marker code counts a segment, and from the second segment on,
 * markerOffset records where its 0xFF byte sits.
 */
package app.jpeg;

import common.AppSession;
import common.ItemSelector;

import image.ImageData;

import java.io.IOException;
import java.util.Objects;

import pool.BillingViewModel;

import stream.ProjectMapper;

import streamutil.FragmentResultUtils;

public final class JpegMarkerScanner {

    /**
     * States 0 and 1 check the two leading bytes, 2 waits for 0xFF, 3 reads the marker code, 4
     * reads the high length byte, 5 reads the low byte and skips the payload, and 6 is a final
     * error state.
     */
    private static final int MARKER_SCAN_STATE__ERROR = 6;
    private static final int MARKER_SCAN_STATE__EXPECTING_MARKER = 2;
    private static final int MARKER_SCAN_STATE__IN_BETWEEN = 4;
    private static final int MARKER_SCAN_STATE__IN_COMMENT = 5;
    private static final int MARKER_SCAN_STATE__IN_MARKER = 3;
    private static final int MARKER_SCAN_STATE__START = 0;
    private static final int MARKER_SCAN_STATE__START_MARKER = 1;
    public final BillingViewModel bufferPool;
    /**
     * Bytes consumed from the start of the image, including skipped payloads; scanFrom uses it
     * both to resume and to see whether new data has arrived.
     */
    public int position = 0;
    public int previousByte = 0;

    public int segmentCount = 0;

    public int markerOffset = 0;

    public int lastSegment = 0;

    public int state = 0;

    /**
     * Set after a 0xD9 code; if another byte is then read, the scanner enters the error state and
     * the call returns false.
     */
    public boolean stopRequested = false;

    public boolean scanMarkers(ProjectMapper inStream) {
        int lastSegmentBeforeScan = lastSegment;

        try {
            while (state != MARKER_SCAN_STATE__ERROR) {
                int data = inStream.read();
                // End of stream keeps the current state, so a later call resumes exactly where
                // this one stopped.
                if (data == -1) {
                    break;
                }
                int bytePosition = position;
                position++;
                if (stopRequested) {
                    state = MARKER_SCAN_STATE__ERROR;
                    stopRequested = false;
                    return false;
                }

                switch (state) {
                    case MARKER_SCAN_STATE__START:
                        if (data == 0xFF) {
                            state = MARKER_SCAN_STATE__START_MARKER;
                        } else {
                            state = MARKER_SCAN_STATE__ERROR;
                        }
                        break;
                    case MARKER_SCAN_STATE__START_MARKER:
                        // Any first two bytes other than 0xFF 0xD8 leave the scanner in the error
                        // state for good.
                        if (data == 0xD8) {
                            state = MARKER_SCAN_STATE__EXPECTING_MARKER;
                        }
                        else {
                            state = MARKER_SCAN_STATE__ERROR;
                        }
                        break;
                    case MARKER_SCAN_STATE__EXPECTING_MARKER:
                        if (data == 0xFF) {
                            state = MARKER_SCAN_STATE__IN_MARKER;
                        }
                        break;
                    case MARKER_SCAN_STATE__IN_MARKER:

                        // Repeated 0xFF bytes are fill before a marker code, and 0xFF 0x00 is a
                        // stuffed data byte rather than a marker.
                        if (data == 0xFF) {// ignore
                            state = MARKER_SCAN_STATE__IN_MARKER;
                        } else if (data == 0x00) {
                            state = MARKER_SCAN_STATE__EXPECTING_MARKER;
                        }
                        else if (data == 0xD9) {
                            bytePosition -= 1;  // Go back to beginning of marker;
                            if (segmentCount > 0) {  // first segment is not needed
                                markerOffset = bytePosition;
                            }
                            segmentCount++;
                            lastSegment = segmentCount - 1;
                            stopRequested = true;
                            state = MARKER_SCAN_STATE__EXPECTING_MARKER;
                        } else {
                            // For example, a first 0xFF 0xDA at bytes 100 and 101 sets
                            // segmentCount 1 and lastSegment 0 without touching markerOffset. A
                            // second one at 500 and 501 sets markerOffset to 500 and lastSegment
                            // to 1.
                            if (data == 0xDA) {
                                bytePosition -= 1;  // Go back to beginning of marker;
                                if (segmentCount > 0) {  // first segment is not needed
                                    markerOffset = bytePosition;
                                }
                                segmentCount++;
                                lastSegment = segmentCount - 1;
                            }
                            // These codes carry no length field, so scanning returns to waiting
                            // for 0xFF; every other code is followed by a two-byte length.
                            if (data == 0x01 || (data >= 0xD0 && data <= 0xD7) || data == 0xD9 ||
                                    data == 0xD8) {
                                state = MARKER_SCAN_STATE__EXPECTING_MARKER;
                            } else {
                                state = MARKER_SCAN_STATE__IN_BETWEEN;
                            }
                        }
                        break;
                    case MARKER_SCAN_STATE__IN_BETWEEN:
                        state = MARKER_SCAN_STATE__IN_COMMENT;
                        break;
                    case MARKER_SCAN_STATE__IN_COMMENT:
                        // previousByte holds the high length byte. The two length bytes count
                        // themselves and are already read, so 0x00 0x10 gives 16 - 2 = 14 bytes
                        // skipped, and position advances by the same amount.
                        int length = (previousByte << 8) + data - 2;
                        FragmentResultUtils.skip(inStream, length);
                        position += length;
                        state = MARKER_SCAN_STATE__EXPECTING_MARKER;
                        break;
                    default:
                        AppSession.checkState(false);
                        break;
                }
                previousByte = data;
            }
        }
        catch (IOException e) {
            AppSession.propagate(e);
            throw null;
        }
        // lastSegment starts at 0 and the first segment also sets it to 0, so a scan that finds
        // only the first segment returns false.
        return state != MARKER_SCAN_STATE__ERROR && lastSegment != lastSegmentBeforeScan;
    }

    public boolean scanFrom(ImageData input) {
        // There is nothing to do after an error, or when the input holds no bytes beyond those
        // already consumed.
        if (state == MARKER_SCAN_STATE__ERROR || input.getSize() <= position) {
            return false;
        }
        // A 16 KiB buffer is taken from the pool and passed, with the pool, to the ProjectMapper,
        // which is closed in finally even when scanning throws.
        ProjectMapper monitoredStream = new ProjectMapper(Objects.requireNonNull(input.getInputStream()), (byte[]) bufferPool.get(16 * 1024), bufferPool);
        try {
            FragmentResultUtils.skip(monitoredStream, position);
            return scanMarkers(monitoredStream);
        }
        catch (IOException e) {
            AppSession.propagate(e);
            throw null;
        }
        finally {
            ItemSelector.closeQuietly(monitoredStream);
        }
    }

    public JpegMarkerScanner(BillingViewModel bufferPool) {
        if (bufferPool == null) {
            throw new NullPointerException();
        }

        this.bufferPool = bufferPool;
    }
}
