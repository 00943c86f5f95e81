package engine;
// Stands in for Glide's Resource.
public interface ResourceHandle {}
