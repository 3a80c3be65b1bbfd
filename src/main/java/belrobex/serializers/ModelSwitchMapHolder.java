/*
 * Builds a switch table with one int slot per ModelKind value. Only slot 1 is set to 1, and every
 * other slot stays 0.
 */
package belrobex.serializers;

import app.modelentries.ModelEntry;

import app.models.ModelKind;

public abstract class ModelSwitchMapHolder {

    public static final int[] $SwitchMap$app$models$ModelKind;

    static {
        int[] map = new int[ModelKind.values().length];
        // If reading ModelKind.SECOND throws NoSuchFieldError, the error is swallowed, so the
        // table is still published.
        try {
            ModelEntry second = ModelKind.SECOND;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$models$ModelKind = map;
    }
}
