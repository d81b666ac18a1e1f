package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageLoader {
    static d.b.a.q.e_2 diskCacheOptions = new d.b.a.q.e_2().f(com.bumptech.glide.load.n.i.a_4);
    static d.b.a.q.e_2 diskCacheOptionsAlt = new d.b.a.q.e_2().f(com.bumptech.glide.load.n.i.a_4);

    public static void loadImage(Context context, String url, ImageView imageView) {
        d.b.a.i<Drawable> requestBuilder = d.b.a.c_2.u(context).s(url);
        requestBuilder.b(diskCacheOptions);
        requestBuilder.l(imageView);
    }

    public static void loadImageAlt(Context context, String url, ImageView imageView) {
        d.b.a.i<Drawable> requestBuilder = d.b.a.c_2.u(context).s(url);
        requestBuilder.b(diskCacheOptionsAlt);
        requestBuilder.l(imageView);
    }
}
