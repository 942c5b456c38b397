/* Plain stand-in for the Mercury ad SDK (not served by any registry); written from the project's callers only. No ad is ever filled. */
package com.mercury.sdk.core.model;

/** Where a click on an ad leads; carries nothing here. */
public class ADClickJumpInf {
}
