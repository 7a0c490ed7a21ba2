/*
 * Carries one user's enter and exit notification choices for one place as a Gson-mapped value
 * object. Equality and hashing cover all four fields, so separate copies compare by content.
 */
package com.fenlazo.locator.data.dto.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PlaceNotificationSetting {

	@SerializedName("placeId")
	@Expose
	private String placeId;
	
	@SerializedName("userId")
	@Expose
	private String userId;
	
	
	/**
	 * Both flags start as FALSE. Gson builds the object through the implicit no-arg constructor,
	 * so a JSON object missing either key still yields a defined value. A setter can still store
	 * null.
	 */
	@SerializedName("notifyOnEnter")
	@Expose
	private Boolean notifyOnEnter = Boolean.FALSE;
	
	@SerializedName("notifyOnExit")
	@Expose
	private Boolean notifyOnExit = Boolean.FALSE;

	public String getPlaceId() {
		return placeId;
	}

	public void setPlaceId(String placeId) {
		this.placeId = placeId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Boolean getNotifyOnEnter() {
		return notifyOnEnter;
	}

	public void setNotifyOnEnter(Boolean notifyOnEnter) {
		this.notifyOnEnter = notifyOnEnter;
	}

	public Boolean getNotifyOnExit() {
		return notifyOnExit;
	}

	public void setNotifyOnExit(Boolean notifyOnExit) {
		this.notifyOnExit = notifyOnExit;
	}

	//----- Standard methods ------------------------------------------------------------------------------
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("placeId", placeId)
				.append("userId", userId)
				.append("notifyOnEnter", notifyOnEnter)
				.append("notifyOnExit", notifyOnExit)
				.toString();
	}
	
	@Override
	public int hashCode() {
		// Appends the same four fields as equals, so equal objects always hash alike. The order
		// differs from toString, but that changes only the hash value, not that rule.
		return new HashCodeBuilder()
				.append(placeId)
				.append(notifyOnExit)
				.append(userId)
				.append(notifyOnEnter)
				.toHashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (obj == this)
			return true;
		if (!(obj instanceof PlaceNotificationSetting))
			return false;

		PlaceNotificationSetting other = (PlaceNotificationSetting) obj;
		// Null fields compare equal to null, so two settings with unset place and user ids match
		// when their flags agree.
		return new EqualsBuilder()
				.append(placeId, other.placeId)
				.append(notifyOnExit, other.notifyOnExit)
				.append(userId, other.userId)
				.append(notifyOnEnter, other.notifyOnEnter)
				.isEquals();
	}
}
