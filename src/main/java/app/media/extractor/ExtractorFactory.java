/*
 * Supplies the extractors for a media input, chosen by a type code fixed at construction.
 * createExtractors switches on that code and builds a new array with new instances on every call.
 * Codes 0 to 7, 9 and 10 give one extractor each. Code 8 gives three, and any other code gives a
 * BasicExtractor. The only constructor sets the code to 8, so every call here returns the
 * three-extractor set.
 */
package app.media.extractor;

import app.collect.ArrayFrozenList;
import app.collect.FrozenList;
import app.collect.FrozenListIterator;
import app.media.basic.BasicExtractor;
import app.media.box.BoxExtractor;
import app.media.box.FragmentedBoxExtractor;
import app.media.chunk.ChunkExtractor;
import app.media.core.Extractor;
import app.media.core.ExtractorSource;
import app.media.defaults.ExtractorDefaults;
import app.media.marker.MarkerExtractor;
import app.media.page.PageExtractor;
import app.media.stream.ElementaryStreamExtractor;
import app.media.stream.FramedStreamExtractor;
import app.media.stream.HeaderStreamExtractor;
import app.media.stream.PackStreamExtractor;
import app.media.stream.PacketStreamExtractor;
import app.media.stream.PayloadReaderFactory;
import app.media.tag.TagExtractor;
import app.media.util.TimestampOffset;
import app.parcel2.ExtractorParams;

public final class ExtractorFactory implements ExtractorSource {
    /**
     * Never changes after construction; createExtractors reads it on every call.
     */
    public final int extractorType;

    public ExtractorFactory() {
        this.extractorType = 8;
    }

    @Override
    public final Extractor[] createExtractors() {
        int extractorType = this.extractorType;
        // The same defaults instance is passed to the packet-stream extractor and to both box
        // extractors.
        ExtractorParams params = ExtractorDefaults.PARAMS;
        switch (extractorType) {
            case 0 -> {
                return new Extractor[]{new FrameExtractor()};
            }
            case 1 -> {
                return new Extractor[]{new TagExtractor()};
            }
            case 2 -> {
                return new Extractor[]{new ElementaryStreamExtractor()};
            }
            case 3 -> {
                return new Extractor[]{new FramedStreamExtractor()};
            }
            case 4 -> {
                return new Extractor[]{new HeaderStreamExtractor()};
            }
            case 5 -> {
                return new Extractor[]{new PackStreamExtractor()};
            }
            case 6 -> {
                // The packet-stream extractor starts from a zero timestamp offset and a reader
                // factory built on the empty frozen list.
                TimestampOffset timestampOffset = new TimestampOffset(0L);
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                ArrayFrozenList emptyList = ArrayFrozenList.EMPTY;
                PayloadReaderFactory readerFactory = new PayloadReaderFactory(emptyList);
                return new Extractor[]{
                        new PacketStreamExtractor(1, params,
                                timestampOffset,
                                readerFactory
                        )
                };
            }
            case 7 -> {
                return new Extractor[]{new ChunkExtractor()};
            }
            // Three extractors in this order: a BoxExtractor with 16, a FragmentedBoxExtractor
            // with 32 and the empty list, then MarkerExtractor(0).
            case 8 -> {
                BoxExtractor boxExtractor = new BoxExtractor(params, 16);
                Object defaults = FragmentedBoxExtractor.DEFAULT;
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                ArrayFrozenList emptyList = ArrayFrozenList.EMPTY;
                return new Extractor[]{
                        boxExtractor,
                        new FragmentedBoxExtractor(params, 32, emptyList),
                        new MarkerExtractor(0)
                };
            }
            case 9 -> {
                // The same BoxExtractor construction as the first entry of case 8, returned on its
                // own.
                return new Extractor[]{new BoxExtractor(params, 16)};
            }
            case 10 -> {
                return new Extractor[]{new PageExtractor()};
            }
            default -> {
                // Fallback for any code outside 0 to 10, including negative codes.
                return new Extractor[]{new BasicExtractor()};
            }
        }
    }
}
