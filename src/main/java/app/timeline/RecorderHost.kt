package app.timeline

/**
 * An item that may come from an AI generation; aiContext tells which and how far it is.
 */
interface RecorderHost : TimedItem {
	var aiContext: AiContext?
}
