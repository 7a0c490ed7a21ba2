/*
 * Screen controller for the home tab. It hosts a map with a floating button in one child router
 * and a draggable bottom sheet in another. onViewCreated adds the map and button once, sizes the
 * sheet, and moves the map up by half of any sheet height above the peek. The sheet starts with
 * the family list. Selecting a user collapses the sheet and can push that member's view.
 * handleBack puts the map back and lets the sheet's router handle the back press. The presenter is
 * built by DaggerHomeTabView_Injector.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bluelinelabs.conductor.i;
import com.bluelinelabs.conductor.j;
import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.addfamily.AddFamilyActivity;
import com.fenlazo.locator.presentation.base.AnimatedTransitionFactory;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.maintabs.home.fab.FabView;
import com.fenlazo.locator.presentation.maintabs.home.family.FamilyListView;
import com.fenlazo.locator.presentation.maintabs.home.member.FamilyMemberView;
import com.fenlazo.locator.presentation.map.conductor.MapViewController;
import com.fenlazo.locator.presentation.ui.MovingViewPortBehavior;
import com.fenlazo.locator.presentation.ui.OverlayChangeHandler;
import com.fenlazo.locator.util.BundleBuilder;

public class HomeTabView extends BaseViewController implements HomeTabContract.View, FamilyListView.NavigationDelegate {

    /**
     * Built in the constructor from the "UserId" bundle entry. It supplies the presenter's
     * injector and the FamilyListView user id.
     */
    private final UserIdModule userIdModule;

    @BindDimen(R.dimen.bottom_sheet_default_peek_height)
    int defaultPeekHeight;

    @BindView(R.id.map_container)
    ViewGroup mapContainer;

    @BindView(R.id.bottom_sheet)
    ViewGroup bottomSheet;

    @BindView(R.id.bottom_sheet_content)
    FrameLayout bottomSheetContent;

    @BindView(R.id.map_empty_overlay)
    View shadedOverlay;

    /**
     * Captured in onViewCreated before any slide happens. handleBack restores the map to this
     * position.
     */
    private float originalMapContainerY = 0;

    BottomSheetBehavior bottomSheetBehavior;

    @ActivityScope
    interface Injector {
        HomeTabPresenter getPresenter();
    }

    /**
     * Builds a new injector and a new presenter on each call. ServicesComponent.get() and
     * userIdModule must be non-null, or checkNotNull throws a NullPointerException.
     */
    @Override
    public d createPresenter() {

        DaggerHomeTabView_Injector.Builder builder = DaggerHomeTabView_Injector.newBuilder();
        builder.servicesComponent = checkNotNull(ServicesComponent.get());
        builder.userIdModule = checkNotNull(userIdModule);
        if (builder.userIdModule == null) {
            throw new IllegalStateException(UserIdModule.class.getCanonicalName() + " must be set");
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerHomeTabView_Injector(builder).getPresenter();
    }

    /**
     * Reads the "UserId" key, which must match the key the String constructor writes.
     */
    public HomeTabView(Bundle bundle) {
        super(bundle);

        userIdModule = new UserIdModule(bundle.getString("UserId"));
    }

    public HomeTabView(String userId) {
        this(
                new BundleBuilder()
                        .putString("UserId", userId)
                        .bundle
        );
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_tab, container, false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.bottom_nav_map);
    }

    /**
     * Only a fine location grant reaches the presenter. Any other result is ignored.
     */
    final void onLocationPermissionResult(PermissionResults permissionResults) throws Exception {
        if (permissionResults.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            ((HomeTabContract.Presenter)presenter).onLocationPermissionGranted();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Setup map container
        MovingViewPortBehavior mapBehavior = MovingViewPortBehavior.getBehavior(mapContainer);
        i mapRouter = getChildRouter(mapContainer);
        MapViewController controller = (MapViewController) mapRouter.I("MapViewController");
        // This block runs only when the lookup by the "MapViewController" tag yields null. The map
        // controller, the fab and both viewport listeners are then set up together, and skipped
        // together otherwise.
        if (controller == null) {
            controller = new MapViewController();
            mapRouter.b(j.c(controller).J("MapViewController"));
            mapBehavior.addViewPortChangeListener(controller);

            // Setup Fab
            OverlayChangeHandler overlayChangeHandler = new OverlayChangeHandler();
            FabView fabView = new FabView();
            mapRouter.b(j.c(fabView).c(overlayChangeHandler).b(overlayChangeHandler));
            mapBehavior.addViewPortChangeListener(fabView);
        }

        //setup bottomsheet
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Uses the dimension resource until the first layout pass, when the listener below
        // replaces it.
        bottomSheetBehavior.setPeekHeight(defaultPeekHeight);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        originalMapContainerY = mapContainer.getY();
        // The listener removes itself on its first call, so the peek height is reset only once, to
        // a third of the map container's height. For example, a 900 px container gives a 300 px
        // peek. Integer division drops any remainder.
        mapContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mapContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        bottomSheetBehavior.setPeekHeight(mapContainer.getHeight() / 3);
                    }
                });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View sheet, int newState) {
            }

            @Override
            public final void onSlide(View sheet, float slideOffset) {
                // This is the sheet's visible height minus the peek height. The map is shifted up
                // by half of it. For example, 600 visible with a 300 peek gives 300, so
                // setY(-150). A negative difference leaves the map where it is.
                int peekHeight = getBottomSheetVisibleHeight()
                        - bottomSheetBehavior.getPeekHeight();
                if (peekHeight >= 0 && !Float.isNaN(peekHeight)) {
                    mapContainer.setY(-peekHeight / 2);
                }
            }
        });

        // The sheet's first content is the family list, with this controller as its navigation
        // delegate and the same user id as the presenter.
        getChildRouter(bottomSheetContent).d(
                AnimatedTransitionFactory.createTransition(new FamilyListView(this, userIdModule.getUserId()),
                    new BottomSheetChangeHandler()));
    }

    /**
     * The map is reset before delegating, so it returns to its captured Y even when the child
     * router does not handle the back press.
     */
    @Override
    public boolean handleBack() {
        mapContainer.setY(originalMapContainerY);
        return getChildRouter(bottomSheetContent).handleBack();
    }

    /**
     * The sheet is collapsed first. The member view is pushed only when childRouter.apd has
     * exactly one entry; at any other size a selection only collapses the sheet.
     */
    @Override
    public final void onUserSelected(User user) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        BottomSheetChangeHandler changeHandler = new BottomSheetChangeHandler();
        i childRouter = getChildRouter(bottomSheetContent);
        if (childRouter.apd.size() == 1) {

            childRouter.b(AnimatedTransitionFactory.createTransition(new FamilyMemberView(user), changeHandler));
        }

    }

    /**
     * Same clipped measurement as in BottomSheetChangeHandler, applied to the sheet content.
     * onSlide compares it with the peek height.
     */
    private int getBottomSheetVisibleHeight() {
        Rect rect = new Rect();
        bottomSheetContent.getGlobalVisibleRect(rect);
        return rect.bottom - rect.top;
    }

    @Override
    public void setShadedOverlayVisibility(boolean visibility) {
        // GONE also removes the overlay from layout, not just from drawing.
        shadedOverlay.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void openAddFamily() {
        Intent intent = new Intent(getActivity(), AddFamilyActivity.class);
        startActivity(intent);
    }
}
