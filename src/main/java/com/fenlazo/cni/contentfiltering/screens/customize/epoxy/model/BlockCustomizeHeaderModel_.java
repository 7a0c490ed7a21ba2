/*
 * Chained setters store the header's image url, title, subtitle, two flags and a back-navigation
 * click listener on fields inherited from BlockCustomizeHeaderModel. Each setter calls hZ() before
 * it writes and returns the same object. equals and hashCode read those fields in one shared order
 * after super's part. They judge every listener only by whether it is set, so swapping one
 * non-null listener for another keeps two models equal and leaves their hashes unchanged.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.ag;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeHeaderView;
import com.fenlazo.locator.R;

public class BlockCustomizeHeaderModel_ extends BlockCustomizeHeaderModel implements r, BlockCustomizeHeaderModelBuilder {
    /**
     * equals and hashCode look only at whether each of these slots is set, never at which listener
     * object it holds.
     */
    private y<BlockCustomizeHeaderModel_, BlockCustomizeHeaderView> boundListener;
    private ab<BlockCustomizeHeaderModel_, BlockCustomizeHeaderView> unboundListener;

    /**
     * The view arrives as Object and is cast to BlockCustomizeHeaderView, so any other view type
     * throws ClassCastException. The int goes to b with a message about changes between adding and
     * binding. bF passes its int to b the same way, with a bind-time message instead.
     */
    @Override
    public final void a(q holder, Object object, int i) {
        BlockCustomizeHeaderView view = (BlockCustomizeHeaderView) object;
        b("The model was changed between being added to the controller and being bound.", i);
        // Only a back-navigation listener that also implements ag gets a(holder, view); a plain
        // View.OnClickListener is left alone.
        if (this.backNavigationListener instanceof ag) {
            ((ag) this.backNavigationListener).a(holder, view);
        }
    }

    @Override
    public final void bF(int i) {
        b("The model was changed during the bind call.", i);
    }

    /**
     * Every setter runs hZ() first, then writes its field with no null or range check and returns
     * this. A null string is kept as it is, and equals treats two nulls as matching.
     */
    public final BlockCustomizeHeaderModel_ setImageUrl(String imageUrl) {
        hZ();
        this.imageUrl = imageUrl;
        return this;
    }

    public final BlockCustomizeHeaderModel_ setTitle(String title) {
        hZ();
        this.title = title;
        return this;
    }

    public final BlockCustomizeHeaderModel_ setSubtitle(String subtitle) {
        hZ();
        this.subtitle = subtitle;
        return this;
    }

    public final BlockCustomizeHeaderModel_ setBlockColor(boolean blockColor) {
        hZ();
        this.blockColor = blockColor;
        return this;
    }

    public final BlockCustomizeHeaderModel_ setBackNavigation(boolean backNavigation) {
        hZ();
        this.backNavigation = backNavigation;
        return this;
    }

    public final BlockCustomizeHeaderModel_ setBackNavigationListener(View.OnClickListener onClickListener) {
        hZ();
        this.backNavigationListener = onClickListener;
        return this;
    }

    /**
     * Returns this rather than super's value, so chained calls keep acting on this same model.
     */
    @Override
    public final n h(long id) {
        super.h(id);
        return this;
    }

    @Override
    public final n s(CharSequence charSequence) {
        super.s(charSequence);
        return this;
    }

    /**
     * The summary model's clearId passes -2L here instead.
     */
    public final BlockCustomizeHeaderModel_ clearId() {
        super.h(-1L);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cf_customize_header_model;
    }

    @Override
    public final void b(i controller) {
        super.b(controller);
        c(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BlockCustomizeHeaderModel_) || !super.equals(o)) {
            return false;
        }
        BlockCustomizeHeaderModel_ blockCustomizeHeaderModel_ = (BlockCustomizeHeaderModel_) o;
        if ((this.boundListener == null) != (blockCustomizeHeaderModel_.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (blockCustomizeHeaderModel_.unboundListener == null)) {
            return false;
        }
        if (this.imageUrl == null ? blockCustomizeHeaderModel_.imageUrl != null : !this.imageUrl.equals(blockCustomizeHeaderModel_.imageUrl)) {
            return false;
        }
        if (this.title == null ? blockCustomizeHeaderModel_.title != null : !this.title.equals(blockCustomizeHeaderModel_.title)) {
            return false;
        }
        if (this.subtitle == null ? blockCustomizeHeaderModel_.subtitle != null : !this.subtitle.equals(blockCustomizeHeaderModel_.subtitle)) {
            return false;
        }
        if (this.blockColor != blockCustomizeHeaderModel_.blockColor) {
            return false;
        }
        if (this.backNavigation != blockCustomizeHeaderModel_.backNavigation) {
            return false;
        }
        if ((this.backNavigationListener == null) != (blockCustomizeHeaderModel_.backNavigationListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with h * 31 + term in the order equals checks them, so equal models hash
     * alike; int overflow wraps silently. Example: with all else fixed, turning blockColor on adds
     * 1, which is then multiplied by 31 twice, raising the result by 961. backNavigation adds 31
     * and a set backNavigationListener adds 1.
     */
    @Override
    public int hashCode() {
        int i = 0;
        int hashCode = ((((((((((this.boundListener != null ? 1 : 0) + (super.hashCode() * 31)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.imageUrl != null ? this.imageUrl.hashCode() : 0)) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31) + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31;
        int i2 = this.blockColor ? 1 : 0;
        hashCode = ((this.backNavigation ? 1 : 0) + ((i2 + hashCode) * 31)) * 31;
        if (this.backNavigationListener != null) {
            i = 1;
        }
        return hashCode + i;
    }

    /**
     * Prints the data fields and the back-navigation listener's own toString, then appends super's
     * text; the bound and unbound slots are left out.
     */
    @Override
    public String toString() {
        return "BlockCustomizeHeaderModel_{imageUrl=" + this.imageUrl + ", title=" + this.title + ", subtitle=" + this.subtitle + ", blockColor=" + this.blockColor + ", backNavigation=" + this.backNavigation + ", backNavigationListener=" + this.backNavigationListener + "}" + super.toString();
    }
}
