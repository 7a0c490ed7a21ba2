/*
 * Shows one content category for blocking or customizing, with its title, description, image and a
 * line naming the next step. The presenter pushes data in through the View methods, while the two
 * button clicks go back to the presenter. Butter Knife fills the annotated view fields, and
 * Conductor owns the view's lifetime. With RETAIN_DETACH the inflated view is kept across
 * detaches, so the bound fields stay usable between them.
 */
package com.fenlazo.cni.contentfiltering.screens.block;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.load.resource.bitmap.j;
import com.bumptech.glide.request.RequestOptions;
import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.ui.glide.CloudinaryUrl;
import com.fenlazo.cni.ui.glide.GlideApp;
import com.fenlazo.locator.R;

import javax.inject.Inject;

/**
 * App controls controller for blocking a single category.
 * <p/>
 * It can also be created from a bundle by Conductor.
 */
public class AppControlsBlockController extends BaseController<AppControlsBlockContract.View, AppControlsBlockContract.Presenter> implements AppControlsBlockContract.View {

    private ToolbarStateHandler toolbarStateHandler;
    @BindView(R.id.category_title)
    protected TextView categoryTitle;
    @BindView(R.id.block_image)
    protected ImageView blockImage;
    @BindView(R.id.block_subtitle)
    protected TextView subtitle;
    @BindView(R.id.block_fine_print)
    protected TextView finePrint;
    @BindView(R.id.block_button)
    protected Button blockButton;
    @BindView(R.id.customize_button)
    protected Button customizeButton;
    /**
     * Built once per controller and applied to every image load in showCategory; the same
     * onboarding placeholder drawable is passed to both resource-id calls.
     */
    private final RequestOptions placeholderOptions = new RequestOptions().a(new j()).bW(R.drawable.img_placeholder_onboarding).bX(R.drawable.img_placeholder_onboarding);

    /**
     * Used when Conductor recreates the controller from saved arguments; unlike the injected
     * constructor, it receives no presenter or toolbarStateHandler.
     */
    public AppControlsBlockController(Bundle args) {
        super(args);
    }

    @Inject
    public AppControlsBlockController(AppControlsBlockContract.Presenter presenter, ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        this.toolbarStateHandler = toolbarStateHandler;
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        return inflater.inflate(R.layout.controller_cf_block_view, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        toolbarStateHandler.showTitleBar(true);
    }

    @OnClick(R.id.block_button)
    protected void onBlockButtonClick() {
        getPresenter().blockCategory();
    }

    @OnClick(R.id.customize_button)
    protected void onCustomizeButtonClick() {
        getPresenter().customizeCategory();
    }

    @Override
    public final void showCategory(String categoryName, String categoryDescription, String cloudinaryId) {
        // Without an activity there is no context for Glide or for the string lookup, so the
        // update is dropped rather than queued.
        if (getActivity() != null) {
            categoryTitle.setText(categoryName);
            subtitle.setText(categoryDescription);
            GlideApp.with(getActivity())
                .load(new CloudinaryUrl(cloudinaryId))
                .apply(placeholderOptions)
                .into(blockImage);
        }
    }

    @Override
    public void setNextCategoryStep(String categoryName) {
        if (getActivity() != null) {
            finePrint.setText(getActivity().getString(R.string.cf_block_next_step, categoryName));
        }
    }

    @Override
    public final void setButtonsEnabled(boolean enabled) {
        // Unlike the other setters, this has no activity check and uses the bound buttons
        // directly.
        blockButton.setEnabled(enabled);
        customizeButton.setEnabled(enabled);
    }

}
