/*
 * Concrete filters model with no fields of its own. It supplies the layout and a setter that
 * passes -3 to h, matching the helper's check on the filters field. Its equality compares the
 * superclass state plus whether each listener is set.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view.FiltersView;
import com.fenlazo.locator.R;

public class FiltersModel_ extends FiltersModel implements r, FiltersModelBuilder {
  private y<FiltersModel_, FiltersView> boundListener;

  private ab<FiltersModel_, FiltersView> unboundListener;

  /**
   * There is no click listener here, so unlike the other models this only calls b.
   */
  @Override
  public final void a(q holder, Object object, int position) {
    b("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void bF(int position) {
    b("The model was changed during the bind call.", position);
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
  public final void b(i holder) {
    super.b(holder);
    c(holder);
  }

  /**
   * -3 must match the value the helper checks for filters, or its id check throws.
   */
  public final FiltersModel_ setFiltersId() {
    super.h(-3);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cf_dashboard_filters_model;
  }

  /**
   * With no data of its own, two filters models differ only through super.equals or through a
   * listener being set on one and not the other.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FiltersModel_)) return false;
    if (!super.equals(o)) return false;
    FiltersModel_ that = (FiltersModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FiltersModel_{"
        + "}" + super.toString();
  }
}
