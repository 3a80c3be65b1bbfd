package app.timeline;

/**
 * Subclasses supply count, priority, title, subtitle and parent item.
 */
public abstract class ItemInfo {

	public abstract int getCount();

	public abstract int getPriority();

	public abstract String getSubtitle();

	public abstract String getTitle();

	public abstract ItemInfo getParent();
}
