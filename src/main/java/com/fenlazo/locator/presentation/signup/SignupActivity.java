/*
 * Hosts the signup flow and picks its first screen, optionally stacking more screens from a list
 * of deep-link class names. getFirstController tries the first deep link, then a class named in
 * EXTRA_FIRST_VIEW_CLASS, then falls back to LandingView, so it never returns null. On a fresh
 * start with a deep-link list, onCreate builds controllers for the remaining entries in order and
 * hands them to the router as one batch of transactions. Activity results are forwarded to the
 * router.
 */
package com.fenlazo.locator.presentation.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bluelinelabs.conductor.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.base.AnimatedTransitionFactory;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.base.ConductorActivity;
import com.fenlazo.locator.presentation.signup.landing.LandingView;
import com.fenlazo.util.debug.Log;

import java.util.ArrayList;
import java.util.List;

public class SignupActivity extends ConductorActivity {

    final DeepLinkHandler deepLinkHandler = new DeepLinkHandler();

    @Override
    public BaseViewController getFirstController() {
        Intent intent = getIntent();
        // The list order is the screen order: getFirstController handles entry 0, and onCreate
        // pushes the rest.
        ArrayList<String> deepLinks = intent.getStringArrayListExtra("EXTRA_DEEP_LINK");
        BaseViewController view = null;

        // handle deep link first
        if (deepLinks != null && deepLinks.size() > 0) {
            // The controller receives all of the intent's extras, which only a Bundle constructor
            // can take.
            view = DeepLinkHandler.createController(deepLinks.get(0), intent.getExtras());
        }

        // handle first view
        if (view == null) {
            String firstClass = getIntent().getStringExtra("EXTRA_FIRST_VIEW_CLASS");
            // Only a public no-arg constructor is used here. A class without one throws
            // InstantiationException or IllegalAccessException, which is logged and leaves view
            // null for the landing fallback.
            if (!TextUtils.isEmpty(firstClass)) {
                try {
                    Class cls = Class.forName(firstClass);
                    if (BaseViewController.class.isAssignableFrom(cls)) {
                        Object o = cls.newInstance();
                        if (o instanceof BaseViewController) {
                            view = (BaseViewController) o;
                        }
                    }
                } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                    Log.e(e);
                }
            }
        }

        // fail safe to landing
        if (view == null) {
            view = new LandingView();
        }

        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the router so it can reach a controller such as AuthenticatedView
        // that started an activity for result.
        getRouter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        List transactions = new ArrayList<>();

        // Skipped when the activity is restored from saved state or when the intent carries no
        // deep-link list.
        if (savedInstanceState != null || intent.getStringArrayListExtra("EXTRA_DEEP_LINK") == null) {
            // No other views left to push onto the stack
        } else {
            ArrayList<String> deepLinks = intent.getStringArrayListExtra("EXTRA_DEEP_LINK");
            // Starts at 1 because getFirstController handles entry 0, even when that entry failed.
            // Names that fail to build are skipped; for example, three links whose middle entry is
            // not a controller produce one transaction.
            for (int i = 1; i < deepLinks.size(); i++) {
                BaseViewController o = DeepLinkHandler.createController(deepLinks.get(i), intent.getExtras());
                if (o != null) {
                    transactions.add(AnimatedTransitionFactory.defaultTransition(o));
                }
            }
        }

        // Handle push
        if (transactions.size() > 0) {
            // The new back stack keeps the root under the pushed links.
            transactions.addAll(0, getRouter().jU());
            getRouter().a(transactions, new d());
        }

        hideActionBar();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_fullscreen_fragment;
    }

}
