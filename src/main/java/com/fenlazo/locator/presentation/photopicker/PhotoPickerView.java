/*
 * Runs a photo selection flow for one user as a controller with no visible layout, so all of its
 * UI is dialogs, a system chooser and a crop activity. The presenter asks for showOptions, and the
 * chosen option goes back to the presenter. pickPhoto first requests the storage write permission
 * and then starts a chooser, and onActivityResult hands each successful result back to the
 * presenter. Every path that goes through finishWithAction posts FamilyMembersUpdatedEvent. It
 * then calls the target controller only if that controller implements ResultListener, and finally
 * passes this controller to the router. All constructor state comes from the argument Bundle, so
 * building from parameters and rebuilding from a Bundle give the same fields.
 */
package com.fenlazo.locator.presentation.photopicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.Space;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.events.FamilyMembersUpdatedEvent;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.ui.OverlayChangeHandler;
import com.fenlazo.locator.util.BundleBuilder;
import com.soundcloud.android.crop.Crop;

import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;

/**
 * The photopicker view
 */
public class PhotoPickerView extends BaseViewController implements PhotoPickerContract.View {

    /**
     * Interface that simplifies the calls required by the View to pass back a result
     * to the user of the PhotoPickerView
     */
    interface ListenerAction {
        void apply(PhotoPickerContract.ResultListener listener);
    }

    /**
     * Request codes let onActivityResult tell a pick result from a crop result; the value 11 is
     * used only as the permission request code.
     */
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE=11;

    /**
     * Built once from the user id and photo prefix in the arguments, and handed to the injector
     * each time createPresenter runs.
     */
    private final PhotoPickerModule photoPickerModule;

    /**
     * Read with a default of 0 when the argument is absent, and passed unchanged to the
     * presenter's loadBitmap after a crop.
     */
    private final int desiredSize;
    private final String userName;

    /**
     * The keys written here must match those read in the Bundle constructor, or those fields come
     * back null or 0.
     */
    private static Bundle createArguments(String userId, String userName, int desiredSize,
            String photoPrefix) {

        BundleBuilder bundleBuilder = new BundleBuilder().putString("stallone.USER_ID", userId)
                .putString("stallone.USER_NAME", userName);
        // The int goes straight into the builder's bundle field, and the chain then continues on
        // the same builder.
        bundleBuilder.bundle.putInt("DESIRED_SIZE", desiredSize);

        return bundleBuilder.putString("PHOTO_PREFIX", photoPrefix).bundle;
    }

    /**
     * Create an instance of a PhotoPickerView with a targetController that will receive the result
     */
    public static <T extends Controller & PhotoPickerContract.ResultListener> RouterTransaction newInstance(
            String userId, String userName, int desiredSize, String photoPrefix, T listener) {

        PhotoPickerView photoPickerView = new PhotoPickerView(userId, userName, desiredSize, photoPrefix);
        // The target controller is where finishWithAction later looks for a ResultListener, so a
        // listener not set here never receives a result.
        photoPickerView.setTargetController(listener);

        OverlayChangeHandler changeHandler = new OverlayChangeHandler();
        // The same OverlayChangeHandler instance is passed to both calls.
        return RouterTransaction.with(photoPickerView).b(changeHandler).c(changeHandler);
    }

    public PhotoPickerView(String userId, String userName, int desiredSize, String photoPrefix) {
        // Packs the parameters into a Bundle so that all construction runs through the Bundle
        // constructor below.
        this(createArguments(userId, userName, desiredSize, photoPrefix));
    }

    public PhotoPickerView(Bundle args) {
        super(args);
        String userId = args.getString("stallone.USER_ID");
        String photoPrefix = args.getString("PHOTO_PREFIX");
        photoPickerModule = new PhotoPickerModule(userId, photoPrefix);
        desiredSize = args.getInt("DESIRED_SIZE", 0);
        userName = args.getString("stallone.USER_NAME");
    }

    @Override
    public final android.view.View createView(LayoutInflater inflater, ViewGroup container) {
        // An empty Space keeps the controller's view blank, because the dialog and the launched
        // activities carry all the interaction.
        return new Space(container.getContext());
    }

    @Override
    public String getSubTitle() {
        return userName;
    }

    @Override
    public final void showOptions(PhotoOptions... options) {
        final ArrayAdapter<PhotoOptions> adapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, options);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.profile_change_photo))
                .setAdapter(adapter, (di, which) -> onOptionSelected(adapter, which));
        // Cancelling the dialog finishes with a null action, so the listener gets no callback, but
        // the update event is still posted.
        builder.setOnCancelListener(di -> finishWithAction(null));
        builder.show();
    }

    final void onOptionSelected(ArrayAdapter<PhotoOptions> adapter, int which) {
        // which is the adapter position of the tapped row, so this maps the tap back to the
        // PhotoOptions value shown there.
        PhotoOptions options = adapter.getItem(which);
        ((PhotoPickerContract.Presenter) presenter).onOptionSelected(options);
    }

    @Override
    public final void pickPhoto(final Uri destUri) {
        requestPermissions(REQUEST_WRITE_EXTERNAL_STORAGE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).h((io.reactivex.c.f<BaseViewController.PermissionResults>) permissionResults -> {
            // If permission is denied, a non-null no-op action is used, so the listener passes the
            // type check but nothing is called on it.
            if (permissionResults.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Intent getContentIntent = new Intent();
                getContentIntent.setType("image/*");
                getContentIntent.setAction(Intent.ACTION_GET_CONTENT);

                Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, destUri);
                Intent chooser =
                        Intent.createChooser(getContentIntent, getString(R.string.pick_photo));
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {takePhoto});
                startActivityForResult(chooser, REQUEST_PICK);
            } else {
                finishWithAction(listener -> {});
            }
        });
    }

    @Override
    public final void startCrop(Uri imgUri, Uri destUri) {
        Crop crop = Crop.of(imgUri, destUri);
        // An aspect of 1 by 1 makes the crop square.
        crop.withAspect(1, 1);
        Activity activity = getActivity();
        startActivityForResult(crop.getIntent(activity), REQUEST_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK:
                    Uri selectedUri;
                    // A result can come back with no data URI, for example from a camera capture
                    // that wrote to the EXTRA_OUTPUT uri, and then null is passed to the
                    // presenter.
                    if (data != null && data.getData() != null) {
                        selectedUri = data.getData();
                    } else {
                        selectedUri = null;
                    }
                    ((PhotoPickerContract.Presenter) presenter).onPhotoUri(selectedUri);
                    break;
                case REQUEST_CROP:
                    ((PhotoPickerContract.Presenter) presenter).loadBitmap(desiredSize);
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            getRouter().b(this);
        }
    }

    @Override
    public final void showUserName(String userName) {
        // The user name fills the format argument of the "photo removed" string.
        String message = getString(R.string.edit_profile_photo_removed_toast, userName);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showBitmap(final Bitmap bitmap) {
        finishWithAction(listener -> listener.onBitmapResult(bitmap));
    }

    @Override
    public final void onPhotoRemoved() {
        // After a photo is removed, the listener is told onCancel rather than being given a
        // bitmap.
        finishWithAction(PhotoPickerContract.ResultListener::onCancel);
    }

    @Override
    public final void showError(String errorMessage) {
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
        // The error toast is shown first; then the picker finishes with no listener callback.
        finishWithAction(null);
    }

    /**
     * The order is fixed: the event is posted for every call, even with a null action; the action
     * runs only if it is non-null and the target is a ResultListener; the router call comes last.
     */
    final void finishWithAction(PhotoPickerView.ListenerAction action) {
        EventBus.getDefault().post(new FamilyMembersUpdatedEvent());

        Controller target = getTargetController();
        if (action != null && target instanceof PhotoPickerContract.ResultListener) {
            action.apply((PhotoPickerContract.ResultListener) target);
        }
        getRouter().b(this);
    }

    @Override
    public d createPresenter() {
        DaggerPhotoPickerView_Injector.Builder builder = DaggerPhotoPickerView_Injector.builder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.photoPickerModule = Preconditions.checkNotNull(photoPickerModule);
        if (builder.photoPickerModule == null) {
            throw new IllegalStateException(PhotoPickerModule.class.getCanonicalName() + " must be set");
        }
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerPhotoPickerView_Injector(builder).getPresenter();
    }

    @ActivityScope
    interface Injector {
        PhotoPickerPresenter getPresenter();
    }
}
