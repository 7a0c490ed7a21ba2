package com.fenlazo.cni.ui;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.cni.util.ViewUtils;
import com.fenlazo.locator.R;

/**
 * Used to display a progress dialog for an activity.
 */
public class CustomProgressDialog extends AppCompatDialog {
  @BindView(R.id.dialog_message) protected TextView message;
  protected LinearLayout contentView = null;

  /**
   * The constructor CustomProgressDialog
   *
   * @param context  The context for the dialog
   * @param theme    theme for the dialog
   */
  CustomProgressDialog(final Context context, final int theme) {
    // Inflated with a null parent, so layout_* attributes on the layout's root are not applied.
    super(context, theme);
    // Inflate the custom progress dialog layout file
    final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
    contentView =
            (LinearLayout) inflater.inflate(R.layout.custom_progress_dialog, null);
    // Goes through the override below, which binds the message field.
    setContentView(contentView);
    // Hide the title if present
    final View title = this.findViewById(butterknife.R.id.title);
    // The title view may be absent from this layout, so it is hidden only when found.
    if (title != null) {
      ViewUtils.setVisible(false, title);
    }
  }

  /**
   * Every content change rebinds the fields, so message always points into the current content
   * view.
   */
  @Override public void setContentView(View contentView) {
    super.setContentView(contentView);
    ButterKnife.bind(this);
  }

  public CustomProgressDialog(final Context context) {
    this(context, R.style.ProgressDialog_Theme);
  }

  /**
   * Set the message to show for the dialog.
   *
   * @param messageString  The message string. If null or empty, show no message.
   */
  public void setMessage(final String messageString) {
    // Null or empty hides the view but leaves the previous text in it.
    if (messageString == null || messageString.isEmpty()) {
      ViewUtils.setVisible(false, message);
      return;
    }

    message.setText(messageString);
    ViewUtils.setVisible(true, message);
  }

  /**
   * Set the Content Description of the message, without a trailing ellipsis.
   *
   * @param description  The description for the text.
   */
  public void setContentDescription(final String description) {
    String copyString = description;
    // Remove a trailing "..." if present
    if (copyString != null && copyString.endsWith("...")) {
      copyString = copyString.substring(0, copyString.length() - 3);
    }

    // Remove a trailing ellipsis character if present
    if (copyString != null && copyString.endsWith("\u2026")) {
      copyString = copyString.substring(0, copyString.length() - 1);
    }

    message.setContentDescription(copyString);
  }

  @Override public void show() {
    final DisplayMetrics displayMetrics = new DisplayMetrics();
    final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    // The dialog takes 80% of the screen width, e.g. 1080 px gives 864 px. The height wraps the
    // content. The layout is set before super.show().
    final int width = (int) (displayMetrics.widthPixels * 0.8);
    final android.view.Window window = getWindow();
    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    super.show();
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
    boolean alertTextAdded = false;

    // On a window state change, "alert, " plus the message's description is announced, and the
    // event is reported handled without default population. If the message view or its description
    // is missing, the default handling runs.
    if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
      if (message != null) {
        if (message.getContentDescription() != null) {
          final String preamble = "alert, ";
          event.getText().add(preamble + message.getContentDescription().toString());
          alertTextAdded = true;
        }
      }
    }

    if (!alertTextAdded) {
      return super.dispatchPopulateAccessibilityEvent(event);
    }

    // Always true at this point.
    return alertTextAdded;
  }
}
