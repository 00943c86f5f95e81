package resources;
// Stands in for AppCompatResources.getDrawable.
public final class ResourceLoader {
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context c, int id) { return c.getDrawable(id); }
}
