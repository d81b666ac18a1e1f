/*
 * Encodes a decoded bitmap into a byte-array resource: transcode compresses the bitmap into an
 * in-memory stream using the stored format and quality, recycles the source resource, and wraps
 * the stream's bytes. The no-argument constructor picks JPEG at quality 100, and the options
 * argument is never read.
 */
package com.bumptech.glide.load.resource.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  private final Bitmap.CompressFormat format;
  private final int quality;

  public BitmapBytesTranscoder() {
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
    this.format = format;
    this.quality = quality;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
    Bitmap bitmap = toTranscode.get();
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    bitmap.compress(format, quality, os);
    // Recycling comes only after compress has finished reading the pixels, and the caller gets
    // back a new resource rather than the recycled source.
    toTranscode.recycle();
    return new BytesResource(os.toByteArray());
  }
}
