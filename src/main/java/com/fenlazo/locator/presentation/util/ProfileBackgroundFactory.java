package com.fenlazo.locator.presentation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import com.fenlazo.locator.R;
import com.fenlazo.locator.app.RingApplication;
import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;

import io.reactivex.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * Help with recycling profile colors. It provides new random colors as well as static colors for Pending Invites & Paused sharing statuses.
 */
public class ProfileBackgroundFactory {

    /**
     * Remains null under the boolean constructor until setAvailableColors is called.
     */
    private List<Integer> availableColors;

    public int pendingInviteColor;
    private int sharingPausedColor;
    private int profilePhotoSize;

    /**
     * Creates an instance without initializing any values.
     * @param shouldNotConstructByDefault unused
     */
    ProfileBackgroundFactory(boolean shouldNotConstructByDefault) {

    }

    @Inject
    public ProfileBackgroundFactory() {
        // Colors and sizes come from the application context's resources.
        this(RingApplication.getAppContext());
    }

    public ProfileBackgroundFactory(Context ctx) {
        setAvailableColors(ctx.getResources().getIntArray(R.array.profile_colors));
        pendingInviteColor = ContextCompat.getColor(ctx, R.color.pending_invite_profile);
        sharingPausedColor = ContextCompat.getColor(ctx, R.color.light_grey);
        profilePhotoSize = ctx.getResources().getDimensionPixelSize(R.dimen.family_list_profile_photo_size);
    }

    public void setAvailableColors(int[] colors) {
        // An empty array leaves nothing to pick from, and getNewRandomColor then throws from
        // nextInt(0).
        List<Integer> intList = new ArrayList<>(colors.length);
        for (int i : colors) {
            intList.add(i);
        }
        this.availableColors = intList;
    }

    public int getPendingInviteColor() {
        return pendingInviteColor;
    }

    public void setPendingInviteColor(int pendingInviteColor) {
        this.pendingInviteColor = pendingInviteColor;
    }

    public int getSharingPausedColor() {
        return sharingPausedColor;
    }

    public void setSharingPausedColor(int sharingPausedColor) {
        this.sharingPausedColor = sharingPausedColor;
    }

    public int getProfilePhotoSize() {
        return profilePhotoSize;
    }

    public void setProfilePhotoSize(int profilePhotoSize) {
        this.profilePhotoSize = profilePhotoSize;
    }

    public SharedPreferences getUsedColorStore() {
        return SharedPreferencesFactory.getInstance().getPreferences(SharedPreferencesFactory.PreferenceFile.UserColorStore);
    }

    private List<Integer> getAlreadyUsedColors() {
        // Every stored value is expected to be an Integer color.
        return s.c(getUsedColorStore().getAll().values())   // All the colors from the SharedPreferences store
                .J(Integer.class)                           // Cast Objects to Integer
                .Nc()                                       // Collect the colors into a List
                .MR();                                      // Block until the List is available
    }

    /**
     * Returns a random color, avoiding colors that are already used when possible.
     */
    public int getNewRandomColor() {
        // Create a mutable list of available colors and remove the already used colors
        List<Integer> unusedColors = new ArrayList<>(availableColors);
        // removeAll drops every duplicate of a used color. The picked color is never written back
        // to the store here, so callers must record it themselves.
        unusedColors.removeAll(getAlreadyUsedColors());

        // Colors repeat only once the whole palette is in use; the pick then falls back to the
        // full list.
        return (!unusedColors.isEmpty()) ? pickRandom(unusedColors) : pickRandom(availableColors);
    }

    private static <T> T pickRandom(List<T> list) {
        int size = list.size();
        // A new Random is created on each call.
        return list.get(new Random().nextInt(size));
    }
}
