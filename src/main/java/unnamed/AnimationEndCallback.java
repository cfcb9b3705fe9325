/*
 * Animation callback tied to one BaseProgressIndicator that reacts when a drawable animation ends,
 * applying the indicator's stored o value as its visibility unless its n field is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class AnimationEndCallback extends Animatable2Compat.AnimationCallback {
    public final BaseProgressIndicator indicator;

    public AnimationEndCallback(BaseProgressIndicator progressIndicator) {
        this.indicator = progressIndicator;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        BaseProgressIndicator baseProgressIndicator = this.indicator;
        // Visibility changes only while n is false; otherwise the indicator is left as it is.
        if (!baseProgressIndicator.n) {
            baseProgressIndicator.setVisibility(baseProgressIndicator.o);
        }
    }
}
