package com.fenlazo.contentfiltering.webshield.internal;

import android.text.TextUtils;

import com.fenlazo.contentfiltering.webshield.ScannedUrlAction;
import com.fenlazo.contentfiltering.webshield.engine.UrlCheckResultStructure;

import java.util.List;

/**
 * Holds a scanned URL, the action taken on it and the engine results; the list is stored as
 * passed, without a copy.
 */
public final class WebShieldScanResultHolder {
    private final String scannedUrl;
    public final ScannedUrlAction scannedUrlAction;
    private final List<UrlCheckResultStructure> scanResults;

    public WebShieldScanResultHolder(String scannedUrl,
            ScannedUrlAction scannedUrlAction,
            List<UrlCheckResultStructure> scanResults) {
        this.scannedUrl = scannedUrl;
        this.scannedUrlAction = scannedUrlAction;
        this.scanResults = scanResults;
    }

    public final String getScannedUrl() {
        return scannedUrl;
    }

    public final ScannedUrlAction getScannedUrlAction() {
        return scannedUrlAction;
    }

    public final List<UrlCheckResultStructure> getScanResults() {
        return scanResults;
    }

    /**
     * If there is a typo in the URL. The actual URL that the user should have visited by
     * correcting the typo is returned by this method.
     *
     * @return if a typo exists, the URL that the user should have navigated to.
     */
    public final String getUrlToOpen() {
        // A null or empty result list means there is no correction to offer.
        if (scanResults == null || scanResults.isEmpty()) {
            return null;
        }
        for (UrlCheckResultStructure urlCheckResultStructure : scanResults) {
            // Don't change the order of equals. UrlCheckResult may be null or set to type unknown.
            if (UrlCheckResultStructure.UrlCheckResult.RESULT_TYPO_SQUATTING.equals(urlCheckResultStructure.urlCheckResult)) {
                // The first typo-squatting result with a non-empty corrected URL wins; results
                // after it are ignored.
                if (!TextUtils.isEmpty(urlCheckResultStructure.correctedUrl)) {
                    return urlCheckResultStructure.correctedUrl;
                }
            }
        }
        return null;
    }
}
