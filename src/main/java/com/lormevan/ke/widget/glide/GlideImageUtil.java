/*
 * Loads the image at url into imageView through Glide, showing the placeholder resource until it
 * arrives and telling listener how the load went.
 */
package com.lormevan.ke.widget.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

public class GlideImageUtil {
    public static void setPhotoFast(Context context, RequestListener listener, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).listener(listener).into(imageView);
    }
}
