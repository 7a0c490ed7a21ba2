package com.fenlazo.locator.presentation.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.LruCache;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.ui.map.MapPinDecorator;
import com.fenlazo.locator.presentation.util.NameUtil;
import com.fenlazo.locator.presentation.util.ProfileBackgroundFactory;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;

import com.squareup.picasso.Picasso;

import io.reactivex.d.b.b;
import io.reactivex.d.e.d.ax;
import io.reactivex.d.e.e.f;
import io.reactivex.g.a_2;
import io.reactivex.s;
import io.reactivex.z;

import javax.inject.Inject;

/**
 * Provide Images for users.
 * Memoizes some calls to reduce work done.
 */
public class ProfileImageGetter {
    final Context context;
    private final MapPinDecorator mapPinDecorator;
    private final ProfileBackgroundFactory backgroundFactory;
    private final UserImageService userImageService;
    /**
     * At most 15 distinct requests are kept; the least recently used one is evicted, and a later
     * identical request then rebuilds its whole chain.
     */
    private final LruCache<ProfileImageRequest, s<Bitmap>> requestCache = new LruCache<>(15);

    @Inject
    public ProfileImageGetter(Context context,
                              MapPinDecorator mapPinDecorator,
                              ProfileBackgroundFactory backgroundFactory,
                              UserImageService userImageService) {
        this.context = context;
        this.mapPinDecorator = mapPinDecorator;
        this.backgroundFactory = backgroundFactory;
        this.userImageService = userImageService;
    }

    /**
     * Create a new builder for the given user.
     * Use the builder to configure parameters for the load.
     */
    public final RequestBuilder requestBuilderFor(User user) {
        String userId = user.getId();
        String userName = user.getName();
        String iconCloudinaryId = user.getIconCloudinaryId();

        return new RequestBuilder(userId, userName, iconCloudinaryId);
    }

    // Helper object to hold load parameters.
    public class RequestBuilder {
        public int size;
        public boolean mapPinEnabled = false;

        private final String userId;
        private final String userName;
        private final String userIconId;

        private RequestBuilder(String userId, String userName,
                               String userIconId) {
            this.userId = userId;
            this.userName = userName;
            this.userIconId = userIconId;
            size = context.getResources().getDimensionPixelSize(R.dimen.profile_photo_size);
        }

        public s<Bitmap> getProfileImage() {

            return loadProfileImage(userId, userName, userIconId, size, mapPinEnabled);
        }
    }

    /**
     * Get a profile image.
     *
     * size is in pixels.
     */
    private s<Bitmap> loadProfileImage(String userId, String userName, String userIconId, int size, boolean mapPinEnabled) {
        // Check the cache for completed images
        ProfileImageRequest key = new ProfileImageRequest(userId, userName, userIconId, size, mapPinEnabled);
        // The lookup, color choice and put run under one lock, so two callers with the same key
        // get the same shared observable instead of two loads.
        synchronized (requestCache) {
            s<Bitmap> result = requestCache.get(key);
            if (result != null) {
                return result;
            }

            // Set up the placeholders
            // Reuse the color already stored for this user, or pick and store a new one.
            final int color;
            // Without a user id there is no key to store a color under, so every such placeholder
            // uses the pending-invite color.
            if (userId == null) {
                color = backgroundFactory.pendingInviteColor;
            } else {
                SharedPreferences usedColorStore = backgroundFactory.getUsedColorStore();
                // contains() is checked first because getInt's default of 0 could not be told
                // apart from a stored color.
                if (usedColorStore.contains(userId)) {
                    color = usedColorStore.getInt(userId, 0);
                } else {
                    color = backgroundFactory.getNewRandomColor();
                    // The color is stored before any image is drawn, so later requests for this
                    // user, including other sizes, reuse the same background.
                    usedColorStore.edit().putInt(userId, color).apply();
                }
            }

            // An empty observable here lets the silhouette take over as the placeholder.
            s<Bitmap> initialsFallback = TextUtils.isEmpty(userName)
                    ? s.MV()
                    // Compute this for the placeholder
                    :
                    s.c(() -> {
                        String initials = NameUtil.getInitial(userName);

                        BitmapCanvas canvas = createCanvas(size, mapPinEnabled);
                        drawCircleBackground(color, canvas);

                        // Paint the initials
                        Rect bounds = canvas.getClipBounds();

                        int textColor = android.support.v4.content.ContextCompat.getColor(context, R.color.profile_initials);
                        int textSize = 48;

                        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textPaint.setTextAlign(Paint.Align.CENTER); // Set origin of text to be centered
                        textPaint.setColor(textColor);

                        // Scale from default size, so we get accurate size metrics, then scale.
                        // The desired text size is 50% of the clip's width.
                        float desiredTextWidth = bounds.width() * 0.5f;
                        textPaint.setTextSize(textSize);

                        Rect textBounds = new Rect();
                        textPaint.getTextBounds("M", 0, 1, textBounds);
                        // The text size is scaled by the ratio of the wanted width to the measured
                        // width of "M". Example: a 96 px clip wants 48 px; if "M" measures 40 px
                        // at size 48, the size becomes 48 * 48 / 40 = 57.6.
                        float scaledTextSize = desiredTextWidth * textSize / textBounds.width();
                        textPaint.setTextSize(scaledTextSize);

                        // vertical center using the descent and ascent
                        int textCenterY = (int) (bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f);
                        canvas.drawText(initials, bounds.centerX(), textCenterY, textPaint);

                        return canvas.getBitmap();
                    })
                    // Do image loading on a non-UI thread
                    .g(Rx2Schedulers.computationScheduler());

            s<Bitmap> silhouette = s.c(() -> {
                // Paint a generic silhouette
                BitmapCanvas canvas = createCanvas(size, mapPinEnabled);
                drawCircleBackground(color, canvas);
                Drawable icon = VectorDrawableCompat.create(context.getResources(), R.drawable.profile_generic_silhouette, context.getTheme());
                icon.setBounds(canvas.getClipBounds());
                icon.draw(canvas);

                return canvas.getBitmap();
            }).g(Rx2Schedulers.computationScheduler());
            // Compute this for placeholder


            // The main loading work is for fetching the user's icon.
            // First check if we have it
            s<Bitmap> loadingImage;
            if (TextUtils.isEmpty(userIconId)) {
                loadingImage = s.MV();
            } else {
                // Fetch the UserIcon bitmap from Cloudinary through Picasso
                BitmapCanvas canvas = createCanvas(size, mapPinEnabled);
                Rect clipRect = canvas.getClipBounds();
                z<Bitmap> remoteImage =
                        userImageService.getUserImageUri(userIconId, clipRect.width()).p(uri -> Uri.parse(uri.toString()))
                                .p(m -> Picasso.with(context).load(m).tag(userIconId).get())
                                .p(bitmap -> {
                                    Rect r = canvas.getClipBounds();
                                    canvas.drawBitmap(bitmap, r.left, r.top, null);
                                    return canvas.getBitmap();
                                });
                // Cancel the Picasso load when the request is disposed
                io.reactivex.c.a_2 cancelLoad = () -> Picasso.with(context).cancelTag(userIconId);
                b.requireNonNull(cancelLoad, "onDispose is null");

                // Try to get the remote image if it is available, otherwise use the silhouette.
                loadingImage = a_2.d(new f<>(remoteImage, cancelLoad)).MN();
            }

            // Create the final value of the request.
            s<Bitmap> loaded = initialsFallback.e(silhouette).b(loadingImage)
                    // Log the load failure
                    .i((io.reactivex.c.f<Throwable>) e -> logLoadFailure(userId));

            // cache the completed result.
            b.i(1, "bufferSize");
            // The stream is replayed so that subscribers arriving later, including ones served
            // from the cache, receive the bitmaps already emitted without drawing them again.
            io.reactivex.e.a_2 replayed = ax.g(loaded);
            io.reactivex.c.f noOp = io.reactivex.d.b.a_2.Nl();
            @SuppressWarnings("unchecked")
            s<Bitmap> request = a_2.f(new io.reactivex.d.e.d.f(replayed, noOp));

            requestCache.put(key, request);
            return request;
        }
    }

    /**
     * Only the user id is logged; the error passed to the handler is not included.
     */
    static final void logLoadFailure(String userId) throws Exception {
        Log.d(String.format("Failed to get image for userId %s", userId));
    }

    /**
     * Every bitmap in one request goes through this method, so placeholders and the remote image
     * share the same size and decoration.
     */
    final BitmapCanvas createCanvas(int size, boolean mapPinEnabled) {
        BitmapCanvas result = new BitmapCanvas(size);
        if (mapPinEnabled)
            mapPinDecorator.drawPin(result);
        return result;
    }

    static void drawCircleBackground(int color, Canvas canvas)
    {
        Rect bounds = canvas.getClipBounds();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // Half the width is used as the radius, so a clip that is not square gives a circle that
        // touches only the left and right edges.
        int radius = bounds.width() / 2;
        Path path = new Path();
        path.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

}
