/*
 * Implements ThemeDefaults by forwarding defaultColors and defaultTypography to a wrapped
 * ThemeDefaults. It also holds a VideoListLoader in dispatcher.
 */
package app.templates3;

import async.ThemeValue;

import network.ThemeDefaults;

import templateapi.TemplatesCallback;

import video.list.VideoListLoader;

public final class DelegatingCallback implements TemplatesCallback, ThemeDefaults {
    public final ThemeDefaults delegate;
    public final VideoListLoader dispatcher;

    public DelegatingCallback(VideoListLoader videoListLoader, ThemeDefaults themeDefaults) {
        super();
        this.delegate = themeDefaults;
        this.dispatcher = videoListLoader;
    }

    @Override
    public final ThemeValue defaultColors() {
        // Returns exactly what the delegate returns, without caching it.
        return delegate.defaultColors();
    }

    @Override
    public final ThemeValue defaultTypography() {
        return delegate.defaultTypography();
    }
}
