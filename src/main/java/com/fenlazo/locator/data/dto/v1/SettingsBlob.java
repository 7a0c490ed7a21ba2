package com.fenlazo.locator.data.dto.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.a.a_2;
import org.apache.commons.lang.a.b;
import org.apache.commons.lang.a.c;

/**
 * Gson DTO wrapping the per-place notification settings; the list starts empty rather than null,
 * so callers can iterate a freshly built blob.
 */
public class SettingsBlob {
    
	@SerializedName("placeNotificationSettings")
	@Expose
    private List<PlaceNotificationSetting> placeNotificationSettings = new ArrayList<PlaceNotificationSetting>();

	public List<PlaceNotificationSetting> getPlaceNotificationSettings() {
		return placeNotificationSettings;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show here, and a null
	 * argument replaces the empty default.
	 */
	public void setPlaceNotificationSettings(List<PlaceNotificationSetting> placeNotificationSettings) {
		this.placeNotificationSettings = placeNotificationSettings;
	}

	//----- Standard methods ------------------------------------------------------------------------------
	
	@Override
	public String toString() {
		return new c(this)
					.l("placeNotificationSettings", placeNotificationSettings)
					.toString();
	}
	
	/**
	 * Hash and equality rest only on the list, so two blobs match when their entries match in the
	 * same order.
	 */
	@Override
	public int hashCode() {
		return new b()
					.bL(placeNotificationSettings)
					.emI;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (obj == this)
			return true;
		if (!(obj instanceof SettingsBlob))
			return false;
		
		SettingsBlob other = (SettingsBlob)obj;
		return new a_2()
			.n(placeNotificationSettings, other.placeNotificationSettings)
			.emF;
	}

}
