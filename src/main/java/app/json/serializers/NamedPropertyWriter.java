/*
 * Writes a property whose value comes from a context attribute looked up by name, never from the
 * bean being serialized. The constructor turns the definition's inclusion mode into the flags
 * passed to PropertyWriter. Both write methods then look up the value, handle null, pick a
 * serializer, apply suppression and check for self-reference. serializeAsField writes a
 * placeholder for a suppressed value, while serializeAsOmittedField writes nothing at all.
 */
package app.json.serializers;

import app.json.databind.SerializationContext;
import app.json.databind.ValueSerializer;
import app.json.databind.ValueType;
import app.json.introspect.AnnotationBundle;
import app.json.introspect.PropertyDefinition;
import app.json.stream.JsonWriter;
import app.json.text.SerializedName;
import app.json.types.TypeSerializer;
import app.json.writers.PropertyWriter;
import app.ui.compose4.InclusionMode;
import app.ui.compose4.PropertyInclusion;

public final class NamedPropertyWriter extends PropertyWriter {
    /**
     * Key passed to context.getAttribute by both write methods.
     */
    public final String name;

    public NamedPropertyWriter(String str, PropertyDefinition propertyDefinition, AnnotationBundle annotationBundle, ValueType valueType) {
        super(propertyDefinition, propertyDefinition.annotatedMember, annotationBundle, valueType, null, null, null, isCustomInclusion(propertyDefinition), suppressValue(propertyDefinition), null);
        this.name = str;
    }

    /**
     * True when an inclusion is set with a mode other than ALWAYS or USE_DEFAULTS. For example,
     * NON_NULL gives true, while no inclusion gives false.
     */
    private static boolean isCustomInclusion(PropertyDefinition propertyDefinition) {
        PropertyInclusion propertyInclusion = propertyDefinition.inclusion;
        if (propertyInclusion != null) {
            InclusionMode inclusionMode = propertyInclusion.mode;
            if (inclusionMode != InclusionMode.ALWAYS && inclusionMode != InclusionMode.USE_DEFAULTS) {
                return true;
            }
        }
        return false;
    }

    /**
     * No inclusion gives Boolean.FALSE, so an attribute equal to Boolean.FALSE counts as
     * suppressed. ALWAYS, NON_NULL and USE_DEFAULTS give null, meaning no value-based suppression.
     * Any other mode gives the NON_EMPTY marker, which turns suppression into an emptiness check.
     */
    private static Object suppressValue(PropertyDefinition propertyDefinition) {
        PropertyInclusion propertyInclusion = propertyDefinition.inclusion;
        if (propertyInclusion == null) {
            return Boolean.FALSE;
        }
        InclusionMode inclusionMode = propertyInclusion.mode;
        if (inclusionMode != InclusionMode.ALWAYS && inclusionMode != InclusionMode.NON_NULL && inclusionMode != InclusionMode.USE_DEFAULTS) {
            return InclusionMode.NON_EMPTY;
        }
        return null;
    }

    @Override
    public final void serializeAsField(Object obj, JsonWriter jsonWriter, SerializationContext context) {
        Object value = context.getAttribute(this.name);
        // A missing attribute counts as null. It is written by the null serializer if one is
        // configured, otherwise as a plain JSON null.
        if (value == null) {
            ValueSerializer nullValueSerializer = nullSerializer;
            if (nullValueSerializer != null) {
                nullValueSerializer.serialize(null, jsonWriter, context);
                return;
            } else {
                jsonWriter.writeNull();
                return;
            }
        }
        // Without a fixed serializer, dynamicSerializers is asked using the value's runtime class,
        // and findAndAddSerializer is used when that yields null.
        ValueSerializer valueSerializer = serializer;
        if (valueSerializer == null) {
            Class<?> cls = value.getClass();
            com.facebook.imagepipeline.nativecode.c_2 serializerMap = dynamicSerializers;
            valueSerializer = serializerMap.E(cls);
            if (valueSerializer == null) {
                valueSerializer = findAndAddSerializer(serializerMap, cls, context);
            }
        }
        // The NON_EMPTY marker tests the serializer's isEmpty; any other marker is compared with
        // equals.
        Object suppressed = suppressableValue;
        if (suppressed != null) {
            if (InclusionMode.NON_EMPTY == suppressed) {
                if (valueSerializer.isEmpty(context, value)) {
                    serializeAsPlaceholder(jsonWriter, context);
                    return;
                }
            } else if (suppressed.equals(value)) {
                serializeAsPlaceholder(jsonWriter, context);
                return;
            }
        }
        // This is an identity check for an attribute that is the bean itself. When
        // handleSelfReference returns true, nothing more is written.
        if (value == obj && handleSelfReference(jsonWriter, context, valueSerializer)) {
            return;
        }
        // When a type serializer is set, the value is written with type information through
        // serializeWithType.
        TypeSerializer valueTypeSerializer = typeSerializer;
        if (valueTypeSerializer == null) {
            valueSerializer.serialize(value, jsonWriter, context);
        } else {
            valueSerializer.serializeWithType(value, jsonWriter, context, valueTypeSerializer);
        }
    }

    @Override
    public final void serializeAsOmittedField(Object obj, JsonWriter jsonWriter, SerializationContext context) {
        Object value = context.getAttribute(this.name);
        SerializedName propertyName = this.serializedName;
        // A null value with no null serializer writes nothing here, not even the field name.
        if (value == null) {
            if (nullSerializer != null) {
                jsonWriter.writeFieldName(propertyName);
                nullSerializer.serialize(null, jsonWriter, context);
                return;
            }
            return;
        }
        ValueSerializer valueSerializer = serializer;
        if (valueSerializer == null) {
            Class<?> cls = value.getClass();
            com.facebook.imagepipeline.nativecode.c_2 serializerMap = dynamicSerializers;
            valueSerializer = serializerMap.E(cls);
            if (valueSerializer == null) {
                valueSerializer = findAndAddSerializer(serializerMap, cls, context);
            }
        }
        Object suppressed = suppressableValue;
        if (suppressed != null) {
            if (InclusionMode.NON_EMPTY == suppressed) {
                if (valueSerializer.isEmpty(context, value)) {
                    return;
                }
            } else if (suppressed.equals(value)) {
                return;
            }
        }
        if (value == obj && handleSelfReference(jsonWriter, context, valueSerializer)) {
            return;
        }
        // The field name is written only after every skip check, so a suppressed or self-handled
        // value never leaves a name without a value.
        jsonWriter.writeFieldName(propertyName);
        TypeSerializer valueTypeSerializer = typeSerializer;
        if (valueTypeSerializer == null) {
            valueSerializer.serialize(value, jsonWriter, context);
        } else {
            valueSerializer.serializeWithType(value, jsonWriter, context, valueTypeSerializer);
        }
    }
}
