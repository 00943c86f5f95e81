package com.bumptech.glide.manager;
// Stands in for Glide's RequestManagerRetriever: its RequestManagerFactory.
public class RequestManagerRetriever {
    public interface RequestManagerFactory {
        com.bumptech.glide.RequestManager build(com.bumptech.glide.Glide glide, LifecycleLifecycle lifecycle, shared.RequestListener treeNode, android.content.Context context);
    }
}
