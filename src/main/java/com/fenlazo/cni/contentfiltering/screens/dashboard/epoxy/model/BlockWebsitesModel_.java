/*
 * Concrete block-websites model. It adds a chainable click-listener setter, a setter that passes
 * -2 to h, and the layout to use. Its equality looks only at whether each listener is set, never
 * at which listener it is. The -2 matches the id the helper expects in its blockWebsites field.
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
import com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.view.BlockWebsitesView;
import com.fenlazo.locator.R;

public class BlockWebsitesModel_ extends BlockWebsitesModel implements r, BlockWebsitesModelBuilder {
  private y<BlockWebsitesModel_, BlockWebsitesView> boundListener;

  private ab<BlockWebsitesModel_, BlockWebsitesView> unboundListener;

  /**
   * Casts the view, calls b with the position, and forwards the holder and view to the click
   * listener only when that listener also implements ag; a plain lambda listener skips that step.
   */
  @Override
  public final void a(q holder, Object object, int position) {
    BlockWebsitesView view = (BlockWebsitesView) object;
    b("The model was changed between being added to the controller and being bound.", position);
    if (onClickListener instanceof ag) {
      ((ag) onClickListener).a(holder, view);
    }
  }

  @Override
  public final void bF(int position) {
    b("The model was changed during the bind call.", position);
  }

  /**
   * Returns this model itself; the value returned by super is discarded.
   */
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
   * hZ runs before the field changes; returning this lets the controller chain further calls.
   */
  public final BlockWebsitesModel_ onClickListener(View.OnClickListener onClickListener) {
    hZ();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * -2 must stay in step with the value the helper checks for blockWebsites, or its id check
   * throws.
   */
  public final BlockWebsitesModel_ setBlockWebsitesId() {
    super.h(-2);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cf_dashboard_block_websites_model;
  }

  /**
   * Models with different non-null click listeners compare equal because only null-ness is
   * compared; rebuilding with a new lambda therefore leaves equality unchanged.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BlockWebsitesModel_)) return false;
    if (!super.equals(o)) return false;
    BlockWebsitesModel_ that = (BlockWebsitesModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((onClickListener == null) != (that.onClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 to a running hash multiplied by 31, so equal
    // models hash alike.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BlockWebsitesModel_{"
        + "onClickListener=" + onClickListener
        + "}" + super.toString();
  }
}
