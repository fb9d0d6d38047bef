/*
 * Map of form fields where putting a null value removes the key instead of storing null.
 */
package com.syridex.zhaopin.utils;

import java.util.HashMap;

/**
 * 请求参数: the form fields of one request, passed where a Map&lt;String, String&gt; is expected.
 */
public class OkRequestParams extends HashMap<String, String> {
    /** A field put without a value is left out of the form (Retrofit refuses null fields). */
    @Override
    public String put(String key, String value) {
        // Returns the removed previous value, so put("uid", null) after put("uid", "7") drops "7".
        return value == null ? remove(key) : super.put(key, value);
    }
}
