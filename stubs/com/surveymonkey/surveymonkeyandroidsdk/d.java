// Stand-in for SurveyMonkey's SurveyMonkey class under its obfuscated name d, which the app extends.
package com.surveymonkey.surveymonkeyandroidsdk;

public class d {
    public d() {
    }
}
