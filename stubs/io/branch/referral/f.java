// Stand-in for Branch's BranchError under its obfuscated name f, written from the app's calls.
package io.branch.referral;

public class f {
    /** The error message. */
    public final String dyf;
    private final int errorCode;

    public f(String message, int errorCode) {
        // The message is kept as given. Branch appends the code's description to it.
        this.dyf = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return dyf;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return dyf;
    }
}
