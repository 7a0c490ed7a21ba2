/*
 * Wires an AppControlsEnterWebsiteController to its inflated layout: the constructor looks up the
 * title, website field and save button in source, attaches a text watcher and a click listener
 * that call back into the controller, and copies five string resources into its fields. unbind
 * reverses all of this and may be called only once per binding.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.enter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppControlsEnterWebsiteController_ViewBinding implements Unbinder {
  private AppControlsEnterWebsiteController target;

  private View enterWebsiteView;

  private TextWatcher enterWebsiteTextWatcher;

  private View saveButtonView;

  public AppControlsEnterWebsiteController_ViewBinding(final AppControlsEnterWebsiteController target,
      View source) {
    this.target = target;

    // The title id comes from butterknife.R, matching the controller's BindView, while the other
    // two views use the app's own R ids; a missing view makes the lookup throw.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.fenlazo.locator.R.id.enter_website, "field 'enterWebsite' and method 'enterWebsite'");
    target.enterWebsite = Utils.castView(view, com.fenlazo.locator.R.id.enter_website, "field 'enterWebsite'", EditText.class);
    enterWebsiteView = view;
    // Only onTextChanged acts: each edit calls enterWebsite, which re-checks the text against
    // Patterns.WEB_URL and enables or disables the save button; the watcher is kept in a field so
    // unbind can remove this exact instance.
    enterWebsiteTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.enterWebsite();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(enterWebsiteTextWatcher);
    view = Utils.findRequiredView(source, com.fenlazo.locator.R.id.save_button, "field 'saveButton' and method 'blockWebsite'");
    target.saveButton = Utils.castView(view, com.fenlazo.locator.R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // The debouncing listener drops rapid repeat taps before blockWebsite submits the text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blockWebsite();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read once, from the source view's resources at bind time.
    target.existsOnBlockedBody = res.getString(com.fenlazo.locator.R.string.cf_website_exists_on_blocked_list_body);
    target.existsOnTrustedBody = res.getString(com.fenlazo.locator.R.string.cf_website_exists_on_trust_list_body);
    target.websiteExists = res.getString(com.fenlazo.locator.R.string.cf_website_exists);
    target.trustButtonText = res.getString(com.fenlazo.locator.R.string.cf_website_trust);
    target.blockButtonText = res.getString(com.fenlazo.locator.R.string.cf_website_block);
  }

  @Override
  public void unbind() {
    AppControlsEnterWebsiteController target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.enterWebsite = null;
    target.saveButton = null;

    ((TextView) enterWebsiteView).removeTextChangedListener(enterWebsiteTextWatcher);
    enterWebsiteTextWatcher = null;
    enterWebsiteView = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
