/*
 * Holds one family member row. ButterKnife binds the photo and title views, a per-holder
 * ManageFamilyInjector fills profileImageGetter, and a click reports the holder's current view
 * model to the listener. ManageFamilyAdapter sets viewModel and disposable each time it binds the
 * holder.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;
import com.fenlazo.util.ui.ImageView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * View Holder for a member of the Family List
 *
 */
public class FamilyMemberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.profile_image)
    ImageView photo;
    @BindView(R.id.title)
    TextView title;

    @Inject
    ProfileImageGetter profileImageGetter;
    /**
     * The pending profile image request for this row. The adapter disposes it before starting a
     * new one on rebind.
     */
    Disposable disposable;
    FamilyMemberViewModel viewModel;

    public FamilyMemberViewHolder(View itemView, ManageFamilyContract.OnFamilyMemberClickedListener listener) {
        super(itemView);

        ButterKnife.bind(this, this.itemView);

        DaggerManageFamilyInjector.builder()
                .serviceComponent(ServicesComponent.get())
                .build()
                .inject(this);

        itemView.setOnClickListener(v -> {
            if (listener != null) {
                // viewModel is read when the click happens, so a recycled holder reports the
                // member it was last bound to, or null if it was never bound.
                listener.onFamilyMemberClicked(viewModel);
            }
        });
    }
}
