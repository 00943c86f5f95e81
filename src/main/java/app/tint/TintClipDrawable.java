/*
 * A ClipDrawable wrapper around a TintDrawable, used for the progress layers of TintLayerDrawable.
 * Tint calls are forwarded to the wrapped drawable when TintSupport reports that it can be tinted.
 * Otherwise they fall back to ClipDrawable's own handling. getDrawable returns the wrapped
 * TintDrawable, which lets callers reach the tintable layer underneath the clip.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;

import compat.TintSupport;

import drawables.SharedConstantState;

public final class TintClipDrawable extends ClipDrawable implements Tintable {
    /**
     * The constant state is created with this drawable and a code of 3, and it is returned for
     * every getConstantState call.
     */
    public final SharedConstantState constantState = new SharedConstantState(this, 3);
    public final TintDrawable drawable;

    public TintClipDrawable(TintDrawable drawable) {
        // Gravity 3 (LEFT) with orientation 1 (HORIZONTAL) clips from the left edge, so the
        // visible width grows with the level.
        super(drawable, 3, 1);
        this.drawable = drawable;
    }

    @Override
    public final ConstantState getConstantState() {
        return this.constantState;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final void setTint(int color) {
        Drawable drawable = getDrawable();
        // Forwarding the tint to the wrapped drawable colours the content itself, so the tint is
        // not applied a second time by the clip.
        if (TintSupport.canTint(drawable)) {
            ((Tintable) drawable).setTint(color);
        } else {
            super.setTint(color);
        }
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        Drawable drawable = getDrawable();
        if (TintSupport.canTint(drawable)) {
            ((Tintable) drawable).setTintList(tint);
        } else {
            super.setTintList(tint);
        }
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        Drawable drawable = getDrawable();
        if (TintSupport.canTint(drawable)) {
            ((Tintable) drawable).setTintMode(tintMode);
        } else {
            super.setTintMode(tintMode);
        }
    }
}
