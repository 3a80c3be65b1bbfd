package app.speaker;

import app.invalidation.ItemCard;

public abstract class SpeakerHandler implements ItemCard {
    /**
     * Subclasses build an fj0.k from the given SendManager.
     */
    public abstract fj0.k content(SendManager sendManager);
}
