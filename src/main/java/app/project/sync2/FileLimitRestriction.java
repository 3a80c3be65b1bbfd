package app.project.sync2;

/**
 * ProjectUpdateError subtype that carries only the ErrorAction passed to its parent.
 */
public final class FileLimitRestriction extends ProjectUpdateError {

    public FileLimitRestriction(ErrorAction itemKind) {
        super(itemKind);
    }
}
