/*
 * Base for mapper configurations that adds shared helpers to MapperConfigBase's config and feature
 * bits: type factory, subtype resolver, property namer, handler instantiator and mix-ins. One
 * constructor starts a fresh configuration with the default feature set and the empty mix-in
 * registry. The other copies every helper from an existing instance while taking a new feature
 * mask. The lookup overrides return fixed values whatever class they are asked about.
 */
package serialization;

import bridge.TypeFactory;

import app.genai.ui.GenAiComposables;

import imaging.ImageOptions;

import mapper.Feature;

import names.PropertyNamer;

import subtypes.SubtypeResolver;

public abstract class ConfigBase extends MapperConfigBase {
    public static final long DEFAULT_FEATURES;

    static {
        // Starts with no bits and ORs in the mask of each Feature marked enabledByDefault. For
        // example, two default features with masks 1 and 4 give 5.
        long flags = 0;
        for (Feature feature : Feature.values()) {
            if (feature.enabledByDefault) {
                flags |= feature.mask;
            }
        }
        DEFAULT_FEATURES = flags;
    }

    /**
     * Combined mask of the auto-detection features.
     */
    public static final long DEFAULT_VISIBILITY_FEATURES = Feature.AUTO_DETECT_FIELDS.mask
            | Feature.AUTO_DETECT_GETTERS.mask
            | Feature.AUTO_DETECT_IS_GETTERS.mask
            | Feature.AUTO_DETECT_SETTERS.mask
            | Feature.AUTO_DETECT_CREATORS.mask;


    public final EmptyArrays handlerInstantiator;
    public final PropertyNamer propertyNamer;
    public final GenAiComposables mixIns;
    public final SubtypeResolver subtypeResolver;

    public final TypeFactory typeFactory;

    public ConfigBase(SerializationConfig withConfig, SubtypeResolver withSubtype, TypeFactory withTypeFactory, PropertyNamer withNaming,
                      EmptyArrays withInstantiator) {
        super(withConfig, DEFAULT_FEATURES);
        // A fresh configuration always starts with the shared empty mix-in registry; no mix-ins
        // can be passed in.
        mixIns = EmptyRegistry.INSTANCE;
        subtypeResolver = withSubtype;
        typeFactory = withTypeFactory;
        propertyNamer = withNaming;
        handlerInstantiator = withInstantiator;
    }


    public ConfigBase(ConfigBase src, long features) {
        // Only the feature bits change, and every helper is the same object as in src.
        super(src, features);
        typeFactory = src.typeFactory;
        subtypeResolver = src.subtypeResolver;
        propertyNamer = src.propertyNamer;
        mixIns = src.mixIns;
        handlerInstantiator = src.handlerInstantiator;
    }


    @Override
    public final Class resolveSubtype(Class baseType) {
        // getClass throws NullPointerException only when typeFactory is null. No subtype is
        // resolved, so the result is null for every baseType.
        typeFactory.getClass();
        return null;
    }

    @Override
    public final LoadAlbumsContinuation findSerializer(Class<?> cls) {
        // Fails only when handlerInstantiator is null; otherwise it returns the shared DEFAULT for
        // any class.
        handlerInstantiator.getClass();
        return LoadAlbumsContinuation.DEFAULT;
    }

    @Override
    public final ImageOptions findDeserializer(Class<?> cls) {
        // Same null check as findSerializer, then the shared ImageOptions.EMPTY for any class.
        handlerInstantiator.getClass();
        return ImageOptions.EMPTY;
    }


}
