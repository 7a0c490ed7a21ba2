/*
 * Extends AddWebsiteContentModel with a chainable clickListener setter, and with equality, hashing
 * and text output built from the wrapped model, the listeners and the parent's state. Equality
 * compares the wrapped AddWebsiteModel by value but only checks whether each listener is present.
 * Two rows whose listeners are distinct lambdas therefore still compare equal.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.ag;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.fenlazo.cni.contentfiltering.screens.websites.add.AddWebsiteModel;
import com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.view.AddWebsiteContentView;

public class AddWebsiteContentModel_ extends AddWebsiteContentModel
    implements r, AddWebsiteContentModelBuilder {
  /**
   * Not assigned in this class; equals and hashCode look only at whether it and unboundListener
   * are null.
   */
  private y<AddWebsiteContentModel_, AddWebsiteContentView> boundListener;
  private ab<AddWebsiteContentModel_, AddWebsiteContentView> unboundListener;

  public AddWebsiteContentModel_(AddWebsiteModel model) {
    super(model);
  }

  @Override
  public final void b(i controller) {
    super.b(controller);
    c(controller);
  }

  @Override
  public final void a(q holder, Object object, int position) {
    AddWebsiteContentView view = (AddWebsiteContentView) object;
    b("The model was changed between being added to the controller and being bound.", position);
    // A plain lambda, as the controller supplies, fails this check; such a listener is only set on
    // the view in F.
    if (clickListener instanceof ag) {
      ((ag) clickListener).a(holder, view);
    }
  }

  public final AddWebsiteContentModel_ clickListener(View.OnClickListener listener) {
    hZ();
    this.clickListener = listener;
    // Returns this so the call can chain off the constructor, as the controller does.
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AddWebsiteContentModel_)) return false;
    if (!super.equals(o)) return false;
    AddWebsiteContentModel_ that = (AddWebsiteContentModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // Compared by value, so the wrapped model's own equals decides whether a rebuilt row counts as
    // unchanged.
    if (model != null ? !model.equals(that.model) : that.model != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when present and 0 when absent, matching the null-only checks in equals
    // so that equal objects hash alike.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddWebsiteContentModel_{" +
        "model=" + model +
        ", listener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public final n h(long id) {
    super.h(id);
    return this;
  }

  @Override
  public final n s(CharSequence key) {
    super.s(key);
    return this;
  }

  @Override
  public final void bF(int position) {
    b("The model was changed during the bind call.", position);
  }
}
