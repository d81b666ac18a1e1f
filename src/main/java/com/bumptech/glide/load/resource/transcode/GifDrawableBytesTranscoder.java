/*
 * Produces a byte-array resource by copying the buffer held by a GIF drawable through
 * ByteBufferUtil.toBytes; it neither recycles the source resource nor reads the options.
 */
package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

  @Override
  public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
    GifDrawable gifData = toTranscode.get();
    ByteBuffer byteBuffer = gifData.getBuffer();
    return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
  }
}
