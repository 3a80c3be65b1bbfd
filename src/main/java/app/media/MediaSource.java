/*
 * Adds no members of its own and only extends MediaBase under the MediaSource name.
 */
package app.media;

import media.MediaBase;

public interface MediaSource extends MediaBase {
}
