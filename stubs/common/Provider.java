package common;
// Stands in for Guava's Supplier.
public interface Provider { Object get(); }
