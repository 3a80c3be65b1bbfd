/*
 * Adds a navigation callback to the media playback control contract.
 */
package app.jalrobex;

import app.player6.MediaPlaybackControl;

public interface NavigationCallbacks extends MediaPlaybackControl {
    void onNavigate();
}
