package app.timeline;

public interface RecorderHost extends TimedItem {

	/**
	 * The host exposes its current AiContext dialog and shows another one.
	 */
	AiContext getDialog();

	void show(AiContext dialog);
}
