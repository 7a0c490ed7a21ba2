/*
 * Feeds the legal settings entries to the about view each time it attaches. It turns a tapped
 * entry into the matching view call for terms, privacy or licenses.
 */
package com.fenlazo.locator.presentation.maintabs.settings.about;

import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.maintabs.settings.SettingItem;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the about screen.
 */
public class AboutPresenter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter {

    /**
     * Built once from SettingItem.legalItems in the constructor and handed to the view again on
     * every attach.
     */
    private List<SettingItem> settingItems;

    @Inject
    public AboutPresenter() {
        this.settingItems = Arrays.asList(SettingItem.legalItems);
    }


    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        getView().showSettings(settingItems);
    }

    /**
     * Calls view to show the desired setting item's content
     *
     * @param item Setting item that was selected.
     */
    @Override
    public final void onItemSelected(SettingItem item) {
        // Entries other than the three legal ones fall through and do nothing. A null item throws
        // NullPointerException at the enum switch.
        switch (item) {
            case TERMS_SERVICE:
                getView().showTermsOfService();
                break;
            case PRIVACY_POLICY:
                getView().showPrivacyPolicy();
                break;
            case LICENSES:
                getView().showLicenses();
                break;
            default:
                break;
        }
    }
}
