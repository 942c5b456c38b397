/* Plain stand-in for the Mercury ad SDK (not served by any registry); written from the project's callers only. No ad is ever filled. */
package com.mercury.sdk.util;

/** An ad error: code and message. */
public class ADError {
    public String errCode;
    public String errMsg;

    public ADError(String errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "ADError{code=" + errCode + ", msg=" + errMsg + "}";
    }
}
