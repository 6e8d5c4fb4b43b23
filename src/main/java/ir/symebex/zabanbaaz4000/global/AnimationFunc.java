/*
 * Builds view animations: slides in and out measured against the parent, a fade-in, a zoom-in,
 * slides loaded from animation resources, and sets that run a fade and a slide together. Each
 * factory returns a new Animation set up with the caller's timing and does not start it; the
 * caller attaches it to a view. changeColorAnimate is the one method that starts anything: two
 * chained color animators on a button. A single shared instance is reached through getInstance and
 * holds no fields, so every method depends only on its arguments.
 */
package ir.symebex.zabanbaaz4000.global;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * AnimationFunc class
 *
 */
public class AnimationFunc {

    /**
     * Private constructor to avoid instantiation
     */
    private AnimationFunc() {
    }

    /**
     * Instance
     * @return AnimationFunc Instance (Singleton)
     */
    public static AnimationFunc getInstance() {
        // The holder class is initialized on its first access here, so the instance is created
        // lazily, and JVM class initialization makes that creation happen once even across
        // threads.
        return AnimationFunc.BillPughHolder.INSTANCE;
    }


    /**
     * Holder of the singleton instance
     *
     */
    public static class BillPughHolder {

        /**
         * AnimationFunc static INSTANCE
         */
        private static final AnimationFunc INSTANCE = new AnimationFunc();
    }

    ////////////////////////////////////////////////// Animations :

    /**
     * inFromRightAnimation
     *
     * @param duration
     * @param startOffset
     * @param interpolator
     * @return Animation ✔
     */
    public Animation inFromRightAnimation(int duration, int startOffset, Interpolator interpolator) {

        // Fractions are of the parent's size. X starts at +1.0, one full parent width to the
        // right, and ends at 0.0, the view's own place; Y stays fixed.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
        );
        animation.setDuration(duration);
        // The offset is in milliseconds and delays the motion after the animation is started; for
        // example, 300 holds the view still for 300 ms before it moves.
        animation.setStartOffset(startOffset);
        animation.setInterpolator(interpolator);
        return animation;
    }

    /**
     * inFromTopAnimation
     *
     * @param duration
     * @param startOffset
     * @param interpolator
     * @return Animation ✔
     */
    public Animation inFromTopAnimation(int duration, int startOffset, Interpolator interpolator) {

        // Y moves from -1.0, one parent height above, down to the view's place, while X is
        // unchanged.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        animation.setInterpolator(interpolator);
        return animation;
    }

    /**
     * outToLeftAnimation
     *
     * @param duration
     * @param startOffset
     * @param interpolator
     * @return Animation ✔
     */
    public Animation outToLeftAnimation(int duration, int startOffset, Interpolator interpolator) {

        // Moves from the view's place to one parent width left. Fill-after is not set, so the view
        // returns to its place when the animation ends, and hiding it afterwards is up to the
        // caller.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,  Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,  Animation.RELATIVE_TO_PARENT,  0.0f
        );
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        animation.setInterpolator(interpolator);
        return animation;
    }

    /**
     * inFromLeftAnimation
     *
     * @param duration
     * @param startOffset
     * @param interpolator
     * @return Animation ✔
     */
    public Animation inFromLeftAnimation(int duration, int startOffset, Interpolator interpolator) {

        // Mirror of inFromRightAnimation: X starts at -1.0, one parent width to the left.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f,  Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
        );
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        animation.setInterpolator(interpolator);
        return animation;
    }

    /**
     * outToRightAnimation
     *
     * @param duration
     * @param startOffset
     * @param interpolator
     * @return Animation ✔
     */
    public Animation outToRightAnimation(int duration, int startOffset, Interpolator interpolator) {

        // X ends at +1.0 of the parent width, to the right; as in outToLeftAnimation, fill-after
        // is not set.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,  0.0f,  Animation.RELATIVE_TO_PARENT,  +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,  Animation.RELATIVE_TO_PARENT,  0.0f
        );
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        animation.setInterpolator(interpolator);
        return animation;
    }

    /**
     * FadeIn Animation
     *
     * @param duration
     * @param startOffset
     * @return Animation ✔
    */
    public Animation fadeInAnimation(int duration, int startOffset) {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        // The interpolator is fixed here, unlike the translate factories, which take it as an
        // argument.
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(duration);
        // Fill-after keeps alpha at 1.0 once the fade ends instead of letting the view revert to
        // its previous alpha.
        animation.setFillAfter(true);
        animation.setStartOffset(startOffset);
        return animation;
    }

    /**
     * slideInTopAnimation
     *
     * @param context
     * @param duration
     * @return Animation ✔
    */
    public Animation slideInTopAnimation(Context context, int duration){

        // The motion comes from the slide_in_top resource; only its duration and fill-after are
        // changed here, and it takes no start offset.
        Animation slideInTop = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);
        slideInTop.setDuration(duration);
        slideInTop.setFillAfter(true);
        return slideInTop;
    }

    /**
     * Slide In Bottom Animation
     *
     * @param context
     * @param duration
     * @param startOffset
     * @return Animation ✔
    */
    public Animation slideInBottomAnimation(Context context, int duration, int startOffset){

        Animation slideInBottom = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
        slideInBottom.setDuration(duration);
        slideInBottom.setFillAfter(true);
        slideInBottom.setStartOffset(startOffset);
        return slideInBottom;
    }

    /**
     * slideInTopFadeInAnimation ✔
     *
     * @param context
     * @param slideDuration
     * @param fadeDuration
     * @return Animation ✔
    */
    public Animation slideInTopFadeInAnimation(Context context, int slideDuration, int fadeDuration, int startOffset){

        // Passing false lets each child keep its own interpolator instead of sharing the set's.
        // startOffset reaches only the fade child, so with an offset of 300 the slide runs from 0
        // ms and the fade from 300 ms.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeInAnimation(fadeDuration, startOffset));
        animation.addAnimation(slideInTopAnimation(context, slideDuration));
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * slideInBottomFadeInAnimation
     *
     * @param context
     * @param slideDuration
     * @param slideStartOffset
     * @param fadeDuration
     * @param fadeStartOffset
     * @return Animation ✔
    */
    public Animation slideInBottomFadeInAnimation (Context context, int slideDuration, int slideStartOffset, int fadeDuration, int fadeStartOffset){

        // Each child gets its own offset, so the fade and the slide can be staggered. With
        // slideStartOffset 0 and fadeStartOffset 200, the slide starts at once and the fade starts
        // 200 ms later.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeInAnimation(fadeDuration, fadeStartOffset));
        animation.addAnimation(slideInBottomAnimation(context, slideDuration, slideStartOffset));
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Zooming in Animation
     *
     * @param duration
     * @param startOffset
     * @return Animation ✔
     */
    public Animation zoomInAnimation(int duration, long startOffset){

        // Scales from 0 to full size on both axes around the view's center, with the pivot at 0.5
        // of the view's own width and height.
        ScaleAnimation zoomIn = new ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        zoomIn.setDuration(duration);
        // The accelerate interpolator starts slowly and speeds up, so most of the growth comes
        // near the end.
        zoomIn.setInterpolator(new AccelerateInterpolator());
        zoomIn.setStartOffset(startOffset);

        return zoomIn;
    }

    /**
     * changeColorAnimate
     *
     * @param context : Context
     * @param button :FancyButton
     * @return void ✔
     */
    public void changeColorAnimate(Context context, final FancyButton button) {

        // Both colors are read from resources on every call, and the two animators below use them
        // in opposite order.
        final int colorInt1 = context.getResources().getColor(R.color.amber_300);
        final int colorInt2 = context.getResources().getColor(R.color.red_300);
        // ArgbEvaluator blends each color channel separately, so the background passes through
        // in-between colors instead of jumping.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorInt1, colorInt2);
        colorAnimation.setDuration(700); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {

                // getAnimatedValue returns the evaluator's Integer, which the cast unboxes for
                // setBackgroundColor.
                button.setBackgroundColor((int) animator.getAnimatedValue());

            }

        });
        colorAnimation.start();

        ValueAnimator colorAnimation2 = ValueAnimator.ofObject(new ArgbEvaluator(), colorInt2, colorInt1);
        colorAnimation2.setDuration(700); // milliseconds
        // Both animators are started right away, but this one waits the first's 700 ms. The button
        // goes from amber to red over 0–700 ms, then from red back to amber over 700–1400 ms,
        // ending on the first color.
        colorAnimation2.setStartDelay(colorAnimation.getDuration());
        colorAnimation2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {

                button.setBackgroundColor((int) animator.getAnimatedValue());
            }

        });
        // Neither animator is returned or stored, so the caller cannot cancel them. A second call
        // while they run starts another pair that also sets this button's background.
        colorAnimation2.start();
    }
}
