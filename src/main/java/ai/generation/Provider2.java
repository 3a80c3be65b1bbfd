/*
 * Immutable record describing a provider by key, display label, sort order and a dk0.l value, with
 * equality and hashing over all four fields.
 */
package ai.generation;

import dk0.l;

import hashing.HashCombiner;
import v4.HashCombinerKt;

public final class Provider2 {
    public final String key;
    public final String label;
    public final int order;
    public final l pattern;

    /**
     * The arguments are not checked; equals and hashCode dereference key, label and pattern
     * directly, so these must be non-null.
     */
    public Provider2(String key, String label, int order, l pattern) {
        this.key = key;
        this.label = label;
        this.order = order;
        this.pattern = pattern;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Provider2)) return false;
        Provider2 p = (Provider2) other;
        return key.equals(p.key) && label.equals(p.label) && order == p.order && pattern.equals(p.pattern);
    }

    /**
     * Starts from the key hash times 31, folds in label through HashCombiner.combine and order
     * through HashCombinerKt.combine, then adds the pattern hash.
     */
    public int hashCode() {
        int result = key.hashCode();
        result = result * 31;
        result = HashCombiner.combine(result, 31, label);
        result = HashCombinerKt.combine(order, result, 31);
        return pattern.hashCode() + result;
    }

    public String toString() {
        // The text form labels itself Provider rather than Provider2.
        return "Provider(key=" + key + ", label=" + label + ", order=" + order + ", pattern=" + pattern + ')';
    }
}
