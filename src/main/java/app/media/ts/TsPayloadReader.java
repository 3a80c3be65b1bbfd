/*
 * Per-PID payload handler: TsExtractor calls consume with one packet's payload and flags (bit 0
 * unit start, bit 1 random access), and calls seek after a seek or a counter gap.
 */
package app.media.ts;

import androidx.media3.common.ParserException;

import app.export.handler.ParsableByteArray;
import app.export.handler.TimestampAdjuster;

import com.google.android.gms.internal.ads.v7_2;

import extractor.ExtractorOutput;

public interface TsPayloadReader {
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, v7_2 trackIdGenerator);

    void seek();

    void consume(int flags, ParsableByteArray data) throws ParserException;
}
