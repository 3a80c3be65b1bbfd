/*
 * Abstract base for context types, adding no members to EventHolder.
 */
package app.ai.actions;

import app.invalidation.EventHolder;

public abstract  class AiContextType implements EventHolder {
}
