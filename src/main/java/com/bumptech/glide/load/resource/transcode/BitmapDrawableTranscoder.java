/*
 * Wraps a bitmap resource as a BitmapDrawable resource bound to the given Android Resources by
 * delegating to LazyBitmapDrawableResource.obtain; the options argument is ignored. The
 * constructor passes resources through Preconditions.checkNotNull, so a missing Resources is
 * caught when the transcoder is built rather than at transcoding time.
 */
package com.bumptech.glide.load.resource.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override
  public Resource<BitmapDrawable> transcode(
      Resource<Bitmap> toTranscode, Options options) {
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
