/*
 * Wires AppControlsEnterAgeController to its layout. Three fields are assigned, text changes on
 * the input forward to enterAge, and clicks on the enter and skip buttons forward to next and
 * clickedSkipButton. The views that carry listeners are kept so that unbind can detach them.
 */
package com.fenlazo.cni.contentfiltering.screens.enterage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AppControlsEnterAgeController_ViewBinding implements Unbinder {
  private AppControlsEnterAgeController target;

  private View inputFieldView;
  private TextWatcher textWatcher;
  private View enterAgeButtonView;
  private View skipButtonView;

  public AppControlsEnterAgeController_ViewBinding(AppControlsEnterAgeController target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.enter_age_title, "field 'title'", TextView.class);
    // One lookup serves both the inputField field and the text-change binding, so its error
    // message names both.
    view = Utils.findRequiredView(source, R.id.enter_age_text_input, "field 'inputField' and method 'enterAge'");
    target.inputField = Utils.castView(view, R.id.enter_age_text_input, "field 'inputField'", EditText.class);
    inputFieldView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.enterAge();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.enter_age_button, "field 'enterAgeButton' and method 'next'");
    target.enterAgeButton = Utils.castView(view, R.id.enter_age_button, "field 'enterAgeButton'", Button.class);
    enterAgeButtonView = view;
    // ButterKnife's debouncing listener suppresses a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // The skip button has no field on the controller, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.skip_button, "method 'clickedSkipButton'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedSkipButton();
      }
    });
  }

  @Override
  public void unbind() {
    AppControlsEnterAgeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputField = null;
    target.enterAgeButton = null;

    ((TextView) inputFieldView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    inputFieldView = null;
    enterAgeButtonView.setOnClickListener(null);
    enterAgeButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
