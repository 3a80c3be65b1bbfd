package app.project.sync2;

/**
 * Base class for timeline items; the kind is fixed when the item is constructed.
 */
public abstract class TimelineItem {

    public final ItemKind kind;

    public TimelineItem(ItemKind itemKind) {
        this.kind = itemKind;
    }
}
