package com.bumptech.glide.load.resource.transcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

/**
 * Turns a bitmap resource into a drawable resource built with the given Resources.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  /** @deprecated Use {@link #BitmapDrawableTranscoder(Resources)} (kept as in the Glide 4.9.0 jar). */
  @Deprecated
  public BitmapDrawableTranscoder(Context context) {
    this(context.getResources());
  }

  /** @deprecated Use {@link #BitmapDrawableTranscoder(Resources)}; the pool is not used. */
  @Deprecated
  public BitmapDrawableTranscoder(Resources resources, @SuppressWarnings("unused") BitmapPool bitmapPool) {
    this(resources);
  }

  public BitmapDrawableTranscoder(Resources resources) {
    // A null Resources fails here at construction, not later during transcode.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override
  public Resource<BitmapDrawable> transcode(
      Resource<Bitmap> toTranscode, Options options) {
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
