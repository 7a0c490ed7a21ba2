/*
 * Shows a two-window onboarding overlay from a service: a small tip button pinned to the end edge,
 * and a full-screen panel that holds a Lottie animation over a fading background. onCreate builds
 * both views, starts with the panel expanded and fading in, parks the tip off to the right, and
 * then adds both windows. Tapping the tip reopens the panel. Tapping Got it collapses the panel,
 * fades it out and slides the tip back in. A Home press and destruction both go through stop(),
 * which removes the windows once and stops the watcher.
 */
package com.fenlazo.contentfiltering.app.screens.services;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.support.transition.ChangeBounds;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.analytics.ProvisioningEvents;
import com.fenlazo.contentfiltering.app.utils.HomeWatcher;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.ui.ViewUtil;

/**
 * The class which adds and animates the setup tooltip overlay views
 */

public class SetupToolTipService extends Service implements HomeWatcher.OnHomePressedListener {

    private WindowManager windowManager;
    private ViewGroup tipView, animationContainer;
    protected Drawable animationLayoutBackground;
    protected Button tipButton, gotItButton;
    /**
     * tipWidth is the tip's measured width, used as an x offset that pushes the tip past the end
     * edge. animationDuration holds 300 ms only until onCreate reads the resource value.
     */
    private int tipWidth, animationDuration = 300;
    protected LinearLayout animationLinearLayout;
    protected LottieAnimationView animationView;
    /**
     * Set by the first stop() call, so later calls skip removal, including the one from onDestroy
     * after stopSelf.
     */
    private boolean stopped = false;
    protected final ProvisioningEvents analyticsEvent = new ProvisioningEvents();
    private HomeWatcher homeWatcher;

    /**
     * The service is started, never bound: returning null refuses binding.
     */
    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("InflateParams") @Override public void onCreate() {
        super.onCreate();
        try {
            windowManager
                = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            animationDuration = getResources().getInteger(R.integer.setup_service_animation_speed);
            // Both windows are non-focusable and not touch-modal, so key input stays with the app
            // below and touches outside the overlay's bounds pass through. The tip window wraps
            // its content at the end edge, while the panel window fills the screen.
            final WindowManager.LayoutParams tipLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
            tipLayoutParams.gravity = Gravity.END;

            final WindowManager.LayoutParams animLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

            tipView = (ViewGroup) inflater.inflate(R.layout.service_onboarding_tip, null);
            animationContainer = (ViewGroup) inflater.inflate(R.layout.service_onboarding_animation, null);
            tipButton = tipView.findViewById(R.id.tip_button);
            tipButton.setOnClickListener(v -> onTipClicked());
            gotItButton = animationContainer.findViewById(R.id.got_it_button);
            gotItButton.setOnClickListener(v -> onGotItClicked());
            animationView = animationContainer.findViewById(R.id.animation_view);
            animationLinearLayout = animationContainer.findViewById(R.id.animation_parent);
            // animateBackground fades this background drawable on its own, separately from the
            // views drawn on top of it.
            animationLayoutBackground = animationContainer.getBackground();

            //initialize a variable with the measured width of the tipView
            tipView.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            tipWidth = tipView.getMeasuredWidth();

            // A Home press ends the overlay through onHomePressed, which calls stop().
            homeWatcher = new HomeWatcher(getApplicationContext());
            homeWatcher.setOnHomePressedListener(this);
            homeWatcher.startWatch();

            // The starting state matches an opened tip: the panel is expanded and fading in, while
            // the tip is hidden and parked one width past the end edge, ready for onGotItClicked
            // to slide it in.
            setExpanded(true);
            animateBackground(true);
            tipView.setX(tipWidth);
            ViewUtil.setVisibleOrGone(false, tipView);
            windowManager.addView(tipView, tipLayoutParams);
            windowManager.addView(animationContainer, animLayoutParams);
            analyticsEvent.pairTipView();

        } catch (WindowManager.BadTokenException | SecurityException | IllegalStateException e) {
            Log.d("Couldn't show the Setup ToolTip because the service doesn't have permission.");
        }
    }

    /**
     * Synchronized together with the stopped flag, so removal, watcher shutdown and stopSelf
     * happen once even when Home and destruction both call in. Each view is removed only if it is
     * still attached.
     */
    public synchronized void stop() {
        if(!stopped) {
            stopped = true;

            if (ViewCompat.isAttachedToWindow(tipView)) {
                windowManager.removeViewImmediate(tipView);
            }
            if (ViewCompat.isAttachedToWindow(animationContainer)) {
                windowManager.removeViewImmediate(animationContainer);
            }

            homeWatcher.stopWatch();
            stopSelf();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        stop();
    }

    @Override public void onHomePressed() {
        stop();
    }

    /**
     * Disabling the tip button blocks repeat taps until the fade-out end handler in
     * animateBackground enables it again. The tip is snapped off-screen before the panel expands
     * over it.
     */
    public void onTipClicked() {
        tipButton.setEnabled(false);
        tipView.setX(tipWidth);
        ViewUtil.setVisibleOrGone(true, animationContainer);
        animateBackground(true);
        animateLayoutChange(true);
        analyticsEvent.pairTipCTA(analyticsEvent.getSidebarSourceKey());
    }

    /**
     * Got it stays disabled until the next fade-in finishes. The panel collapses and fades while
     * the tip slides from off-screen to x = 5. With a 300 ms duration, the slide waits 150 ms and
     * then runs 300 ms, so it overlaps the second half of the fade. The view animator starts by
     * itself, without a call to start().
     */
    public void onGotItClicked() {
        gotItButton.setEnabled(false);
        ViewUtil.setVisibleOrGone(true, tipView);
        animateLayoutChange(false);
        animateBackground(false);
        tipView.animate()
            .x(5)
            .setDuration(animationDuration)
            .setStartDelay(animationDuration / 2)
            .setInterpolator(new DecelerateInterpolator());

        analyticsEvent.pairTipCTA(analyticsEvent.getMainSourceKey());
    }

    /**
     * beginDelayedTransition must come before setExpanded, so that ChangeBounds captures the old
     * bounds and animates the panel to its new size on the next layout pass.
     */
    private void animateLayoutChange(final boolean isOpen) {
        Transition transition = new ChangeBounds()
                .setDuration(this.animationDuration)
                .setInterpolator(new AccelerateDecelerateInterpolator());
        TransitionManager.beginDelayedTransition(this.animationLinearLayout, transition);
        setExpanded(isOpen);
    }

    private void setExpanded(boolean expand) {

        // Expanded: fill the parent, centered horizontally. Collapsed: zero size at the end edge.
        if (this.animationLinearLayout != null) {
            // The cast assumes the panel's parent is a FrameLayout. Setting the params back at the
            // end requests the relayout that the transition animates.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.animationLinearLayout.getLayoutParams();
            layoutParams.width = expand? FrameLayout.LayoutParams.MATCH_PARENT : 0;
            layoutParams.height = expand? FrameLayout.LayoutParams.MATCH_PARENT : 0;
            layoutParams.gravity = expand ? Gravity.CENTER_HORIZONTAL : Gravity.END | Gravity.CENTER_VERTICAL;
            if (gotItButton != null) {
                // The label is emptied while collapsed and restored from resources on expand.
                gotItButton.setText(expand? getString(R.string.literal_got_it) : "");
            }
            this.animationLinearLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Animates the background drawable's alpha between 0 and 255. With shouldFade true it runs
     * forward to fade in; with false it runs in reverse, from 255 to 0, to fade out. The listener
     * fires at both ends in either direction, and its end handlers are where the two buttons get
     * enabled again, so each button stays disabled until the opposite animation completes.
     */
    private void animateBackground(final boolean shouldFade) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.animationLayoutBackground,
            PropertyValuesHolder.ofInt("alpha", 0, 255));
        animator.setDuration(this.animationDuration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                if (shouldFade) {
                    // Alpha is set to 0 before the container is shown, so an opaque background
                    // does not flash at the start.
                    animationLayoutBackground.setAlpha(0);
                    ViewUtil.setVisibleOrGone(true, animationContainer);
                }
                else {
                    // pause the Lottie animation at its current frame
                    animationView.pauseAnimation();
                    animationLayoutBackground.setAlpha(255);
                }
            }

            @Override public void onAnimationEnd(Animator animation) {
                if (!shouldFade) {
                    // After the fade-out, the container is hidden, its alpha is restored to full
                    // for the next run, and the Lottie animation is rewound to its first frame.
                    ViewUtil.setVisibleOrGone(false, animationContainer);
                    animationLayoutBackground.setAlpha(255);
                    animationView.setProgress(0);
                    tipButton.setEnabled(true);
                }
                else {
                    animationView.playAnimation();
                    gotItButton.setEnabled(true);
                }
            }

            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
        });

        if (shouldFade) {
            animator.start();
        } else {
            animator.reverse();
        }
    }
}
