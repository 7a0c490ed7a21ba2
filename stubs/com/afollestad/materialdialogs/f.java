// Stand-in for material-dialogs' MaterialDialog under its obfuscated name f, written from the app's calls.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A dialog with a title, content or a custom view, and positive/negative buttons. Builder a_2: o = title, p = content,
 * q = positiveText, r = negativeText, bz/bA = positive/negative color, a/b(callback) = onPositive/onNegative,
 * a(h) = stackingBehavior, bu = customView, hK = cancelable(false), hL = canceledOnTouchOutside(false),
 * hM = autoDismiss(false), hN = build, hO = show.
 */
public class f extends Dialog {

    /** Called when a button is pressed. */
    public interface SingleButtonCallback {
        /**
         * Only the dialog is passed, while the library's callback also receives the DialogAction
         * that was pressed.
         */
        void a(f dialog);
    }

    protected final a_2 builder;
    private Button positiveButton;
    private Button negativeButton;

    protected f(a_2 builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable && builder.canceledOnTouchOutside);
        setContentView(buildView());
    }

    /**
     * The neutral action always gives null here, since this stub builds no neutral button, while
     * material-dialogs returns its neutral button.
     */
    public final View getActionButton(DialogAction which) {
        switch (which) {
            case POSITIVE:
                return positiveButton;
            case NEGATIVE:
                return negativeButton;
            default:
                return null;
        }
    }

    private View buildView() {
        Context context = getContext();
        int padding = dp(24);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, dp(8));

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setPadding(0, 0, 0, dp(16));
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            root.addView(content);
        }
        if (builder.customView != null) {
            if (builder.customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.customView.getParent()).removeView(builder.customView);
            }
            if (builder.wrapCustomViewInScroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(builder.customView);
                root.addView(scroll);
            } else {
                root.addView(builder.customView);
            }
        }

        if (builder.positiveText != null || builder.negativeText != null) {
            LinearLayout buttons = new LinearLayout(context);
            // Buttons stack only with h.ALWAYS; the library's adaptive behaviour, which stacks
            // them when they do not fit side by side, never stacks here.
            boolean stacked = builder.stackingBehavior == h.ALWAYS;
            buttons.setOrientation(stacked ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            buttons.setGravity(stacked ? Gravity.END : Gravity.END | Gravity.CENTER_VERTICAL);
            buttons.setPadding(0, dp(16), 0, 0);
            if (builder.negativeText != null) {
                negativeButton = button(context, builder.negativeText, builder.negativeColor, builder.negativeSelector,
                        builder.onNegative);
                buttons.addView(negativeButton);
            }
            if (builder.positiveText != null) {
                positiveButton = button(context, builder.positiveText, builder.positiveColor, builder.positiveSelector,
                        builder.onPositive);
                buttons.addView(positiveButton);
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    private Button button(Context context, CharSequence text, Integer color, int selector, SingleButtonCallback callback) {
        Button button = new Button(context);
        button.setText(text);
        if (color != null) {
            button.setTextColor(color);
        }
        if (selector != 0) {
            button.setBackgroundResource(selector);
        }
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.a(this);
            }
            if (builder.autoDismiss) {
                dismiss();
            }
        });
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public static class a_2 {

        protected final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        Integer positiveColor;
        Integer negativeColor;
        int positiveSelector;
        int negativeSelector;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNegative;
        h stackingBehavior = h.ADAPTIVE;
        View customView;
        boolean wrapCustomViewInScroll;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        boolean autoDismiss = true;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 o(CharSequence title) {
            this.title = title;
            return this;
        }

        public a_2 p(CharSequence content) {
            this.content = content;
            return this;
        }

        public a_2 q(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public a_2 r(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public a_2 bz(int color) {
            this.positiveColor = color;
            return this;
        }

        public a_2 bA(int color) {
            this.negativeColor = color;
            return this;
        }

        public a_2 a(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public a_2 b(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public a_2 a(h stackingBehavior) {
            this.stackingBehavior = stackingBehavior;
            return this;
        }

        /**
         * The custom view is never wrapped in a ScrollView here, whereas the library's customView
         * takes a flag for that.
         */
        public a_2 bu(View view) {
            this.customView = view;
            this.wrapCustomViewInScroll = false;
            return this;
        }

        public a_2 btnSelector(int selectorRes, DialogAction which) {
            if (which == DialogAction.POSITIVE) {
                positiveSelector = selectorRes;
            } else if (which == DialogAction.NEGATIVE) {
                negativeSelector = selectorRes;
            }
            return this;
        }

        public a_2 hK() {
            this.cancelable = false;
            return this;
        }

        public a_2 hL() {
            this.canceledOnTouchOutside = false;
            return this;
        }

        public a_2 hM() {
            this.autoDismiss = false;
            return this;
        }

        public MaterialDialog hN() {
            return new MaterialDialog(this);
        }

        public MaterialDialog hO() {
            MaterialDialog dialog = hN();
            dialog.show();
            return dialog;
        }
    }
}
