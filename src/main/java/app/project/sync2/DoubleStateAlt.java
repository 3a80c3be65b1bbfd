package app.project.sync2;

/**
 * Timeline item that carries a double value and a kind chosen by the caller.
 */
public final class DoubleStateAlt extends TimelineItem {

    public final double value;

    public DoubleStateAlt(double value, ItemKind itemKind) {
        super(itemKind);
        this.value = value;
    }
}
