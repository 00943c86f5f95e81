/*
 * Loads drawables through Context.getDrawable.
 */
package androidx.appcompat.content.res;
// Stands in for AppCompatResources.getDrawable.
public final class AppCompatResources {
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context c, int id) { return c.getDrawable(id); }
}
