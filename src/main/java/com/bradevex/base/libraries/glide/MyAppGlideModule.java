/*
 * An empty Glide module; its annotation lets Glide generate the app's API.
 */
package com.bradevex.base.libraries.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
