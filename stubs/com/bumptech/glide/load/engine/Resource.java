package com.bumptech.glide.load.engine;
// Stands in for Glide's Resource.
public interface Resource {}
