/*
 * A Toolbar subclass that inflates its own layout of a title, an upper subtext and an optional
 * left image, configured from XML attributes that are copied into a TitleBarState before any view
 * is touched. The constructor reads those attributes, lets updateLeftImage inflate and size the
 * image, then picks text sizes and visibility from which of title and subtitle are present, and
 * applies padding or centering. The imageParams bit field steers the image: bit 0x100 shows it and
 * 0x300 also makes it square. Tapping the image either goes back directly or, when an
 * OnVerifyCancelListener asks for it, first shows a discard confirmation dialog.
 */
package com.fenlazo.cni.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlazo.cni.util.LayoutUtil;
import com.fenlazo.cni.util.ViewUtils;
import com.fenlazo.locator.R;

public class TitleBar extends Toolbar {
    /**
     * Holds the configuration that updateLeftImage, setTitle and the layout listener read, so a
     * value changed here only reaches the views on their next call.
     */
    protected TitleBarState state = new TitleBarState();
    protected Activity activity;
    protected LayoutInflater inflater;

    protected TextView title;
    protected TextView upperSubtext;
    protected LinearLayout textLayout;
    protected View leftImageContainer;
    protected ImageView leftImage;

    /**
     * When null, updateLeftImage installs the plain back listener instead of the confirming one.
     */
    private TitleBar.OnVerifyCancelListener verifyCancelListener;


    // Callbacks
    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the left image triggers back navigation, and only while backOnLeftImageClick is
            // set; other view ids fall through and do nothing.
            switch (v.getId()) {
                case R.id.left_image:
                    if (state.backOnLeftImageClick) {
                        activity.onBackPressed();
                    }
            }
        }
    };

    /**
     * Set to true just before each onBackPressed call made by the verify-cancel path, whether the
     * user confirmed in the dialog or no dialog was needed.
     */
    private boolean discardConfirmed = false;
    private final View.OnClickListener verifyCancelClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The dialog appears only if a listener exists and asks for it; otherwise the tap goes
            // back at once, the same as a confirmed discard.
            if (verifyCancelListener != null && verifyCancelListener.shouldConfirmCancel()) {
                CustomDialogInterface.OnClickListener clickListener = new CustomDialogInterface.OnClickListener() {
                    @Override
                    public boolean onOptionSelected(int which) {
                        // Both buttons share this callback, so only the positive button navigates
                        // back; the negative one just returns true.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            discardConfirmed = true;
                            activity.onBackPressed();
                        }
                        return true;
                    }
                };

                new CustomAlertDialog.Builder(activity)
                        .setMessage("Are you sure you want to discard the changes you made?")
                        .setPositiveButtonRes(R.string.literal_discard, clickListener)
                        .setNegativeButton(R.string.literal_cancel, clickListener)
                        .createAndShow();
            } else {
                discardConfirmed = true;
                activity.onBackPressed();
            }
        }
    };


    public TitleBar(Context context) {
        super(context);
        if (isInEditMode())
            return;
    }

    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Runs after layout because the image width is only known once measured. With
            // imageParams 0x100, textToImagePadding 8 and an image 48 pixels wide, left padding
            // becomes 8 and right padding 56, balancing the image so centered text sits mid-bar;
            // without the 0x100 bit both paddings are 0.
            final boolean hasImage = (state.imageParams & 0x100) == 0x100;
            final int imgWidth = hasImage ? leftImage.getMeasuredWidth() : 0;
            final int padding = hasImage ? state.textToImagePadding : 0;
            textLayout.setPadding(padding, 0, padding + imgWidth, 0);

            // Removing itself means the padding is computed on the first layout pass only, not on
            // every later one.
            LayoutUtil.removeOnGlobalLayoutListener(getViewTreeObserver(), this);
        }
    };

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;

        // The cast requires an Activity context, since back navigation and the confirmation dialog
        // both use it.
        activity = (Activity) context;
        inflater = LayoutInflater.from(context);
        // Attaches the title_bar layout to this view, so the findViewById calls below can locate
        // its children.
        inflater.inflate(R.layout.title_bar, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TitleBar);

        // Attributes are read by their index in the TitleBar styleable array; title and subtitle
        // text is parsed as HTML, and a missing string stays null.
        state.title =  a.getString(9) == null ? null : Html.fromHtml(a.getString(9));
        state.subtitle = a.getString(7) ==
                null ? null : Html.fromHtml(a.getString(7));
        state.centerText = a.getBoolean(0, false);
        state.backOnLeftImageClick = a.getBoolean(5, false);
        state.textToImagePadding = a.getDimensionPixelOffset(8, 0);
        state.squareEdge = a.getDimensionPixelOffset(6, 0);
        state.imageParams = a.getInt(1, 0);
        state.leftImageDrawable = a.getDrawable(3);
        state.leftImageTint = a.getDrawable(4);
        state.contentDescription = a.getString(2);
        a.recycle();

        title = (TextView) findViewById(R.id.title_text);
        textLayout = (LinearLayout) findViewById(R.id.text_layout);
        upperSubtext = (TextView) findViewById(R.id.upper_subtext);

        // Must follow the lookups above because updateLeftImage writes textLayout padding; the
        // centering code after it may then override that padding.
        updateLeftImage();

        // With both title and subtitle, both are shown and the title uses the smaller header size.
        // With only a title, setTitle hides the subtext since state.subtitle is null. With no
        // title, the subtext is hidden even if a subtitle attribute was given.
        CharSequence originalTitle = state.title;
        CharSequence originalSubtitle = state.subtitle;
        if (originalTitle != null && originalSubtitle != null) {
            state.title = originalTitle;
            state.subtitle = originalSubtitle;
            if (originalSubtitle == null) {
                upperSubtext.setVisibility(GONE);
                setTitle(originalTitle);
            } else {
                title.setText(originalTitle);
                upperSubtext.setText(originalSubtitle);
                upperSubtext.setVisibility(VISIBLE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.header_small_text_size));
            }
        }
        else if (originalTitle != null)
            setTitle(originalTitle);
        else
            upperSubtext.setVisibility(GONE);

        // When centered and imageParams is non-zero, padding waits for the layout listener because
        // the image is not yet measured; otherwise it is cleared. An uncentered bar with no image
        // params adds its own padding to the text layout's, so 16 plus 4 gives 20 on that side.
        if (state.centerText) {
            if (state.imageParams != 0) {
                getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            } else
                textLayout.setPadding(0, 0, 0, 0);
            textLayout.setGravity(Gravity.CENTER);
        }
        else if (state.imageParams == 0)
            textLayout.setPadding(getPaddingLeft() + textLayout.getPaddingLeft(),
                    getPaddingTop() + textLayout.getPaddingTop(),
                    getPaddingRight() + textLayout.getPaddingRight(),
                    getPaddingBottom() + textLayout.getPaddingBottom());

        if (state.contentDescription != null) {
            leftImage.setContentDescription(state.contentDescription);
        }

        // Removes the Toolbar's default start and end content insets so the inflated layout can
        // span the full width.
        setContentInsetsAbsolute(0,0);
    }

    /**
     * defStyleAttr is ignored; styling comes only from attrs.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void updateLeftImage() {
        // Example: imageParams 0x100 shows the image at its own size, 0x300 shows it square, and
        // 0x200 alone counts as no image because the 0x100 bit is clear.
        boolean showLeftImage = (state.imageParams & 0x100) == 0x100;
        if (!showLeftImage && leftImageContainer != null) {
            leftImageContainer.setVisibility(GONE);
        } else if (state.leftImageDrawable != null){
            final boolean shouldCreateSquare = (state.imageParams & 0x300) == 0x300;

            // A ViewStub can be inflated only once, so the first call inflates it and keeps the
            // container and image, while later calls just make the container visible again.
            if (leftImageContainer == null) {
                leftImageContainer = ((ViewStub) findViewById(R.id.left_image_stub)).inflate();
                leftImage = (ImageView) leftImageContainer.findViewById(R.id.left_image);
            } else {
                leftImageContainer.setVisibility(VISIBLE);
            }

            leftImage.setImageDrawable(state.leftImageDrawable);
            if(shouldCreateSquare) {
                //check for squareEdge length, if not set, check imageview params
                if(state.squareEdge > 0) {
                    leftImage.setLayoutParams(new LinearLayout.LayoutParams(state.squareEdge, state.squareEdge));
                }
                //check if image view params have been set
                else {
                    //check height vs width to determine longest edge
                    int heightParam = leftImage.getLayoutParams().height;
                    int widthParam = leftImage.getLayoutParams().width;
                    // With layout params of height 40 and width 32 the image becomes 40 by 40; a
                    // negative height such as MATCH_PARENT or WRAP_CONTENT leaves the params
                    // untouched. The new params carry no margins or weight from the old ones.
                    int squareEdgeLength = Math.max(heightParam, widthParam);
                    if(heightParam >= 0) {
                        leftImage.setLayoutParams(new LinearLayout.LayoutParams(squareEdgeLength, squareEdgeLength));
                    }
                }
            }
            // This replaces any listener set by setLeftImageClickListener, which calls this method
            // right after setting its own; the confirming listener is chosen whenever a
            // verify-cancel listener is registered.
            if (state.backOnLeftImageClick) {
                final View.OnClickListener listener = (verifyCancelListener == null) ? backClickListener : verifyCancelClickListener;
                leftImage.setOnClickListener(listener);
            }

            if (state.leftImageTint != null)
            {
                // The tint drawable is applied as the image's background, not as a color filter.
                ViewUtils.setBackground(leftImage, state.leftImageTint);
            }

            // Use the padding that was specified
            textLayout.setPadding(
                    state.textToImagePadding,
                    textLayout.getPaddingTop(),
                    textLayout.getPaddingRight(),
                    textLayout.getPaddingBottom());
            // Adds the toolbar's own left padding to the container, so the image keeps the bar's
            // inset after setContentInsetsAbsolute removes the default one.
            leftImageContainer.setPadding(leftImageContainer.getPaddingLeft() + getPaddingLeft(),
                    leftImageContainer.getPaddingTop(),
                    leftImageContainer.getPaddingRight(),
                    leftImageContainer.getPaddingBottom());
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        state.title = title;
        this.title.setText(title);
        // Only without a subtitle does this also hide the subtext, center the title vertically and
        // restore the full header text size; with a subtitle the current size is kept.
        if (state.subtitle == null || state.subtitle.equals("")) {
            upperSubtext.setVisibility(GONE);
            // center title vertically when no subtitle
            this.title.setGravity(Gravity.CENTER_VERTICAL);
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.header_text_size));
        }
    }

    /**
     * Sets the accessibility live region of the title and the subheader text, so that
     * changes to them are announced.
     *
     * @param alwaysAnnounce Set to true if the title and subheader text should be announced
     *                       when they change.
     */
    public void setAccessibilityLiveRegion(boolean alwaysAnnounce) {
        // 1 is the polite live region, which announces changes without interrupting speech, and 0
        // turns announcements off.
        ViewCompat.setAccessibilityLiveRegion(title, alwaysAnnounce
                ? 1
                : 0);
        ViewCompat.setAccessibilityLiveRegion(upperSubtext, alwaysAnnounce
                ? 1
                : 0);
    }

    /**
     * A null argument leaves the current subtitle and its visibility unchanged; a non-null one is
     * stored in the state, so later setTitle calls keep the smaller title size.
     */
    public void setChildName(String subTitle) {
        //If the subtitle is not null make sure it is set to visible.
        if(subTitle != null) {
            upperSubtext.setVisibility(VISIBLE);
            state.subtitle = subTitle;
            upperSubtext.setText(subTitle);
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.header_small_text_size));
        }
    }

    // Explicitly set the content description of the left image.  contentDescriptionId is a
    // bitfield; the description is only set when one of the bits 0xff00 is present.
    public void setContentDescription(int contentDescriptionId, String description) {
        // Example: 0x0100 or 0x1200 sets the description, while 0x00ff does not.
        if ((contentDescriptionId & 0xff00) != 0) {
            state.contentDescription = description;
            leftImage.setContentDescription(description);
        }
    }

    public void setLeftImageClickListener(OnClickListener listener) {
        // Requires the left image to be inflated already. When backOnLeftImageClick is set, the
        // updateLeftImage call replaces this listener with a back listener.
        leftImage.setOnClickListener(listener);
        updateLeftImage();
    }

    /**
     * Sets the callback that will be asked when the left image is tapped whether a
     * discard confirmation should be shown before going back.
     * @param listener  Listener to be called when the left image is clicked.
     */
    public void setLeftImageVerifyCancel(TitleBar.OnVerifyCancelListener listener) {
        // Stored before updateLeftImage runs so that method picks verifyCancelClickListener when
        // backOnLeftImageClick is set.
        verifyCancelListener = listener;
        leftImage.setOnClickListener(verifyCancelClickListener);
        updateLeftImage();
    }


    public ImageView getLeftImage() {
        return leftImage;
    }

    public static interface OnNavigationOptionSelectListener {
    }


    /**
     * Callback for when the left image is tapped, to allow the activity to confirm before exiting.
     */
    public static interface OnVerifyCancelListener {
        /**
         * Called when the left image is tapped.
         * @return  true if a discard confirmation prompt should be shown, false to go back directly.
         */
        boolean shouldConfirmCancel();
    }

    public static interface VerifyCancelButtonListener {
    }

    /**
     * Returns the live state object, not a copy, so changes to it affect the bar's later updates.
     */
    public TitleBarState getTitleBarState() {
        return state;
    }

    public void setTitleBarState(TitleBarState titleBarState) {
        // Only swaps the object; no view is refreshed until a setter or updateLeftImage reads it.
        state = titleBarState;
    }

    /**
     * Set left image and click listener
     */
    public final void setLeftImage(Drawable backgroundDrawable, View.OnClickListener leftImageClickListener) {
        // The drawable reaches the image view when setLeftImageClickListener calls
        // updateLeftImage.
        state.leftImageDrawable = backgroundDrawable;
        setLeftImageClickListener(leftImageClickListener);
    }

    public final void setSubtextVisible(boolean visible) {
        // Changes visibility only; the stored subtitle and the title text size stay as they are.
        upperSubtext.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setTitleVisible(boolean visible) {
        title.setVisibility(visible ? VISIBLE : GONE);
    }
}
