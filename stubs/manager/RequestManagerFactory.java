package manager;
// Stands in for Glide's RequestManagerRetriever.RequestManagerFactory.
public interface RequestManagerFactory {
    com.bumptech.glide.RequestManager createRequestManager(com.bumptech.glide.Glide glide, LifecycleRequestHolder lifecycle, shared.RequestListener treeNode, android.content.Context context);
}
