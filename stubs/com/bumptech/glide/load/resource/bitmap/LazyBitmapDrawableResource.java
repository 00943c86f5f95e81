package com.bumptech.glide.load.resource.bitmap;
// Stands in for Glide's LazyBitmapDrawableResource: the resources and the wrapped bitmap resource.
public final class LazyBitmapDrawableResource implements com.bumptech.glide.load.engine.Resource {
    public final android.content.res.Resources resources;
    public final com.bumptech.glide.load.engine.Resource bitmapResource;
    public LazyBitmapDrawableResource(android.content.res.Resources resources, com.bumptech.glide.load.engine.Resource bitmapResource) { this.resources = resources; this.bitmapResource = bitmapResource; }
}
