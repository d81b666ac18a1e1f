/*
 * Helpers that start view animations at once: a half-turn rotation and its reverse, an animated
 * horizontal scroll, and an endless vertical bob of 5dp up and down. The scroll and bob methods
 * return the running animator so callers can cancel it; the bob repeats until cancelled.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.tordevio.ds.base.DSApplication;

public class AnimUtils {

    public static void rotateForward(View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
        animator.setDuration(duration);
        animator.start();
    }

    public static void rotateBackward(View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 180, 0);
        animator.setDuration(duration);
        animator.start();
    }



    public static ValueAnimator scrollByAnimated(final View view, final float distance) {

        // The 0 to 100 values are unused; only the elapsed fraction drives the scroll. The
        // scrolled field records how far has been applied, so each update scrolls just the
        // difference. For example, with distance 300 at fraction 0.5 the target is 150, so after a
        // prior 120 the view scrolls 30.
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 100F);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int scrolled = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float pro = animation.getAnimatedFraction();
                int target = (int)(distance*pro);
                view.scrollBy(target - scrolled, 0);
                scrolled = target;
            }
        });
        animator.setDuration(1000);
        animator.start();
        return animator;
    }


    public static ObjectAnimator bounceVertical(View view, int duration) {
        float p = view.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", p, p - DensityUtil.dp2px(DSApplication.getInstance(), 5), p, DensityUtil.dp2px(DSApplication.getInstance(), 5) + p, p);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }

}
