/*
 * List item holder base class that loads a user's profile bitmap through the subclass's
 * ProfileImageGetter and puts it into the subclass's image view, keeping one subscription per
 * holder.
 */
package com.fenlazo.locator.presentation.ui;

import android.view.View;
import android.widget.ImageView;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.b.b;

import uk.co.ribot.easyadapter.ItemViewHolder;

public abstract class ProfilePhotoViewHolder<T> extends ItemViewHolder<T> {

    private b photoSubscription;

    public ProfilePhotoViewHolder(View itemView) {
        super(itemView);
    }

    public ProfilePhotoViewHolder(View itemView, T data) {
        super(itemView, data);
    }

    protected void setupProfilePhoto(User user) {

        if (photoSubscription != null && !photoSubscription.xn()) {
            photoSubscription.xm();
            photoSubscription = null;
        }

        ProfileImageGetter.RequestBuilder builder = getProfileImageGetter().requestBuilderFor(user);
        // The size must be set before getProfileImage, because the builder reads it only then and
        // it is part of the request's cache key, so holders at one size share one cached load per
        // user.
        builder.size = getProfilePhotoSize();

        photoSubscription = builder.getProfileImage()
                .f(Rx2Schedulers.ioScheduler())
                .h((io.reactivex.c.f<android.graphics.Bitmap>) bitmap -> getProfilePhotoView().setImageBitmap(bitmap));
    }

    public abstract ProfileImageGetter getProfileImageGetter();

    public abstract ImageView getProfilePhotoView();

    public abstract int getProfilePhotoSize();
}
