package app.project.sync2;

/**
 * ProjectUpdateError that pairs a double value with the ErrorAction it is given.
 */
public final class DoubleStateAlt extends ProjectUpdateError {

    public final double value;

    public DoubleStateAlt(double value, ErrorAction itemKind) {
        super(itemKind);
        this.value = value;
    }
}
