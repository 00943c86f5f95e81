package drawables;
import android.graphics.drawable.Drawable;
// Stands in for MaterialRatingBar's DummyConstantState: hands back the drawable it wraps.
public final class SharedConstantState extends Drawable.ConstantState {
    public final Drawable drawable;
    public SharedConstantState(Drawable drawable, int kind) { this.drawable = drawable; }
    public Drawable newDrawable() { return drawable; }
    public int getChangingConfigurations() { return 0; }
}
