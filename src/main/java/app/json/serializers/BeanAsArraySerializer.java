/*
 * Writes a bean as a JSON array of its property values, in property order, instead of as an object
 * with field names. It wraps another bean serializer as delegate and hands contextualization and
 * object-id setup to it, while filter-id and ignoral changes produce new array-form copies. Both
 * serialize paths write their elements through serializeFields.
 */
package app.json.serializers;

import app.json.databind.PathReference;
import app.json.databind.SerializationContext;
import app.json.databind.SerializationOption;
import app.json.databind.ValueSerializer;
import app.json.identity.ObjectIdWriter;
import app.json.introspect.NameMapper;
import app.json.stream.JsonTokenType;
import app.json.stream.JsonWriter;
import app.json.typeid.TypeIdHolder;
import app.json.types.TypeSerializer;
import app.json.writers.PropertyWriter;
import app.json.writers.StandardBeanSerializer;
import app.serialization.BaseBeanSerializer;
import app.serialization.SerializationExceptions;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.LinkedList;
import java.util.Set;

public final class BeanAsArraySerializer extends BaseBeanSerializer {
    /**
     * Target for createContextual and withObjectIdWriter; for copies, it is the array serializer
     * they were made from.
     */
    public final BaseBeanSerializer delegate;

    /**
     * Reuses the wrapped serializer's filter id and starts with no object id writer.
     */
    public BeanAsArraySerializer(StandardBeanSerializer standardBeanSerializer) {
        super(standardBeanSerializer, null, standardBeanSerializer.filterId);
        this.delegate = standardBeanSerializer;
    }

    public BeanAsArraySerializer(BeanAsArraySerializer beanAsArraySerializer, ObjectIdWriter objectIdWriter, Object obj) {
        super(beanAsArraySerializer, objectIdWriter, obj);
        this.delegate = beanAsArraySerializer;
    }

    public BeanAsArraySerializer(BeanAsArraySerializer beanAsArraySerializer, Set set, Set set2) {
        super(beanAsArraySerializer, set, set2);
        this.delegate = beanAsArraySerializer;
    }

    @Override
    public final BaseBeanSerializer asArraySerializer() {
        return this;
    }

    @Override
    public final ValueSerializer createContextual(NameMapper nameMapper) {
        return this.delegate.createContextual(nameMapper);
    }

    @Override
    public final void serialize(Object obj, JsonWriter jsonWriter, SerializationContext context) {
        // With single-element unwrapping enabled and exactly one property, the value is written
        // bare: a bean whose only property holds 5 produces 5 rather than [5]. Any other property
        // count still gets brackets.
        SerializationOption option = SerializationOption.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED;
        if (context.config.isEnabled(option) && this.props.length == 1) {
            serializeFields(obj, jsonWriter, context);
            return;
        }
        jsonWriter.writeStartArray(obj);
        serializeFields(obj, jsonWriter, context);
        jsonWriter.writeEndArray();
    }

    @Override
    public final void serializeWithType(Object obj, JsonWriter jsonWriter, SerializationContext context, TypeSerializer typeSerializer) {
        // Object ids take a separate route. Otherwise the type id is requested with START_ARRAY
        // shape and its prefix and suffix surround the fields; no array tokens are written
        // directly here.
        if (this.objectIdWriter != null) {
            serializeWithObjectId(obj, jsonWriter, context, typeSerializer);
            return;
        }
        TypeIdHolder typeId = typeIdFor(typeSerializer, obj, JsonTokenType.START_ARRAY);
        typeSerializer.writeTypePrefix(jsonWriter, typeId);
        jsonWriter.setCurrentValue(obj);
        serializeFields(obj, jsonWriter, context);
        typeSerializer.writeTypeSuffix(jsonWriter, typeId);
    }

    public final String toString() {
        return "BeanAsArraySerializer for ".concat(this.handledType.getName());
    }

    @Override
    public final BaseBeanSerializer withFilterId(Object obj) {
        return new BeanAsArraySerializer(this, this.objectIdWriter, obj);
    }

    @Override
    public final BaseBeanSerializer withIgnorals(Set set, Set set2) {
        return new BeanAsArraySerializer(this, set, set2);
    }

    /**
     * Unlike the filter and ignoral variants, the result here is whatever the delegate returns,
     * not an array-form copy.
     */
    @Override
    public final BaseBeanSerializer withObjectIdWriter(ObjectIdWriter objectIdWriter) {
        return this.delegate.withObjectIdWriter(objectIdWriter);
    }

    /**
     * Replacement property arrays are ignored, and this instance is returned unchanged.
     */
    @Override
    public final BaseBeanSerializer withProperties(PropertyWriter[] propertyWriters, PropertyWriter[] propertyWriters2) {
        return this;
    }

    /**
     * Writes each props entry as one array element, in order. A null entry writes JSON null so
     * later values keep their positions: props [a, null, c] yields three elements with null in the
     * middle.
     */
    public final void serializeFields(Object obj, JsonWriter jsonWriter, SerializationContext context) {
        try {
            if (this.filteredProps != null) {
                context.getClass();
            }
            PropertyWriter[] propertyWriters = this.props;
            int i = 0;
            try {
                int length = propertyWriters.length;
                while (i < length) {
                    PropertyWriter propertyWriter = propertyWriters[i];
                    if (propertyWriter == null) {
                        jsonWriter.writeNull();
                    } else {
                        propertyWriter.serializeAsElement(obj, jsonWriter, context);
                    }
                    i++;
                }
                return;
            } catch (Exception e) {
                SerializationExceptions.wrapAndThrow(context, e, obj, propertyWriters[i].serializedName.value);
                throw null;
            } catch (StackOverflowError e2) {
                JsonMappingException jsonMappingException = new JsonMappingException(jsonWriter, "Infinite recursion (StackOverflowError)", e2);
                PathReference pathReference = new PathReference(obj, propertyWriters[i].serializedName.value);
                if (jsonMappingException.g == null) {
                    jsonMappingException.g = new LinkedList<>();
                }
                if (jsonMappingException.g.size() < 1000) {
                    jsonMappingException.g.addFirst(pathReference);
                }
                throw jsonMappingException;
            }
        } catch (Throwable throwable) {
            // Anything thrown above, including the mapping exception built here, leaves the method
            // unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
