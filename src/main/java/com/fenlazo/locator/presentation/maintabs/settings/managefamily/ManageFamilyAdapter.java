/*
 * Shows the family members as a list followed by an add-member footer row. While showFooter is
 * set, the item count is the member count plus one. getItemViewType picks the footer only for the
 * position just past the last member, and both creation and binding follow that split. Member rows
 * get a title showing the name or the number, plus a profile photo request. Both kinds of row
 * forward clicks to the same nullable listener.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.locator.util.FinderPhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

class ManageFamilyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_VIEW = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    @Nullable
    private final ManageFamilyContract.OnFamilyMemberClickedListener listener;

    private List<FamilyMemberViewModel> items = new ArrayList<>();
    private boolean showFooter = true;

    ManageFamilyAdapter(@Nullable ManageFamilyContract.OnFamilyMemberClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any unknown view type falls through to a member row, the same as VIEW_TYPE_VIEW.
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                return new FooterHolder(inflateItemView(R.layout.list_item_add_family_member, parent), listener);

            case VIEW_TYPE_VIEW:
            default:
                return new FamilyMemberViewHolder(inflateItemView(R.layout.list_item_manage_family_member, parent),
                        listener);
        }
    }

    private static View inflateItemView(int itemRes, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the row's layout params are resolved.
        return inflater.inflate(itemRes, parent, false);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer rows need no binding, because their click handler is set once when the holder is
        // created.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_VIEW:
                FamilyMemberViewModel familyMember = items.get(position);
                bindView((FamilyMemberViewHolder) holder, familyMember);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three members, positions 0 to 2 are members and position 3, equal to
        // items.size(), is the footer.
        return (showFooter && (position == items.size())) ? VIEW_TYPE_FOOTER : VIEW_TYPE_VIEW;
    }

    private void bindView(FamilyMemberViewHolder viewHolderView, FamilyMemberViewModel familyMember) {
        viewHolderView.viewModel = familyMember;
        // Holders are recycled, so a request still pending for a previous member is disposed
        // before a new one starts. Otherwise its lambda could later set the previous member's
        // image on this row.
        if ((viewHolderView.disposable != null) && !viewHolderView.disposable.isDisposed()) {
            viewHolderView.disposable.dispose();
            viewHolderView.disposable = null;
        }
        Context context = viewHolderView.itemView.getContext();
        Resources resources = context.getResources();
        int size = resources.getDimensionPixelSize(R.dimen.family_list_profile_photo_size);
        ProfileImageGetter profileImageGetter = viewHolderView.profileImageGetter;
        ProfileImageGetter.RequestBuilder requestBuilder = profileImageGetter.requestBuilderFor(viewHolderView.viewModel.getUser());
        requestBuilder.size = size;

        viewHolderView.disposable = requestBuilder.getProfileImage()
                .d(50, TimeUnit.MILLISECONDS)
                .f(Rx2Schedulers.ioScheduler())
                .h((io.reactivex.c.f<android.graphics.Bitmap>) image -> viewHolderView.photo.setImageBitmap(image));

        String phoneNumber = familyMember.getUser().getMdn();
        phoneNumber = FinderPhoneNumberUtil.formatPhoneNumber(phoneNumber);
        String name = familyMember.getUser().getName();
        // The title is the user's name when the name is not empty. Otherwise it is the formatted
        // mdn, so a user with an empty name shows their formatted number.
        if (TextUtils.isEmpty(name) == false) {
            phoneNumber = name;
        }
        viewHolderView.title.setText(phoneNumber);
    }

    @Override
    public int getItemCount() {
        return showFooter ? (items.size() + 1) : items.size();
    }

    public void setList(List<FamilyMemberViewModel> list) {
        // The list is stored as given, without copying, and the whole list is redrawn.
        this.items = list;
        notifyDataSetChanged();
    }

    static class FooterHolder extends RecyclerView.ViewHolder {

        FooterHolder(View itemView, @Nullable ManageFamilyContract.OnFamilyMemberClickedListener listener) {
            super(itemView);

            itemView.setOnClickListener(v -> handleClick(listener));
        }

        /**
         * Receives the listener captured when the holder was built, so a null listener makes
         * footer taps do nothing.
         */
        static void handleClick(@Nullable ManageFamilyContract.OnFamilyMemberClickedListener listener) {
            if (listener != null) {
                listener.onAddFamilyMemberClicked();
            }
        }
    }
}
