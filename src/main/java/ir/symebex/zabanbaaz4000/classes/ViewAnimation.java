/*
 * Animates a view's layout height between zero and its natural height, rewriting LayoutParams and
 * requesting layout on every frame so surrounding views reflow while it grows or shrinks. expand
 * measures the target height first, collapse starts from the last measured height, and both take
 * their duration from duration().
 */
package ir.symebex.zabanbaaz4000.classes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens a hidden view by growing its height from 0 to its full height, and closes it the other
 * way. The speed is one dp per millisecond.
 */
public class ViewAnimation {

    public interface AnimListener {
        void onFinish();
    }

    /**
     * v must already sit in a parent that has been laid out, because the parent's width is the
     * measuring constraint; animListener.onFinish runs when the animation ends.
     */
    public static void expand(final View v, final AnimListener animListener) {
        // Measured at the parent's width so wrapped text gets its real height.
        int parentWidth = ((View) v.getParent()).getWidth();
        v.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Height is zeroed before the view becomes visible so it never shows a frame at full size;
        // after a collapse the height is left at 0 anyway, so a later expand starts from the same
        // point.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to wrap_content, so later changes of the content still fit.
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.requestLayout();
                animListener.onFinish();
            }
        });
        animator.setDuration(duration(v, targetHeight));
        animator.start();
    }

    public static void collapse(final View v) {
        // Uses the size from the last measure pass; a view that was never measured starts at 0 and
        // simply becomes GONE after a zero-length animation.
        final int initialHeight = v.getMeasuredHeight();

        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }
        });
        animator.setDuration(duration(v, initialHeight));
        animator.start();
    }

    /**
     * Converts pixels to dp and uses that number as milliseconds: 300 px at density 2.0 gives 150
     * ms. The cast truncates, so heights under one dp give 0 ms.
     */
    private static long duration(View v, int heightPx) {
        return (long) (heightPx / v.getContext().getResources().getDisplayMetrics().density);
    }
}
