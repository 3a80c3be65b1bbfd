/*
 * Empty base type that marks media-selection effects within the MVI effect hierarchy.
 */
package app.tordevan;

import app.dispatch2.MviEffect;

public abstract class MediaSelectionBase implements MviEffect {
}
