/*
 * Supplier holding a VoiceRequest, whose invoke passes it to ComposeUtils2.createList.
 */
package app.voice.params;

import app.async.ComposeUtils2;

import app.voice.VoiceRequest;

public final class IndexedProvider implements uj0.a_2 {
    public final int kind;
    public final VoiceRequest source;

    public IndexedProvider(VoiceRequest source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Every kind, including values other than 0 to 2, takes the same call, so kind has no
        // effect on the result.
        switch (kind) {
            case 0:
                return ComposeUtils2.createList(source);
            case 1:
                return ComposeUtils2.createList(source);
            case 2:
                return ComposeUtils2.createList(source);
            default:
                return ComposeUtils2.createList(source);
        }
    }
}
