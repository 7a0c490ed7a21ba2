/*
 * Adds a delete-click setter to the content model and defines equality, hashing and a text form
 * from the restriction and from which listeners are present. Several overrides only call the
 * superclass and then return this same instance. On bind, a delete listener made by onDeleteClick
 * is also handed the holder and the view.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.model;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.ag;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.airbnb.epoxy.z;
import com.fenlazo.cni.contentfiltering.models.CustomRestriction;
import com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.view.ListWebsiteContentView;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ListWebsiteContentModel_ extends ListWebsiteContentModel implements r<ListWebsiteContentView>, ListWebsiteContentModelBuilder {
  // Only whether these two fields are null takes part in equals and hashCode.
  private y<ListWebsiteContentModel_, ListWebsiteContentView> boundListener;

  private ab<ListWebsiteContentModel_, ListWebsiteContentView> unboundListener;

  @Override
  public n<ListWebsiteContentView> h(long p0) {
    super.h(p0);
    return this;
  }

  @Override
  public void b(i onVisibilityChangedCallback) {
    super.b(onVisibilityChangedCallback);
    c(onVisibilityChangedCallback);
  }

  public ListWebsiteContentModel_(CustomRestriction restriction) {
    super(restriction);
  }

  public final ListWebsiteContentModel_ onDeleteClick(
      z<ListWebsiteContentModel_, ListWebsiteContentView> listener) {
    hZ();
    // Wraps the caller's listener together with this model. The row view receives this wrapper
    // when the model is bound.
    this.deleteListener = new ag<>(this, listener);
    return this;
  }

  @Override
  public void a(q holder, ListWebsiteContentView object, int position) {
    b("The model was changed between being added to the controller and being bound.", position);
    // A listener set through onDeleteClick is an ag and receives the holder and view here. Any
    // other value, including null, is skipped.
    if(this.deleteListener instanceof ag) {
      ((ag)this.deleteListener).a(holder,object);
    }
  }

  @Override
  public void bF(int position) {
    b("The model was changed during the bind call.", position);
  }

  @Override
  public final n<ListWebsiteContentView> s(CharSequence key) {
    super.s(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListWebsiteContentModel_)) return false;
    if (!super.equals(o)) return false;
    ListWebsiteContentModel_ that = (ListWebsiteContentModel_) o;
    // Listeners are compared only by presence. Two models with equal restrictions that both have a
    // delete listener are equal even if the lambdas differ. The restriction is compared with its
    // own equals, and null matches only null.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if (restriction != null ? !restriction.equals(that.restriction) : that.restriction != null) return false;
    if ((deleteListener == null) != (that.deleteListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0. With super hash H, restriction hash 7 and
    // only the delete listener set, the result is 31*(31*(31*(31*H+0)+0)+7)+1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (restriction != null ? restriction.hashCode() : 0);
    result = 31 * result + (deleteListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The delete listener is printed under the label "listener".
    return "ListWebsiteContentModel_{" +
        "restriction=" + restriction +
        ", listener=" + deleteListener +
        "}" + super.toString();
  }
}
