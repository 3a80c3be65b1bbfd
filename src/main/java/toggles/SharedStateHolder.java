/*
 * Creates one q2_2 from an IndexedIconFactory built with 13 when the class loads, and shares it
 * statically.
 */
package toggles;

import app.icons2.IndexedIconFactory;
import app.runtime.q2_2;

public abstract class SharedStateHolder {
    public static final q2_2 sharedState;

    static {
        IndexedIconFactory factory = new IndexedIconFactory(13);
        sharedState = new q2_2(factory);
    }
}
