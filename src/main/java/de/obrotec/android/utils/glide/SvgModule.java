/*
 * Glide app module that lets Glide load SVG data: streams decode to SVG, which is then turned into
 * a PictureDrawable.
 */
package de.obrotec.android.utils.glide;

import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

public final class SvgModule extends AppGlideModule {

    // decodes SVG streams and transcodes them into PictureDrawables
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
        // append puts the SVG decoder after any decoders Glide already has for InputStream.
        registry.append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
