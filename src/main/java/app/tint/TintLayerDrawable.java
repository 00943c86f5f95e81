/*
 * Layered drawable whose background, progress and secondary progress layers are TintDrawables,
 * with the progress layers wrapped in TintClipDrawable. create builds a tiling TintDrawable from a
 * resource, tinted with SRC_IN. getTintLayer returns the TintDrawable behind one of those three
 * layer ids.
 */
package app.tint;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import drawables.SharedConstantState;

import androidx.appcompat.content.res.AppCompatResources;

public final class TintLayerDrawable extends LayerDrawable {

    /**
     * Creates a {@link TintDrawable} from a resource ID.
     */
    public static TintDrawable create(int resid, int tintColor, Context context) {
        Drawable drawable = AppCompatResources.getDrawable(context, resid);
        TintDrawable tintDrawable = new TintDrawable();
        // Full alpha by default, so only the tint controls the colour.
        tintDrawable.alpha = 255;
        // SRC_IN keeps the resource's shape and replaces its colour with the tint.
        tintDrawable.tintMode = PorterDuff.Mode.SRC_IN;
        tintDrawable.tintConstantState = new SharedConstantState(tintDrawable, 2);
        // A negative tile count makes draw repeat the image across the full width.
        tintDrawable.tileCount = -1;
        tintDrawable.drawable = drawable;
        // The mutate happens before tinting so that the tint does not reach other users of the
        // same resource drawable.
        tintDrawable.mutate();
        tintDrawable.setTint(tintColor);
        return tintDrawable;
    }


    public TintLayerDrawable(Drawable[] layers) {
        super(layers);
    }

    public final TintDrawable getTintLayer(int id) {
        Drawable drawable = findDrawableByLayerId(id);
        // The background is a bare TintDrawable, while the progress layers sit inside a
        // TintClipDrawable that has to be unwrapped; any other id throws.
        switch (id) {
            case android.R.id.background:
                return (TintDrawable) drawable;
            case android.R.id.progress:
            case android.R.id.secondaryProgress:
                return (TintDrawable) ((TintClipDrawable) drawable).getDrawable();
            default:
                throw new RuntimeException();
        }
    }
}
