/*
 * Concrete category model. It keeps the category passed to CategoryModel, adds a chainable
 * click-listener setter, and bases equality on the category info plus whether each listener is
 * set. Unlike the three fixed dashboard models, it has no setter that passes a fixed number to h.
 * Its per-category value is the category id that CategoryModel's constructor passes to s.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.ag;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.fenlazo.cni.contentfiltering.models.DashboardCategoryInfo;
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view.CategoryView;

public class CategoryModel_ extends CategoryModel implements r, CategoryModelBuilder {
  private y<CategoryModel_, CategoryView> boundListener;

  private ab<CategoryModel_, CategoryView> unboundListener;

  @Override
  @SuppressWarnings("unchecked")
  public final void a(q holder, Object object, int position) {
    // Casts the view and calls b with the position. The click listener receives the holder and
    // view only when it also implements ag.
    CategoryView view = (CategoryView) object;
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

  /**
   * Takes the category at construction, so the id handed to s is fixed from the start.
   */
  public CategoryModel_(DashboardCategoryInfo categoryInfo) {
    super(categoryInfo);
  }

  @Override
  public final void b(i holder) {
    super.b(holder);
    c(holder);
  }

  public final CategoryModel_ onClickListener(View.OnClickListener onClickListener) {
    // hZ runs before the listener is stored; returning this allows chaining, as in the
    // controller's loop.
    hZ();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * Two models whose categoryInfo is equal but whose click lambdas differ compare equal; a
   * categoryInfo that differs by its own equals makes them unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryModel_)) return false;
    if (!super.equals(o)) return false;
    CategoryModel_ that = (CategoryModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // Null-safe: two null categoryInfo values count as equal.
    if (categoryInfo != null ? !categoryInfo.equals(that.categoryInfo) : that.categoryInfo != null) return false;
    if ((onClickListener == null) != (that.onClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: categoryInfo adds its own hash, while each listener adds only 1 or 0, each
    // step multiplied by 31.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (categoryInfo != null ? categoryInfo.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CategoryModel_{"
        + "categoryInfo=" + categoryInfo
        + ", onClickListener=" + onClickListener
        + "}" + super.toString();
  }
}
