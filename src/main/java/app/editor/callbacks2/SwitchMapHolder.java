/*
 * ContentType.Unknown maps to case 1, and every other constant stays 0. A switch can then test the
 * ordinal without depending on enum order.
 */
package app.editor.callbacks2;

import app.project.sync2.ContentType;

// Lookup table for switch statements over ContentType.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$project$sync2$ContentType;

    static {
        int[] is = new int[ContentType.values().length];
        try {
            is[ContentType.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$project$sync2$ContentType = is;
    }
}
