package com.bumptech.glide.manager;
// Stands in for Glide's RequestManagerRetriever: its RequestManagerFactory.
public class RequestManagerRetriever {
    public interface RequestManagerFactory {
        com.bumptech.glide.s_2 build(com.bumptech.glide.c_2 glide, LifecycleLifecycle lifecycle, shared.RequestListener treeNode, android.content.Context context);
    }
}
