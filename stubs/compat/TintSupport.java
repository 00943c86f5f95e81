package compat;
// Stands in for MaterialRatingBar's "is a TintableDrawable" check.
public final class TintSupport {
    public static boolean canTint(android.graphics.drawable.Drawable d) { return d instanceof app.tint.Tintable; }
}
