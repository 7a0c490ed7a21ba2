/*
 * Holds the publish and subscribe keys of one PubNub key set, which Gson fills directly from the
 * JSON keys named in the annotations. SystemInfo nests this type twice. Each field has a chaining
 * setter that returns the same instance, a plain getter and a void setter, and all three write or
 * read the same field. equals, hashCode and toString each read both fields, so a new field has to
 * be added to all three to keep them consistent.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for a pair of PubNub keys.
 */
public class PubnubKeySet {
  
  @SerializedName("publishKey")
  private String publishKey = null;

  @SerializedName("subscribeKey")
  private String subscribeKey = null;

  /**
   * Publish key
   **/
  public PubnubKeySet publishKey(String publishKey) {
    this.publishKey = publishKey;
    return this;
  }

  /**
   * Get publishKey
   * @return publishKey
   **/
  public String getPublishKey() {
    return publishKey;
  }

  public void setPublishKey(String publishKey) {
    this.publishKey = publishKey;
  }

  /**
   * Subscribe key
   **/
  public PubnubKeySet subscribeKey(String subscribeKey) {
    this.subscribeKey = subscribeKey;
    return this;
  }

  /**
   * Get subscribeKey
   * @return subscribeKey
   **/
  public String getSubscribeKey() {
    return subscribeKey;
  }

  public void setSubscribeKey(String subscribeKey) {
    this.subscribeKey = subscribeKey;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass() rather than instanceof, so a subclass instance never equals a PubnubKeySet,
    // even when both keys match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PubnubKeySet pubnubKeySet = (PubnubKeySet) o;
    return Objects.equals(this.publishKey, pubnubKeySet.publishKey) &&
        Objects.equals(this.subscribeKey, pubnubKeySet.subscribeKey);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares. With both keys null this gives
    // Objects.hash(null, null) = 961 for every empty set, and equals also treats such sets as
    // equal.
    return Objects.hash(publishKey, subscribeKey);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PubnubKeySet {\n");
    
    sb.append("    publishKey: ").append(toIndentedString(publishKey)).append("\n");
    sb.append("    subscribeKey: ").append(toIndentedString(subscribeKey)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Null prints as the text "null". Any other value has each newline followed by four spaces, so
    // "a\nb" becomes "a\n    b" and the first line is never indented.
    return o.toString().replace("\n", "\n    ");
  }
}
