/*
 * Conductor controller that shows the more info screen as a RecyclerView list filled by an
 * EpoxyMoreInfoController, and acts as the contract's View. The injected constructor keeps the
 * toolbar handler and sets the RETAIN_DETACH retain mode. onAttach sets a back arrow and connects
 * the Epoxy adapter to the list. showMoreInfo then picks a data class by MoreInfoType and hands it
 * to the Epoxy controller together with the asset string.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bluelinelabs.conductor.d;
import com.fenlazo.cni.base.BaseController;
import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.EpoxyMoreInfoController;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.data.TamperMoreInfoData;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.data.UnenrollAndroidMoreInfoData;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.data.UnenrollIosMoreInfoData;
import com.fenlazo.locator.R;

import javax.inject.Inject;

/**
 * Controller that handles operations for the more info screen
 *
 */
public class AppControlsMoreInfoController extends BaseController<AppControlsMoreInfoContract.View, AppControlsMoreInfoContract.Presenter>
        implements AppControlsMoreInfoContract.View {

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    /**
     * Created lazily in onAttach and kept for the controller's lifetime, so every later attach
     * reuses the same instance and its data.
     */
    private EpoxyMoreInfoController epoxyController;
    private ToolbarStateHandler toolbarStateHandler;

    @Inject
    public AppControlsMoreInfoController(AppControlsMoreInfoContract.Presenter presenter, ToolbarStateHandler toolbarStateHandler) {
        super(presenter);
        this.toolbarStateHandler = toolbarStateHandler;
        setRetainViewMode(d.b.RETAIN_DETACH);
    }

    public AppControlsMoreInfoController(Bundle bundle) {
        super(bundle);
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflater only uses the container for layout params and
        // leaves adding the view to the controller framework.
        return inflater.inflate(R.layout.controller_more_info, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        toolbarStateHandler.setBackNavigation(ToolbarStateHandler.BackImageType.BACK_ARROW);
        // Set up only once per view; because the view is retained, setting the adapter on each
        // attach would create needless new controllers.
        if (epoxyController == null) {
            epoxyController = new EpoxyMoreInfoController();
        }
        // Adapters are compared by identity. A newly inflated view has no adapter, so it gets the
        // layout manager and adapter; a retained view already showing this adapter is left as is.
        if (recyclerView.getAdapter() != epoxyController.getAdapter()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(epoxyController.getAdapter());
        }
    }

    @Override
    public final void showMoreInfo(ContentFilteringRouter.MoreInfoType type, String asset1) {
        // epoxyController is assigned only in onAttach, so this must run after the view has
        // attached; types outside the three cases fall to default and leave the list data
        // unchanged.
        switch (type) {
            case UNENROLL_ANDROID:
                // For Android unenroll, asset1 carries the emergency code; the iOS and tamper
                // cases receive the display name instead.
                epoxyController.setData(new UnenrollAndroidMoreInfoData(getActivity(), asset1));
                break;
            case UNENROLL_IOS:
                epoxyController.setData(new UnenrollIosMoreInfoData(getActivity(), asset1));
                break;
            case TAMPER:
                epoxyController.setData(new TamperMoreInfoData(getActivity(), asset1));
                break;
            default:
                break;
        }
    }
}
