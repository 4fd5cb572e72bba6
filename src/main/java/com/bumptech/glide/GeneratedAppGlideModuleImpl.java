package com.bumptech.glide;

import android.content.Context;

import de.obrotec.android.utils.glide.SvgModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes for the app's AppGlideModule (no processor runs in this
 * build): Glide loads it by this name and hands it SvgModule's options and components.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final SvgModule appGlideModule = new SvgModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
