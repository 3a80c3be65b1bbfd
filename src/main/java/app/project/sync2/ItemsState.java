package app.project.sync2;

/**
 * TimelineItem with no data of its own, always of kind Fixed.
 */
public final class ItemsState extends TimelineItem {

    public ItemsState() {
        super(ItemKind.Fixed);
    }
}
