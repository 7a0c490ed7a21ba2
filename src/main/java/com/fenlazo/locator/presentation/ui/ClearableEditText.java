/*
 * Compound input field: a layout with an edit box, a left icon and a delete icon is inflated into
 * this FrameLayout, its views are bound by ButterKnife, and ButterKnife routes both icon clicks to
 * the annotated handlers. An EditTextListener set through setListener hears every focus change of
 * the edit box. It also gets onSubmit when the keyboard's Done action fires, or when the field
 * loses focus after a user edit. The textChangedByUser flag ties these together: text watching
 * sets it, while programmatic text changes and both kinds of submit clear it, so one edit is not
 * submitted twice by Done and a later focus loss.
 */
package com.fenlazo.locator.presentation.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlazo.locator.R;
import com.fenlazo.locator.util.analytics.CrashlyticsUtil;

/**
 * The view registers itself as the inner EditText's text watcher, editor-action listener and focus
 * listener, so these three callbacks arrive here directly.
 */
public class ClearableEditText extends FrameLayout implements TextWatcher, View.OnFocusChangeListener,
        TextView.OnEditorActionListener {

    @BindView(R.id.edit_text)
    EditText editText;

    @BindView(R.id.left_icon)
    ImageView leftIcon;

    @BindView(R.id.delete_icon)
    ImageView deleteIcon;

    private OnClickListener leftIconClickListener;
    private OnClickListener deleteIconClickListener;
    private EditTextListener editTextListener;
    /**
     * True once the inner EditText reports a text change after the last programmatic set or
     * submit; only onFocusChange reads it, to decide whether leaving the field should submit.
     */
    private boolean textChangedByUser = false;


    /**
     * Initialize a new ClearableEditText.
     *
     * @param context A Context object used to access application assets.
     */
    public ClearableEditText(Context context) {
        super(context);
        init(null);
    }

    /**
     * Initialize a new ClearableEditText.
     *
     * @param context A Context object used to access application assets.
     * @param attrs   An AttributeSet passed to our parent.
     */
    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Initialize a new ClearableEditText.
     *
     * @param context      A Context object used to access application assets.
     * @param attrs        An AttributeSet passed to our parent.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the view.
     */
    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Shared by all constructors; attrs is null only from the code-only constructor, which then
     * gets just the layout. Binding must come before the attribute block, because it fills
     * editText and leftIcon, which the block writes to.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.edit_text_clearable, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            // Values are read back by their position in this array: 0 text, 1 hint, 2
            // drawableLeft, 3 imeOptions.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    new int[]{
                            android.R.attr.text,
                            android.R.attr.hint,
                            android.R.attr.drawableLeft,
                            android.R.attr.imeOptions},
                    0, 0);

            try {
                setTextAndHint(a.getText(0), a.getText(1));
                leftIcon.setImageResource(a.getResourceId(2, 0));

                // -1 marks the attribute as absent, so the EditText keeps its own IME options
                // unless the XML sets them.
                int imeOptions = a.getInt(3, -1);
                if (imeOptions >= 0) {
                    editText.setImeOptions(imeOptions);
                }

            } finally {
                // Runs even if reading throws, so the TypedArray is always returned for reuse.
                a.recycle();
            }
        }

    }

    public void setLeftIconOnClickListener(OnClickListener listener) {
        leftIconClickListener = listener;
    }

    public void setDeleteIconOnClickListener(OnClickListener listener) {
        deleteIconClickListener = listener;
    }

    /**
     * The click is forwarded with the icon view as argument and logged only when a listener is
     * registered, so taps without one do nothing.
     */
    @OnClick(R.id.left_icon)
    void onLeftIconClicked() {
        if (leftIconClickListener != null) {
            leftIconClickListener.onClick(leftIcon);

            // log component click for crashlytics
            getResources().getString(R.string.crashlytics_textview_text);
            CrashlyticsUtil.logClick(this);
        }
    }

    /**
     * Clearing goes through setTextAndHint, which also removes the hint and resets
     * textChangedByUser, so a later focus loss does not submit the emptied field. The delete
     * listener runs after the text is already empty.
     */
    @OnClick(R.id.delete_icon)
    void onDeleteClicked() {
        setTextAndHint(null, null);
        if (deleteIconClickListener != null) {
            deleteIconClickListener.onClick(deleteIcon);
        }
    }

    /***** TextView-like implementation **/
    public void setText(CharSequence text) {
        setTextAndHint(text, null);
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout, so the edit box width stays
     * the same when this is toggled.
     */
    public void setDeleteEnabled(boolean isEnabled) {
        deleteIcon.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    /**
     * The three callbacks are installed only while a listener exists; passing null removes all of
     * them.
     */
    public void setListener(EditTextListener listener) {
        this.editTextListener = listener;
        if (listener != null) {
            editText.addTextChangedListener(this);
            editText.setOnEditorActionListener(this);
            editText.setOnFocusChangeListener(this);
        } else {
            editText.removeTextChangedListener(this);
            editText.setOnEditorActionListener(null);
            editText.setOnFocusChangeListener(null);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Any text change sets the flag, including one caused by setText; setTextAndHint clears it
     * again right after its own setText.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textChangedByUser = true;
    }

    /**
     * Order matters: EditText.setText notifies the watcher synchronously, so resetting the flag
     * last keeps programmatic text from counting as a user edit.
     */
    private void setTextAndHint(CharSequence text, CharSequence hint) {
        editText.setText(text);
        editText.setHint(hint);
        textChangedByUser = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Only the Done action submits and returns true to consume the event; other actions return
     * false, so the EditText's default handling runs. Done submits even when the text is
     * unchanged, and it clears the flag so the focus loss that follows does not submit again.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
            handled = true;
            textChangedByUser = false;
        }

        return handled;
    }

    /**
     * The listener always hears the focus change first. Example: the user types "ab" (flag true)
     * and taps elsewhere, so hasFocus is false and onSubmit runs once; refocusing and leaving
     * without typing then submits nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (editTextListener != null) {
            editTextListener.onFocusChanged(hasFocus);
        }
        if (textChangedByUser && !hasFocus) {
            submit();
            textChangedByUser = false;
        }
    }

    /**
     * Does nothing without a listener; onSubmit carries no text, so the listener reads it through
     * getText().
     */
    private void submit() {
        if (this.editTextListener != null) {
            editText.getText().toString();
            this.editTextListener.onSubmit();
        }
    }

    /**
     * Callbacks for setListener: onSubmit after Done or after a focus loss that follows an edit,
     * and onFocusChanged on every focus change of the inner EditText.
     */
    public interface EditTextListener {
        public void onSubmit();

        public void onFocusChanged(boolean hasFocus);
    }
}
