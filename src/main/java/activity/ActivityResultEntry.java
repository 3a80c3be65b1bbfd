/*
 * Pairs a GenAiScreens contract with the ResultListener that receives its results, one entry per
 * key.
 */
package activity;

import app.ui2.GenAiScreens;

public final class ActivityResultEntry {
    public final GenAiScreens contract;
    public final ResultListener launcher;

    public ActivityResultEntry(GenAiScreens contract, ResultListener launcher) {
        this.launcher = launcher;
        this.contract = contract;
    }
}
