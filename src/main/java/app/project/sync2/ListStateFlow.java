package app.project.sync2;

/**
 * ProjectUpdateError with no data of its own, always built with ErrorAction.Fixed.
 */
public final class ListStateFlow extends ProjectUpdateError {

    public ListStateFlow() {
        super(ErrorAction.Fixed);
    }
}
