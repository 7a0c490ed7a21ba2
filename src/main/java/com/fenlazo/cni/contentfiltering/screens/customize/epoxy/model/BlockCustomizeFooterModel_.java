/*
 * Footer row model with chainable setters, a fixed id and value equality. The helper creates one
 * on each reset and calls useFooterId, giving id -3, which its next validation requires. The
 * controller then chains the setters. The listener is compared only by whether it is set, but
 * category is compared by value, so a different category name makes two footers unequal.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.ag;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.airbnb.epoxy.z;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeFooterView;
import com.fenlazo.locator.R;

public class BlockCustomizeFooterModel_ extends BlockCustomizeFooterModel implements r, BlockCustomizeFooterModelBuilder {
  private ab<BlockCustomizeFooterModel_, BlockCustomizeFooterView> visibilityListener;

  private y<BlockCustomizeFooterModel_, BlockCustomizeFooterView> unboundListener;

  @Override
  public final void b(i controller) {
    super.b(controller);
    c(controller);
  }

  @Override
  public final void a(q holder, Object object, int position) {
    BlockCustomizeFooterView view = (BlockCustomizeFooterView) object;
    b("The model was changed between being added to the controller and being bound.", position);
    // setListener stores the wrapper type, so the branch runs when that setter was used; a null
    // listener fails instanceof and is skipped.
    if (listener instanceof ag) {
      ((ag) listener).a(holder, view);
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

  public final BlockCustomizeFooterModel_ setAllBlocked(boolean allBlocked) {
    hZ();
    this.allBlocked = allBlocked;
    return this;
  }

  public final BlockCustomizeFooterModel_ setHasBlockables(boolean hasBlockables) {
    hZ();
    this.hasBlockables = hasBlockables;
    return this;
  }

  public final BlockCustomizeFooterModel_ setCategory(String category) {
    hZ();
    this.category = category;
    return this;
  }

  public final BlockCustomizeFooterModel_ setListener(
      z<BlockCustomizeFooterModel_, BlockCustomizeFooterView> listener) {
    hZ();
    // Wraps the typed listener with this model; the controller's lambda ignores the position
    // argument and reports the blocked state from build time.
    this.listener = new ag<>(this, listener);
    return this;
  }

  /**
   * Calls super.h directly and skips hZ, unlike the setters. The id -3 must match what the helper
   * expects for the footer, or its next resetAutoModels throws.
   */
  public final BlockCustomizeFooterModel_ useFooterId() {
    super.h(-3L);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cf_customize_footer_model;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BlockCustomizeFooterModel_)) return false;
    if (!super.equals(o)) return false;

    BlockCustomizeFooterModel_ that = (BlockCustomizeFooterModel_) o;

    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (allBlocked != that.allBlocked) return false;
    if (hasBlockables != that.hasBlockables) return false;
    // Null-safe: two null categories are equal, and null against a name is not.
    if (category != null ? !category.equals(that.category) : that.category != null) return false;
    if ((listener == null) != (that.listener == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (allBlocked ? 1 : 0);
    result = 31 * result + (hasBlockables ? 1 : 0);
    // A null category hashes as 0, consistent with the null-safe equals above.
    result = 31 * result + (category != null ? category.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BlockCustomizeFooterModel_{" +
        "allBlocked=" + allBlocked +
        ", hasBlockables=" + hasBlockables +
        ", category=" + category +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
