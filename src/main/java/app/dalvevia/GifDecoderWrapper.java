package app.dalvevia;

import app.templates2.TemplateSource;

/**
 * Holds only the template source it was built with.
 */
public final class GifDecoderWrapper {

    public final TemplateSource source;

    public GifDecoderWrapper(TemplateSource source) {
        this.source = source;
    }
}
