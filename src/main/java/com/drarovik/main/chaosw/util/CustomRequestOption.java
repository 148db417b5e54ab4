package com.drarovik.main.chaosw.util;

import com.bumptech.glide.request.RequestOptions;
import com.drarovik.main.chaosw.R;

/**
 * Glide options shared by the list images: loading placeholder and error image.
 */
public class CustomRequestOption {
    /**
     * GlideImageLoader and ImagePickerAdapter both use this instance, so a change here changes
     * both.
     */
    public static final RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_image_loading)
            .error(R.drawable.ic_empty_picture);
}
