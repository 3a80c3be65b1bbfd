/*
 * No-argument function whose result depends on kind: kind 0 builds a pair from the two longs with
 * AiImageApi.createPair, and any other kind returns their difference boxed as a Long.
 */
package app.styleeditor;

import app.aiimage.AiImageApi;
import kotlin.jvm.functions.Function0;

public final class LongPairSupplier implements Function0 {
    public final int kind;
    public final long first;
    public final long second;

    public LongPairSupplier(long j, long j2, int i) {
        this.kind = i;
        this.first = j;
        this.second = j2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AiImageApi.createPair(this.first, this.second);
            default:
                // Plain long subtraction, so first 10 and second 3 give 7; an overflowing
                // difference wraps around without an error.
                return Long.valueOf(this.first - this.second);
        }
    }
}
