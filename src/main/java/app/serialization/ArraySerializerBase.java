/*
 * Base for array serializers that keep an optional property and a tri-state unwrapSingle flag.
 * Contextual resolution in a reads the WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED format setting for the
 * property and, when it differs from the current flag, asks the subclass for a copy through
 * createContextual. Subclasses supply serializeContents, which both plain and typed writing use.
 */
package app.serialization;

import app.serialization.j0_2;

import java.util.Objects;

public abstract class ArraySerializerBase extends zh.f_2 implements zh.g_2 {
    public final qh.b_2 property;
    public final Boolean unwrapSingle;

    public abstract qh.j_2 createContextual(qh.b_2 property, Boolean unwrapSingle);

    public abstract void serializeContents(Object value, jh.e_2 generator, qh.u_2 provider);

    public ArraySerializerBase(Class cls) {
        super(cls);
        this.property = null;
        this.unwrapSingle = null;
    }

    public ArraySerializerBase(ArraySerializerBase src, qh.b_2 property, Boolean unwrapSingle) {
        super(0, src.g);
        this.property = property;
        this.unwrapSingle = unwrapSingle;
    }

    @Override
    public qh.j_2 a(qh.u_2 provider, qh.b_2 property) {
        if (property != null) {
            ih.o_2 props = j0_2.k(provider, property, g);
            if (props != null) {
                Boolean unwrapSingle = props.b(ih.l.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
                // Objects.equals treats two nulls as equal, so a property without this setting
                // keeps the current instance.
                if (!Objects.equals(unwrapSingle, this.unwrapSingle)) {
                    return createContextual(property, unwrapSingle);
                }
            }
        }
        return this;
    }

    @Override
    public final void g(Object value, jh.e_2 generator, qh.u_2 provider, xh.b_2 typeSerializer) {
        // The type prefix is written before the contents and closed with the same typeId
        // afterwards, so the elements sit inside the type wrapper.
        kc.i_2 typeId = typeSerializer.e(generator, typeSerializer.d(value, jh.h_2.START_ARRAY));
        generator.k(value);
        serializeContents(value, generator, provider);
        typeSerializer.f(generator, typeId);
    }

    /**
     * null means no property-level setting, so the provider's config feature decides; an explicit
     * TRUE or FALSE overrides the config.
     */
    public final boolean shouldUnwrapSingle(qh.u_2 provider) {
        Boolean bool = this.unwrapSingle;
        return bool == null ? provider.g.j(qh.t_2.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED) : bool;
    }
}
