/*
 * Adds chainable setters for the header's title, subtitle and image flag, supplies the header
 * layout, and defines equality, hashing and a text form from those three values plus the presence
 * of two listener fields. The controller calls all three setters on one instance in a single
 * chain, so each setter returns that same instance.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.model;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.fenlazo.cni.contentfiltering.screens.websites.list.epoxy.view.ListWebsiteHeaderView;
import com.fenlazo.locator.R;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ListWebsiteHeaderModel_ extends ListWebsiteHeaderModel implements r<ListWebsiteHeaderView>, ListWebsiteHeaderModelBuilder {
  // As in the content model, only whether these fields are null affects equals and hashCode.
  private y<ListWebsiteHeaderModel_, ListWebsiteHeaderView> boundListener;

  private ab<ListWebsiteHeaderModel_, ListWebsiteHeaderView> unboundListener;

  @Override
  public n<ListWebsiteHeaderView> h(long p0) {
    super.h(p0);
    return this;
  }

  @Override
  public void b(i onVisibilityChangedCallback) {
    super.b(onVisibilityChangedCallback);
    c(onVisibilityChangedCallback);
  }

  // Returns this, so the controller can set title, subtitle and visibility in one expression.
  public final ListWebsiteHeaderModel_ setTitle(String title) {
    hZ();
    this.title = title;
    return this;
  }

  public final ListWebsiteHeaderModel_ setSubtitle(String subtitle) {
    hZ();
    this.subtitle = subtitle;
    return this;
  }

  public final ListWebsiteHeaderModel_ setImageVisible(Boolean imageVisible) {
    hZ();
    this.imageVisible = imageVisible;
    return this;
  }

  @Override
  public void a(q holder, ListWebsiteHeaderView object, int position) {
    b("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bF(int position) {
    b("The model was changed during the bind call.", position);
  }

  @Override
  public final n<ListWebsiteHeaderView> s(CharSequence key) {
    super.s(key);
    return this;
  }

  // Resets the id by passing -1 to the superclass h, the same method the override above delegates
  // to.
  public final ListWebsiteHeaderModel_ resetId() {
    super.h(-1);
    return this;
  }

  // The abstract header base leaves the layout to this subclass, whereas the content model
  // declares its layout in its own base class.
  @Override
  protected int getDefaultLayout() {
    return R.layout.cf_list_website_header_model;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListWebsiteHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    ListWebsiteHeaderModel_ that = (ListWebsiteHeaderModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // All three values are compared by value, with null equal only to null. Two headers with the
    // same title and subtitle but imageVisible TRUE and FALSE are therefore unequal.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) return false;
    if (imageVisible != null ? !imageVisible.equals(that.imageVisible) : that.imageVisible != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same fields in the same order as equals, so equal headers always hash alike.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (imageVisible != null ? imageVisible.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The image flag is printed under the label "isVisible".
    return "ListWebsiteHeaderModel_{" +
        "title=" + title +
        ", subtitle=" + subtitle +
        ", isVisible=" + imageVisible +
        "}" + super.toString();
  }
}
