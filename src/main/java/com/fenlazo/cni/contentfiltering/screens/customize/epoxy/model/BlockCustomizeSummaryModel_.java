/*
 * Chained setters fill the summary fields declared in BlockCustomizeSummaryModel, which F later
 * copies onto the view. Each setter calls hZ() before writing and returns this. equals and
 * hashCode cover title, subtitle, the selected and showCustomize flags and both listeners after
 * super's part, judging the listeners only by whether they are set. The layout this model reports
 * is cf_customize_summary_model.
 */
package com.fenlazo.cni.contentfiltering.screens.customize.epoxy.model;

import android.view.View;
import android.widget.CompoundButton;

import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.ag;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.n;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.y;
import com.fenlazo.cni.contentfiltering.screens.customize.epoxy.view.BlockCustomizeSummaryView;
import com.fenlazo.locator.R;

public class BlockCustomizeSummaryModel_ extends BlockCustomizeSummaryModel implements r, BlockCustomizeSummaryModelBuilder {
    /**
     * Only the presence of these two slots matters to equals and hashCode, not their identity.
     */
    private y<BlockCustomizeSummaryModel_, BlockCustomizeSummaryView> boundListener;
    private ab<BlockCustomizeSummaryModel_, BlockCustomizeSummaryView> unboundListener;

    /**
     * The view is cast to BlockCustomizeSummaryView, so another view type throws
     * ClassCastException. Both this method and bF forward their int to b, each with its own
     * message about when the model changed.
     */
    @Override
    public final void a(q holder, Object object, int i) {
        BlockCustomizeSummaryView view = (BlockCustomizeSummaryView) object;
        b("The model was changed between being added to the controller and being bound.", i);
        // Only moreInfoListener is tested here, and only when it also implements ag does it
        // receive a(holder, view).
        if (this.moreInfoListener instanceof ag) {
            ((ag) this.moreInfoListener).a(holder, view);
        }
    }

    @Override
    public final void bF(int i) {
        b("The model was changed during the bind call.", i);
    }

    /**
     * Same pattern for every setter: hZ(), an unchecked field write, then return this. Null
     * strings are stored, and two nulls compare equal.
     */
    public final BlockCustomizeSummaryModel_ setTitle(String title) {
        hZ();
        this.title = title;
        return this;
    }

    public final BlockCustomizeSummaryModel_ setSubtitle(String subtitle) {
        hZ();
        this.subtitle = subtitle;
        return this;
    }

    public final BlockCustomizeSummaryModel_ setSelected(boolean selected) {
        hZ();
        this.selected = selected;
        return this;
    }

    public final BlockCustomizeSummaryModel_ setShowCustomize(boolean showCustomize) {
        hZ();
        this.showCustomize = showCustomize;
        return this;
    }

    /**
     * F hands switchListener to setSwitchOnClickListener and moreInfoListener to
     * setMoreInfoButtonListener.
     */
    public final BlockCustomizeSummaryModel_ setSwitchListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        hZ();
        this.switchListener = onCheckedChangeListener;
        return this;
    }

    public final BlockCustomizeSummaryModel_ setMoreInfoListener(View.OnClickListener onClickListener) {
        hZ();
        this.moreInfoListener = onClickListener;
        return this;
    }

    /**
     * Returns this instead of super's result, so a chain keeps working on this model.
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
     * The header model's clearId passes -1L here instead.
     */
    public final BlockCustomizeSummaryModel_ clearId() {
        super.h(-2L);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cf_customize_summary_model;
    }

    @Override
    public final void b(i controller) {
        super.b(controller);
        c(controller);
    }

    /**
     * Identity is equal at once; a different class or a super.equals mismatch returns false before
     * any field is read, and after that the first differing field returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BlockCustomizeSummaryModel_) || !super.equals(o)) {
            return false;
        }
        BlockCustomizeSummaryModel_ blockCustomizeSummaryModel_ = (BlockCustomizeSummaryModel_) o;
        if ((this.boundListener == null) != (blockCustomizeSummaryModel_.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (blockCustomizeSummaryModel_.unboundListener == null)) {
            return false;
        }
        if (this.title == null ? blockCustomizeSummaryModel_.title != null : !this.title.equals(blockCustomizeSummaryModel_.title)) {
            return false;
        }
        if (this.subtitle == null ? blockCustomizeSummaryModel_.subtitle != null : !this.subtitle.equals(blockCustomizeSummaryModel_.subtitle)) {
            return false;
        }
        if (this.selected != blockCustomizeSummaryModel_.selected) {
            return false;
        }
        if (this.showCustomize != blockCustomizeSummaryModel_.showCustomize) {
            return false;
        }
        // Two different non-null listeners still count as equal here.
        if ((this.switchListener == null) != (blockCustomizeSummaryModel_.switchListener == null)) {
            return false;
        }
        if ((this.moreInfoListener == null) != (blockCustomizeSummaryModel_.moreInfoListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Same h * 31 + term fold as equals' order, with silent int wrap-around. Example: selected is
     * multiplied by 31 three more times, so switching it on raises the hash by 29791.
     * showCustomize adds 961, a set switchListener adds 31 and a set moreInfoListener adds 1.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((((this.boundListener != null ? 1 : 0) + (super.hashCode() * 31)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31) + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31) + (this.selected ? 1 : 0)) * 31;
        hashCode = ((((this.showCustomize ? 1 : 0) + hashCode) * 31) + (this.switchListener != null ? 1 : 0)) * 31;
        return hashCode + (this.moreInfoListener != null ? 1 : 0);
    }

    /**
     * Listeners print through their own toString, and super's text follows the closing brace.
     */
    @Override
    public String toString() {
        return "BlockCustomizeSummaryModel_{title=" + this.title + ", subtitle=" + this.subtitle + ", selected=" + this.selected + ", showCustomize=" + this.showCustomize + ", switchListener=" + this.switchListener + ", moreInfoListener=" + this.moreInfoListener + "}" + super.toString();
    }
}
