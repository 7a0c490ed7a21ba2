/*
 * A text field that shows a right-side compound drawable, by default a delete icon, and clears its
 * text when that icon is tapped. The constructor reads the style attributes and sets the
 * background and padding. It then installs a TextWatcher and a touch listener, which share
 * alwaysShowRightDrawable and rightDrawable. Unless that flag is set, the drawable is shown only
 * while the field has text. setText also shows it for any non-empty text. Once a listener is set
 * with setRightDrawableClickListener, a tap on the drawable is consumed and the text is kept.
 */
package com.fenlazo.cni.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenlazo.locator.R;

public class EditTextWithOption extends AppCompatEditText {

  boolean alwaysShowRightDrawable;
  Drawable rightDrawable;
  EditTextOptionListener rightDrawableListener;

  /**
   * defStyle is dropped here; the two-argument constructor does all the setup.
   */
  public EditTextWithOption(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs);
  }

  public EditTextWithOption(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    final TypedArray attributes =
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.EditTextWithOption, 0,
                                                      0);
    // Attributes are read by position in the EditTextWithOption styleable: index 1 is the
    // always-show flag and index 0 is the drawable.
    alwaysShowRightDrawable = attributes.getBoolean(1, false);
    rightDrawable = attributes.getDrawable(0);

    // Without a drawable attribute the edittext_delete drawable is used, so rightDrawable is
    // non-null for the bounds and touch code below.
    if (rightDrawable == null) {
      rightDrawable = ContextCompat.getDrawable(context, R.drawable.edittext_delete);
    }

    attributes.recycle();
    this.setBackgroundResource(R.drawable.text_field_selector);
    final Rect padding = new Rect();
    int left;
    int right;
    int top;
    int bottom;
    // Uses the background drawable's own padding when it reports some. Otherwise left and right
    // come from dimension resources, and top and bottom are zero.
    if (this.getBackground().getPadding(padding)) {
      left = padding.left;
      right = padding.right;
      top = padding.top;
      bottom = padding.bottom;
    } else {
      left = this.getResources().getDimensionPixelOffset(R.dimen.content_block_left_padding);
      right = this.getResources().getDimensionPixelOffset(R.dimen.content_block_right_padding);
      bottom = 0;
      top = 0;
    }

    this.setPadding(left, top, right, bottom);
    // The right padding also sets the gap between the text and the drawable.
    this.setCompoundDrawablePadding(right);
    // setCompoundDrawables draws nothing useful without bounds, so the intrinsic size is used to
    // draw the icon at its natural size.
    this.rightDrawable.setBounds(0, 0, this.rightDrawable.getIntrinsicWidth(),
                                 this.rightDrawable.getIntrinsicHeight());
    if (this.alwaysShowRightDrawable) {
      this.setCompoundDrawables(null, null, this.rightDrawable, null);
    }

    this.addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // With the flag set the drawable never changes, so only the show-while-text mode toggles
        // it here.
        if (!EditTextWithOption.this.alwaysShowRightDrawable) {
          if (EditTextWithOption.this.length() != 0) {
            EditTextWithOption.this.setCompoundDrawables(null, null, EditTextWithOption.this.
                    rightDrawable, null);
          } else {
            EditTextWithOption.this.setCompoundDrawables(null, null, null, null);
          }
        }
      }

      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      public void afterTextChanged(Editable editable) {
      }
    });
    this.setOnTouchListener(new OnTouchListener() {
      public final boolean onTouch(View view, MotionEvent touchEvent) {
        // Only action 1 (MotionEvent.ACTION_UP) is tested, so a tap counts when the finger lifts.
        if (!EditTextWithOption.this.isEnabled()) {
          return false;
        } else if (touchEvent.getAction() == 1) {
          // Touches within the right drawable area, with a 5px tolerance
          boolean insideX = touchEvent.getX() > (float) (EditTextWithOption.this.getWidth()
                                                      - EditTextWithOption.this.getPaddingRight()
                                                      - EditTextWithOption.this.rightDrawable
                                                              .getIntrinsicWidth() - 5) &&
                         touchEvent.getX() < (float) (EditTextWithOption.this.getWidth() + 5);
          // Example: a view 300px wide with 20px right padding and a 40px drawable accepts x
          // between 235 and 305, and y between -5 and height + 5.
          boolean insideY = touchEvent.getY() > (float) -5 &&
                         touchEvent.getY() < (float) (EditTextWithOption.this.getHeight() + 5);
          // Index 2 of getCompoundDrawables is the right drawable, so a tap only counts while the
          // icon is shown.
          if (EditTextWithOption.this.getCompoundDrawables()[2] != null && insideX && insideY) {
            if (EditTextWithOption.this.rightDrawableListener != null) {
              // With a listener set, the touch is consumed and the text stays.
              return true;
            } else {
              // The empty string makes the TextWatcher hide the icon in the non-always mode; the
              // explicit hide below does the same.
              EditTextWithOption.this.setText("");
              if (!EditTextWithOption.this.alwaysShowRightDrawable) {
                EditTextWithOption.this.setCompoundDrawables(null, null, null, null);
              }

              EditTextWithOption.this.clearFocus();
              // Returning false lets the EditText handle the up event as usual.
              return false;
            }
          } else {
            return false;
          }
        } else {
          return false;
        }
      }
    });
  }

  public void setRightDrawableClickListener(EditTextOptionListener listener) {
    this.rightDrawableListener = listener;
  }

  /**
   * For non-empty text, also moves the cursor to the end and shows the drawable, even when the
   * flag is off. Null or empty text only reaches super.setText.
   */
  public void setText(String text) {
    super.setText(text);
    if (text != null && text.length() > 0) {
      this.setSelection(text.length());
      this.setCompoundDrawables(null, null, this.rightDrawable, null);
    }
  }

  public void setMaxLength(int maxLength) {
    // Replaces any existing input filters with a single length limit.
    this.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
  }

  public interface EditTextOptionListener {
  }

}
