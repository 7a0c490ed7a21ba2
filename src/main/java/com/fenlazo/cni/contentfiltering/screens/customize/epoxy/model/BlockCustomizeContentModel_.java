/*
 * Adds chainable setters, equality and a string form to the restriction row model. The controller
 * builds one model for each restriction and chains the setters; each setter calls hZ before
 * writing its field and returns this. equals and hashCode compare the two flags and only whether
 * each listener is set. Rebuilding a row with new lambdas but the same flags therefore gives an
 * equal model, and the restriction itself is not compared in this class.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

import android.widget.CompoundButton;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.ag;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.airbnb.epoxy.z;
import com.fenlazo.cni.contentfiltering.models.Restriction;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeContentView;

public class BlockCustomizeContentModel_ extends BlockCustomizeContentModel implements r, BlockCustomizeContentModelBuilder {
  private ab<BlockCustomizeContentModel_, BlockCustomizeContentView> visibilityListener;

  private y<BlockCustomizeContentModel_, BlockCustomizeContentView> unboundListener;

  public BlockCustomizeContentModel_(Restriction restriction) {
    super(restriction);
  }

  @Override
  public final void b(i controller) {
    super.b(controller);
    c(controller);
  }

  @Override
  public final void a(q holder, Object object, int position) {
    BlockCustomizeContentView view = (BlockCustomizeContentView) object;
    b("The model was changed between being added to the controller and being bound.", position);
    // setDropdownListener stores the wrapper type, so this branch runs when the listener came from
    // that setter; a null field fails instanceof and is skipped.
    if (dropdownListener instanceof ag) {
      ((ag) dropdownListener).a(holder, view);
    }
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
  public final n s(CharSequence id) {
    super.s(id);
    return this;
  }

  public final BlockCustomizeContentModel_ setSelected(boolean selected) {
    hZ();
    this.selected = selected;
    return this;
  }

  public final BlockCustomizeContentModel_ setMoreInfoOpened(boolean moreInfoOpened) {
    hZ();
    this.moreInfoOpened = moreInfoOpened;
    return this;
  }

  public final BlockCustomizeContentModel_ setDropdownListener(
      z<BlockCustomizeContentModel_, BlockCustomizeContentView> dropdownListener) {
    hZ();
    // The wrapper holds this model and the typed listener, and it must be assignable to the
    // View.OnClickListener field that F hands to the view.
    this.dropdownListener = new ag<>(this, dropdownListener);
    return this;
  }

  /**
   * Stored unwrapped, so the view receives this exact listener.
   */
  public final BlockCustomizeContentModel_ setSwitchListener(CompoundButton.OnCheckedChangeListener switchListener) {
    hZ();
    this.switchListener = switchListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only as set or unset: two models with different switch lambdas are equal
    // when both are non-null.
    if (this == o) return true;
    if (!(o instanceof BlockCustomizeContentModel_)) return false;
    if (!super.equals(o)) return false;

    BlockCustomizeContentModel_ that = (BlockCustomizeContentModel_) o;

    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (selected != that.selected) return false;
    if (moreInfoOpened != that.moreInfoOpened) return false;
    if ((dropdownListener == null) != (that.dropdownListener == null)) return false;
    if ((switchListener == null) != (that.switchListener == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field, with each listener adding 1 or 0, so models that are equal
    // here hash equally as long as the superclass hash agrees.
    int result = super.hashCode();
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (moreInfoOpened ? 1 : 0);
    result = 31 * result + (dropdownListener != null ? 1 : 0);
    result = 31 * result + (switchListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener entries print the listener objects' own toString, not just whether they are
    // set.
    return "BlockCustomizeContentModel_{" +
        "selected=" + selected +
        ", moreInfoOpened=" + moreInfoOpened +
        ", dropdownListener=" + dropdownListener +
        ", switchListener=" + switchListener +
        "}" + super.toString();
  }
}
