/*
 * Holds the parameters of a user image upload as a plain object that Gson maps to and from JSON,
 * with each @SerializedName key matching its field name. Each of the six fields starts as null and
 * has three accessors: a fluent setter that returns this for chaining, a getter, and a void
 * setter. The context map and tags list can also be built one entry at a time, and equals,
 * hashCode and toString all cover the same six fields.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserImageUploadParams {
  
  @SerializedName("publicId")
  private String publicId = null;

  /**
   * Boxed Long rather than long, so an unset timestamp stays null instead of reading as 0.
   */
  @SerializedName("epochTimestamp")
  private Long epochTimestamp = null;

  @SerializedName("apiKey")
  private String apiKey = null;

  /**
   * Stays null until a whole map is set or until the first putContextItem call creates one.
   */
  @SerializedName("context")
  private Map<String, String> context = null;

  @SerializedName("tags")
  private List<String> tags = null;

  @SerializedName("signature")
  private String signature = null;

  /**
   * The public Id
   **/
  public UserImageUploadParams publicId(String publicId) {
    this.publicId = publicId;
    return this;
  }

  /**
   * Get publicId
   * @return publicId
   **/
  public String getPublicId() {
    return publicId;
  }

  public void setPublicId(String publicId) {
    this.publicId = publicId;
  }

  /**
   * The epoch timestamp
   **/
  public UserImageUploadParams epochTimestamp(Long epochTimestamp) {
    this.epochTimestamp = epochTimestamp;
    return this;
  }

  /**
   * Get epochTimestamp
   * @return epochTimestamp
   **/
  public Long getEpochTimestamp() {
    return epochTimestamp;
  }

  public void setEpochTimestamp(Long epochTimestamp) {
    this.epochTimestamp = epochTimestamp;
  }

  /**
   * The apiKey
   **/
  public UserImageUploadParams apiKey(String apiKey) {
    this.apiKey = apiKey;
    return this;
  }

  /**
   * Get apiKey
   * @return apiKey
   **/
  public String getApiKey() {
    return apiKey;
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  /**
   * The context
   **/
  public UserImageUploadParams context(Map<String, String> context) {
    this.context = context;
    return this;
  }

  /**
   * Creates a HashMap on first use, then puts the pair; a repeated key replaces its earlier value.
   * If a map was given through context or setContext, the entry goes into that same map object,
   * because it is stored by reference.
   */
  public UserImageUploadParams putContextItem(String key, String contextItem) {
    if (this.context == null) {
      this.context = new HashMap<String, String>();
    }
    this.context.put(key, contextItem);
    return this;
  }

  /**
   * Get context
   * @return context
   **/
  public Map<String, String> getContext() {
    // Returns the stored map itself, so changes the caller makes to it show up in this object.
    return context;
  }

  public void setContext(Map<String, String> context) {
    this.context = context;
  }

  /**
   * The tags
   **/
  public UserImageUploadParams tags(List<String> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Creates an ArrayList on first use and then appends, so insertion order is kept and a duplicate
   * is stored twice; a list given through tags or setTags receives the item itself.
   */
  public UserImageUploadParams addTagsItem(String tagsItem) {
    if (this.tags == null) {
      this.tags = new ArrayList<String>();
    }
    this.tags.add(tagsItem);
    return this;
  }

  /**
   * Get tags
   * @return tags
   **/
  public List<String> getTags() {
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  /**
   * The signature
   **/
  public UserImageUploadParams signature(String signature) {
    this.signature = signature;
    return this;
  }

  /**
   * Get signature
   * @return signature
   **/
  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserImageUploadParams userImageUploadParams = (UserImageUploadParams) o;
    // Objects.equals counts two nulls as equal, but a null context is not equal to an empty map.
    return Objects.equals(this.publicId, userImageUploadParams.publicId) &&
        Objects.equals(this.epochTimestamp, userImageUploadParams.epochTimestamp) &&
        Objects.equals(this.apiKey, userImageUploadParams.apiKey) &&
        Objects.equals(this.context, userImageUploadParams.context) &&
        Objects.equals(this.tags, userImageUploadParams.tags) &&
        Objects.equals(this.signature, userImageUploadParams.signature);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects get equal hash codes.
    return Objects.hash(publicId, epochTimestamp, apiKey, context, tags, signature);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserImageUploadParams {\n");
    
    sb.append("    publicId: ").append(toIndentedString(publicId)).append("\n");
    sb.append("    epochTimestamp: ").append(toIndentedString(epochTimestamp)).append("\n");
    sb.append("    apiKey: ").append(toIndentedString(apiKey)).append("\n");
    sb.append("    context: ").append(toIndentedString(context)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    signature: ").append(toIndentedString(signature)).append("\n");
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
    // A value that prints as "a" and "b" on two lines comes out with four spaces before "b", so
    // its later lines line up under the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
