// Stand-in for the one-key (carrier number) sign-in SDK around the app's OneKeyLoginManager: the
// carrier auth service needs a carrier SIM and network gateway this device does not have, so
// initialisation completes while pre-login and auth report that one-key login is unavailable
// here, and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk.tool;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.view.CustomViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Look of the auth page (navigation bar, logo, number, button, privacy line, slogan) and its custom views. */
public class ShanYanUIConfig {
    private final Map<String, Object> settings;
    private final List<CustomViewConfig> customViews;

    private ShanYanUIConfig(Builder b) {
        settings = new LinkedHashMap<>(b.settings);
        customViews = new ArrayList<>(b.customViews);
    }

    /** the same look, as the carrier page's theme */
    public AuthThemeConfig.Builder getCmUIConfigBuilder() {
        AuthThemeConfig.Builder builder = new AuthThemeConfig.Builder();
        for (Map.Entry<String, Object> e : settings.entrySet()) {
            builder.set(e.getKey(), e.getValue());
        }
        return builder;
    }

    public List<CustomViewConfig> getCustomViews() {
        return customViews;
    }

    public Object get(String key) {
        return settings.get(key);
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<CustomViewConfig> customViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            settings.put(key, value);
            return this;
        }

        public Builder setNavColor(int color) {
            return put("navColor", color);
        }

        public Builder setNavText(String text) {
            return put("navText", text);
        }

        public Builder setNavTextColor(int color) {
            return put("navTextColor", color);
        }

        public Builder setNavReturnImgPath(String drawableName) {
            return put("navReturnImgPath", drawableName);
        }

        public Builder setLogoImgPath(String drawableName) {
            return put("logoImgPath", drawableName);
        }

        public Builder setLogoWidth(int dp) {
            return put("logoWidth", dp);
        }

        public Builder setLogoHeight(int dp) {
            return put("logoHeight", dp);
        }

        public Builder setLogoOffsetY(int dp) {
            return put("logoOffsetY", dp);
        }

        public Builder setLogoHidden(boolean hidden) {
            return put("logoHidden", hidden);
        }

        public Builder setNumberColor(int color) {
            return put("numberColor", color);
        }

        public Builder setNumFieldOffsetY(int dp) {
            return put("numFieldOffsetY", dp);
        }

        public Builder setLogBtnText(String text) {
            return put("logBtnText", text);
        }

        public Builder setLogBtnTextColor(int color) {
            return put("logBtnTextColor", color);
        }

        public Builder setLogBtnImgPath(String drawableName) {
            return put("logBtnImgPath", drawableName);
        }

        public Builder setLogBtnOffsetY(int dp) {
            return put("logBtnOffsetY", dp);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            put("privacyBaseColor", baseColor);
            return put("privacyLinkColor", linkColor);
        }

        public Builder setPrivacyOffsetY(int dp) {
            return put("privacyOffsetY", dp);
        }

        public Builder setSloganTextColor(int color) {
            return put("sloganTextColor", color);
        }

        public Builder setSloganOffsetY(int dp) {
            return put("sloganOffsetY", dp);
        }

        /** adds view to the page: in the title bar or the body; isFinish closes the page on click */
        public Builder addCustomView(View view, boolean inTitleBar, boolean isFinish, ShanYanCustomInterface listener) {
            customViews.add(new CustomViewConfig(view, inTitleBar, isFinish, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
