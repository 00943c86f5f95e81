package util;
// Stands in for Glide's FactoryPools.Factory.
public interface ObjectFactory { Object createConfig(); }
