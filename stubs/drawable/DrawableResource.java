package drawable;
// Stands in for Glide's LazyBitmapDrawableResource: the resources and the wrapped bitmap resource.
public final class DrawableResource implements engine.ResourceHandle {
    public final android.content.res.Resources resources;
    public final engine.ResourceHandle resource;
    public DrawableResource(android.content.res.Resources resources, engine.ResourceHandle resource) { this.resources = resources; this.resource = resource; }
}
