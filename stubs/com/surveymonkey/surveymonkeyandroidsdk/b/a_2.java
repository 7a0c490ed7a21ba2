// Stand-in for SurveyMonkey's SMError under its obfuscated name b.a_2.
package com.surveymonkey.surveymonkeyandroidsdk.b;

public class a_2 {
    private final int errorCode;
    private final String description;

    public a_2(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "SMError " + errorCode + ": " + description;
    }
}
