/*
 * Codec helper that scores codecs by name prefix and delegates decoder lookup to
 * ColorPickerCancelListener.
 */
package media.codec;

import java.util.List;

public final class SoftwareCodecFilter implements ActionClickListener {
    public static final SoftwareCodecFilter defaultOrder = new SoftwareCodecFilter();
    public static final SoftwareCodecFilter softwareFirst = new SoftwareCodecFilter();

    // Ranks Google software codecs above the rest.
    @Override
    public int rank(Object codec) {
        String str = ((CodecInfo) codec).name;
        // A name with either prefix scores 1 and any other name scores 0, so only two rank levels
        // exist.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : 0;
    }

    public List getDecoderInfos(String str, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) {
        return ColorPickerCancelListener.getDecoderInfos(str, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
