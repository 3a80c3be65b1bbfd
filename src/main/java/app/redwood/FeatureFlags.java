/*
 * Static map built once from a single entry, predator_mode, set to false.
 */
package app.redwood;

public abstract class FeatureFlags {
    public static final nh0.e_2 flags;

    static {
        nh0.e_2 planMap = new nh0.e_2();
        planMap.put("predator_mode", Boolean.FALSE);
        flags = planMap.b();
    }
}
