package com.bumptech.glide.load;
// Stands in for Glide's Options.
public class Options {}
