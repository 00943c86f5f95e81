package androidx.collection;
// Stands in for androidx.collection SimpleArrayMap.
public class SimpleArrayMap extends java.util.HashMap {}
