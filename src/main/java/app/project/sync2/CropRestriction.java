package app.project.sync2;

/**
 * Restriction item whose kind is chosen by the caller.
 */
public final class CropRestriction extends TimelineItem {

    public CropRestriction(ItemKind itemKind) {
        super(itemKind);
    }
}
