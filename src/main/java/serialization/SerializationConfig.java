/*
 * Bundles the settings that mapper configurations share: config registry, serializer tuple, type
 * resolver, date format, locale, annotation introspector and naming strategy. All are stored as
 * given in final fields set at construction.
 */
package serialization;

import bridge.ConfigRegistry;
import bridge.ConfigSource;
import bridge.Tuple;

import introspect.AnnotationIntrospector;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

import naming.NamingStrategy;

import types.TypeResolver;

public final class SerializationConfig implements Serializable {
    /**
     * Shared UTC zone created once at class initialization.
     */
    public static final TimeZone DEFAULT_TIMEZONE = TimeZone.getTimeZone("UTC");
    public final ConfigRegistry config;
    /**
     * Returned by getAnnotationIntrospector when USE_ANNOTATIONS is enabled.
     */
    public final Tuple serializers;
    /**
     * Used by describeType to resolve classes into type descriptions.
     */
    public final TypeResolver typeResolver;

    public final DateFormat dateFormat;
    public final Locale locale;
    public final AnnotationIntrospector annotations;
    public final NamingStrategy namingStrategy;

    public SerializationConfig(ConfigSource configSource, Tuple tuple, TypeResolver typeResolver, DateFormat dateFormat, Locale locale, AnnotationIntrospector annotationIntrospector, NamingStrategy namingStrategy) {
        // A ConfigSource is stored in the ConfigRegistry field, so this compiles only if
        // ConfigSource is assignable to ConfigRegistry.
        this.config = configSource;
        this.serializers = tuple;
        this.typeResolver = typeResolver;
        this.dateFormat = dateFormat;
        this.locale = locale;
        this.annotations = annotationIntrospector;
        this.namingStrategy = namingStrategy;
    }

}
