/*
 * Maps each content-filtering destination to a screen and a transition. Most screens come from
 * AppControlsInjector, some through a subcomponent built with a module that carries the argument
 * (category id, platform, view type, block type or info type). The chosen screen goes to
 * replaceScreen, showScreen or pushScreen of ConductorRouter. Root destinations such as the
 * dashboard, tamper alert and reactivation replace the current screen with rootTransition, while
 * detail screens are shown with detailTransition. Every method inherits the main-thread check and
 * throws off the UI thread.
 */
package com.fenlazo.cni.contentfiltering;

import com.bluelinelabs.conductor.Router;
import com.fenlazo.cni.contentfiltering.models.BlockType;
import com.fenlazo.cni.contentfiltering.screens.WebViewController;
import com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockContract;
import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizeContract;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoContract;
import com.fenlazo.cni.contentfiltering.screens.pair.AppControlsPairContract;
import com.fenlazo.cni.contentfiltering.screens.reactivate.AppControlsReactivateContract;
import com.fenlazo.cni.contentfiltering.screens.survey.SurveyMonkeyController;
import com.fenlazo.cni.contentfiltering.screens.websites.WebsitesViewEnum;
import com.fenlazo.cni.contentfiltering.screens.websites.enter.AppControlsEnterWebsiteContract;
import com.fenlazo.cni.contentfiltering.screens.websites.list.AppControlsListWebsitesContract;
import com.fenlazo.cni.dependencyinjection.ActivityScope;
import com.fenlazo.ring.gateway.model.Platform;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Content filtering dashboard router
 */
@ActivityScope
public class ContentFilteringRouter extends ConductorRouter {

    /**
     * Source of every screen here except the survey and web view screens, which are constructed
     * directly and only take the toolbar state handler from it.
     */
    private final AppControlsInjector injector;

    @Inject
    public ContentFilteringRouter(Router router, AppControlsInjector injector) {
        super(router);
        this.injector = injector;
    }

    /**
     * Displays the start screen in place of the current one.
     */
    public final void showStartScreen() {
        replaceScreen(injector.getSetupView(), rootTransition);
    }

    /**
     * Both branches build the same normal pair view with IncompleteModule(false). The flag only
     * changes the transition: a push with rootTransition when true, a show with detailTransition
     * when false.
     */
    public final void showPairScreen(boolean showSupportFooter) {
        if (showSupportFooter) {
            pushScreen(injector.pairSubcomponent(new AppControlsPairContract.IncompleteModule(false)).provideNormalView(), rootTransition);
        } else {
            showScreen(injector.pairSubcomponent(new AppControlsPairContract.IncompleteModule(false)).provideNormalView(), detailTransition);
        }
    }

    public final void showPairCompletion() {
        // Unlike showPairScreen, the module gets true and the incomplete view is taken, replacing
        // the current screen.
        replaceScreen(injector.pairSubcomponent(new AppControlsPairContract.IncompleteModule(true)).provideIncompleteView(), rootTransition);
    }

    public final void showSettings() {
        replaceScreen(injector.getPairingView(), rootTransition);
    }

    public final void showAppControls() {
        replaceScreen(injector.getDashboardView(), rootTransition);
    }

    /**
     * The alert of a child whose phone was tampered with or is being paired again.
     */
    public final void showTamper() {
        replaceScreen(injector.getTamperView(), rootTransition);
    }

    /**
     * Removing the filters from the child's phone.
     */
    public final void showUnenroll() {
        showScreen(injector.getUnenrollView(), detailTransition);
    }

    /**
     * After the filters were removed from the child's phone (of the given platform): set them up
     * again.
     */
    public final void showReactivate(Platform platform) {
        replaceScreen(injector.reactivateSubcomponent(new AppControlsReactivateContract.Module(platform)).getView(), rootTransition);
    }

    public final void showPermissionsPrompt() {
        showScreen(injector.getEnterAgeView(), detailTransition);
    }

    public final void showWebsitesHome() {
        // Uses rootTransition but shows rather than replaces, so it differs from the other root
        // destinations, which replace.
        showScreen(injector.getAgeLoadingView(), rootTransition);
    }

    public final void showBlockScreen(String categoryId, boolean pushTransition) {
        AppControlsBlockContract.View blockView = injector.blockSubcomponent(new AppControlsBlockContract.Module(categoryId)).getView();
        // pushTransition only picks pushScreen over showScreen; both branches use detailTransition
        // and the same block view for the category.
        if (pushTransition) {
            pushScreen(blockView, detailTransition);
        } else {
            showScreen(blockView, detailTransition);
        }
    }

    public final void showCustomizeScreen(String categoryId) {
        com.c.a.a.e customizeController = injector.customizeSubcomponent(new AppControlsCustomizeContract.Module(categoryId)).getView();
        showScreen(customizeController, detailTransition);
    }

    public final void showEnrollmentScreen() {
        showScreen(injector.getAddWebsiteView(), detailTransition);
    }

    public final void showWebsiteList(WebsitesViewEnum viewType) {
        showScreen(injector.listWebsitesSubcomponent(new AppControlsListWebsitesContract.Module(viewType)).getView(), detailTransition);
    }

    public final void showEnterWebsite(BlockType blockType) {
        showScreen(injector.enterWebsiteSubcomponent(new AppControlsEnterWebsiteContract.Module(blockType)).getView(), detailTransition);
    }

    public final void showSurvey(String url, JSONObject dataJson) {
        // The survey screen receives the URL and JSON data as given, with no subcomponent.
        showScreen(new SurveyMonkeyController(url, dataJson, injector.getToolbarStateHandler()), detailTransition);
    }

    /**
     * showMoreInfo passes each value as is to AppControlsMoreInfoContract.Module.
     */
    public enum MoreInfoType {
        TAMPER, UNENROLL_ANDROID, UNENROLL_IOS
    }

    public final void showMoreInfo(MoreInfoType infoType) {
        showScreen(injector.moreInfoSubcomponent(new AppControlsMoreInfoContract.Module(infoType)).view(), detailTransition);
    }

    public final void showWebView(String url, boolean hideTitleBar) {
        // hideTitleBar is handed to WebViewController together with the URL and the toolbar state
        // handler.
        showScreen(new WebViewController(url, injector.getToolbarStateHandler(), hideTitleBar), detailTransition);
    }

}
