/*
 * Lets Glide load SVG images. Raw InputStreams are decoded into Svg objects by SvgDecoder, and
 * SvgDrawableTranscoder converts those into PictureDrawables that can be displayed. As an
 * AppGlideModule, this class is where those components join Glide's registry.
 */
package com.lanrovo.lanrovo.network;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import svg.Svg;
import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

public final class RFGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        registry.register(Svg.class, PictureDrawable.class, new SvgDrawableTranscoder());
        // append places this decoder after any decoders already registered for InputStream in the
        // legacy_append bucket.
        registry.append("legacy_append", InputStream.class, Svg.class, new SvgDecoder());
    }
}
