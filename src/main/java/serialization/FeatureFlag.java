/*
 * Contract for the enum constants collectFeatureMask reads: whether the flag is on, and its bit
 * mask.
 */
package serialization;

public interface FeatureFlag {
    boolean isEnabled();

    int getMask();
}
