/*
 * Builds four ContentLambda wrappers around the EmptySlotLambda instances, each with its own key.
 * Only SelectedStyle and UnselectedStyle are kept, and both render nothing.
 */
package app.text;

import lambdas.ContentLambda;

public abstract class Styles2 {
    public static final ContentLambda SelectedStyle;
    public static final ContentLambda UnselectedStyle;

    static {
        new ContentLambda(568924554, EmptySlotLambda.INSTANCE_2, false);
        SelectedStyle = new ContentLambda(-492711772, EmptySlotLambda.INSTANCE_1, false);
        new ContentLambda(-1548300991, EmptySlotLambda.INSTANCE_0, false);
        UnselectedStyle = new ContentLambda(895267259, EmptySlotLambda.INSTANCE_3, false);
    }
}
