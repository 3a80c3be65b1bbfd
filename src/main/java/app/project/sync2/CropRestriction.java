/*
 * ProjectUpdateError subtype that carries only the ErrorAction passed to its parent.
 */
package app.project.sync2;

public final class CropRestriction extends ProjectUpdateError {

    public CropRestriction(ErrorAction itemKind) {
        super(itemKind);
    }
}
