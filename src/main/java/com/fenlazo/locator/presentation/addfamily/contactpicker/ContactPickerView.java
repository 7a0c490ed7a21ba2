/*
 * Shows the device contacts in a searchable list so the user can pick people to invite to a
 * family, acting as the view side of a presenter contract. createPresenter builds a Dagger
 * component from the shared services component and an AddFamilyModule made from the source given
 * at construction, and the same module later feeds the manual-entry screen. The presenter drives
 * the screen through the show methods, while button clicks, list clicks and the permission request
 * result flow back to it. showContacts and showPermissionDenied each show one of the list and the
 * permission rationale and hide the other.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.exception.EntityAlreadyExistsException;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.addfamily.AddFamilyModule;
import com.fenlazo.locator.presentation.addfamily.manual.ManualAddFamilyView;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.ui.DialogHelper;
import com.fenlazo.locator.util.BundleBuilder;

import io.reactivex.functions.Consumer;

import dagger.internal.Preconditions;

import java.util.List;

/**
 * Display list of contacts to search and invite to family.
 */
public class ContactPickerView extends BaseViewController implements ContactPickerContract.View {

    /**
     * Permissions asked for by requestPermission; only READ_CONTACTS is then checked in the
     * result.
     */
    private final String[] requiredPermissions = { Manifest.permission.READ_CONTACTS };

    /**
     * Component contract whose generated implementation createPresenter fills in by hand; its only
     * method hands out the presenter.
     */
    @ActivityScope
    interface Injector {
        ContactPickerPresenter providePresenter();
    }

    @Override
    public d createPresenter() {
        // Both required inputs come from outside: the process-wide services component and this
        // view's module, each checked for null as it is set. A ContextModule is created when none
        // has been supplied, which is the case here since nothing sets it earlier.
        DaggerContactPickerView_Injector.Builder builder = DaggerContactPickerView_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.addFamilyModule = Preconditions.checkNotNull(addFamilyModule);
        if (builder.addFamilyModule == null) {
            throw new IllegalStateException(AddFamilyModule.class.getCanonicalName() + " must be set");
        }
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerContactPickerView_Injector(builder).providePresenter();
    }

    /**
     * These views are filled by ContactPickerView_ViewBinding and set back to null on unbind, so
     * they may only be touched while the view is bound.
     */
    @BindView(R.id.contact_list)
    RecyclerView contactList;

    @BindView(R.id.button_invite)
    Button inviteButton;

    @BindView(R.id.search_contacts)
    SearchView searchView;

    @BindView(R.id.contact_list_container)
    View listContainer;

    @BindView(R.id.missing_permission_container)
    View permissionRationalContainer;

    /**
     * Built once in the constructor from the source argument and never replaced.
     */
    private final AddFamilyModule addFamilyModule;

    /**
     * Created in onViewCreated, so it is null until the view exists; the search listener and
     * showContacts both depend on it.
     */
    ContactListAdapter contactListAdapter;

    /**
     * Stores the source in an arguments bundle under the same key the bundle constructor reads, so
     * both entry points end in the same state.
     */
    public ContactPickerView(String source) {
        this(new BundleBuilder().putString("stallone.SOURCE", source)
                                .bundle);
    }

    public ContactPickerView(Bundle bundle) {
        super(bundle);
        // Construct the module manually from the arguments.
        String source = null != bundle ? bundle.getString("stallone.SOURCE") : null;
        // The module is kept in a field so createPresenter and showEnterManually pass on the same
        // source.
        addFamilyModule = new AddFamilyModule(source);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_contact_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);

        // A fresh adapter is made each time the view is created and attached before the search
        // listener, which filters through it.
        contactListAdapter = new ContactListAdapter();
        contactList.setAdapter(contactListAdapter);

        // Setup search / filter
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Returning false leaves the submit to the SearchView's default handling;
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public final boolean onQueryTextChange(final String text) {
                // Each change refilters the adapter with the full current text; returning true
                // marks the change as handled.
                contactListAdapter.filter(text);
                return true;
            }
        });
    }

    @Override
    public String getSubTitle() {
        return getString(R.string.add_family_title);
    }

    @Override
    public final boolean shouldDisplayHomeAsUp() {
        return true;
    }

    @Override
    public final void showNoSelection() {
        inviteButton.setText(R.string.add_family_manually_button);
    }

    @Override
    public final void showSelectedCount(int count) {
        // The plural form is chosen by count and count is also the format argument, so for example
        // 1 and 5 can pick different wordings, each showing its own number.
        String buttonText = getResources().getQuantityString(R.plurals.invite_contacts, count, count);
        inviteButton.setText(buttonText);
    }

    @Override
    public final void showContacts(List<SelectableContact> contacts) {
        listContainer.setVisibility(View.VISIBLE);
        permissionRationalContainer.setVisibility(View.GONE);
        // The presenter is cast to the click listener type, so it must implement
        // ContactPickerContract.OnContactClickListener or this throws ClassCastException; the
        // listener is set before the items.
        contactListAdapter.setOnContactClickListener((ContactPickerContract.OnContactClickListener) getPresenter());
        contactListAdapter.setItems(contacts);
    }

    @Override
    public final void showPermissionDenied() {
        // INVISIBLE rather than GONE keeps the list's space in the layout while the rationale
        // shows.
        listContainer.setVisibility(View.INVISIBLE);
        permissionRationalContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showError(Throwable throwable) {
        // A duplicate entity gets its own message; every other throwable falls back to the generic
        // fatal message, and the throwable itself is attached to the dialog helper.
        int message = throwable instanceof EntityAlreadyExistsException ? R.string.add_family_mdn_already_exist_error :
                R.string.error_fatal_message;
        DialogHelper helper = createDialogHelper();
        helper.throwable = throwable;
        helper.setTitleResId(R.string.error_title).setMessageResId(message).show();
    }

    @Override
    public final void showEnterManually() {
        // Passes on the same source this view was created with.
        pushController(new ManualAddFamilyView(addFamilyModule.getSource()));
    }

    @Override
    public final void finish() {
        // Finishes the host activity only if one is available at the time.
        runIfActivityAvailable((Consumer<Activity>) Activity::finish);
    }

    /**
     * Click handlers wired by the binding class; each hands the click to the presenter, which must
     * implement ContactPickerContract.Presenter.
     */
    @OnClick(R.id.button_invite)
    void onInviteClicked() {
        ((ContactPickerContract.Presenter) getPresenter()).onInviteClicked();
    }

    @OnClick(R.id.button_allow_permission)
    void onAllowPermissionClicked() {
        ((ContactPickerContract.Presenter) getPresenter()).onAllowPermissionClicked();
    }

    /**
     * The first lambda turns the request outcome into whether READ_CONTACTS was granted; the
     * second asks the presenter to reload contacts without reading its argument.
     */
    @Override
    public final void requestPermission() {

        // Request for permissions and handle the result.
        requestPermissions(20, requiredPermissions).a((io.reactivex.c.i<PermissionResults>) permissionResults ->

                permissionResults.isGranted(Manifest.permission.READ_CONTACTS))
                .h(granted -> ((ContactPickerContract.Presenter) getPresenter()).reloadContacts());
    }

}
