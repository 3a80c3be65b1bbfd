package app.session2;

import h3.y_2;

import o2.c_2;

/**
 * Supplies a width and a style, each computed from a y_2 scope, plus a cache entry.
 */
public interface SessionSource {
    long measureWidth(y_2 measureScope);
    v0.c_2 getCacheEntry();
    c_2 resolveStyle(y_2 measureScope);
}
