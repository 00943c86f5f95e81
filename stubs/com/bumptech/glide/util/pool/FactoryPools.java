package com.bumptech.glide.util.pool;
// Stands in for Glide's FactoryPools: its Factory.
public final class FactoryPools {
    public interface Factory { Object create(); }
}
