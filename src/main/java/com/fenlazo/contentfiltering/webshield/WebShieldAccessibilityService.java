/*
 * On each event from a supported browser, reads the address bar text and queues it on the scan
 * thread when it differs from the last URL seen. The scan thread calls decideUrlAction, which
 * looks in the DNS cache filled by the tunnel. Only hosts that resolved to a blocked address reach
 * the subclass's checkUrl, and everything else is allowed. onUrlChecked then receives the URL with
 * its SHA-256 hex, onUrlAllowed follows an allow, and onUrlBlocked arrives from the scan thread.
 * Without an injected cache, every URL is allowed.
 */
package com.fenlazo.contentfiltering.webshield;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.fenlazo.contentfiltering.accessibility.view.ViewFinder;
import com.fenlazo.contentfiltering.vpn.DnsCache;
import com.fenlazo.contentfiltering.vpn.ExpiringString;
import com.fenlazo.contentfiltering.webshield.internal.WebShieldAccessibilityNodeHelper;
import com.fenlazo.contentfiltering.webshield.internal.WebShieldAccessibilityScanThread;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Accessibility service that reads the address bar of the supported browsers and checks each new
 * URL on its scan thread. A URL whose host the tunnel's DNS resolved to the blocked domain's
 * address goes to checkUrl; the subclass hears of every checked, allowed and blocked URL.
 */
public abstract class WebShieldAccessibilityService extends android.accessibilityservice.AccessibilityService {

    @Inject
    protected DnsCache dnsCache;

    private WebShieldAccessibilityScanThread scanThread;
    /**
     * Read and written only on the accessibility event thread; it stops the same URL from being
     * queued again on every event while the page stays open.
     */
    private String lastUrl;
    /**
     * The browser of the URL the scan thread is deciding on; only that thread reads and writes it.
     */
    private AccessibilitySupportedBrowser scannedBrowser;

    protected abstract UrlAction checkUrl(String url, AccessibilitySupportedBrowser browser);

    protected abstract void onUrlChecked(String url, String hash, AccessibilitySupportedBrowser browser);

    protected abstract void onUrlBlocked(String url, AccessibilitySupportedBrowser browser);

    protected abstract void onUrlAllowed(String url, AccessibilitySupportedBrowser browser);

    @Override
    public void onCreate() {
        super.onCreate();
        scanThread = new WebShieldAccessibilityScanThread(this, new WebShieldAccessibilityScanThread.ScanResultCallback() {
            @Override
            public UrlAction decideUrlAction(String url, AccessibilitySupportedBrowser browser) {
                // Stored because the later onUrlBlocked callback receives only the URL and still
                // needs to name the browser.
                scannedBrowser = browser;
                return decide(url, browser);
            }

            @Override
            public void onUrlBlocked(String url) {
                WebShieldAccessibilityService.this.onUrlBlocked(url, scannedBrowser);
            }
        });
        scanThread.start();
    }

    @Override
    public void onDestroy() {
        if (scanThread != null) {
            // Sets the thread's stop flag and interrupts it in case it is blocked. Clearing the
            // field makes any events that arrive afterward return early.
            scanThread.stopped.set(true);
            scanThread.interrupt();
            scanThread = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        AccessibilitySupportedBrowser browser = AccessibilitySupportedBrowser.fromPackageName(event.getPackageName());
        if (browser == null || scanThread == null) {
            return;
        }
        // The active window's root is preferred; the event's source node is the fallback when no
        // root is available.
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            root = event.getSource();
        }
        if (root == null) {
            return;
        }
        WebShieldAccessibilityNodeHelper helper = browser.getNodeHelper();
        // Windows that the helper identifies as a delete dialog are skipped.
        if (!helper.isNotDeleteDialog(root)) {
            return;
        }
        // Helpers with fallback scanning search the tree themselves; the others look up a fixed
        // view id.
        AccessibilityNodeInfo addressBar = helper.isFallbackScanEnabled()
                ? helper.findAddressBarNode(root)
                : ViewFinder.findFirstByViewId(root, helper.getAddressBarId());
        if (addressBar == null) {
            return;
        }
        CharSequence text = addressBar.getText();
        // The node is recycled right after its text is read and is not used again.
        addressBar.recycle();
        String url = text != null ? text.toString().trim() : "";
        // Empty text and an unchanged URL are dropped. Returning to a URL after visiting another
        // one queues it again.
        if (!url.isEmpty() && !url.equals(lastUrl)) {
            lastUrl = url;
            scanThread.urlQueue.offer(new WebShieldAccessibilityScanThread.UrlToScanItem(url, browser));
        }
    }

    private UrlAction decide(String url, AccessibilitySupportedBrowser browser) {
        // A host that is missing from the cache, expired, or resolved to an unblocked address is
        // allowed without calling checkUrl. Only a host whose cached address is in
        // blockedAddresses is passed to checkUrl.
        UrlAction action = isResolvedToBlockedAddress(DnsCache.Companion.extractHost(url))
                ? checkUrl(url, browser)
                : UrlAction.ALLOW;
        // onUrlChecked runs for every URL, whether allowed or blocked, and always before
        // onUrlAllowed.
        onUrlChecked(url, hash(url), browser);
        if (action == UrlAction.ALLOW) {
            onUrlAllowed(url, browser);
        }
        return action;
    }

    /**
     * Whether the last answer the tunnel relayed for the host, still within its TTL, is one of the
     * blocked domain's addresses.
     */
    private boolean isResolvedToBlockedAddress(String host) {
        if (dnsCache == null || host == null) {
            return false;
        }
        // Lowercased with Locale.ROOT and stripped of any trailing dot, so Example.COM. and
        // example.com look up the same key.
        String key = DnsCache.Companion.stripTrailingDot(host.toLowerCase(Locale.ROOT));
        // This is the same lock FromNetworkProcessor holds while writing, so the lookup and the
        // expiry check see one consistent entry.
        synchronized (dnsCache) {
            ExpiringString resolved = dnsCache.domainCache.get(key);
            return resolved != null && !resolved.isExpired() && dnsCache.blockedAddresses.contains(resolved.getName());
        }
    }

    private static String hash(String url) {
        try {
            // SHA-256 of the URL's UTF-8 bytes as 64 lowercase hex digits; it is null only if the
            // algorithm is unavailable.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
