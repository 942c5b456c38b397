/* Plain stand-in for JiGuang JVerification (not served by any registry); written from the project's callers only. */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Look of the auth page, made with {@link Builder}. The stand-in never shows the page; it only keeps the values (keyed by setter name without "set"). */
public class JVerifyUIConfig {

    /** A view added to the auth page, with its click callback. */
    static final class CustomView {
        public final View view;
        public final boolean finishFlag;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    private final Map<String, Object> values;
    private final List<CustomView> customViews;

    private JVerifyUIConfig(Builder b) {
        values = Collections.unmodifiableMap(new LinkedHashMap<>(b.values));
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
    }

    /** Chained setters; each returns this builder. */
    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setNavColor(int value) {
            return put("navColor", value);
        }

        public Builder setNavTextColor(int value) {
            return put("navTextColor", value);
        }

        public Builder setLogoWidth(int value) {
            return put("logoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("logoHeight", value);
        }

        public Builder setNumberColor(int value) {
            return put("numberColor", value);
        }

        public Builder setNumberSize(int value) {
            return put("numberSize", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("logBtnTextColor", value);
        }

        public Builder setLogBtnHeight(int value) {
            return put("logBtnHeight", value);
        }

        public Builder setLogBtnWidth(int value) {
            return put("logBtnWidth", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return put("logBtnTextSize", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("sloganTextColor", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("logoOffsetY", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("numFieldOffsetY", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("sloganOffsetY", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("logBtnOffsetY", value);
        }

        public Builder setPrivacyOffsetX(int value) {
            return put("privacyOffsetX", value);
        }

        public Builder setPrivacyOffsetY(int value) {
            return put("privacyOffsetY", value);
        }

        public Builder setPrivacyCheckboxSize(int value) {
            return put("privacyCheckboxSize", value);
        }

        public Builder setPrivacyNavColor(int value) {
            return put("privacyNavColor", value);
        }

        public Builder setPrivacyNavTitleTextSize(int value) {
            return put("privacyNavTitleTextSize", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("logoHidden", value);
        }

        public Builder setNumberTextBold(boolean value) {
            return put("numberTextBold", value);
        }

        public Builder setPrivacyTextCenterGravity(boolean value) {
            return put("privacyTextCenterGravity", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("privacyState", value);
        }

        public Builder setNavTransparent(boolean value) {
            return put("navTransparent", value);
        }

        public Builder setStatusBarColorWithNav(boolean value) {
            return put("statusBarColorWithNav", value);
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            return put("privacyWithBookTitleMark", value);
        }

        public Builder setPrivacyStatusBarColorWithNav(boolean value) {
            return put("privacyStatusBarColorWithNav", value);
        }

        public Builder setNavText(String value) {
            return put("navText", value);
        }

        public Builder setNavReturnImgPath(String value) {
            return put("navReturnImgPath", value);
        }

        public Builder setLogBtnText(String value) {
            return put("logBtnText", value);
        }

        public Builder setLogBtnImgPath(String value) {
            return put("logBtnImgPath", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return put("uncheckedImgPath", value);
        }

        public Builder setCheckedImgPath(String value) {
            return put("checkedImgPath", value);
        }

        public Builder setLogoImgPath(String value) {
            return put("logoImgPath", value);
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) {
            return put("privacyNameAndUrlBeanList", beans == null ? null : new ArrayList<>(beans));
        }

        /** Text before and after the privacy names. */
        public Builder setPrivacyText(String before, String after) {
            put("privacyTextBefore", before);
            return put("privacyTextAfter", after);
        }

        /** Colours of the plain text and of the document names. */
        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            put("appPrivacyBaseColor", baseColor);
            return put("appPrivacyLinkColor", linkColor);
        }

        /** Whether to show {@code toast} when login is tapped with the privacy box unchecked. */
        public Builder enableHintToast(boolean enable, Toast toast) {
            put("hintToastEnabled", enable);
            return put("hintToast", toast);
        }

        /** Adds {@code view}; {@code finishFlag} closes the page on click. */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
