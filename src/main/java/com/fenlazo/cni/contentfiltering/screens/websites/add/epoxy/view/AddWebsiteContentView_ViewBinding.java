/*
 * ButterKnife binding for AddWebsiteContentView. The constructor looks up the four child views by
 * id, failing if one is missing or of the wrong type, and loads the two drawables and the count
 * string from the source view's context. unbind clears the view fields once, and a second call
 * throws; the resource fields are left in place.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add.epoxy.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class AddWebsiteContentView_ViewBinding implements Unbinder {
  private AddWebsiteContentView target;

  public AddWebsiteContentView_ViewBinding(AddWebsiteContentView target) {
    // With a single argument, the view itself is the root searched for child ids.
    this(target, target);
  }

  public AddWebsiteContentView_ViewBinding(AddWebsiteContentView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.content_subtitle, "field 'subtitle'", TextView.class);
    target.sitesCount = Utils.findRequiredViewAsType(source, R.id.content_sites_count, "field 'sitesCount'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat resolves the drawable in a way that works across API levels.
    target.blockedBackground = ContextCompat.getDrawable(context, R.drawable.background_add_website_blocked);
    target.trustedBackground = ContextCompat.getDrawable(context, R.drawable.background_add_website_trusted);
    target.websiteCountText = res.getString(R.string.cf_website_added);
  }

  @Override
  public void unbind() {
    AddWebsiteContentView target = this.target;
    // Since target is nulled right after this check, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.subtitle = null;
    target.sitesCount = null;
  }
}
