package app.settings.items;

/**
 * Two-state item: isChecked reads its state, and toggle returns the flipped item.
 */
public interface Toggleable {

    boolean isChecked();

    Toggleable toggle();
}
