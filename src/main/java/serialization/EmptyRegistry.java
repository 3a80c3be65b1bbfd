/*
 * Provides one shared, empty GenAiComposables instance built with super(0), plus a shared lock
 * object, both created during class initialization.
 */
package serialization;

import app.genai.ui.GenAiComposables;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EmptyRegistry extends GenAiComposables implements Serializable {
    public static final EmptyRegistry INSTANCE;
    public static final Object LOCK;
    /**
     * Transient, so it is skipped when the object is serialized. It is null until something
     * assigns it.
     */
    public transient HashMap cache;

    static {
        Map emptyMap = Collections.EMPTY_MAP;
        Map unusedMap = Collections.EMPTY_MAP;
        EmptyRegistry registry = new EmptyRegistry();
        // The shared instance is published with its cache explicitly null.
        registry.cache = null;
        INSTANCE = registry;
        LOCK = new Object();
    }

    public EmptyRegistry() {
        super(0);
    }
}
