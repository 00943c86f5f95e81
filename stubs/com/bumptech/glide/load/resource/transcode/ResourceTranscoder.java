package com.bumptech.glide.load.resource.transcode;
// Stands in for Glide's ResourceTranscoder.
public interface ResourceTranscoder { com.bumptech.glide.load.engine.Resource transcode(com.bumptech.glide.load.engine.Resource resource, com.bumptech.glide.load.Options options); }
