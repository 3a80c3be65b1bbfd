/*
 * Holds one static e_2, built once from LambdaDispatcher 18.
 */
package ai.avatar.picker;

import app.lambda.LambdaDispatcher;

import app.ui.actions.e_2;

public abstract class PlayerDefaults {
    public static final e_2 content = new e_2(new LambdaDispatcher(18), false, 1069244708);
}
