// Stand-in for the China Mobile auth-page SDK (not served; it needs a China Mobile SIM and its
// gateway): it keeps the theme and custom views it is given; the page itself never opens here.
package com.cmic.sso.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Look of the carrier auth page, as named settings. */
public class AuthThemeConfig {
    private final Map<String, Object> settings;

    private AuthThemeConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(settings));
    }

    public Map<String, Object> getSettings() {
        return settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        public Builder set(String key, Object value) {
            settings.put(key, value);
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(settings);
        }
    }
}
