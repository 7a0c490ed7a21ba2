// Stand-in for Branch's ServerRequest under its obfuscated name p, written from the app's calls.
package io.branch.referral;

import android.content.Context;

public abstract class p {
    /** constructError: the request could not be built. */
    public boolean dCi;

    /** handleErrors: true when the request cannot be sent (and its caller has been told). */
    public boolean ce(Context context) {
        return context == null;
    }

    /** What the request does to the session once Branch handles it. */
    abstract void handle(d branch);
}
