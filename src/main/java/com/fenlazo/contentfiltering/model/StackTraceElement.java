/*
 * Describes one stack frame as a Gson model: method name, file name, line number, class name and a
 * native-method flag. Unlike the other models beside it, the fields are private, so code reaches
 * them only through the getters and setters while Gson fills them by reflection. Inside this
 * package the simple name StackTraceElement means this class, so code here that needs the JDK
 * frame type must write java.lang.StackTraceElement. equals, hashCode and toString all use the
 * same five fields.
 */
package com.fenlazo.contentfiltering.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class StackTraceElement {
  @SerializedName("methodName")
  private String methodName = null;

  @SerializedName("fileName")
  private String fileName = null;

  /**
   * Being a boxed Integer, lineNumber can stay null when the JSON gives no value, which is
   * distinct from 0.
   */
  @SerializedName("lineNumber")
  private Integer lineNumber = null;

  @SerializedName("className")
  private String className = null;

  @SerializedName("nativeMethod")
  private Boolean nativeMethod = null;

  

   /**
   * Get methodName
   * @return methodName
  **/
  public String getMethodName() {
    return methodName;
  }

  public void setMethodName(String methodName) {
    this.methodName = methodName;
  }

  

   /**
   * Get fileName
   * @return fileName
  **/
  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  

   /**
   * Get lineNumber
   * @return lineNumber
  **/
  public Integer getLineNumber() {
    return lineNumber;
  }

  public void setLineNumber(Integer lineNumber) {
    this.lineNumber = lineNumber;
  }

  

   /**
   * Get className
   * @return className
  **/
  public String getClassName() {
    return className;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  

   /**
   * Get nativeMethod
   * @return nativeMethod
  **/
  public Boolean getNativeMethod() {
    return nativeMethod;
  }

  public void setNativeMethod(Boolean nativeMethod) {
    this.nativeMethod = nativeMethod;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Matching on getClass() keeps subclasses from comparing equal, so equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // This cast is to the model class in this package, never to java.lang.StackTraceElement.
    StackTraceElement stackTraceElement = (StackTraceElement) o;
    return Objects.equals(this.methodName, stackTraceElement.methodName) &&
        Objects.equals(this.fileName, stackTraceElement.fileName) &&
        Objects.equals(this.lineNumber, stackTraceElement.lineNumber) &&
        Objects.equals(this.className, stackTraceElement.className) &&
        Objects.equals(this.nativeMethod, stackTraceElement.nativeMethod);
  }

  @Override
  public int hashCode() {
    // Objects.hash tolerates null fields, so a frame with only some values set still hashes.
    return Objects.hash(methodName, fileName, lineNumber, className, nativeMethod);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class StackTraceElement {\n");
    
    sb.append("    methodName: ").append(toIndentedString(methodName)).append("\n");
    sb.append("    fileName: ").append(toIndentedString(fileName)).append("\n");
    // A set line number prints as its digits, e.g. "    lineNumber: 42", and an unset one as
    // "null".
    sb.append("    lineNumber: ").append(toIndentedString(lineNumber)).append("\n");
    sb.append("    className: ").append(toIndentedString(className)).append("\n");
    sb.append("    nativeMethod: ").append(toIndentedString(nativeMethod)).append("\n");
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
    // Every line break gains four following spaces, keeping multi-line values under their field.
    return o.toString().replace("\n", "\n    ");
  }

}
