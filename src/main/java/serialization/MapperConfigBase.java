/*
 * Common root of mapper configurations that pairs a SerializationConfig with a long bit set of
 * Feature flags and answers feature checks by masking. Subclasses supply the serializer and
 * deserializer lookups. This class picks the annotation lookup according to USE_ANNOTATIONS and
 * describes types through the config's type resolver.
 */
package serialization;

import bridge.ConfigProvider;
import bridge.NoOpLookup;

import imaging.ImageFormat;
import imaging.ImageOptions;

import java.io.Serializable;

import mapper.Feature;
import mapper.SerializerLookup;
import mapper.TypeDescription;

import types.TypeResolver;

public abstract class MapperConfigBase implements ConfigProvider, Serializable {

    // Touches the shared defaults so their classes are initialized.
    static {
        ImageFormat format = ImageFormat.EMPTY;
        ImageOptions options = ImageOptions.EMPTY;
    }

    public final SerializationConfig config;

    public final long features;

    public MapperConfigBase(ConfigBase base, long features) {
        // Takes only the config from base, while the feature bits come from the features argument.
        config = base.config;
        this.features = features;
    }

    public abstract LoadAlbumsContinuation findSerializer(Class<?> cls);

    public static int collectFeatureMask(Class<?> type) {
        // type must be an enum class whose constants implement FeatureFlag. For any other class
        // getEnumConstants returns null and the loop throws, or the cast fails.
        Enum<?>[] constants = (Enum<?>[]) type.getEnumConstants();
        int maskSoFar = 0;
        for (Enum<?> constant : constants) {
            FeatureFlag flag = (FeatureFlag) constant;
            if (flag.isEnabled()) {
                // ORs the masks of the enabled constants. For example, enabled flags with masks 2
                // and 8 give 10, and an enum with none enabled gives 0.
                maskSoFar |= flag.getMask();
            }
        }
        return maskSoFar;
    }

    /**
     * Returns the configured annotation introspector, or a no-op one when
     * {@link Feature#USE_ANNOTATIONS} is disabled.
     */
    public final SerializerLookup getAnnotationIntrospector() {
        return isEnabled(Feature.USE_ANNOTATIONS) ? config.serializers : NoOpLookup.INSTANCE;
    }

    public final void ensureConfigured() {
        // Throws NullPointerException when config is null and does nothing otherwise.
        config.getClass();
    }

    public MapperConfigBase(SerializationConfig config, long features) {
        this.config = config;
        this.features = features;
    }

    public final boolean isEnabled(Feature f) {
        // A feature counts as enabled when any of its mask bits is set in features, so a zero mask
        // is never enabled.
        return (this.features & f.mask) != 0L;
    }

    public abstract ImageOptions findDeserializer(Class<?> cls);

    public final TypeDescription describeType(Class<?> cls) {
        // Calls the config's type resolver with null and TypeResolver.EMPTY as the other two
        // arguments.
        return config.typeResolver.resolve(null, cls, TypeResolver.EMPTY);
    }


}
