/*
 * Draws a wrapped drawable scaled to the bounds' height, either repeated across the width or
 * spread as a fixed number of copies. It applies its own alpha and either an explicit colour
 * filter or one built from the tint list and tint mode. Tint setters and state changes rebuild the
 * tint filter through updateColorFilter and redraw only when it changed.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import drawables.SharedConstantState;

public final class TintDrawable extends Drawable implements Tintable {
    public SharedConstantState tintConstantState;
    public Drawable drawable;
    /**
     * An explicit filter set by the caller; when it is present it takes precedence over the tint
     * filter.
     */
    public ColorFilter colorFilter;
    /**
     * Derived from tintList, tintMode and the current state; it is null when either of those is
     * missing.
     */
    public PorterDuffColorFilter tintColorFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public int alpha;
    /**
     * A negative value tiles copies across the whole width; zero or more draws exactly that many
     * copies.
     */
    public int tileCount;

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Zero-size bounds draw nothing and skip the canvas save as well.
        if (bounds.width() != 0 && bounds.height() != 0) {
            // The translate and scale below are undone by restoreToCount, so the caller's canvas
            // is left as it was.
            int save = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            int width = bounds.width();
            int height = bounds.height();
            this.drawable.setAlpha(this.alpha);

            ColorFilter colorFilter = this.colorFilter;
            if (colorFilter == null) {
                colorFilter = this.tintColorFilter;
            }
            // A null filter clears the one set by an earlier draw.
            this.drawable.setColorFilter(colorFilter);

            // Scale to the bounds' height, then tile horizontally or spread a fixed number of copies
            int intrinsicHeight = this.drawable.getIntrinsicHeight();
            // Example: bounds 200 by 48 with an intrinsic height of 24 give a scale of 2, so the
            // scaled width to fill is 100 units.
            float scale = ((float) height) / ((float) intrinsicHeight);
            canvas.scale(scale, scale);
            float scaledWidth = ((float) width) / scale;
            int i;
            int intrinsicWidth;
            if (this.tileCount < 0) {
                intrinsicWidth = this.drawable.getIntrinsicWidth();
                // With an intrinsic width of 24 and a scaled width of 100, copies start at 0, 24,
                // 48, 72 and 96, and the last one overruns the edge.
                for (i = 0; ((float) i) < scaledWidth; i += intrinsicWidth) {
                    this.drawable.setBounds(i, 0, i + intrinsicWidth, intrinsicHeight);
                    this.drawable.draw(canvas);
                }
            } else {
                // Each copy gets an equal slot; for example, 100 units over 5 copies gives 20-unit
                // slots centred at 10, 30 and so on. A tile count of 0 gives an infinite slot, and
                // the loop below draws nothing.
                scaledWidth /= (float) this.tileCount;
                for (i = 0; i < this.tileCount; i++) {
                    intrinsicWidth = this.drawable.getIntrinsicWidth();
                    float center = (((float) i) + 0.5f) * scaledWidth;
                    float halfWidth = ((float) intrinsicWidth) / 2.0f;
                    // Each copy is centred in its slot at its own intrinsic width, so a 24-wide
                    // copy in slot 0 spans -2 to 22; wide copies can overlap their neighbours.
                    this.drawable.setBounds(Math.round(center - halfWidth), 0, Math.round(center + halfWidth), intrinsicHeight);
                    this.drawable.draw(canvas);
                }
            }
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final int getAlpha() {
        return this.alpha;
    }

    @Override
    public final ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public final ConstantState getConstantState() {
        return this.tintConstantState;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because tinting and alpha can leave partly transparent
        // pixels.
        return -3;
    }

    @Override
    public final boolean isStateful() {
        return this.tintList != null && this.tintList.isStateful();
    }

    @Override
    public final Drawable mutate() {
        // Mutating the inner drawable keeps the alpha and filter set in draw from changing other
        // drawables that share its resource state.
        this.drawable = this.drawable.mutate();
        return this;
    }

    @Override
    public final boolean onStateChange(int[] state) {
        // A state change only matters when the tint list gives different colours per state; see
        // isStateful.
        return updateColorFilter();
    }

    @Override
    public final void setAlpha(int alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public final void setTint(int color) {
        setTintList(ColorStateList.valueOf(color));
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        this.tintList = tint;
        if (updateColorFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        if (updateColorFilter()) {
            invalidateSelf();
        }
    }

    // Returns whether the tint filter changed
    public final boolean updateColorFilter() {
        if (this.tintList == null || this.tintMode == null) {
            boolean z = this.tintColorFilter != null;
            this.tintColorFilter = null;
            return z;
        }
        // The colour is picked for the current state, falling back to 0 when no entry matches; a
        // new filter is built every time, so this reports a change.
        this.tintColorFilter = new PorterDuffColorFilter(this.tintList.getColorForState(getState(), 0), this.tintMode);
        return true;
    }
}
