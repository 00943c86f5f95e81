package app.tint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
// Stands in for MaterialRatingBar's TintableDrawable.
public interface Tintable {
    void setTint(int color);
    void setTintList(ColorStateList tint);
    void setTintMode(PorterDuff.Mode mode);
}
