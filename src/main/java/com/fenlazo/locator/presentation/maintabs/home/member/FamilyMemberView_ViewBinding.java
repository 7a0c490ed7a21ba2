/*
 * Connects FamilyMemberView's annotated fields and click handlers to the views of an inflated
 * layout, then disconnects them. The constructor finds each view by id, throwing if one is
 * missing, stores it in the target's field, and gives the refresh icon, diagnostic icon and
 * navigate button click listeners that call the target's handlers. unbind sets those fields to
 * null and removes the three listeners, and it can run only once per binding.
 */
package com.fenlazo.locator.presentation.maintabs.home.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class FamilyMemberView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FamilyMemberView target;

  /**
   * The three views that received listeners are kept so unbind can remove those listeners.
   */
  private View refreshIconView;

  private View diagnosticIconView;

  private View navigateButtonView;

  public FamilyMemberView_ViewBinding(final FamilyMemberView target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a click listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.timestampContainer = Utils.findRequiredViewAsType(source, R.id.timestamp_container, "field 'timestampContainer'", ViewGroup.class);
    target.accuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'accuracy'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestamp'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The view is found untyped first because the same instance is cast for the field and also
    // used for the listener.
    view = Utils.findRequiredView(source, R.id.refresh_icon, "field 'refreshIcon' and method 'onRefreshClicked'");
    target.refreshIcon = Utils.castView(view, R.id.refresh_icon, "field 'refreshIcon'", ImageView.class);
    refreshIconView = view;
    // ButterKnife's debouncing listener merges rapid repeated taps into one call to
    // onRefreshClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.diagnostic_icon, "field 'diagnosticIcon' and method 'onDiagnosticClicked'");
    target.diagnosticIcon = Utils.castView(view, R.id.diagnostic_icon, "field 'diagnosticIcon'", ImageView.class);
    diagnosticIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiagnosticClicked();
      }
    });
    target.historyContainer = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'historyContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_navigate, "field 'navigateButton' and method 'onNavigateClicked'");
    // navigateButton is declared as a plain View, so it needs no cast.
    target.navigateButton = view;
    navigateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigateClicked();
      }
    });
    // This button gets no listener here; showDetails sets its click action according to the
    // current state.
    target.familyMemberViewButton = Utils.findRequiredViewAsType(source, R.id.btn_family_member_view, "field 'familyMemberViewButton'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyMemberView target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.details = null;
    target.timestampContainer = null;
    target.accuracy = null;
    target.timestamp = null;
    target.profileImage = null;
    target.progressBar = null;
    target.refreshIcon = null;
    target.diagnosticIcon = null;
    target.historyContainer = null;
    target.navigateButton = null;
    target.familyMemberViewButton = null;

    // Removing the listeners stops the views from holding callbacks into the unbound target.
    refreshIconView.setOnClickListener(null);
    refreshIconView = null;
    diagnosticIconView.setOnClickListener(null);
    diagnosticIconView = null;
    navigateButtonView.setOnClickListener(null);
    navigateButtonView = null;
  }
}
