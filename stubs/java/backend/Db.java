/*
 * Part of the stand-in for the app's own HTTP backend (see BackendServer): the in-memory store.
 * Entities are rows (string → value maps) in generic tables with integer ids; reference data
 * (dictionaries) is read once from the JSON files in the class path folder /backend/.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Db {

    /** One stored entity. */
    static final class Row extends LinkedHashMap<String, Object> {
        Row() {
        }

        Row(Map<String, Object> m) {
            super(m);
        }

        int i(String k) {
            return toInt(get(k), 0);
        }

        long l(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).longValue();
            try {
                return Long.parseLong(String.valueOf(v));
            } catch (Exception e) {
                return 0;
            }
        }

        double d(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).doubleValue();
            try {
                return Double.parseDouble(String.valueOf(v));
            } catch (Exception e) {
                return 0;
            }
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : String.valueOf(v);
        }

        Row set(Object... kv) {
            for (int j = 0; j + 1 < kv.length; j += 2) put((String) kv[j], kv[j + 1]);
            return this;
        }

        @SuppressWarnings("unchecked")
        List<Map<String, Object>> list(String k) {
            Object v = get(k);
            if (v instanceof List) return (List<Map<String, Object>>) v;
            List<Map<String, Object>> l = new ArrayList<>();
            put(k, l);
            return l;
        }
    }

    /** A table of rows keyed by id. */
    static final class Table {
        final Map<Integer, Row> rows = Collections.synchronizedMap(new LinkedHashMap<>());
        private int next = 1;

        /** Ids of this table start at first (enterprise ids are kept apart from user ids). */
        Table from(int first) {
            if (rows.isEmpty()) next = first;
            return this;
        }

        synchronized Row add(Row r) {
            int id = next++;
            r.put("id", id);
            if (!r.containsKey("createTime")) r.put("createTime", now());
            r.put("createMs", System.currentTimeMillis());
            rows.put(id, r);
            return r;
        }

        Row get(int id) {
            return rows.get(id);
        }

        Row remove(int id) {
            return rows.remove(id);
        }

        List<Row> all() {
            synchronized (rows) {
                return new ArrayList<>(rows.values());
            }
        }

        List<Row> where(Predicate<Row> f) {
            return all().stream().filter(f).collect(Collectors.toList());
        }

        Row first(Predicate<Row> f) {
            for (Row r : all()) if (f.test(r)) return r;
            return null;
        }

        int count(Predicate<Row> f) {
            return where(f).size();
        }
    }

    static final int ENTERPRISE_IDS = 100001;
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    final Map<String, Object> dict;
    final Map<String, Object> districts;
    final Map<String, Object> positions;

    Db() {
        dict = load("dicts.json");
        districts = load("districts.json");
        positions = load("positions.json");
        // The app sends a user id or an enterprise id under the same names ("enterpriseId", "eid",
        // "id"), so enterprise ids are kept apart from user ids and either one resolves.
        t("enterprises").from(ENTERPRISE_IDS);
        // Reference rows that the app also changes (topics count views) live in tables.
        for (Map<String, Object> m : dictList("topics")) t("topics").add(new Row(m));
    }

    Table t(String name) {
        return tables.computeIfAbsent(name, k -> new Table());
    }

    private static Map<String, Object> load(String file) {
        try (Reader r = new InputStreamReader(Db.class.getResourceAsStream("/backend/" + file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("backend data file missing: /backend/" + file, e);
        }
    }

    /** A dictionary list from dicts.json; Gson reads whole numbers as doubles, so they are normalised. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> dictList(String key) {
        Object v = dict.get(key);
        if (!(v instanceof List)) return new ArrayList<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) v) out.add((Map<String, Object>) norm(o));
        return out;
    }

    Object dictValue(String key) {
        return norm(dict.get(key));
    }

    @SuppressWarnings("unchecked")
    static Object norm(Object o) {
        if (o instanceof Double) {
            double d = (Double) o;
            if (d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) return (int) d;
            return d;
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) m.put(e.getKey(), norm(e.getValue()));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) l.add(norm(x));
            return l;
        }
        return o;
    }

    /** Name of a dictionary entry by id (e.g. degree 3 → "大专"), "" when unknown. */
    String name(String key, Object id) {
        int n = toInt(id, -1);
        for (Map<String, Object> m : dictList(key)) if (toInt(m.get("id"), -2) == n) return String.valueOf(m.get("name"));
        return "";
    }

    // ---- district helpers (districts.json: {version, detail:{citylist:[{p, pid, c:[{n, nid, a:[{s, sid}]}]}]}})

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> provinces() {
        Map<String, Object> detail = (Map<String, Object>) districts.get("detail");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) detail.get("citylist")) out.add((Map<String, Object>) norm(o));
        return out;
    }

    /** Name of a province, city or district code ("" when unknown). */
    @SuppressWarnings("unchecked")
    String area(Object code) {
        int n = toInt(code, -1);
        if (n <= 0) return "";
        for (Map<String, Object> p : provinces()) {
            if (toInt(p.get("pid"), 0) == n) return String.valueOf(p.get("p"));
            for (Map<String, Object> c : (List<Map<String, Object>>) p.get("c")) {
                if (toInt(c.get("nid"), 0) == n) return String.valueOf(c.get("n"));
                for (Map<String, Object> a : (List<Map<String, Object>>) c.get("a"))
                    if (toInt(a.get("sid"), 0) == n) return String.valueOf(a.get("s"));
            }
        }
        return "";
    }

    /** Code of a city given by name ("" → 0). */
    @SuppressWarnings("unchecked")
    int cityCode(String name) {
        if (name == null || name.isEmpty()) return 0;
        for (Map<String, Object> p : provinces())
            for (Map<String, Object> c : (List<Map<String, Object>>) p.get("c"))
                if (name.equals(c.get("n")) || name.equals(String.valueOf(c.get("n")).replace("市", ""))) return toInt(c.get("nid"), 0);
        return 0;
    }

    // ---- value helpers

    static int toInt(Object v, int def) {
        if (v instanceof Number) return ((Number) v).intValue();
        if (v == null) return def;
        String s = String.valueOf(v).trim();
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (Exception e2) {
                return def;
            }
        }
    }

    /** Form text to a stored value: small whole numbers and decimals become numbers, the rest stays text. */
    static Object conv(String v) {
        if (v == null) return null;
        if (v.matches("-?(0|[1-9]\\d{0,8})")) return Integer.parseInt(v);
        if (v.matches("-?\\d{1,9}\\.\\d+")) return Double.parseDouble(v);
        return v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** Great-circle distance in km, 0 when either point is unknown. */
    static double dist(double lat1, double lng1, double lat2, double lng2) {
        if ((lat1 == 0 && lng1 == 0) || (lat2 == 0 && lng2 == 0)) return 0;
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    /** Page p (1-based) of size n. */
    static <T> List<T> page(List<T> l, int p, int n) {
        if (p < 1) p = 1;
        int from = (p - 1) * n;
        if (from >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    /**
     * Id cursor: the rows after the one with id last (the app sends the id of the last row it
     * shows). When that row is not in the list: the older rows (ids below last) if orOlder, else
     * the whole list (a feed the app has just switched to).
     */
    static List<Row> afterId(List<Row> l, int last, boolean orOlder) {
        if (last <= 0) return l;
        for (int i = 0; i < l.size(); i++) if (l.get(i).i("id") == last) return new ArrayList<>(l.subList(i + 1, l.size()));
        if (!orOlder) return l;
        return l.stream().filter(r -> r.i("id") < last).collect(Collectors.toList());
    }

    static int lastId(List<Row> page) {
        return page.isEmpty() ? 0 : page.get(page.size() - 1).i("id");
    }

    /** Offset cursor: items from offset, n of them. */
    static <T> List<T> slice(List<T> l, int offset, int n) {
        if (offset < 0) offset = 0;
        if (offset >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList(offset, Math.min(l.size(), offset + n)));
    }

    static List<Row> newestFirst(Collection<Row> rows) {
        List<Row> l = new ArrayList<>(rows);
        l.sort(Comparator.comparingLong((Row r) -> r.l("updateMs") > 0 ? r.l("updateMs") : r.l("createMs")).reversed()
                .thenComparing(Comparator.comparingInt((Row r) -> r.i("id")).reversed()));
        return l;
    }
}
