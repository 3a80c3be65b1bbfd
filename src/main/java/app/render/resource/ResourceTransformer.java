/*
 * Single-method contract for turning one resource value into another, given an options value.
 */
package app.render.resource;

import td.h_2;

import vd.x_2;

public interface ResourceTransformer {
    x_2 transform(x_2 acceptBytes, h_2 options);
}
