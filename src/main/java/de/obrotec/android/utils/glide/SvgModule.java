package de.obrotec.android.utils.glide;

import a2.a_2;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.SVG;

import f1.e_2;
import f1.h_2;

import java.io.InputStream;

import v1.f_2;

import y1.d_2;

public final class SvgModule extends a_2 {

    // decodes SVG streams and transcodes them into PictureDrawables
    @Override
    public void b(Context context, e_2 glide, h_2 registry) {
        // Turns the SVG produced by the decoder below into a PictureDrawable.
        registry.g(SVG.class, PictureDrawable.class, new d_2(1));
        // Appended, so decoders already registered for InputStream are tried first.
        registry.d("legacy_append", InputStream.class, SVG.class, new f_2(1));
    }
}
