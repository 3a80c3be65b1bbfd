package app.project.sync2;

/**
 * TimelineItem that pairs a double value with the ItemKind it is given.
 */
public final class DoubleState extends TimelineItem {

    public final double value;

    public DoubleState(double value, ItemKind itemKind) {
        super(itemKind);
        this.value = value;
    }
}
