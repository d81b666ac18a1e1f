/*
 * Loads a URL into an ImageView with Glide, caching to disk with DiskCacheStrategy.ALL so both the
 * fetched data and the decoded result are kept. The two options objects are configured
 * identically, so loadImage and loadImageAlt currently build the same request.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    static RequestOptions diskCacheOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    static RequestOptions diskCacheOptionsAlt = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) binds the request to that context's lifecycle.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.apply(diskCacheOptions);
        requestBuilder.into(imageView);
    }

    public static void loadImageAlt(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.apply(diskCacheOptionsAlt);
        requestBuilder.into(imageView);
    }
}
