/*
 * Captures every argument of one VideoGenerationUi.comparisonItem call: four modifiers, two
 * content lambdas, a Function4, the session, width, height and a packed long. invoke repeats that
 * call with whatever Composer it receives, so the same content can be composed again without
 * rebuilding these values.
 */
package app.render2;

import app.compose4.ComposableLambda;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.modifier.Modifier;
import app.caldaza.VideoGenerationUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ArcDrawLambda implements Function2 {
    public final Modifier modifierA;
    public final Modifier modifierB;
    public final Modifier modifierC;
    public final Modifier modifierD;
    public final ComposableLambda contentA;
    public final ComposableLambda contentB;
    public final Function4 drawer;
    public final Session2 session;
    public final float width;
    public final float height;
    public final long packedSize;

    public ArcDrawLambda(Modifier modifierA, Modifier modifierB, Modifier modifierC, Modifier modifierD, ComposableLambda content, ComposableLambda content2, Function4 drawer, Session2 session, float width, float height, long packedSize, int i) {
        this.modifierA = modifierA;
        this.modifierB = modifierB;
        this.modifierC = modifierC;
        this.modifierD = modifierD;
        this.contentA = content;
        this.contentB = content2;
        this.drawer = drawer;
        this.session = session;
        this.width = width;
        this.height = height;
        this.packedSize = packedSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked to be a non-null Integer; the flags sent are always
        // updateChangedFlags(1), whatever the last argument of the constructor was.
        VideoGenerationUi.comparisonItem(this.modifierA, this.modifierB, this.modifierC, this.modifierD, this.contentA, this.contentB, this.drawer, this.session, this.width, this.height, this.packedSize, composer, ComposeHelpers.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
