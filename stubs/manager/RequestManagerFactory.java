package manager;
// Stands in for Glide's RequestManagerRetriever.RequestManagerFactory.
public interface RequestManagerFactory {
    com.bumptech.glide.s_2 createRequestManager(com.bumptech.glide.c_2 glide, LifecycleRequestHolder lifecycle, shared.RequestListener treeNode, android.content.Context context);
}
