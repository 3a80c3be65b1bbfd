package app.project.sync2;

/**
 * TimelineItem that is always of kind Fixed and carries an int size.
 */
public final class FixedSizeState extends TimelineItem {

    public final int size;

    public FixedSizeState(int size) {
        super(ItemKind.Fixed);
        this.size = size;
    }
}
