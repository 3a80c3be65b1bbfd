/*
 * A GIF decoder for input streams. handles accepts a stream only when animation is not disabled
 * and the header parsers identify it as GIF. decode then reads the whole stream into memory and
 * hands a wrapped ByteBuffer to ByteBufferGifDecoder. A read failure is logged and makes decode
 * return null instead of throwing.
 */
package app.milaren;

import android.util.Log;

import app.engine.Resource;
import app.load.Options;
import app.load.ResourceDecoder;
import app.media.compose.MiscHelpers;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.ads.ed0_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayList parsers;
    public final ByteBufferGifDecoder decoder;
    public final ed0_2 arrayPool;

    public StreamGifDecoder(ArrayList parsers, ByteBufferGifDecoder decoder, ed0_2 arrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) {
        byte[] data;
        Resource resource;
        InputStream inputStream = (InputStream) obj;
        // The output buffer starts at 16 KiB and grows as needed. Data is copied in 16 KiB chunks
        // until read returns -1, the end-of-stream marker.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] chunk = new byte[16384];
            while (true) {
                int read = inputStream.read(chunk);
                if (read != -1) {
                    byteArrayOutputStream.write(chunk, 0, read);
                } else {
                    // Flushing a ByteArrayOutputStream has no effect. toByteArray returns a copy
                    // sized to exactly the bytes read.
                    byteArrayOutputStream.flush();
                    data = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
        } catch (IOException e) {
            // 5 is Log.WARN, so the warning is written only when that level is enabled for this
            // tag.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A null here skips decoding, and the method returns null.
            data = null;
        }

        resource = null;
        if (data != null) {
            // ByteBuffer.wrap shares the array without copying, and the buffer spans the full data
            // length.
            ByteBuffer wrap = ByteBuffer.wrap(data);
            resource = decoder.decode(wrap, width, height, options);
        }

        return resource;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        boolean handles = true;
        InputStream inputStream = (InputStream) obj;
        // When DISABLE_ANIMATION is true, the stream is never inspected and handles returns false.
        if (!((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue()) {
            ImageHeaderParser.ImageType imageType = MiscHelpers.getImageTypeFromStream(this.parsers, inputStream, this.arrayPool);
            // Any type other than GIF, including an unrecognized one, rejects the stream.
            if (imageType != ImageHeaderParser.ImageType.GIF) {
               return false;
            }
        } else {
            handles = false;
        }
        return handles;
    }
}
