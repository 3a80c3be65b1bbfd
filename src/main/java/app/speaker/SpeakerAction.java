/*
 * Abstract base for speaker actions such as ApplySpeaker, typing them as EventHolder instances.
 */
package app.speaker;

import app.invalidation.EventHolder;

public abstract class SpeakerAction implements EventHolder {
}
