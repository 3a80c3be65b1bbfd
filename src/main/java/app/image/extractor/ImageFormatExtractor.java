/*
 * Recognizes one still-image format per instance and hands the actual reading to an
 * ImageTrackExtractor created for the matching MIME type. The int given to the constructor picks
 * that MIME type and also chooses which pair of four-byte header checks sniff runs. In every
 * branch, init, read and seek make the same call on the delegate, so the variant matters only for
 * construction and sniffing. release and the three private methods have empty bodies.
 */
package app.image.extractor;

import app.extractor.DefaultExtractorInput;
import app.extractor.Extractor;
import app.extractor.ExtractorInput;
import app.extractor.ExtractorOutput;
import app.extractor.ImageTrackExtractor;
import app.mediautil.ParsableByteArray;

import com.google.android.gms.internal.ads.PositionHolder;

public final class ImageFormatExtractor implements Extractor {
    /**
     * In the constructor, 1 selects HEIF, 2 selects WebP and any other value selects AVIF.
     */
    public final int variant;
    /**
     * Four-byte scratch array that sniff reads each header word into.
     */
    public final ParsableByteArray buffer;
    /**
     * Performs init, read and seek for the chosen MIME type; the two -1 arguments are the same for
     * every variant.
     */
    public final ImageTrackExtractor delegate;

    public ImageFormatExtractor(int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.buffer = new ParsableByteArray(4);
                this.delegate = new ImageTrackExtractor(-1, -1, "image/heif");
                break;
            case 2:
                this.buffer = new ParsableByteArray(4);
                this.delegate = new ImageTrackExtractor(-1, -1, "image/webp");
                break;
            default:
                this.buffer = new ParsableByteArray(4);
                this.delegate = new ImageTrackExtractor(-1, -1, "image/avif");
                break;
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        // Every branch makes the same call, so init does not depend on the variant.
        int i = this.variant;
        ImageTrackExtractor imageTrackExtractor = this.delegate;
        switch (i) {
            case 0:
                imageTrackExtractor.init(extractorOutput);
                break;
            case 1:
                imageTrackExtractor.init(extractorOutput);
                break;
            default:
                imageTrackExtractor.init(extractorOutput);
                break;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        int i = this.variant;
        ParsableByteArray parsableByteArray = this.buffer;
        // Variants 0 and 1 check bytes 4 to 7 and 8 to 11; any other variant checks bytes 0 to 3
        // and 8 to 11.
        switch (i) {
            case 0:
                DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                boolean isAvif = false;
                // Bytes 0 to 3 are skipped, and then bytes 4 to 7 must equal a fixed value that
                // the variant 1 check also uses.
                defaultExtractorInput.skipFully(4, false);
                parsableByteArray.setPosition(4);
                defaultExtractorInput.readFully(parsableByteArray.data, 0, 4, false);
                if (parsableByteArray.readInt() == 1718909296) {
                    parsableByteArray.setPosition(4);
                    defaultExtractorInput.readFully(parsableByteArray.data, 0, 4, false);
                    // Bytes 8 to 11 are what separate this check from variant 1, which compares
                    // them with a different constant.
                    if (parsableByteArray.readInt() == 1635150182) {
                        isAvif = true;
                    }
                }
                // Returns false on any mismatch; the second word is read only when the first one
                // matched.
                return isAvif;
            case 1:
                DefaultExtractorInput heifInput = (DefaultExtractorInput) extractorInput;
                boolean isHeif = false;
                heifInput.skipFully(4, false);
                parsableByteArray.setPosition(4);
                heifInput.readFully(parsableByteArray.data, 0, 4, false);
                if (parsableByteArray.readInt() == 1718909296) {
                    parsableByteArray.setPosition(4);
                    heifInput.readFully(parsableByteArray.data, 0, 4, false);
                    // Same two-step check as variant 0, with only this second constant changed.
                    if (parsableByteArray.readInt() == 1751476579) {
                        isHeif = true;
                    }
                }
                return isHeif;
            default:
                parsableByteArray.setPosition(4);
                byte[] data = parsableByteArray.data;
                DefaultExtractorInput webpInput = (DefaultExtractorInput) extractorInput;
                webpInput.readFully(data, 0, 4, false);
                boolean isWebp = false;
                // The second word is read only when bytes 0 to 3 match; bytes 4 to 7 are skipped
                // without being checked.
                if (parsableByteArray.readInt() == 1380533830) {
                    webpInput.skipFully(4, false);
                    parsableByteArray.setPosition(4);
                    webpInput.readFully(parsableByteArray.data, 0, 4, false);
                    if (parsableByteArray.readInt() == 1464156752) {
                        isWebp = true;
                    }
                }
                return isWebp;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) {
        int i = this.variant;
        ImageTrackExtractor imageTrackExtractor = this.delegate;
        switch (i) {
            case 0:
                // Every branch returns the delegate's result unchanged.
                return imageTrackExtractor.read(extractorInput, positionHolder);
            case 1:
                return imageTrackExtractor.read(extractorInput, positionHolder);
            default:
                return imageTrackExtractor.read(extractorInput, positionHolder);
        }
    }

    @Override
    public final void seek(long j, long j2) {
        int i = this.variant;
        ImageTrackExtractor imageTrackExtractor = this.delegate;
        switch (i) {
            case 0:
                // Every branch passes both positions to the delegate unchanged.
                imageTrackExtractor.seek(j, j2);
                break;
            case 1:
                imageTrackExtractor.seek(j, j2);
                break;
            default:
                imageTrackExtractor.seek(j, j2);
                break;
        }
    }

    @Override
    public final void release() {
    }

    private final void prepare() {
    }

    private final void reset() {
    }

    private final void finish() {
    }
}
