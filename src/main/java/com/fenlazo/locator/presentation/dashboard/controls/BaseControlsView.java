/*
 * Draws one control card from a shared layout, with subclasses supplying the title and icon.
 * onViewCreated fills the card and decides whether a coming-soon badge replaces the caret. A tap
 * on the card root is passed to the presenter, and the presenter can set the description text. The
 * user id is kept in the Bundle under "UserId" and exposed as a UserIdModule.
 */
package com.fenlazo.locator.presentation.dashboard.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlazo.cni.ui.PreviewBadgeView;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.util.BundleBuilder;

public abstract class BaseControlsView extends BaseViewController<BaseControlsContract.View, BaseControlsContract.Presenter> implements BaseControlsContract.View {
    private final UserIdModule userIdModule;

    @BindView(R.id.controls_image)
    ImageView controlsImage;

    @BindView(R.id.btn_controls)
    View caret;

    @BindView(R.id.controls_title)
    TextView controlsTitle;

    @BindView(R.id.controls_description)
    TextView controlsDescription;

    @BindView(R.id.coming_soon_badge)
    PreviewBadgeView comingSoonBadge;

    public BaseControlsView(String userId) {
        this(new BundleBuilder().putString("UserId", userId).bundle);
    }

    public BaseControlsView(Bundle args) {
        super(args);
        this.userIdModule = new UserIdModule(args.getString("UserId"));
    }

    public UserIdModule getUserIdModule() {
        return userIdModule;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup container) {
        View rootView = layoutInflater.inflate(R.layout.controls_list_item, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);
        controlsImage.setImageResource(getIconResource());
        // getCardTitle() must not return null, since equals is called on it. For example, a title
        // matching R.string.controls_screentime gives showBadge true, so the badge is VISIBLE and
        // the caret INVISIBLE. Any other title hides the badge and shows the caret.
        boolean showBadge = getCardTitle().equals(getString(R.string.controls_bedtime)) || getCardTitle().equals(getString(R.string.controls_screentime));
        comingSoonBadge.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        comingSoonBadge.setTitle(getString(R.string.literal_coming_soon));
        comingSoonBadge.setSubTitle(null);
        // INVISIBLE keeps the caret's space in the layout, unlike the GONE used for the badge.
        caret.setVisibility(showBadge ? View.INVISIBLE : View.VISIBLE);
        controlsTitle.setText(getCardTitle());
    }

    public abstract String getCardTitle();

    public abstract int getIconResource();

    @OnClick(R.id.root)
    void onClick() {
        presenter.onControlSelected();
    }

    @Override
    public final void setDescription(String description) {
        controlsDescription.setText(description);
    }
}
