/*
 * Uses the given Resources in two ways: transform wraps it with the input, and p builds a zd.b_2
 * loader from it and the factory's Uri-to-AssetFileDescriptor entry.
 */
package app.render.resource;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import td.h_2;

import vd.x_2;

import zd.q_2;
import zd.r_2;
import zd.w_2;

public final class ResourceLoaderFactory implements ResourceTransformer, r_2 {

    public final Resources resources;

    @Override
    public q_2 p(w_2 factory) {
        return new zd.b_2(resources, factory.b(Uri.class, AssetFileDescriptor.class));
    }

    public ResourceLoaderFactory(Resources resources) {
        this.resources = resources;
    }




    @Override
    public x_2 transform(x_2 acceptBytes, h_2 options) {
        // Null input yields null rather than a wrapped resource.
        if (acceptBytes == null) {
            return null;
        }
        return new ce.d_2(this.resources, acceptBytes);
    }


}
