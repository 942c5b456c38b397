/* Plain stand-in for JiGuang JVerification (not served by any registry); written from the project's callers only. */
package cn.jiguang.verifysdk.api;

/** One privacy document on the auth page: name, url and the separator before it. */
public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
