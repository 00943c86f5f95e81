package j$.util.concurrent;
// Stands in for the desugar library's ConcurrentHashMap.
public class ConcurrentHashMap extends java.util.concurrent.ConcurrentHashMap {}
