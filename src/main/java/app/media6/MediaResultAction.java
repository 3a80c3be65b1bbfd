/*
 * Empty abstract MviEffect base for media result effects such as CloseWithAiMedia.
 */
package app.media6;

import app.dispatch2.MviEffect;

public abstract class MediaResultAction implements MviEffect {}
