/*
 * A switch lookup table over ProjectState with one slot per constant; only slot 1 is set (to 1),
 * and every other slot stays 0.
 */
package app.editor;

import app.editor.project.ProjectState;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$editor$project$ProjectState;

    static {
        int[] map = new int[ProjectState.values().length];
        // Catching NoSuchFieldError lets initialization complete even if Unknown is absent at
        // runtime.
        try {
            ProjectState projectState = ProjectState.Unknown;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$editor$project$ProjectState = map;
    }
}
