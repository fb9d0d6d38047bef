/*
 * Part of the stand-in for the app's own HTTP backend (see BackendServer): one incoming request,
 * with its form fields and query parameters merged, and the parsing helpers the handlers share
 * (numbers, Spring-style "a[0].b" list fields, the several identity field names).
 */
package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final byte[] body;
    final String host;
    final BackendServer srv;

    Req(BackendServer srv, String path, String query, byte[] body, String contentType, String host) {
        this.srv = srv;
        this.path = path;
        this.body = body;
        this.host = host;
        parse(query);
        boolean upload = path.endsWith("/upload") || path.equals("upload");
        if (!upload && body != null && body.length > 0 && (contentType == null || contentType.contains("form"))) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parse(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : dec(kv.substring(i + 1));
            params.put(k, v);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    boolean has(String k) {
        return params.containsKey(k);
    }

    String s(String k) {
        return params.get(k);
    }

    String s(String k, String def) {
        String v = params.get(k);
        return v == null || v.isEmpty() ? def : v;
    }

    /** First non-empty value among several names (the app sends the same id under many names). */
    String any(String... ks) {
        for (String k : ks) {
            String v = params.get(k);
            if (v != null && !v.isEmpty() && !v.equals("null")) return v;
        }
        return null;
    }

    int i(String k) {
        return i(k, 0);
    }

    int i(String k, int def) {
        return Db.toInt(params.get(k), def);
    }

    /** Integer id from the first name that carries one. */
    int id(String... ks) {
        return Db.toInt(any(ks), 0);
    }

    double d(String k) {
        try {
            return Double.parseDouble(params.get(k));
        } catch (Exception e) {
            return 0;
        }
    }

    /** Values of "name[0]", "name[1]", … (also "name[]" and "name"), in index order. */
    List<String> arr(String name) {
        TreeMap<Integer, String> m = new TreeMap<>();
        Pattern pat = Pattern.compile(Pattern.quote(name) + "\\[(\\d*)\\](?:\\.\\w+)?"); // name[1] or a one-field item, name[1].photo
        int extra = 100000;
        for (Map.Entry<String, String> e : params.entrySet()) {
            Matcher mm = pat.matcher(e.getKey());
            if (mm.matches() && e.getValue() != null && !e.getValue().isEmpty()) {
                m.put(mm.group(1).isEmpty() ? extra++ : Integer.parseInt(mm.group(1)), e.getValue());
            }
        }
        return new ArrayList<>(m.values());
    }

    /** Objects of "name[0].a", "name[0].b", … in index order, values converted like stored fields. */
    List<Map<String, Object>> objs(String name) {
        TreeMap<Integer, Map<String, Object>> m = new TreeMap<>();
        Pattern pat = Pattern.compile(Pattern.quote(name) + "\\[(\\d+)\\]\\.(\\w+)");
        for (Map.Entry<String, String> e : params.entrySet()) {
            Matcher mm = pat.matcher(e.getKey());
            if (mm.matches()) {
                m.computeIfAbsent(Integer.parseInt(mm.group(1)), x -> new LinkedHashMap<>())
                        .put(mm.group(2), Db.conv(e.getValue()));
            }
        }
        return new ArrayList<>(m.values());
    }

    /** True when any "name[…]" field was sent, so a list should be replaced. */
    boolean hasList(String name) {
        for (String k : params.keySet()) if (k.startsWith(name + "[")) return true;
        return false;
    }

    /** Plain (non-list) fields, converted, minus the names given. */
    Map<String, Object> plain(String... skip) {
        Map<String, Object> m = new LinkedHashMap<>();
        outer:
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            if (k.contains("[") || k.contains(".")) continue;
            for (String s : skip) if (s.equals(k)) continue outer;
            m.put(k, Db.conv(e.getValue()));
        }
        return m;
    }

    double lat() {
        return d("lat");
    }

    double lng() {
        return d("lng");
    }
}
