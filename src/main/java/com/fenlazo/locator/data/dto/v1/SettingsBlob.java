/*
 * Wraps the list of per-place notification settings as a single Gson-mapped object. Equality,
 * hashing and text output all delegate to that list.
 */
package com.fenlazo.locator.data.dto.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SettingsBlob {
    
	/**
	 * Starts as an empty list rather than null. The getter returns this same list object, so a
	 * caller that adds to it changes this blob directly.
	 */
	@SerializedName("placeNotificationSettings")
	@Expose
    private List<PlaceNotificationSetting> placeNotificationSettings = new ArrayList<PlaceNotificationSetting>();

	public List<PlaceNotificationSetting> getPlaceNotificationSettings() {
		return placeNotificationSettings;
	}

	public void setPlaceNotificationSettings(List<PlaceNotificationSetting> placeNotificationSettings) {
		this.placeNotificationSettings = placeNotificationSettings;
	}

	//----- Standard methods ------------------------------------------------------------------------------
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
					.append("placeNotificationSettings", placeNotificationSettings)
					.toString();
	}
	
	@Override
	public int hashCode() {
		return new HashCodeBuilder()
					.append(placeNotificationSettings)
					.toHashCode();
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
		// Delegates to the list's own equals, which is order-sensitive: the same settings in a
		// different order make two blobs unequal.
		return new EqualsBuilder()
			.append(placeNotificationSettings, other.placeNotificationSettings)
			.isEquals();
	}

}
