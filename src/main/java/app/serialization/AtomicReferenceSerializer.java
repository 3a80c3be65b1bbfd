/*
 * Serializes an AtomicReference by writing its contents with a content serializer that is either
 * fixed during resolution or looked up per runtime class and cached. a resolves the content
 * serializer, adapts the type serializer to the property and derives, from the property's
 * inclusion setting, which contents count as empty. d uses that result to report emptiness. h
 * combines a transformer into the suppressor for unwrapping, and e reports whether one is set.
 * Each configuration change yields a new instance instead of altering this one.
 */
package app.serialization;

import app.serialization.j0_2;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.RuntimeJsonMappingException;

import java.lang.reflect.Modifier;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceSerializer extends j0_2 implements zh.g_2 {
    public final qh.b_2 beanProperty;
    /**
     * Despite its name, holds the contained type taken from fullType.R, used as the declared
     * content type in a and findValueSerializer.
     */
    public final qh.e_2 property;
    /**
     * Per-class cache for findValueSerializer; transient, and reset to ai.j_2.y in every new
     * instance, so copies never share lookups.
     */
    public transient com.facebook.imagepipeline.nativecode.c_2 serializerCache;
    public final xh.b_2 typeSerializer;
    public final qh.j_2 valueSerializer;
    /**
     * Set through h and carried into later copies; when non-null, e returns true and f and g write
     * nothing for null contents.
     */
    public final di.o_2 suppressor;
    /**
     * Either null for no value-based suppression, the NON_EMPTY marker that delegates to the
     * content serializer's d, or a value that d compares with equals.
     */
    public final Object suppressedValue;
    public final boolean suppressNulls;

    /**
     * Starts unresolved, with no bean property and no suppression; a fills in property-specific
     * settings later.
     */
    public AtomicReferenceSerializer(ci.f_2 fullType, xh.b_2 typeSer, qh.j_2 ser) {
        super(fullType);
        this.property = fullType.R;
        this.beanProperty = null;
        this.typeSerializer = typeSer;
        this.valueSerializer = ser;
        this.suppressor = null;
        this.suppressedValue = null;
        this.suppressNulls = false;
        this.serializerCache = ai.j_2.y;
    }

    /**
     * Copy constructor used by h and a; keeps the contained type but resets serializerCache, so
     * the copy repeats its runtime-class lookups.
     */
    public AtomicReferenceSerializer(AtomicReferenceSerializer src, qh.b_2 beanProperty, xh.b_2 typeSer, qh.j_2 ser,
            di.o_2 suppressor, Object suppressedValue, boolean suppressNulls) {
        super(src);
        this.property = src.property;
        this.serializerCache = ai.j_2.y;
        this.beanProperty = beanProperty;
        this.typeSerializer = typeSer;
        this.valueSerializer = ser;
        this.suppressor = suppressor;
        this.suppressedValue = suppressedValue;
        this.suppressNulls = suppressNulls;
    }

    @Override
    public final qh.j_2 h(di.o_2 transformer) {
        qh.j_2 ser = this.valueSerializer;
        qh.j_2 unwrappingSer;
        // If the content serializer's h returns itself, nothing changes and this is returned at
        // once.
        if (ser != null) {
            unwrappingSer = ser.h(transformer);
            if (unwrappingSer == ser) {
                return this;
            }
        } else {
            unwrappingSer = ser;
        }
        di.o_2 current = this.suppressor;
        di.o_2 combined;
        // An existing suppressor is combined with the new transformer through di.m_2, with the
        // transformer first; without one the transformer is used alone.
        if (current == null) {
            combined = transformer;
        } else {
            combined = new di.m_2(transformer, current);
        }
        // With a null content serializer and a non-null transformer, only the suppressor changes,
        // which still produces a new instance.
        if (ser != unwrappingSer || current != combined) {
            return new AtomicReferenceSerializer(this, beanProperty, typeSerializer, unwrappingSer, combined,
                    suppressedValue, suppressNulls);
        }
        return this;
    }

    @Override
    public final boolean e() {
        return suppressor != null;
    }

    @Override
    public final qh.j_2 a(qh.u_2 provider, qh.b_2 prop) {
        sh.f_2 config = provider.g;
        xh.b_2 typeSer = this.typeSerializer;
        xh.b_2 contextualTypeSer;
        // The type serializer is adapted to prop through its a; a null type serializer stays null.
        if (typeSer != null) {
            contextualTypeSer = typeSer.a(prop);
        } else {
            contextualTypeSer = typeSer;
        }
        Object valueToSuppress = null;
        qh.j_2 ser;
        // A serializer definition found by c on the property's member takes priority over every
        // choice below.
        if (prop != null) {
            vh.f_2 member = prop.c();
            qh.o_2 intr = config.d();
            if (member != null) {
                Object serDef = intr.c(member);
                if (serDef != null) {
                    ser = provider.A(member, serDef);
                } else {
                    ser = null;
                }
            } else {
                ser = null;
            }
        } else {
            ser = null;
        }
        boolean nullsSuppressed = false;
        qh.j_2 currentSer = this.valueSerializer;
        qh.e_2 type = this.property;
        if (ser == null) {
            if (currentSer == null) {
                boolean staticTyping;
                if (!type.S()) {
                    if (!Modifier.isFinal(type.y.getModifiers()) && !type.M) {
                        qh.o_2 intr = config.d();
                        if (prop != null && prop.c() != null) {
                            rh.h_2 typing = intr.I(prop.c());
                            if (typing == rh.h_2.STATIC) {
                                staticTyping = true;
                            } else if (typing == rh.h_2.DYNAMIC) {
                                staticTyping = false;
                            } else {
                                staticTyping = config.h(qh.k.USE_STATIC_TYPING);
                            }
                        } else {
                            staticTyping = config.h(qh.k.USE_STATIC_TYPING);
                        }
                    } else {
                        staticTyping = true;
                    }
                } else {
                    staticTyping = false;
                }
                // With dynamic typing ser stays null, so f and g look the serializer up by each
                // value's runtime class.
                if (staticTyping) {
                    ser = provider.m(type, prop);
                } else {
                    ser = currentSer;
                }
            } else {
                // A content serializer already present is passed through provider.s with prop
                // instead of being replaced.
                ser = provider.s(currentSer, prop);
            }
        }
        AtomicReferenceSerializer resolved;
        // Compared by reference: this is reused only when property, type serializer and content
        // serializer are all unchanged.
        if (beanProperty == prop && typeSer == contextualTypeSer && currentSer == ser) {
            resolved = this;
        } else {
            resolved = new AtomicReferenceSerializer(this, prop, contextualTypeSer, ser, suppressor,
                    suppressedValue, suppressNulls);
        }
        if (prop != null) {
            ih.y_2 inclusion = prop.b(config, g);
            if (inclusion != null) {
                ih.x_2 mode = inclusion.r;
                // USE_DEFAULTS keeps the current suppression; the other modes are told apart by
                // ordinal below.
                if (mode != ih.x_2.USE_DEFAULTS) {
                    // Ordinal 1 suppresses nulls only; 2 also marks NON_EMPTY when A() holds for
                    // the content type; 3 always marks NON_EMPTY; 4 takes a default from di.g_2.b,
                    // converting arrays through di.g_2.a; 5 uses provider.u on inclusion.J,
                    // suppressing nulls when that gives null and otherwise as provider.v says. Any
                    // remaining ordinal suppresses nothing.
                    int ordinal = mode.ordinal();
                    if (ordinal != 1) {
                        ih.x_2 nonEmpty = ih.x_2.NON_EMPTY;
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal == 5) {
                                        valueToSuppress = provider.u(inclusion.J);
                                        if (valueToSuppress == null) {
                                            nullsSuppressed = true;
                                        } else {
                                            nullsSuppressed = provider.v(valueToSuppress);
                                        }
                                    }
                                } else {
                                    valueToSuppress = di.g_2.b(type);
                                    if (valueToSuppress != null && valueToSuppress.getClass().isArray()) {
                                        valueToSuppress = di.g_2.a(valueToSuppress);
                                    }
                                    nullsSuppressed = true;
                                }
                            } else {
                                valueToSuppress = nonEmpty;
                                nullsSuppressed = true;
                            }
                        } else {
                            if (type.A()) {
                                valueToSuppress = nonEmpty;
                            }
                            nullsSuppressed = true;
                        }
                    } else {
                        nullsSuppressed = true;
                    }
                    // The check uses !=, so an equal but distinct suppressed value still produces
                    // a new instance built on top of resolved.
                    if (suppressedValue != valueToSuppress || suppressNulls != nullsSuppressed) {
                        return new AtomicReferenceSerializer(resolved, resolved.beanProperty, resolved.typeSerializer,
                                resolved.valueSerializer, resolved.suppressor, valueToSuppress, nullsSuppressed);
                    }
                }
            }
        }
        return resolved;
    }

    /**
     * On a cache miss, O() on the contained type selects provider.m on provider.e(rawClass, type)
     * over provider.l; the suppressor is applied through h, and the field is reassigned to what B
     * returns, so a second call for the same class hits the cache.
     */
    public final qh.j_2 findValueSerializer(qh.u_2 provider, Class rawClass) {
        qh.j_2 ser = serializerCache.E(rawClass);
        if (ser == null) {
            qh.e_2 type = this.property;
            boolean hasGenerics = type.O();
            qh.b_2 prop = beanProperty;
            qh.j_2 found;
            if (hasGenerics) {
                found = provider.m(provider.e(rawClass, type), prop);
            } else {
                found = provider.l(rawClass, prop);
            }
            di.o_2 unwrapper = suppressor;
            if (unwrapper != null) {
                found = found.h(unwrapper);
            }
            serializerCache = serializerCache.B(rawClass, found);
            return found;
        }
        return ser;
    }

    /**
     * A reference holding null always counts as empty. For non-null contents, a null
     * suppressedValue means never empty, the NON_EMPTY marker delegates to the content
     * serializer's d, and any other value is compared with equals, so suppressedValue 0 and
     * contents 0 give true.
     */
    @Override
    public final boolean d(qh.u_2 provider, Object value) {
        AtomicReference reference = (AtomicReference) value;
        if (reference.get() != null) {
            Object contents = reference.get();
            // get is called twice, and this branch runs only when the second call returns null
            // after the first did not.
            if (contents == null) {
                return suppressNulls;
            }
            Object suppressed = suppressedValue;
            if (suppressed == null) {
                return false;
            }
            qh.j_2 ser = valueSerializer;
            if (ser == null) {
                try {
                    // keeps the catch of the checked exception legal
                    if (false) {
                        throw (JsonMappingException) null;
                    }
                    ser = findValueSerializer(provider, contents.getClass());
                } catch (JsonMappingException e) {
                    // d declares no checked exceptions, so a lookup failure is rethrown unchecked.
                    throw new RuntimeJsonMappingException(e);
                }
            }
            if (suppressed == ih.x_2.NON_EMPTY) {
                return ser.d(provider, contents);
            }
            return suppressed.equals(contents);
        }
        return true;
    }

    @Override
    public final void f(Object obj, jh.e_2 generator, qh.u_2 provider) {
        Object value = ((AtomicReference) obj).get();
        if (value == null) {
            // provider.g is called only when no suppressor is set; with one, nothing at all is
            // written for null contents.
            if (this.suppressor == null) {
                provider.g(generator);
            }
            return;
        }
        qh.j_2 ser = this.valueSerializer;
        // Without a resolved content serializer, each value's runtime class is looked up through
        // the per-class cache.
        if (ser == null) {
            ser = findValueSerializer(provider, value.getClass());
        }
        xh.b_2 typeSer = this.typeSerializer;
        // A stored type serializer goes to the content serializer's g so type information wraps
        // the contents; otherwise plain f writes them.
        if (typeSer != null) {
            ser.g(value, generator, provider, typeSer);
            return;
        }
        ser.f(value, generator, provider);
    }

    @Override
    public final void g(Object obj, jh.e_2 generator, qh.u_2 provider, xh.b_2 typeSer) {
        // Same path as f, except the caller's typeSer is always used in place of the stored one.
        Object value = ((AtomicReference) obj).get();
        if (value == null) {
            if (this.suppressor == null) {
                provider.g(generator);
            }
            return;
        }
        qh.j_2 ser = this.valueSerializer;
        (ser == null ? findValueSerializer(provider, value.getClass()) : ser).g(value, generator, provider, typeSer);
    }
}
