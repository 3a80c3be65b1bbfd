/*
 * Two render states, with an entries list built once from values() by p_2.m.
 */
package app.review;

import app.genai.ui.p_2;

public enum RenderState {
    HasRendered,
    HasPreviewed;

    private static final sh0.a_2 $ENTRIES = p_2.m(values());

    private RenderState() {
    }
}
