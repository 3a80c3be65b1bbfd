package app.project.sync2;

/**
 * ProjectUpdateError subtype that carries only the ErrorAction passed to its parent.
 */
public final class EqualizerRestriction extends ProjectUpdateError {

    public EqualizerRestriction(ErrorAction itemKind) {
        super(itemKind);
    }
}
