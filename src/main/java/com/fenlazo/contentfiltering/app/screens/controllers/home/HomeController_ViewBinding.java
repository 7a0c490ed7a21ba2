/*
 * Connects HomeController to its inflated layout: it looks up the header and the two footers,
 * routes the three buttons to the controller's handlers, and reads two strings from resources.
 * unbind() clears the view fields and click listeners but leaves the string fields set.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.contentfiltering.app.R;

public class HomeController_ViewBinding implements Unbinder {
  private HomeController target;

  private View viewUninstallButton;

  private View viewDeactivateButton;

  private View viewUpgradeButton;

  public HomeController_ViewBinding(final HomeController target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the described field or method, if the id is missing or
    // the type is wrong.
    target.homeHeaderTextView = Utils.findRequiredViewAsType(source, R.id.home_header, "field 'homeHeaderTextView'", TextView.class);
    target.homeFooter = Utils.findRequiredView(source, R.id.home_footer, "field 'homeFooter'");
    target.homeFooterUpgrade = Utils.findRequiredView(source, R.id.home_footer_upgrade, "field 'homeFooterUpgrade'");
    view = Utils.findRequiredView(source, R.id.uninstall_button, "method 'uninstallApp'");
    viewUninstallButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uninstallApp();
      }
    });
    // The deactivate button calls the same handler as the uninstall button, so both open the code
    // dialog.
    view = Utils.findRequiredView(source, R.id.deactivate_button, "method 'uninstallApp'");
    viewDeactivateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uninstallApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.upgrade_button, "method 'onUpgradeClick'");
    viewUpgradeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpgradeClick();
      }
    });
    // The header strings are read once here from the layout's context, so later resource changes
    // are not seen until the next bind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.homeHeader = res.getString(R.string.home_header);
    target.homeHeaderUpgrade = res.getString(R.string.home_header_upgrade);
  }

  @Override
  public void unbind() {
    HomeController target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeHeaderTextView = null;
    target.homeFooter = null;
    target.homeFooterUpgrade = null;

    viewUninstallButton.setOnClickListener(null);
    viewUninstallButton = null;
    viewDeactivateButton.setOnClickListener(null);
    viewDeactivateButton = null;
    viewUpgradeButton.setOnClickListener(null);
    viewUpgradeButton = null;
  }
}
