/*
 * Holds the fields of a registration reply, which Gson maps by the @SerializedName keys: a device
 * id, an unlock password hash with its hashing algorithm and salt, and an auth token. Every field
 * is public and starts null, so callers can read or set it directly as well as through the
 * accessors. equals, hashCode and toString all cover the same five fields, so a field added later
 * has to go into all three to keep equal objects hashing alike.
 */
package com.fenlazo.contentfiltering.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RegistrationResponse {
  /**
   * Gson uses the annotation string as the JSON key, so renaming the Java field is harmless but
   * changing the string changes which key is read and written.
   */
  @SerializedName("deviceId")
  public Long deviceId = null;

  @SerializedName("unlockPasswordHash")
  public String unlockPasswordHash = null;

  @SerializedName("hashingAlgorithm")
  public String hashingAlgorithm = null;

  @SerializedName("salt")
  public String salt = null;

  @SerializedName("authToken")
  public String authToken = null;

  

   /**
   * Get deviceId
   * @return deviceId
  **/
  public Long getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(Long deviceId) {
    this.deviceId = deviceId;
  }

  

   /**
   * Get unlockPasswordHash
   * @return unlockPasswordHash
  **/
  public String getUnlockPasswordHash() {
    return unlockPasswordHash;
  }

  public void setUnlockPasswordHash(String unlockPasswordHash) {
    this.unlockPasswordHash = unlockPasswordHash;
  }

  

   /**
   * Get hashingAlgorithm
   * @return hashingAlgorithm
  **/
  public String getHashingAlgorithm() {
    return hashingAlgorithm;
  }

  public void setHashingAlgorithm(String hashingAlgorithm) {
    this.hashingAlgorithm = hashingAlgorithm;
  }

  

   /**
   * Get salt
   * @return salt
  **/
  public String getSalt() {
    return salt;
  }

  public void setSalt(String salt) {
    this.salt = salt;
  }

  

   /**
   * Get authToken
   * @return authToken
  **/
  public String getAuthToken() {
    return authToken;
  }

  public void setAuthToken(String authToken) {
    this.authToken = authToken;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means a subclass instance is never equal to
    // a plain RegistrationResponse, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegistrationResponse registrationResponse = (RegistrationResponse) o;
    // Objects.equals counts two nulls as equal, so two responses with nothing set compare equal.
    return Objects.equals(this.deviceId, registrationResponse.deviceId) &&
        Objects.equals(this.unlockPasswordHash, registrationResponse.unlockPasswordHash) &&
        Objects.equals(this.hashingAlgorithm, registrationResponse.hashingAlgorithm) &&
        Objects.equals(this.salt, registrationResponse.salt) &&
        Objects.equals(this.authToken, registrationResponse.authToken);
  }

  @Override
  public int hashCode() {
    // Objects.hash accepts null elements, so hashing works before any field is filled.
    return Objects.hash(deviceId, unlockPasswordHash, hashingAlgorithm, salt, authToken);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RegistrationResponse {\n");
    
    sb.append("    deviceId: ").append(toIndentedString(deviceId)).append("\n");
    sb.append("    unlockPasswordHash: ").append(toIndentedString(unlockPasswordHash)).append("\n");
    sb.append("    hashingAlgorithm: ").append(toIndentedString(hashingAlgorithm)).append("\n");
    sb.append("    salt: ").append(toIndentedString(salt)).append("\n");
    sb.append("    authToken: ").append(toIndentedString(authToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private static String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Adding four spaces after every line break keeps a nested value's later lines under its
    // field, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
