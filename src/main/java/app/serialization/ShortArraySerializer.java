/*
 * Serializes a short[] element by element through jg.Y. A one-element array is written as its bare
 * element when shouldUnwrapSingle allows it; otherwise the elements go between jg.n0 and jg.o. d
 * counts only an empty array as empty.
 */
package app.serialization;

import app.serialization.b0_2;

public final class ShortArraySerializer extends b0_2 {
    static {
        ci.m_2.y.getClass();
        ci.m_2.i(short.class);
    }

    public ShortArraySerializer(Class type) {
        super(type);
    }

    public ShortArraySerializer(ArraySerializerBase src, qh.b_2 property, Boolean unwrapSingle) {
        super(src, property, unwrapSingle);
    }

    @Override
    public final void f(Object value, jh.e_2 jg, qh.u_2 provider) {
        short[] arr = (short[]) value;
        final int len = arr.length;
        // Example: {5} with unwrapping on writes only Y(5), while {5, 6} writes n0, Y(5), Y(6), o
        // whatever the flag says.
        if (len == 1) {
            if (shouldUnwrapSingle(provider)) {
                serializeContents((short[]) value, jg, provider);
                return;
            }
        }
        jg.n0(arr);
        serializeContents((short[]) value, jg, provider);
        jg.o();
    }

    @Override
    public final qh.j_2 createContextual(qh.b_2 property, Boolean unwrapSingle) {
        return new ShortArraySerializer(this, property, unwrapSingle);
    }

    @Override
    public final void serializeContents(Object value, jh.e_2 jg, qh.u_2 provider) {
        for (short i : (short[]) value) {
            jg.Y(i);
        }
    }

    @Override
    public final boolean d(qh.u_2 provider, Object value) {
        return ((short[]) value).length == 0;
    }
}
