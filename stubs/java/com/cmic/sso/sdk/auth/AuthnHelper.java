// Stand-in for the China Mobile auth-page SDK (not served; it needs a China Mobile SIM and its
// gateway): it keeps the theme and custom views it is given; the page itself never opens here.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/** Auth-page helper: holds the theme and the custom views registered by id. */
public class AuthnHelper {
    private static AuthnHelper instance;
    private AuthThemeConfig themeConfig;
    private final Map<String, AuthRegisterViewConfig> customViews = new LinkedHashMap<>();

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        themeConfig = config;
    }

    public AuthThemeConfig getAuthThemeConfig() {
        return themeConfig;
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        customViews.put(viewId, config);
    }

    public Map<String, AuthRegisterViewConfig> getAuthRegistViewConfigs() {
        return customViews;
    }

    /** closes the auth page (none is open here) and drops its custom views */
    public void quitAuthActivity() {
        customViews.clear();
    }
}
