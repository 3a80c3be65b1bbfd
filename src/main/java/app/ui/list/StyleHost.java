package app.ui.list;

import style.Config;

/**
 * Something that exposes a single style Config.
 */
public interface StyleHost {
    Config getStyle();
}
