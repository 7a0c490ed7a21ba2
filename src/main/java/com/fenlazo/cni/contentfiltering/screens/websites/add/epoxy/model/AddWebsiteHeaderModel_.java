/*
 * Concrete header model used by the controller. It carries no data, so equality and hashing depend
 * only on the parent's state and on whether each listener is set. It also names the header layout
 * resource, and resetId plus chainable overrides let callers adjust its identity.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.model;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.view.AddWebsiteHeaderView;
import com.fenlazo.locator.R;

public class AddWebsiteHeaderModel_ extends AddWebsiteHeaderModel
    implements r, AddWebsiteHeaderModelBuilder {
  private y<AddWebsiteHeaderModel_, AddWebsiteHeaderView> boundListener;
  private ab<AddWebsiteHeaderModel_, AddWebsiteHeaderView> unboundListener;

  public AddWebsiteHeaderModel_() {
    super();
  }

  @Override
  public final void b(i controller) {
    super.b(controller);
    c(controller);
  }

  @Override
  public final void a(q holder, Object object, int position) {
    b("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Passes -1 to h, the same method the content model's constructor calls with its type name, and
   * returns this for chaining.
   */
  public final AddWebsiteHeaderModel_ resetId() {
    super.h(-1L);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AddWebsiteHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    AddWebsiteHeaderModel_ that = (AddWebsiteHeaderModel_) o;
    // Only the presence of each listener is compared, since the header has no other fields.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With both listeners null each step adds 0, so the result is 961 times the parent hash (31 *
    // 31), with int overflow wrapping.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddWebsiteHeaderModel_{" +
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

  @Override
  protected int getDefaultLayout() {
    // Header row layout; the content model returns its own layout resource instead.
    return R.layout.cf_add_website_header_model;
  }
}
