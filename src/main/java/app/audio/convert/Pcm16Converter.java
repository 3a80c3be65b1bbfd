/*
 * Converts audio buffers from several input encodings into two-byte samples, written low byte
 * first and tagged as encoding 2. configure must run first: it accepts eight encodings and keeps
 * the sample rate and channel count. It returns NOT_SET when the input already uses encoding 2,
 * and otherwise returns the same format with encoding 2. queueInput then reads the input format
 * held by the base class and sizes an output buffer from that encoding's bytes per sample. It
 * converts every sample using absolute reads, then leaves the input fully consumed and the output
 * flipped for reading.
 */
package app.audio.convert;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import app.mediautil.AudioUtil;

import java.nio.ByteBuffer;

public final class Pcm16Converter extends StickerLayer {
    @Override
    public final TrimmableClipView configure(TrimmableClipView trimmableClipView) throws AudioProcessor$UnhandledAudioFormatException {
        int encoding = trimmableClipView.encoding;
        // Only these eight encodings pass; any other value throws UnhandledAudioFormatException.
        if (encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 21 || encoding == 1342177280 || encoding == 22 || encoding == 1610612736 || encoding == 4) {
            // Input already in encoding 2 needs no conversion, so NOT_SET is returned instead of a
            // new format.
            return encoding == 2 ? TrimmableClipView.NOT_SET : new TrimmableClipView(trimmableClipView.sampleRate, trimmableClipView.channelCount, 2);
        }
        throw new AudioProcessor$UnhandledAudioFormatException(trimmableClipView);
    }

    @Override // app.audio.convert.StickerLayer
    public final void queueInput(ByteBuffer byteBuffer) {
        int outputSize;
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size comes from the remaining input bytes and the input's bytes per sample, which
        // assumes the remaining bytes hold whole samples.
        int inputSize = limit - position;
        int encoding = inputAudioFormat.encoding;
        if (encoding != 3) {
            if (encoding != 4) {
                if (encoding != 21) {
                    if (encoding == 22) {
                        // Four-byte samples halve: 400 input bytes become 200.
                        outputSize = inputSize / 2;
                    } else if (encoding != 268435456) {
                        if (encoding == 1342177280) {
                            // Three-byte samples shrink to two: 300 input bytes are 100 samples,
                            // giving 200 output bytes.
                            inputSize /= 3;
                            outputSize = inputSize * 2;
                        } else if (encoding != 1610612736) {
                            // queueInput has no size rule for encoding 2 or any encoding outside
                            // this list, so those values throw here.
                            throw new IllegalStateException();
                        } else {
                            outputSize = inputSize / 2;
                        }
                    } else {
                        // Two-byte samples only change byte order, so the size is kept.
                        outputSize = inputSize;
                    }
                } else {
                    inputSize /= 3;
                    outputSize = inputSize * 2;
                }
            } else {
                outputSize = inputSize / 2;
            }
        } else {
            // One-byte samples double: 100 input bytes become 200.
            outputSize = inputSize * 2;
        }
        // The base class supplies the output buffer, sized to exactly the bytes the loops below
        // write.
        ByteBuffer byteBufferReplaceOutputBuffer = replaceOutputBuffer(outputSize);
        int currentEncoding = inputAudioFormat.encoding;
        if (currentEncoding != 3) {
            if (currentEncoding != 4) {
                if (currentEncoding == 21) {
                    // Keeps bytes 1 and 2 of each three-byte sample as the low and high output
                    // bytes, dropping byte 0.
                    while (position < limit) {
                        byteBufferReplaceOutputBuffer.put(byteBuffer.get(position + 1));
                        byteBufferReplaceOutputBuffer.put(byteBuffer.get(position + 2));
                        position += 3;
                    }
                } else if (currentEncoding == 22) {
                    while (position < limit) {
                        // Keeps bytes 2 and 3 of each four-byte sample, dropping bytes 0 and 1.
                        byteBufferReplaceOutputBuffer.put(byteBuffer.get(position + 2));
                        byteBufferReplaceOutputBuffer.put(byteBuffer.get(position + 3));
                        position += 4;
                    }
                } else if (currentEncoding == 268435456) {
                    while (position < limit) {
                        // Swaps each byte pair, so input 0x12 0x34 becomes 0x34 0x12.
                        byteBufferReplaceOutputBuffer.put(byteBuffer.get(position + 1));
                        byteBufferReplaceOutputBuffer.put(byteBuffer.get(position));
                        position += 2;
                    }
                } else if (currentEncoding == 1342177280) {
                    while (position < limit) {
                        // Writes bytes 1 then 0 of each three-byte sample, reversing their order
                        // and dropping byte 2.
                        byteBufferReplaceOutputBuffer.put(byteBuffer.get(position + 1));
                        byteBufferReplaceOutputBuffer.put(byteBuffer.get(position));
                        position += 3;
                    }
                } else if (currentEncoding == 1610612736) {
                    while (position < limit) {
                        // Writes bytes 1 then 0 of each four-byte sample, dropping bytes 2 and 3.
                        byteBufferReplaceOutputBuffer.put(byteBuffer.get(position + 1));
                        byteBufferReplaceOutputBuffer.put(byteBuffer.get(position));
                        position += 4;
                    }
                } else {
                    throw new IllegalStateException();
                }
            } else {
                while (position < limit) {
                    // The float is clamped to [-1, 1], scaled by 32767 and truncated toward zero:
                    // 0.5 gives 16383 (0x3FFF), written as 0xFF then 0x3F, and -1.0 gives -32767
                    // (0x8001).
                    int sample = (int) ((short) (int) (AudioUtil.clamp(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f));
                    byteBufferReplaceOutputBuffer.put((byte) (sample & 255));
                    byteBufferReplaceOutputBuffer.put((byte) ((sample >> 8) & 255));
                    position += 4;
                }
            }
        } else {
            while (position < limit) {
                // The low byte is zero and the high byte is the input minus 128, so 128 becomes
                // 0x0000, 255 becomes 0x7F00 and 0 becomes 0x8000.
                byteBufferReplaceOutputBuffer.put((byte) 0);
                byteBufferReplaceOutputBuffer.put((byte) (((byteBuffer.get(position) & 255) - 128) & 255));
                position++;
            }
        }
        // The loops used absolute get, so the input position never moved; setting it to the limit
        // marks every byte as consumed.
        byteBuffer.position(byteBuffer.limit());
        // Flip sets the limit to the bytes written and the position back to zero, so the output
        // can be read from the start.
        byteBufferReplaceOutputBuffer.flip();
    }
}
