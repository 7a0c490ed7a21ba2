/*
 * Concrete header model. It supplies the layout, a setter that passes -1 to h to match the
 * helper's check on the header field, and equality that compares the title by value and the
 * listeners only by whether they are set. It has no setter for the title or click listener, so
 * both keep whatever the package-level fields hold.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.ag;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view.HeaderView;
import com.fenlazo.locator.R;

public class HeaderModel_ extends HeaderModel implements r, HeaderModelBuilder {
  private y<HeaderModel_, HeaderView> boundListener;

  private ab<HeaderModel_, HeaderView> unboundListener;

  @Override
  @SuppressWarnings("unchecked")
  public final void a(q holder, Object object, int position) {
    // Casts the view and calls b with the position; the click listener gets the holder and view
    // only if it also implements ag.
    HeaderView view = (HeaderView) object;
    b("The model was changed between being added to the controller and being bound.", position);
    if (onClickListener instanceof ag) {
      ((ag) onClickListener).a(holder, view);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bF(int position) {
    b("The model was changed during the bind call.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final n h(long id) {
    // Returns this model itself; the value returned by super is discarded.
    super.h(id);
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final n s(CharSequence key) {
    super.s(key);
    return this;
  }

  @Override
  public final void b(i holder) {
    super.b(holder);
    c(holder);
  }

  /**
   * -1 must match the value the helper checks for header, or its id check throws.
   */
  public final HeaderModel_ setHeaderId() {
    super.h(-1);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cf_dashboard_header_model;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderModel_)) return false;
    if (!super.equals(o)) return false;
    HeaderModel_ that = (HeaderModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // Null-safe: two null titles are equal, while a title that differs by one character makes the
    // models unequal.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if ((onClickListener == null) != (that.onClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: the title adds its own hash, while each listener adds only 1 or 0, each step
    // multiplied by 31.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HeaderModel_{"
        + "title=" + title
        + ", onClickListener=" + onClickListener
        + "}" + super.toString();
  }
}
