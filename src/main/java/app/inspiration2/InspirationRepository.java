/*
 * Contract for loading categories by language and presets by category ids and offset, each through
 * a continuation.
 */
package app.inspiration2;

import app.inspiration.PresetsContinuation;
import app.inspiration.data.ResumeContinuation;

import java.util.List;

public interface InspirationRepository {
    public abstract Object fetchCategories(String language, ResumeContinuation continuation);

    public abstract Object fetchPresets(List categoryIds, int offset, PresetsContinuation continuation);
}
