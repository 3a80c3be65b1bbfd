/*
 * Abstract base class that declares no fields or methods of its own.
 */
package app.editor.player;

public abstract class FrameAdjustments {
}
