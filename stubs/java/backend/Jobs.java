/*
 * Part of the stand-in for the app's own HTTP backend (see BackendServer): resumes (full- and
 * part-time), companies, work addresses, full- and part-time positions, the job and talent feeds
 * and searches, favorites, follows and the address book (server.md sections 1.2–1.6).
 */
package backend;

import backend.Db.Row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Jobs extends Api {
    private static final int PAGE = 10;

    Jobs(BackendServer srv) {
        super(srv);
    }

    private static final String[] USER_FIELDS = {"name", "head", "gender", "birthday", "weixin", "pubUserPhone",
            "userProvince", "userCity", "userDistrict", "socialIdentity", "enterprisePosition"};

    private void userFields(Row u, Req r) {
        for (String k : USER_FIELDS) if (r.has(k)) u.put(k, Db.conv(r.s(k)));
        // Dates come as the pickers build them ("2002-6-1 00:00:00"); they are kept as a date-time.
        if (r.s("birthday", "").matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            String[] d = r.s("birthday").split("[- ]");
            u.put("birthday", String.format("%s-%02d-%02d 00:00:00", d[0], Integer.parseInt(d[1]), Integer.parseInt(d[2])));
        }
        if (r.has("lat") && r.d("lat") != 0) u.set("lat", r.d("lat"), "lng", r.d("lng"));
    }

    /** Saves the resume form(s): absent fields stay as they were, sent lists replace the old ones. */
    private Map<String, Object> saveResume(Req r, boolean partTimeOnly) {
        Row u = user(r.id("uid"));
        if (u == null) return fail("用户不存在");
        int uid = u.i("id");
        userFields(u, r);
        int type = r.i("type", partTimeOnly ? 2 : 1);
        // The resume row holds the basic info of both forms; it is listed to employers as a
        // full-time resume (fullTime = 1) once the full-time part has been filled in.
        Row res = resumeOf(uid);
        if (res == null) res = t("resumes").add(new Row().set("uid", uid, "workStatus", 1, "completed", 0, "fullTime", 0));
        if (!partTimeOnly || type != 2) res.put("fullTime", 1);
        {
            Map<String, Object> plain = r.plain("uid", "id", "type", "token");
            for (String k : USER_FIELDS) plain.remove(k);
            res.putAll(plain);
            for (String l : new String[]{"resumeExpectPositions", "resumeEverPositions", "resumeExpectRegions", "resumeExpectCommodities"})
                if (r.hasList(l)) res.put(l, r.objs(l));
            res.put("updateMs", System.currentTimeMillis());
        }
        Row pt = ptResumeOf(uid);
        if (type == 2 || type == 3 || partTimeOnly || r.hasList("partTimeResumeExpectPositions")) {
            if (pt == null) pt = t("ptresumes").add(new Row().set("uid", uid, "isOpen", 1));
            for (String l : new String[]{"partTimeResumeExpectPositions", "partTimeResumeExpectRegions"})
                if (r.hasList(l)) pt.put(l, r.objs(l));
            pt.put("updateMs", System.currentTimeMillis());
        }
        return ok("msg", "保存成功", "resumeId", res == null ? 0 : res.i("id"), "partTimeResumeId", pt == null ? 0 : pt.i("id"));
    }

    private Row resumeByAny(int id) {
        Row r = t("resumes").get(id);
        return r != null ? r : resumeOf(id);
    }

    private Map<String, Object> addPhotos(String owner, int ownerId, List<String> urls) {
        if (ownerId <= 0) return fail("参数错误");
        int pos = t("photos").count(p -> owner.equals(p.s("owner")) && p.i("ownerId") == ownerId);
        for (String u : urls) t("photos").add(new Row().set("owner", owner, "ownerId", ownerId, "photo", u, "pos", pos++));
        return ok("msg", "上传成功");
    }

    private int entIdOf(Req r) {
        Row x = ent(r.id("enterpriseId", "EnterpriseID"));
        if (x == null) x = entOf(r.id("uid", "eid", "euid", "userId"));
        return x == null ? 0 : x.i("id");
    }

    /** Address book entry from a job/part-time form (AddID reuses one; otherwise a new one is kept). */
    private int address(int entId, Req r, int jobId) {
        int addressId = r.i("AddID");
        if (addressId > 0 && t("addresses").get(addressId) != null) return addressId;
        String street = r.any("Street", "street"), door = r.any("Doorplate", "doorplate");
        Row same = t("addresses").first(a -> a.i("enterpriseID") == entId && a.s("street").equals(street == null ? "" : street)
                && a.s("doorplate").equals(door == null ? "" : door) && a.s("cityStr").equals(r.s("workCityStr", "")));
        if (same != null) return same.i("id");
        Row a = t("addresses").add(new Row().set("enterpriseID", entId, "jobID", jobId, "provinceStr", r.s("workProvinceStr", ""),
                "cityStr", r.s("workCityStr", ""), "districtStr", r.s("workDistrictStr", ""), "street", street == null ? "" : street,
                "doorplate", door == null ? "" : door, "lat", r.d("lat"), "lng", r.d("lng"),
                "isDefault", t("addresses").count(x -> x.i("enterpriseID") == entId) == 0 ? 1 : 0));
        return a.i("id");
    }

    private Map<String, Object> addrView(Row a) {
        int id = a.i("id");
        return o("addID", id, "id", id, "enterpriseID", a.i("enterpriseID"), "jobID", a.i("jobID"), "isDefault", a.i("isDefault"),
                "lat", a.d("lat"), "lng", a.d("lng"), "enterpriseAddr", isEntAddr(a) ? 1 : 0,
                "qty", t("jobs").count(j -> j.i("AddID") == id && j.i("deleted") == 0) + t("ptjobs").count(j -> j.i("AddID") == id && j.i("deleted") == 0),
                "addressLibrary", o("provinceStr", a.s("provinceStr"), "cityStr", a.s("cityStr"), "districtStr", a.s("districtStr"),
                        "street", a.s("street"), "doorplate", a.s("doorplate"), "lat", a.d("lat"), "lng", a.d("lng")));
    }

    /** Whether a work address is the company's own registered address. */
    private boolean isEntAddr(Row a) {
        Row e = t("enterprises").get(a.i("enterpriseID"));
        return e != null && e.s("cityStr").equals(a.s("cityStr")) && e.s("districtStr").equals(a.s("districtStr")) && e.s("street").equals(a.s("street"));
    }

    /** Stores a full- or part-time job form. */
    private Row saveJob(String table, Req r, Row j) {
        // The form's enterpriseId is the recruiter's user id: the row keeps the company it was posted for.
        Map<String, Object> plain = r.plain("useProp", "id", "token", "enterpriseId");
        if (plain.containsKey("Street")) plain.put("street", plain.remove("Street"));
        if (plain.containsKey("Doorplate")) plain.put("doorplate", plain.remove("Doorplate"));
        j.putAll(plain);
        j.put("updateMs", System.currentTimeMillis());
        j.put("updateTime", Db.now());
        j.put("AddID", address(j.i("enterpriseId"), r, j.i("id")));
        return j;
    }

    private Map<String, Object> jobsEnterprise(Row e, int uid) {
        Map<String, Object> m = e == null ? o() : entView(e, user(uid));
        m.put("jobCount", t("jobs").count(j -> j.i("userId") == uid && j.i("status") == 1 && j.i("deleted") == 0));
        return m;
    }

    /** The release-card stock in the shape of the release lists (ReleasejobPropsBean). */
    private Map<String, Object> releaseProps(int uid) {
        int props = srv.shop.quota(uid, "propReleaseJob");
        return o("propCount", props, "propNum", props, "jobIds", new ArrayList<>(), "partTimeJobIds", new ArrayList<>(), "propPrize", 0, "score", 0, "serviceLife", 30, "shareTaskCompleted", 0);
    }

    private int onlineJobs(int uid) {
        return t("jobs").count(j -> j.i("userId") == uid && j.i("status") == 1 && j.i("deleted") == 0)
                + t("ptjobs").count(j -> j.i("userId") == uid && j.i("status") == 1 && j.i("deleted") == 0);
    }

    /** Whether one more job may go online for this employer; consumes a release prop when over the free quota. */
    private Map<String, Object> allowOnline(int uid, boolean useProp) {
        int free = srv.shop.releaseAllowance(uid);
        if (onlineJobs(uid) < free) return ok();
        if (useProp) {
            Map<String, Object> used = srv.shop.useProp(uid, "propReleaseJob");
            if (used != null) return ok("usePropResult", used);
        }
        Map<String, Object> f = fail("在线职位数已达上限，可使用职位发布卡");
        f.put("releaseJobCount", free);
        f.put("onLineJobCount", onlineJobs(uid));
        return f;
    }

    // ---- matching and filters

    static String city(String s) {
        return s == null ? "" : s.replace("市", "").trim();
    }

    private Set<Integer> ints(List<String> l) {
        Set<Integer> s = new HashSet<>();
        for (String x : l) s.add(Db.toInt(x, -1));
        return s;
    }

    /** The position filter sent (positionIds1[] second level, else positionIds[] first level), or null. */
    private Predicate<Row> positionFilter(Req r) {
        Set<Integer> p1 = ints(r.arr("positionIds1")), p0 = ints(r.arr("positionIds"));
        if (r.i("positionId1") > 0) p1.add(r.i("positionId1"));
        if (r.i("positionId") > 0) p0.add(r.i("positionId"));
        p1.remove(9999);
        p1.remove(0);
        p0.remove(9900);
        p0.remove(0);
        if (p1.isEmpty() && p0.isEmpty()) return null;
        return j -> !p1.isEmpty() ? p1.contains(j.i("positionId1")) : p0.contains(j.i("positionId"));
    }

    /** Filters of the job feeds and the job search other than the position. */
    private Predicate<Row> jobFilter(Req r) {
        String wc = r.s("workCity", "");
        String cityName = city(wc.matches("\\d+") ? db.area(wc) : wc);
        Set<String> districts = new HashSet<>();
        for (String d : r.arr("workDistrictCodes")) districts.add(d.matches("\\d+") ? db.area(d) : d);
        Set<Integer> degrees = ints(r.arr("degrees")), exps = ints(r.arr("experiences")), scales = ints(r.arr("scales")),
                coms = ints(r.arr("commodities"));
        if (r.i("degree") > 0) degrees.add(r.i("degree"));
        if (r.i("experience") > 0) exps.add(r.i("experience"));
        if (r.i("scale") > 0) scales.add(r.i("scale"));
        if (r.i("commodity") > 0) coms.add(r.i("commodity"));
        int industry = r.i("industry");
        Set<Integer> industries = ints(r.arr("industries"));
        if (industry > 0) industries.add(industry);
        String search = r.s("search", "").trim();
        boolean video = r.i("existVideo") == 1;
        int salary = Math.max(r.i("salary"), r.i("baseSalary"));
        return j -> {
            if (j.i("status") != 1 || j.i("deleted") == 1) return false;
            if (!cityName.isEmpty() && !city(j.s("workCityStr")).equals(cityName)) return false;
            if (!districts.isEmpty() && !districts.contains(j.s("workDistrictStr"))) return false;
            if (!degrees.isEmpty() && !degrees.contains(0) && !degrees.contains(j.i("degree"))) return false;
            if (!exps.isEmpty() && !exps.contains(0) && !exps.contains(j.i("exp"))) return false;
            if (salary > 0 && j.i("salaryHighest") < salary) return false;
            Row e = t("enterprises").get(j.i("enterpriseId"));
            if (!scales.isEmpty() && !scales.contains(0) && (e == null || !scales.contains(e.i("scale")))) return false;
            if (!industries.isEmpty() && (e == null || !industries.contains(e.i("industry")))) return false;
            if (!coms.isEmpty() && !coms.contains(0)) {
                Set<Integer> have = new HashSet<>();
                if (e != null) for (Map<String, Object> c : e.list("enterpriseCommodities")) have.add(Db.toInt(c.get("commodityId"), 0));
                if (!have.containsAll(coms)) return false;
            }
            if (video && (e == null || t("videos").count(v -> v.i("enterpriseId") == e.i("id") && v.i("deleted") == 0) == 0)) return false;
            if (!search.isEmpty()) {
                String hay = j.s("jobName") + j.s("position1") + j.s("description") + (e == null ? "" : e.s("fullName") + e.s("shortName"));
                if (!hay.contains(search)) return false;
            }
            return true;
        };
    }

    /** Whether a job matches a seeker's resume expectations (position and city). */
    private boolean matchesResume(Row j, Row res) {
        if (res == null) return true;
        boolean pos = false;
        for (Map<String, Object> p : res.list("resumeExpectPositions")) {
            int id1 = Db.toInt(p.get("positionId1"), 0), id0 = Db.toInt(p.get("positionId"), 0);
            if (id1 == 9999 && (id0 == 9900 || id0 == j.i("positionId"))) pos = true;
            if (id1 == j.i("positionId1")) pos = true;
        }
        if (res.list("resumeExpectPositions").isEmpty()) pos = true;
        boolean place = res.list("resumeExpectRegions").isEmpty();
        for (Map<String, Object> g : res.list("resumeExpectRegions"))
            if (city(db.area(g.get("city"))).equals(city(j.s("workCityStr")))) place = true;
        return pos && place;
    }

    private Map<String, Object> jobFeed(Req r, int matched) {
        int uid = r.id("uid", "userId");
        Row res = resumeOf(uid);
        Set<Integer> blocked = new HashSet<>();
        for (Row s : t("screens").where(s -> s.i("uid") == uid)) blocked.add(s.i("enterpriseId"));
        Predicate<Row> f = jobFilter(r);
        Predicate<Row> pos = positionFilter(r);
        List<Row> all = Db.newestFirst(t("jobs").where(j -> f.test(j) && !blocked.contains(j.i("enterpriseId")) && j.i("userId") != uid));
        List<Row> m = new ArrayList<>(), rest = new ArrayList<>();
        // Matched: the position asked for (else the resume's expectations); the second feed gets the rest.
        for (Row j : all) ((pos != null ? pos.test(j) : matchesResume(j, res)) ? m : rest).add(j);
        List<Row> list = matched == 1 ? m : matched == 2 ? rest : pos == null ? all : m;
        List<Row> pg = Db.slice(Db.afterId(list, r.i("last"), false), 0, PAGE);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row j : pg) out.add(jobView(j, r.lat(), r.lng(), uid));
        int next = Db.lastId(pg);
        return ok("last", next, "lastId", next, "rbLast", 0, "results", out, "finish", pg.size() < PAGE,
                "matchType", matched == 2 ? "2" : "1", "size", out.size(), "count", list.size());
    }

    /** Talent feed / search over open resumes. matched: 0 all, 1 matching the employer's positions, 2 the others. */
    private Map<String, Object> talentFeed(Req r, int matched) {
        int uid = r.id("uid", "userId");
        Set<Integer> p1 = ints(r.arr("positionIds1"));
        p1.remove(9999);
        Set<Integer> wanted = new HashSet<>(p1);
        if (wanted.isEmpty()) for (Row j : t("jobs").where(j -> j.i("userId") == uid && j.i("deleted") == 0)) wanted.add(j.i("positionId1"));
        String cityStr = city(r.s("cityStr", "")), district = r.s("districtStr", "");
        Set<Integer> degrees = ints(r.arr("degrees")), exps = ints(r.arr("experiences"));
        if (r.i("degree") > 0) degrees.add(r.i("degree"));
        if (r.i("experience") > 0) exps.add(r.i("experience"));
        int gender = r.i("gender");
        String search = r.s("search", "").trim();
        boolean video = r.i("existVideo") == 1;
        List<Row> m = new ArrayList<>(), rest = new ArrayList<>();
        for (Row res : Db.newestFirst(t("resumes").all())) {
            if (res.i("uid") == uid || !open(res) || res.i("fullTime") != 1) continue;
            Row u = user(res.i("uid"));
            if (u == null) continue;
            if (gender > 0 && u.i("gender") != gender) continue;
            if (!degrees.isEmpty() && !degrees.contains(0) && !degrees.contains(res.i("degree"))) continue;
            if (!exps.isEmpty() && !exps.contains(0) && !exps.contains(res.i("exp"))) continue;
            if (video && videoCount(u.i("id"), 1) == 0) continue;
            boolean inCity = cityStr.isEmpty() || city(db.area(u.get("userCity"))).equals(cityStr);
            for (Map<String, Object> g : res.list("resumeExpectRegions"))
                if (city(db.area(g.get("city"))).equals(cityStr)) inCity = true;
            if (!inCity) continue;
            if (!district.isEmpty() && !district.equals("全部") && !db.area(u.get("userDistrict")).equals(district)) {
                boolean ok = false;
                for (Map<String, Object> g : res.list("resumeExpectRegions"))
                    if (db.area(g.get("district")).equals(district) || Db.toInt(g.get("district"), 0) == 0) ok = true;
                if (!ok) continue;
            }
            StringBuilder hay = new StringBuilder(u.s("name") + res.s("highlights") + res.s("expect"));
            boolean match = wanted.isEmpty();
            for (Map<String, Object> p : res.list("resumeExpectPositions")) {
                hay.append(p.get("position1")).append(p.get("position"));
                int id1 = Db.toInt(p.get("positionId1"), 0);
                if (id1 == 9999 || wanted.contains(id1)) match = true;
            }
            if (!search.isEmpty() && !hay.toString().contains(search)) continue;
            (match ? m : rest).add(res);
        }
        // Matched: the positions asked for (else the employer's own job positions); the second feed gets the rest.
        List<Row> list = matched == 1 ? m : matched == 2 ? rest : p1.isEmpty() ? concat(m, rest) : m;
        List<Row> pg = Db.slice(Db.afterId(list, r.i("last"), false), 0, PAGE);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row res : pg) {
            Map<String, Object> x = talent(res, r.lat(), r.lng());
            Row f = t("favorites").first(fv -> fv.i("uid") == uid && fv.i("type") == 3 && fv.i("collectionId") == res.i("uid"));
            x.put("fid", f == null ? 0 : f.i("id"));
            out.add(x);
        }
        int next = Db.lastId(pg);
        return ok("last", next, "rbLast", 0, "lastId", next, "results", out, "finish", pg.size() < PAGE, "size", out.size(),
                "count", list.size(), "matchType", matched == 2 ? "2" : "1", "specialResumeIds", "", "specialStatus", 0);
    }

    static <T> List<T> concat(List<T> a, List<T> b) {
        List<T> l = new ArrayList<>(a);
        l.addAll(b);
        return l;
    }

    private Map<String, Object> ptJobList(Req r) {
        int uid = r.id("userId", "uid");
        String cityName = city(r.s("workCityStr", ""));
        Set<Integer> pos = ints(r.arr("positionIds"));
        pos.remove(9999);
        pos.remove(9900);
        Set<String> districts = new HashSet<>();
        for (String d : r.arr("workDistrictCodes")) districts.add(d.matches("\\d+") ? db.area(d) : d);
        Set<Integer> cycles = ints(r.arr("workCycleTypeCodes")), settle = ints(r.arr("settlementCycleList")), degrees = ints(r.arr("degreeList"));
        int sex = r.i("sex"), identity = r.i("identity"), health = r.i("healthCertificate");
        List<Row> all = Db.newestFirst(t("ptjobs").where(j -> j.i("status") == 1 && j.i("deleted") == 0 && j.i("userId") != uid
                && (cityName.isEmpty() || city(j.s("workCityStr")).equals(cityName))
                && (pos.isEmpty() || pos.contains(j.i("positionSecond")) || pos.contains(j.i("positionFirst")))
                && (districts.isEmpty() || districts.contains(j.s("workDistrictStr")))
                && (cycles.isEmpty() || cycles.contains(0) || cycles.contains(j.i("workCycleType")))
                && (settle.isEmpty() || settle.contains(0) || settle.contains(j.i("settlementCycle")))
                && (degrees.isEmpty() || degrees.contains(0) || degrees.contains(j.i("degree")))
                && (sex == 0 || j.i("sex") == 0 || j.i("sex") == sex) && (identity == 0 || j.i("identity") == 0 || j.i("identity") == identity)
                && (health == 0 || j.i("healthCertificate") == health)));
        if (r.i("sort") == 2) all.sort(Comparator.comparingDouble(j -> Db.dist(r.lat(), r.lng(), j.d("lat"), j.d("lng"))));
        List<Row> pg = Db.slice(Db.afterId(all, r.id("lastId", "last"), false), 0, PAGE);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row j : pg) out.add(ptJobView(j, r.lat(), r.lng(), uid));
        int next = Db.lastId(pg);
        return ok("last", next, "lastId", next, "results", out);
    }

    private Map<String, Object> ptResumeList(Req r) {
        int uid = r.id("userId", "uid");
        String cityName = city(r.s("cityStr", ""));
        int gender = r.i("gender"), social = r.i("socialIdentity");
        Set<Integer> degrees = ints(r.arr("degrees"));
        Set<Integer> wanted = new HashSet<>();
        Row job = t("ptjobs").get(r.i("jobId"));
        if (job != null) wanted.add(job.i("positionSecond"));
        List<Row> all = new ArrayList<>();
        for (Row pt : Db.newestFirst(t("ptresumes").all())) {
            Row u = user(pt.i("uid"));
            if (u == null || pt.i("uid") == uid || pt.i("isOpen") != 1) continue;
            if (gender > 0 && u.i("gender") != gender) continue;
            if (social > 0 && u.i("socialIdentity") != social) continue;
            Row res = resumeOf(pt.i("uid"));
            if (!degrees.isEmpty() && !degrees.contains(0) && (res == null || !degrees.contains(res.i("degree")))) continue;
            boolean inCity = cityName.isEmpty() || city(db.area(u.get("userCity"))).equals(cityName);
            for (Map<String, Object> g : pt.list("partTimeResumeExpectRegions")) if (city(db.area(g.get("city"))).equals(cityName)) inCity = true;
            if (!inCity) continue;
            if (!wanted.isEmpty()) {
                boolean m = false;
                for (Map<String, Object> p : pt.list("partTimeResumeExpectPositions")) {
                    int s = Db.toInt(p.get("positionSecond"), 0);
                    if (s == 9999 || wanted.contains(s)) m = true;
                }
                if (!m) continue;
            }
            all.add(pt);
        }
        List<Row> pg = Db.slice(Db.afterId(all, r.id("lastId", "last"), false), 0, PAGE);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row pt : pg) {
            Row u = user(pt.i("uid"));
            Row res = resumeOf(pt.i("uid"));
            Map<String, Object> ub = userBrief(u);
            ub.put("applyJobLastLoginTime", u.s("lastLogin"));
            List<Map<String, Object>> ps = new ArrayList<>();
            for (Map<String, Object> p : pt.list("partTimeResumeExpectPositions")) {
                Map<String, Object> x = new LinkedHashMap<>(p);
                x.put("resumeId", pt.i("id"));
                x.put("isAllMatch", false);
                x.put("isSingleMatch", false);
                ps.add(x);
            }
            out.add(o("id", pt.i("id"), "userId", pt.i("uid"), "exp", res == null ? 0 : res.i("exp"), "degree", res == null ? 0 : res.i("degree"),
                    "degreeStr", res == null ? "" : db.name("degrees", res.get("degree")), "user", ub,
                    "distance", Db.dist(r.lat(), r.lng(), u.d("lat"), u.d("lng")), "videoCount", videoCount(u.i("id"), 1),
                    "partTimeResumeExpectPositions", ps, "photos", photoUrls(photos("user", u.i("id")))));
        }
        int next = Db.lastId(pg);
        return ok("last", next, "lastId", next, "rbLast", 0, "results", out);
    }

    /** The favorites of a user of one type, newest first, with a row builder. */
    private List<Row> favorites(int uid, int type) {
        return Db.newestFirst(t("favorites").where(f -> f.i("uid") == uid && f.i("type") == type));
    }

    private Map<String, Object> follow(int from, int fromType, int to, int toType) {
        if (from <= 0 || to <= 0) return fail("参数错误");
        if (!following(from, to)) t("follows").add(new Row().set("fromUId", from, "fromType", fromType, "toUId", to, "toType", toType));
        return ok("msg", "关注成功", "mutualConcern", following(to, from) ? 1 : 0);
    }

    private Map<String, Object> followRow(Row f, boolean showTarget) {
        int other = showTarget ? f.i("toUId") : f.i("fromUId");
        int otherType = showTarget ? f.i("toType") : f.i("fromType");
        Row u = user(other);
        Row res = resumeOf(other);
        Map<String, Object> ub = userBrief(u);
        Map<String, Object> m = o("id", f.i("id"), "uid", other, "attentionUserId", f.i("fromUId"), "attentionType", f.i("fromType"),
                "attentionToUserId", f.i("toUId"), "attentionToType", f.i("toType"), "type", otherType,
                "mutualConcern", following(f.i("toUId"), f.i("fromUId")) ? 1 : 0, "user", ub,
                "name", ub.get("name"), "head", ub.get("head"), "age", ub.get("age"), "gender", ub.get("gender"),
                "genderStr", Db.toInt(ub.get("gender"), 0) == 1 ? "女" : "男", "fullName", ub.get("fullName"),
                "degreeStr", res == null ? "" : db.name("degrees", res.get("degree")), "expStr", res == null ? "" : db.name("resumeExperiences", res.get("exp")),
                "isAttention", showTarget || following(f.i("toUId"), f.i("fromUId")) ? 1 : 0, "isShow", 1,
                "pubUserPhone", u == null ? 0 : u.i("pubUserPhone"), "videoCount", videoCount(other, 0), "distance", 0.0,
                "resumeExpectRegions", res == null ? new ArrayList<>() : regions(res.list("resumeExpectRegions")));
        Row e = entOf(other);
        if (e != null && otherType == 2) m.put("enterprise", entView(e, u));
        return m;
    }

    @Override
    void register() {
        // ---- resume
        on("api/user/updateResumeInfoV391", r -> saveResume(r, false));
        on("api/partTimeResume/savePartTimeResume", r -> saveResume(r, true));
        BackendServer.H info = r -> {
            Row res = resumeByAny(r.i("id"));
            int uid = res != null ? res.i("uid") : r.i("id");
            if (res == null && user(uid) == null) return fail("简历不存在");
            return ok("detail", resumeDetail(res, uid));
        };
        on("api/user/getResumeInfo.do", info);
        on("api/user/addResumeWorkExperience.do", r -> {
            Row res = resumeByAny(r.i("resumeId"));
            if (res == null) return fail("请先创建简历");
            Row w = t("workexp").add(new Row(r.plain("token")));
            w.put("resumeId", res.i("id"));
            return ok("msg", "保存成功", "id", w.i("id"));
        });
        on("api/user/updateResumeWorkExperience.do", r -> {
            Row w = t("workexp").get(r.i("id"));
            if (w == null) return fail("工作经历不存在");
            w.putAll(r.plain("id", "token"));
            return ok("msg", "保存成功");
        });
        on("api/user/deleteResumeWorkExperience.do", r -> t("workexp").remove(r.i("id")) == null ? fail("工作经历不存在") : ok());
        on("api/user/getExpectRegions.do", r -> {
            Row res = resumeOf(r.id("uid"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (res != null) out.addAll(regions(res.list("resumeExpectRegions")));
            Row pt = ptResumeOf(r.id("uid"));
            if (out.isEmpty() && pt != null) out.addAll(regions(pt.list("partTimeResumeExpectRegions")));
            return ok("results", out);
        });
        on("api/user/addResumeExpectPositions.do", r -> {
            Row res = resumeOf(r.id("uid"));
            if (res == null) res = resumeByAny(r.i("id"));
            if (res == null) return fail("请先创建简历");
            res.put("resumeExpectPositions", r.objs("resumeExpectPositions"));
            return ok();
        });
        on("api/partTimeResume/editJobWorkStatus", r -> {
            Row pt = t("ptresumes").get(r.i("id"));
            if (pt == null) pt = ptResumeOf(r.i("id"));
            if (pt == null) return fail("兼职简历不存在");
            pt.put("isOpen", pt.i("isOpen") == 1 ? 0 : 1);
            return ok("isOpen", pt.i("isOpen"));
        });
        on("api/partTimeResume/editPartTimeResume.do", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("用户不存在");
            Row pt = ptResumeOf(u.i("id"));
            if (pt == null) pt = t("ptresumes").add(new Row().set("uid", u.i("id"), "isOpen", 1));
            for (String l : new String[]{"partTimeResumeExpectPositions", "partTimeResumeExpectRegions"})
                if (r.hasList(l)) pt.put(l, r.objs(l));
            pt.put("updateMs", System.currentTimeMillis());
            return ok("msg", "保存成功", "partTimeResumeId", pt.i("id"));
        });
        srv.onInterfaceUrl("ADDRESUMEHONORS", r -> {
            Row res = resumeByAny(r.i("resumeId"));
            if (res == null) return fail("请先创建简历");
            Row h = t("honors").add(new Row(r.plain("id", "token")));
            h.put("resumeId", res.i("id"));
            return ok("id", h.i("id"));
        }, "api/user/addResumeHonors.do");
        srv.onInterfaceUrl("UPDATERESUMEHONORS", r -> {
            Row h = t("honors").get(r.i("id"));
            if (h == null) return fail("荣誉不存在");
            h.putAll(r.plain("id", "token"));
            return ok();
        }, "api/user/updateResumeHonors.do");
        srv.onInterfaceUrl("DELETERESUMEHONORS", r -> t("honors").remove(r.i("id")) == null ? fail("荣誉不存在") : ok(), "api/user/deleteResumeHonors.do");
        srv.onInterfaceUrl("REFRESHRESUME", r -> {
            Row res = resumeOf(r.id("uid"));
            if (res == null) return fail("请先创建简历");
            res.put("updateMs", System.currentTimeMillis());
            return ok("msg", "刷新成功");
        }, "api/user/refreshResume.do");

        // ---- photos
        srv.onInterfaceUrl("INSERTPHOTO", r -> addPhotos("enterprise", entIdOf(r), List.of(r.s("photo", ""))), "api/enterprise/insertEnterprisePhoto.do");
        srv.onInterfaceUrl("INSERTPHOTOUSER", r -> addPhotos("user", r.id("uid"), List.of(r.s("photo", ""))), "api/user/insertUserPhoto.do");
        srv.onInterfaceUrl("INSERTPHOTOS", r -> addPhotos("enterprise", entIdOf(r), r.arr("enterprisePhotos")), "api/enterprise/insertEnterprisePhotos.do");
        srv.onInterfaceUrl("INSERTPHOTOUSERS", r -> addPhotos("user", r.id("uid"), r.arr("userPhotos")), "api/user/insertUserPhotos.do");
        BackendServer.H delPhoto = r -> {
            Row p = t("photos").get(r.i("id"));
            if (p == null) return fail("照片不存在");
            t("photos").remove(p.i("id"));
            return ok();
        };
        srv.onInterfaceUrl("DELETEPHOTO", delPhoto, "api/enterprise/deleteEnterprisePhoto.do");
        srv.onInterfaceUrl("DELETEPHOTOUSER", delPhoto, "api/user/deleteUserPhoto.do");
        srv.onInterfaceUrl("COMPANYPHOTO", r -> ok("results", photos("enterprise", entIdOf(r))), "api/enterprise/getEnterprisePhotos.do");
        srv.onInterfaceUrl("USERPHOTO", r -> ok("results", photos("user", r.id("uid"))), "api/user/getUserPhotos.do");

        // ---- company
        on("api/enterprise/enterpriseEntryProcess.do", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("用户不存在");
            userFields(u, r);
            Row e = entOf(u.i("id"));
            if (e == null) {
                Row same = t("enterprises").first(x -> x.s("fullName").equals(r.s("fullName", "")));
                if (same != null) return fail("该企业已入驻，请申请加入");
                e = t("enterprises").add(new Row().set("uid", u.i("id"), "auth", 0, "authVideo", 0));
            }
            e.set("fullName", r.s("fullName", e.s("fullName")), "provinceStr", r.s("provinceStr", ""), "cityStr", r.s("cityStr", ""),
                    "districtStr", r.s("districtStr", ""), "street", r.s("street", ""), "doorplate", r.s("Doorplate", r.s("doorplate", "")),
                    "lat", r.d("lat"), "lng", r.d("lng"), "commodityCustom", r.s("commodityCustom", ""));
            if (e.s("shortName").isEmpty()) e.put("shortName", e.s("fullName"));
            if (r.hasList("enterpriseCommodities")) e.put("enterpriseCommodities", r.objs("enterpriseCommodities"));
            u.set("enterpriseId", e.i("id"));
            return ok("eid", u.i("id"), "enterpriseId", e.i("id"), "createEnterpriseAuthVideoOff", 1, "joinEnterpriseAuthVideoOff", 1);
        });
        on("api/enterprise/bindEnterprise.do", r -> {
            Row u = user(r.i("id"));
            Row e = ent(r.i("bindId"));
            if (u == null || e == null) return fail("企业不存在");
            u.set("enterpriseId", e.i("id"));
            return ok("enterpriseId", e.i("id"), "createEnterpriseAuthVideoOff", 1, "joinEnterpriseAuthVideoOff", 1);
        });
        on("api/enterprise/update.do", r -> {
            Row u = user(r.id("uid", "id"));
            if (u == null) return fail("用户不存在");
            userFields(u, r);
            if (r.hasList("resumeExpectPositions")) u.put("recruitPositions", r.objs("resumeExpectPositions"));
            Row e = entOf(u.i("id"));
            if (e != null && r.has("commodityCustom")) e.put("commodityCustom", r.s("commodityCustom"));
            // The company editor saves its rows here too.
            if (e != null) for (String k : new String[]{"intro", "fullName", "provinceStr", "cityStr", "districtStr", "street"})
                if (r.has(k)) e.put(k, r.s(k));
            if (e != null && r.has("Doorplate")) e.put("doorplate", r.s("Doorplate"));
            if (e != null && r.hasList("enterpriseCommodities")) e.put("enterpriseCommodities", r.objs("enterpriseCommodities"));
            return ok("msg", "保存成功");
        });
        on("api/enterprise/updateRecruitPosition.do", r -> {
            Row u = user(r.i("id"));
            if (u == null) return fail("用户不存在");
            List<Map<String, Object>> l = new ArrayList<>();
            l.add(o("position", r.s("position"), "position1", r.s("position1"), "positionId", r.i("positionId"), "positionId1", r.i("positionId1")));
            u.put("recruitPositions", l);
            return ok();
        });
        srv.onInterfaceUrl("GETRECRUITPOSITION", r -> {
            Row u = user(r.i("id"));
            List<Map<String, Object>> l = u == null ? new ArrayList<>() : u.list("recruitPositions");
            // No recruit position yet: no detail (the app then asks for one).
            return l.isEmpty() ? ok() : ok("detail", l.get(0));
        }, "api/enterprise/getRecruitPosition.do");
        on("api/enterprise/updateEnterpriseName.do", r -> {
            Row e = ent(r.i("enterpriseId"));
            if (e == null) return fail("企业不存在");
            e.set("shortName", r.s("name", e.s("shortName")));
            return ok("msg", "修改成功");
        });
        srv.onInterfaceUrl("SUBMITAUDIT", r -> {
            Row e = ent(r.i("id"));
            if (e == null) return fail("企业不存在");
            // Audits wait for a reviewer (BackendServer.setEnterpriseAuth); -Dbackend.autoApprove=true approves at once.
            int auth = Boolean.getBoolean("backend.autoApprove") ? 1 : 3;
            e.set("license", r.s("license", e.s("license")), "authContent", r.s("authContent", ""), "businessCard", r.s("businessCard", ""), "auth", auth);
            return ok("msg", auth == 1 ? "认证已通过" : "已提交审核");
        }, "api/enterprise/submitAudit.do");
        srv.onInterfaceUrl("ENTERPRISEUNTYING", r -> {
            Row u = user(r.id("euid", "uid"));
            if (u == null) return fail("用户不存在");
            String phone = Codec.phone(r.s("phone"));
            if (!u.s("phone").equals(phone)) return fail("手机号与当前账号不一致");
            int c = srv.account.check(phone, r.s("code"));
            if (c != 1) return fail(c == 2 ? "验证码已过期" : "验证码错误");
            int eid = u.i("enterpriseId");
            u.set("enterpriseId", 0);
            for (Row j : t("jobs").where(j -> j.i("userId") == u.i("id"))) j.set("status", 0);
            Row e = t("enterprises").get(eid);
            if (e != null && e.i("uid") == u.i("id")) {
                Row other = t("users").first(x -> x.i("enterpriseId") == eid);
                e.set("uid", other == null ? 0 : other.i("id"));
            }
            return ok("msg", "解绑成功");
        }, "api/enterprise/untyingEnterprise.do");
        BackendServer.H home = r -> {
            int id = r.id("id", "bindId", "uid");
            Row u = user(id);
            Row e = ent(id);
            if (e == null && u == null) return fail("企业不存在");
            if (u == null || u.i("enterpriseId") != (e == null ? -1 : e.i("id"))) u = e == null ? u : user(e.i("uid"));
            Map<String, Object> d = entView(e, u);
            List<String> customs = new ArrayList<>();
            for (Object c : (List<?>) d.get("commodityCustoms")) customs.add(String.valueOf(((Map<?, ?>) c).get("name")));
            d.put("commodityCustom", customs);
            if (u != null) {
                d.put("weixin", u.s("weixin"));
                d.put("name", u.s("name"));
                d.put("head", u.s("head"));
                d.put("enterprisePosition", u.s("enterprisePosition"));
            }
            return ok("detail", d);
        };
        on("api/enterprise/getEnterprisesHome.do", home);
        on("api/enterprise/getEnterprisesHomeV361.do", home);
        on("api/enterprise/getInfo.do", r -> {
            Row e = ent(r.i("id"));
            if (e == null) return fail("企业不存在");
            Map<String, Object> d = entView(e, null);
            d.put("distance", Db.dist(r.lat(), r.lng(), e.d("lat"), e.d("lng")));
            return ok("detail", d, "count", d.get("jobCount"), "videoCount", d.get("videoCount"),
                    "partTimeJobCount", t("ptjobs").count(j -> j.i("enterpriseId") == e.i("id") && j.i("status") == 1 && j.i("deleted") == 0));
        });
        on("api/enterprise/getEnterpriseAuthByUID.do", r -> {
            Row e = entOf(r.id("euid", "uid"));
            return ok("EAuth", e == null ? 0 : e.i("auth"), "UVideoAuth", e == null ? 0 : e.i("authVideo"),
                    "eAuth", e == null ? 0 : e.i("auth"), "uVideoAuth", e == null ? 0 : e.i("authVideo"),
                    "ERefuses", srv.account.refuses(e), "eRefuses", srv.account.refuses(e));
        });
        on("api/enterprise/getEnterpriseCredit.do", r -> {
            Row e = ent(r.i("id"));
            if (e == null) return fail("企业不存在");
            int vc = t("videos").count(v -> v.i("enterpriseId") == e.i("id") && v.i("type") == 2 && v.i("deleted") == 0);
            // The ranking reads as the share (in %) of the stored companies whose score is below this one's.
            int below = t("enterprises").count(x -> credit(x) < credit(e));
            return ok("creditValue", credit(e), "ranking", below * 100 / t("enterprises").all().size(), "perfect", e.s("intro").isEmpty() ? 0 : 1, "license", e.s("license"),
                    "auth", e.i("auth"), "videoCount", vc, "videoStatus", vc > 0 ? 1 : 0, "photosCount", photos("enterprise", e.i("id")).size(),
                    "jobCount", t("jobs").count(j -> j.i("enterpriseId") == e.i("id") && j.i("status") == 1 && j.i("deleted") == 0));
        });
        on("api/enterprise/getUsers.do", r -> {
            Row e = ent(r.id("eid", "uid"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (e != null) for (Row u : t("users").where(u -> u.i("enterpriseId") == e.i("id")))
                out.add(o("id", u.i("id"), "head", u.s("head"), "name", u.s("name"), "phone", u.s("phone"), "enterprisePosition", u.s("enterprisePosition")));
            return ok("results", out);
        });
        on("api/enterprise/searchEnterpriseName.do", r -> {
            String q = r.s("search", "");
            List<String> out = new ArrayList<>();
            for (Row e : t("enterprises").all()) if (!q.isEmpty() && e.s("fullName").contains(q)) out.add(e.s("fullName"));
            return ok("results", out);
        });
        on("api/enterprise/searchEnterpriseNameV371.do", r -> {
            String q = r.s("search", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row e : t("enterprises").all()) if (!q.isEmpty() && e.s("fullName").contains(q)) out.add(o("enterpriseId", e.i("id"), "fullName", e.s("fullName")));
            return ok("results", out);
        });
        on("api/enterprise/getEnterpriseDetailByFullName.do", r -> {
            Row e = t("enterprises").first(x -> x.s("fullName").equals(r.s("fullName", "")));
            if (e == null) return o("status", 0, "no", 0);
            List<Map<String, Object>> com = new ArrayList<>();
            for (Map<String, Object> c : e.list("enterpriseCommodities")) com.add(o("commodityId", c.get("commodityId")));
            return ok("enterpriseId", e.i("id"), "addressLibrary", o("provinceStr", e.s("provinceStr"), "cityStr", e.s("cityStr"), "districtStr", e.s("districtStr"),
                    "street", e.s("street"), "doorplate", e.s("doorplate"), "lat", e.d("lat"), "lng", e.d("lng")), "commodityList", com);
        });
        BackendServer.H addrList = r -> {
            Row e = ent(r.id("eid", "uid"));
            int eid = e == null ? -1 : e.i("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row a : Db.page(t("addresses").where(a -> a.i("enterpriseID") == eid), Math.max(1, r.i("pageIndex", 1)), 20)) out.add(addrView(a));
            return ok("results", out);
        };
        on("api/job/getAddressList.do", addrList);
        srv.onInterfaceUrl("ADDRESSLIST", addrList, "api/enterprise/getWorkAddressList.do");
        srv.onInterfaceUrl("UPDATAADDRESS", r -> {
            Row a = t("addresses").get(r.i("AddID"));
            int eid = entIdOf(r);
            if (a == null) a = t("addresses").add(new Row().set("enterpriseID", eid, "jobID", r.i("JobID"), "isDefault", 0));
            a.set("provinceStr", r.s("ProvinceStr", ""), "cityStr", r.s("CityStr", ""), "districtStr", r.s("DistrictStr", ""),
                    "street", r.s("Street", ""), "doorplate", r.s("Doorplate", ""), "lat", r.d("Lat"), "lng", r.d("Lng"));
            int addressId = a.i("id");
            Row address = a;
            if (r.i("EditAll") == 1) for (Row j : concat(t("jobs").where(j -> j.i("AddID") == addressId), t("ptjobs").where(j -> j.i("AddID") == addressId)))
                j.set("workProvinceStr", address.s("provinceStr"), "workCityStr", address.s("cityStr"), "workDistrictStr", address.s("districtStr"),
                        "street", address.s("street"), "doorplate", address.s("doorplate"), "lat", address.d("lat"), "lng", address.d("lng"));
            else if (r.i("JobID") > 0) {
                Row j = t("jobs").get(r.i("JobID"));
                if (j != null) j.set("AddID", addressId, "workProvinceStr", address.s("provinceStr"), "workCityStr", address.s("cityStr"),
                        "workDistrictStr", address.s("districtStr"), "street", address.s("street"), "doorplate", address.s("doorplate"), "lat", address.d("lat"), "lng", address.d("lng"));
            }
            return ok("msg", "保存成功", "addID", addressId);
        }, "api/enterprise/updateWorkAddress.do");
        on("api/user/addScreenEnterprise.do", r -> {
            Row screened = ent(r.i("enterpriseId"));
            int uid = r.id("uid"), eid = screened == null ? r.i("enterpriseId") : screened.i("id");
            String name = r.s("fullName", "");
            // A name typed without picking a suggestion has no company id: it is told apart by name.
            if (t("screens").count(s -> s.i("uid") == uid && (eid > 0 ? s.i("enterpriseId") == eid : s.s("fullName").equals(name))) == 0)
                t("screens").add(new Row().set("uid", uid, "enterpriseId", eid, "fullName", name));
            return ok("msg", "屏蔽成功");
        });
        on("api/user/getScreenEnterpriseResults.do", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row s : t("screens").where(s -> s.i("uid") == r.id("uid")))
                out.add(o("id", s.i("id"), "enterpriseId", s.i("enterpriseId"), "fullName", s.s("fullName")));
            return ok("results", out, "size", out.size());
        });
        on("api/user/clearScreenEnterprise.do", r -> t("screens").remove(r.i("id")) == null ? fail("记录不存在") : ok());
        BackendServer.H viewResume = r -> {
            int hr = r.id("eid"), uid = r.id("uid");
            Row u = user(uid);
            if (u == null) return fail("简历不存在");
            Row res = resumeOf(uid);
            seen(hr, uid, "resume", r.i("jobId"));
            Map<String, Object> d = resumeDetail(res, uid);
            d.put("hot", t("views").count(v -> v.i("toUid") == uid));
            Row f = t("favorites").first(x -> x.i("uid") == hr && x.i("type") == 3 && x.i("collectionId") == uid);
            List<Map<String, Object>> invited = new ArrayList<>();
            for (Row i : t("interviews").where(i -> i.i("uid") == uid)) invited.add(o("head", user(i.i("hrUid")) == null ? "" : user(i.i("hrUid")).s("head")));
            return ok("detail", d, "displayUserPhone", u.i("pubUserPhone") == 1, "enterpriseInvitedCount", invited.size(), "enterpriseInvitedList", invited,
                    "fid", f == null ? 0 : f.i("id"), "memberShipLevel", memberLevel(hr), "report", 0,
                    "talked", t("chats").count(c -> c.i("uid") == uid && c.i("hrUid") == hr) > 0,
                    "user", o("id", uid, "name", u.s("name"), "phone", u.i("pubUserPhone") == 1 ? u.s("phone") : "", "pubUserPhone", u.i("pubUserPhone"),
                            "uImName", u.s("uIMName")));
        };
        on("api/enterprise/getUserResumeInfoV371", viewResume);
        on("api/enterprise/getUserResumeInfo.do", viewResume);
        on("api/enterprise/seenUserResumeV3101", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("简历不存在");
            seen(r.id("eid"), u.i("id"), "resume", r.i("jobId"));
            return ok("displayUserPhone", u.i("pubUserPhone") == 1, "displayUserPhonePartTime", u.i("pubUserPhone") == 1,
                    "membershipLevel", memberLevel(r.id("eid")));
        });

        // ---- full-time jobs
        on("api/job/insert.do", r -> {
            int eid = entIdOf(r);
            Row e = t("enterprises").get(eid);
            Row u = user(r.id("uid", "euid", "userId"));
            if (u == null && e != null) u = user(e.i("uid"));
            if (e == null || u == null) return fail("请先完善企业信息");
            Map<String, Object> allow = allowOnline(u.i("id"), r.i("useProp") == 1);
            boolean online = Db.toInt(allow.get("status"), 0) == 1;
            boolean first = t("jobs").count(j -> j.i("enterpriseId") == eid) == 0;
            Row j = t("jobs").add(new Row().set("enterpriseId", eid, "userId", u.i("id"), "deleted", 0));
            saveJob("jobs", r, j);
            j.set("status", online ? 1 : 0, "communicateStatus", 0);
            score(u.i("id"), first ? 20 : 0, "首次发布职位");
            Map<String, Object> m = ok("msg", online ? "发布成功" : String.valueOf(allow.get("msg")), "id", j.i("id"), "firstCreate", first ? 1 : 0,
                    "releaseJobCount", srv.shop.releaseAllowance(u.i("id")), "onLineJobCount", onlineJobs(u.i("id")), "communicateStatus", 0,
                    "jobStatus", j.i("status"));
            if (allow.containsKey("usePropResult")) m.put("usePropResult", allow.get("usePropResult"));
            return m;
        });
        on("api/job/update.do", r -> {
            Row j = job(r.i("id"));
            if (j == null) return fail("职位不存在");
            saveJob("jobs", r, j);
            return ok("msg", "保存成功");
        });
        on("api/job/updateStatus.do", r -> {
            Row j = job(r.i("id"));
            if (j == null) return fail("职位不存在");
            int st = r.i("status");
            Map<String, Object> m = ok();
            if (st == 1 && j.i("status") != 1) {
                Map<String, Object> allow = allowOnline(j.i("userId"), r.i("useProp") == 1);
                if (Db.toInt(allow.get("status"), 0) != 1) return allow;
                if (allow.containsKey("usePropResult")) m.put("usePropResult", allow.get("usePropResult"));
            }
            j.set("status", st, "updateMs", System.currentTimeMillis());
            m.put("jobStatus", st);
            m.put("onLineJobCount", onlineJobs(j.i("userId")));
            m.put("propCount", srv.shop.quota(j.i("userId"), "propReleaseJob"));
            m.put("msg", st == 1 ? "上线成功" : "下线成功");
            return m;
        });
        on("api/job/delete.do", r -> {
            Row j = job(r.i("id"));
            if (j == null) return fail("职位不存在");
            j.set("deleted", 1, "status", 0);
            return ok("msg", "删除成功");
        });
        srv.onInterfaceUrl("REFRESH_POSITION", r -> {
            Row j = job(r.i("id"));
            if (j == null) return fail("职位不存在");
            Map<String, Object> m = srv.shop.refresh(j.i("userId"), r.i("useProp") == 1);
            if (Db.toInt(m.get("status"), 0) == 1) j.set("updateMs", System.currentTimeMillis(), "updateTime", Db.now());
            return m;
        }, "api/job/refreshJob.do");
        on("api/job/getJob.do", r -> {
            Row j = job(r.i("id"));
            if (j == null) return fail("职位不存在");
            return ok("detail", jobView(j, r.lat(), r.lng(), 0), "talked", false);
        });
        BackendServer.H jobInfo = r -> {
            Row j = t("jobs").get(r.i("id"));
            int uid = r.id("uid");
            if (j == null) return o("no", 1003, "status", 0, "msg", "职位不存在");
            seen(uid, j.i("userId"), "job", j.i("id"));
            Map<String, Object> d = jobView(j, r.lat(), r.lng(), uid);
            boolean talked = t("chats").count(c -> c.i("uid") == uid && c.i("hrUid") == j.i("userId")) > 0;
            return o("no", j.i("deleted") == 1 || j.i("status") != 1 ? 5008 : 1, "status", j.i("status"), "talked", talked, "detail", d);
        };
        on("api/job/getInfoV1.do", jobInfo);
        on("api/job/getInfoV371.do", jobInfo);
        on("api/job/insertSeenJobV371.do", r -> {
            Row j = job(r.i("id"));
            if (j != null) seen(r.id("uid"), j.i("userId"), "job", j.i("id"));
            return ok();
        });
        on("api/job/getOtherSimilarPosition.do", r -> {
            int jid = r.i("jid");
            int p1 = r.i("positionId1");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row j : Db.newestFirst(t("jobs").where(j -> j.i("id") != jid && j.i("status") == 1 && j.i("deleted") == 0
                    && (j.i("positionId1") == p1 || j.s("position1").equals(r.s("position", "-")))))) {
                if (out.size() >= PAGE) break;
                out.add(jobView(j, r.lat(), r.lng(), 0));
            }
            return ok("results", out);
        });
        on("api/enterprise/getJobs.do", r -> {
            Row u = user(r.id("eid", "uid"));
            int uid = u == null ? -1 : u.i("id");
            Row e = entOf(uid);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row j : Db.newestFirst(t("jobs").where(j -> j.i("userId") == uid && j.i("deleted") == 0))) {
                Map<String, Object> v = jobView(j, 0, 0, 0);
                v.put("status", String.valueOf(j.i("status")));
                out.add(v);
            }
            int props = srv.shop.quota(uid, "propReleaseJob"), refresh = srv.shop.quota(uid, "propRefreshJob");
            // releaseJobCount: how many more jobs may go online (the post button's gate).
            return ok("results", out, "onLineJobCount", onlineJobs(uid), "releaseJobCount", Math.max(0, srv.shop.releaseAllowance(uid) - onlineJobs(uid)),
                    "refreshJobCount", srv.shop.refreshLeft(uid), "memberShipLevel", memberLevel(uid), "industryId", e == null ? 0 : e.i("industry"),
                    "enterprise", jobsEnterprise(e, uid),
                    "enterpriseBehavior", Account.behavior(),
                    "usePropResults", o("propCount", props, "refreshjobProps", o("propCount", refresh), "releasejobProps", releaseProps(uid)));
        });
        BackendServer.H release = r -> {
            int uid = r.id("eid", "userId", "uid");
            List<Map<String, Object>> out = new ArrayList<>();
            String table = r.path.contains("PartTime") ? "ptjobs" : "jobs";
            for (Row j : t(table).where(j -> j.i("userId") == uid && j.i("deleted") == 0 && j.i("status") == 1))
                out.add(o("id", j.i("id"), "jobName", j.s("jobName"), "position", j.s("position"), "position1", j.s("position1"),
                        "positionId", j.i("positionId"), "positionId1", j.i("positionId1"), "positionSecond", j.i("positionSecond"),
                        "positionSecondName", j.s("positionSecondName"), "positionFirst", j.i("positionFirst"), "positionFirstName", j.s("positionFirstName")));
            return ok("results", out, "releaseJobCount", srv.shop.releaseAllowance(uid), "releaseJobProps", releaseProps(uid));
        };
        on("api/enterprise/getReleasePositions.do", release);
        on("api/enterprise/getReleasePartTimePositions", release);
        on("api/enterprise/getEnterpriseOnLineJobs.do", r -> {
            Row e = ent(r.i("eid"));
            int eid = e == null ? -1 : e.i("id");
            List<Map<String, Object>> out = new ArrayList<>(), pt = new ArrayList<>();
            for (Row j : Db.newestFirst(t("jobs").where(j -> j.i("enterpriseId") == eid && j.i("status") == 1 && j.i("deleted") == 0)))
                out.add(jobView(j, 0, 0, 0));
            for (Row j : Db.newestFirst(t("ptjobs").where(j -> j.i("enterpriseId") == eid && j.i("status") == 1 && j.i("deleted") == 0)))
                pt.add(ptJobView(j, 0, 0, 0));
            return ok("results", out, "partTimeResults", pt);
        });
        BackendServer.H myOnline = r -> {
            int uid = r.id("uid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row j : Db.newestFirst(t("jobs").where(j -> j.i("userId") == uid && j.i("status") == 1 && j.i("deleted") == 0)))
                out.add(jobView(j, 0, 0, 0));
            for (Row j : Db.newestFirst(t("ptjobs").where(j -> j.i("userId") == uid && j.i("status") == 1 && j.i("deleted") == 0)))
                out.add(ptJobView(j, 0, 0, 0));
            return ok("details", out);
        };
        on("api/user/getMyOnLineJobs.do", myOnline);
        on("api/user/getMyOnLineJobsV391.do", myOnline);
        on("api/job/getJobAutomaticCommunicate.do", r -> {
            int uid = r.id("userId", "uid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row j : t("jobs").where(j -> j.i("userId") == uid && j.i("deleted") == 0 && j.i("status") == 1))
                out.add(o("id", j.i("id"), "jobName", j.s("jobName"), "communicateStatus", j.i("communicateStatus"),
                        "communicateCount", t("chats").count(c -> c.i("jobId") == j.i("id")),
                        "communicateNumToday", t("chats").count(c -> c.i("jobId") == j.i("id") && c.s("createTime").startsWith(Db.today()))));
            return ok("jobList", out);
        });
        on("api/user/updateCommunicateStatus.do", r -> {
            int uid = r.id("userId", "uid");
            for (Row j : t("jobs").where(j -> j.i("userId") == uid && (r.i("jobId") == 0 || j.i("id") == r.i("jobId"))))
                j.set("communicateStatus", r.has("jobStatus") ? r.i("jobStatus") : r.i("status"));
            return ok();
        });
        on("api/job/saveJobAutoRefresh.do", r -> {
            for (Object o : BackendServer.GSON.fromJson(r.s("list", "[]"), List.class)) {
                Map<?, ?> m = (Map<?, ?>) o;
                Row j = job(Db.toInt(m.get("jobId"), 0));
                if (j != null) j.set("refreshCount", Db.toInt(m.get("refreshCount"), 0));
            }
            return ok("no", 1);
        });
        on("api/job/getAutoRefreshJobList.do", r -> {
            int uid = r.id("uid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row j : t("jobs").where(j -> j.i("userId") == uid && j.i("deleted") == 0 && j.i("status") == 1))
                out.add(o("id", j.i("id"), "jobName", j.s("jobName"), "refreshCount", j.i("refreshCount"),
                        "salaryHighest", j.i("salaryHighest"), "salaryMinimum", j.i("salaryMinimum")));
            return ok("results", out, "refreshJobCount", srv.shop.refreshLeft(uid));
        });
        on("api/pr/getMyTradeCatalogs.do", r -> {
            // One catalog per trade (position group): the groups of the seeker's expected
            // positions, or every trade while none is chosen beyond "不限".
            Row res = resumeOf(r.id("uid"));
            Set<Integer> mine = new HashSet<>();
            if (res != null) for (Map<String, Object> p : res.list("resumeExpectPositions")) mine.add(Db.toInt(p.get("positionId"), 0));
            mine.remove(9900);
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Object g : (List<?>) Db.norm(db.positions.get("results"))) {
                Map<?, ?> gm = (Map<?, ?>) g;
                int gid = Db.toInt(gm.get("id"), 0);
                if (gid == 9900 || (!mine.isEmpty() && !mine.contains(gid))) continue;
                List<Map<String, Object>> tradePositions = new ArrayList<>();
                for (Object c : (List<?>) gm.get("children")) {
                    Map<?, ?> cm = (Map<?, ?>) c;
                    int pid = Db.toInt(cm.get("id"), 0);
                    List<Row> js = t("jobs").where(j -> j.i("positionId1") == pid && j.i("status") == 1 && j.i("deleted") == 0);
                    int min = 0, max = 0;
                    for (Row j : js) {
                        min += j.i("salaryMinimum");
                        max += j.i("salaryHighest");
                    }
                    int n = Math.max(1, js.size());
                    tradePositions.add(o("positionId", pid, "positionName", cm.get("name"), "parentPositionId", gid,
                            "parentPositionName", gm.get("name"), "salaryMinimumAvg", min / n, "salaryHighestAvg", max / n,
                            "baseSalaryAvg", 0, "positionAmountRatio", js.size(), "positionHeat", js.size(), "expectPositionRatio", 0,
                            "cityStr", "", "workContent", ""));
                }
                cats.add(o("name", gm.get("name"), "description", "", "intro", "", "head1", "", "head2", "", "tradePositions", tradePositions));
            }
            return ok("myTradeCatalogs", cats, "isPopUp", 0);
        });
        on("api/user/getUserPosition.do", r -> {
            Row res = resumeOf(r.id("uid"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (res != null) for (Map<String, Object> p : res.list("resumeExpectPositions")) out.add(o("id", p.get("positionId1"), "name", p.get("position1")));
            return ok("results", out);
        });

        // ---- part-time jobs
        on("api/partTimeJob/insert", r -> {
            Row u = user(r.id("userId", "uid"));
            if (u == null) return fail("用户不存在");
            Map<String, Object> allow = allowOnline(u.i("id"), r.i("useProp") == 1);
            boolean online = Db.toInt(allow.get("status"), 0) == 1;
            Row e = entOf(u.i("id"));
            Row j = t("ptjobs").add(new Row().set("userId", u.i("id"), "enterpriseId", e == null ? entIdOf(r) : e.i("id"), "deleted", 0));
            saveJob("ptjobs", r, j);
            j.set("status", online ? 1 : 0);
            return ok("msg", online ? "发布成功" : String.valueOf(allow.get("msg")), "id", j.i("id"));
        });
        on("api/partTimeJob/update", r -> {
            Row j = t("ptjobs").get(r.i("id"));
            if (j == null || j.i("deleted") == 1) return fail("职位不存在");
            saveJob("ptjobs", r, j);
            return ok("msg", "保存成功");
        });
        on("api/partTimeJob/updateStatus.do", r -> {
            Row j = t("ptjobs").get(r.i("id"));
            if (j == null || j.i("deleted") == 1) return fail("职位不存在");
            Map<String, Object> m = ok();
            if (r.i("status") == 1 && j.i("status") != 1) {
                Map<String, Object> allow = allowOnline(j.i("userId"), r.i("useProp") == 1);
                if (Db.toInt(allow.get("status"), 0) != 1) return allow;
                if (allow.containsKey("usePropResult")) m.put("usePropResult", allow.get("usePropResult"));
            }
            j.set("status", r.i("status"), "updateMs", System.currentTimeMillis());
            m.put("onLineJobCount", onlineJobs(j.i("userId")));
            m.put("propCount", srv.shop.quota(j.i("userId"), "propReleaseJob"));
            return m;
        });
        on("api/partTimeJob/delete", r -> {
            Row j = t("ptjobs").get(r.i("id"));
            if (j == null) return fail("职位不存在");
            j.set("deleted", 1, "status", 0);
            return ok("msg", "删除成功");
        });
        on("api/partTimeJob/oneKeyDelay", r -> {
            Row j = t("ptjobs").get(r.i("id"));
            if (j == null) return fail("职位不存在");
            for (String k : new String[]{"partTimeType", "workCycleType", "workHoursBegin", "workHoursEnd", "customCycle", "shortWorkBeginTime", "shortWorkEndTime"})
                if (r.has(k)) j.put(k, Db.conv(r.s(k)));
            j.set("status", 1, "updateMs", System.currentTimeMillis());
            return ok("msg", "延期成功");
        });
        on("api/partTimeJob/refresh.do", r -> {
            Row j = t("ptjobs").get(r.i("id"));
            if (j == null) return fail("职位不存在");
            Map<String, Object> m = srv.shop.refresh(j.i("userId"), r.i("useProp") == 1);
            if (Db.toInt(m.get("status"), 0) == 1) j.set("updateMs", System.currentTimeMillis());
            return m;
        });
        on("api/partTimeJob/getPartTimeJobInfo", r -> {
            Row j = t("ptjobs").get(r.i("id"));
            if (j == null) return fail("职位不存在");
            return ok("partTimeJob", ptJobView(j, 0, 0, 0));
        });
        on("api/partTimeJob/getJobInfo", r -> {
            Row j = t("ptjobs").get(r.i("id"));
            if (j == null) return o("no", 1003, "status", 0, "msg", "职位不存在");
            int uid = r.id("userId", "uid");
            return o("no", j.i("deleted") == 1 || j.i("status") != 1 ? 5008 : 1, "status", j.i("status"),
                    "talked", t("chats").count(c -> c.i("uid") == uid && c.i("hrUid") == j.i("userId")) > 0,
                    "detail", ptJobView(j, r.lat(), r.lng(), uid));
        });
        on("api/partTimeJob/insertSeenPartTimeJob", r -> {
            Row j = t("ptjobs").get(r.i("partTimeJobId"));
            if (j != null) seen(r.id("userId"), j.i("userId"), "ptjob", j.i("id"));
            return ok();
        });
        on("api/partTimeJob/getPartTimeJobs", r -> {
            int uid = r.id("userId", "uid");
            Row e = entOf(uid);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row j : Db.newestFirst(t("ptjobs").where(j -> j.i("userId") == uid && j.i("deleted") == 0))) out.add(ptJobView(j, 0, 0, 0));
            return ok("partTimeJobs", out, "onLineJobCount", onlineJobs(uid), "refreshJobCount", srv.shop.refreshLeft(uid),
                    "enterprise", o("name", e == null ? "" : e.s("fullName"), "shortName", e == null ? "" : e.s("shortName")));
        });

        // ---- feeds and searches
        srv.onInterfaceUrl("WORKNFOTWO", r -> jobFeed(r, 1), "api/job/getJobsMatchExpect.do");
        srv.onInterfaceUrl("WORKNFONOTTWO", r -> jobFeed(r, 2), "api/job/getJobsNoMatchExpect.do");
        on("api/job/getJobsMatchPosition1.do", r -> jobFeed(r, 0));
        on("api/job/getChannel.do", r -> channel(r));
        srv.onInterfaceUrl("GETRESUMES", r -> talentFeed(r, 1), "api/enterprise/getTalentResumes.do");
        srv.onInterfaceUrl("BANNERCOMPANYINFO", r -> talentFeed(r, 2), "api/enterprise/getBannerResumes.do");
        srv.onInterfaceUrl("MATCHPOSITION", r -> talentFeed(r, 1), "api/enterprise/getResumesMatchPosition.do");
        srv.onInterfaceUrl("NOMATCHPOSITION", r -> talentFeed(r, 2), "api/enterprise/getResumesNoMatchPosition.do");
        srv.onInterfaceUrl("GETNEWLYREGISTEREDUSER", r -> talentFeed(r, 0), "api/enterprise/getNewlyRegisteredUser.do");
        on("api/user/getResumesV373.do", r -> talentFeed(r, 0));
        on("api/user/searchResumes373.do", r -> talentFeed(r, 0));
        on("api/user/getChannel.do", r -> {
            // As in api/job/getChannel.do, channel 2 holds the job seekers' videos and another channel (qiyeshipin) the companies'.
            int type = r.i("channelId") > 0 && r.i("channelId") != 2 ? 2 : 1;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row v : Db.page(Db.newestFirst(t("videos").where(v -> v.i("type") == type && v.i("deleted") == 0)), Math.max(1, r.i("pageIndex", 1)), PAGE)) {
                Row res = resumeOf(v.i("uid"));
                Row u = user(v.i("uid"));
                Row e = type == 2 ? t("enterprises").get(v.i("enterpriseId")) : entOf(v.i("uid"));
                out.add(o("uid", v.i("uid"), "photo", v.s("photo"), "video", v.s("video"), "times", v.d("times"),
                        "user", userBrief(u), "resume", o("degreeStr", res == null ? "" : db.name("degrees", res.get("degree")),
                                "expStr", res == null ? "" : db.name("resumeExperiences", res.get("exp"))),
                        "enterprise", o("head", u == null ? "" : u.s("head"), "shortName", e == null ? "" : e.s("shortName"))));
            }
            return ok("results", out);
        });
        on("api/user/getPartTimeJobResumes", this::ptResumeList);
        on("api/partTimeJob/getPartTimeJobList", this::ptJobList);

        // ---- favorites (type 1 job, 2 part-time job, 3 resume/user)
        on("api/user/addFavorite.do", r -> {
            int uid = r.id("uid"), cid = r.i("collectionId"), type = r.i("type");
            Row f = t("favorites").first(x -> x.i("uid") == uid && x.i("collectionId") == cid && x.i("type") == type);
            if (f == null) f = t("favorites").add(new Row().set("uid", uid, "collectionId", cid, "type", type));
            return ok("fid", f.i("id"), "msg", "收藏成功");
        });
        BackendServer.H getFav = r -> {
            int uid = r.id("uid"), cid = r.i("collectionId"), type = r.i("type");
            Row f = t("favorites").first(x -> x.i("uid") == uid && x.i("collectionId") == cid && x.i("type") == type);
            return ok("fid", f == null ? 0 : f.i("id"));
        };
        on("api/user/getFavorite.do", getFav);
        srv.onInterfaceUrl("ISFAVORITE", getFav, "api/user/isFavorite.do");
        on("api/user/cancelFavorite.do", r -> {
            int uid = r.id("uid");
            List<String> ids = r.arr("favoriteIds");
            if (ids.isEmpty() && r.has("favoriteIds")) ids = List.of(r.s("favoriteIds").split(","));
            for (String id : ids) {
                Row f = t("favorites").get(Db.toInt(id, 0));
                if (f != null && (uid == 0 || f.i("uid") == uid)) t("favorites").remove(f.i("id"));
            }
            return ok("msg", "已取消收藏");
        });
        on("api/user/getUserFavoritesV311.do", r -> {
            int uid = r.id("uid");
            List<Row> favs = favorites(uid, r.i("type", 1));
            favs.addAll(favorites(uid, 2));
            favs = Db.newestFirst(favs);
            // The list's filter keeps the favourites posted under the picked second-level position.
            int pid = r.i("positionid");
            if (pid > 0) favs.removeIf(f -> {
                Row j = t(f.i("type") == 2 ? "ptjobs" : "jobs").get(f.i("collectionId"));
                return j == null || j.i("positionId1") != pid;
            });
            int from = r.i("lastufid");
            List<Row> pg = new ArrayList<>();
            boolean started = from == 0;
            for (Row f : favs) {
                if (started && pg.size() < PAGE) pg.add(f);
                if (f.i("id") == from) started = true;
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row f : pg) {
                Map<String, Object> m = o("id", f.i("id"), "createTime", f.s("createTime"), "type", f.i("type"));
                if (f.i("type") == 2) {
                    Row j = t("ptjobs").get(f.i("collectionId"));
                    if (j == null) continue;
                    m.put("partTimeJobId", j.i("id"));
                    m.put("partTimeJob", ptJobView(j, r.lat(), r.lng(), 0));
                    m.put("fullName", entOf(j.i("userId")) == null ? "" : entOf(j.i("userId")).s("fullName"));
                    owners(m, j);
                } else {
                    Row j = t("jobs").get(f.i("collectionId"));
                    if (j == null) continue;
                    Map<String, Object> jv = jobView(j, r.lat(), r.lng(), 0);
                    m.put("jobId", j.i("id"));
                    m.put("job", jv);
                    m.put("fullName", ((Map<?, ?>) jv.get("enterprise")).get("fullName"));
                    m.put("commodityList", ((Map<?, ?>) jv.get("enterprise")).get("enterpriseCommodities"));
                    owners(m, j);
                }
                out.add(m);
            }
            return ok("results", out);
        });
        on("api/user/getEnterpriseFavorites.do", r -> {
            int uid = r.id("uid");
            List<Map<String, Object>> out = new ArrayList<>();
            int from = r.i("lastufid");
            boolean started = from == 0;
            for (Row f : favorites(uid, 3)) {
                if (started && out.size() < PAGE) {
                    Row res = resumeOf(f.i("collectionId"));
                    if (res != null) {
                        Map<String, Object> x = talent(res, r.lat(), r.lng());
                        x.put("fid", f.i("id"));
                        out.add(x);
                    }
                }
                if (f.i("id") == from) started = true;
            }
            return ok("results", out, "size", out.size());
        });

        // ---- follows
        on("api/user/userAttentionV381.do", r -> follow(r.id("fromUId"), r.i("fromType"), r.id("toUId"), r.i("toType")));
        on("api/user/cancelUserAttention.do", r -> {
            int from = r.id("fromUId"), to = r.id("toUId");
            for (Row f : t("follows").where(f -> f.i("fromUId") == from && f.i("toUId") == to)) t("follows").remove(f.i("id"));
            return ok("msg", "已取消关注");
        });
        BackendServer.H myFollows = r -> {
            int uid = r.id("uid");
            List<Map<String, Object>> out = new ArrayList<>();
            int toType = r.i("toType");
            for (Row f : Db.page(Db.newestFirst(t("follows").where(f -> f.i("fromUId") == uid && (toType == 0 || f.i("toType") == toType))), r.i("p", 1), 20))
                out.add(followRow(f, true));
            return ok("details", out, "size", out.size());
        };
        on("api/user/getEnterpriseUserAttention.do", myFollows);
        srv.onInterfaceUrl("GETUSERATTENTIONLIST", myFollows, "api/user/getUserAttentionList.do");
        srv.onInterfaceUrl("GETMYUSERATTENTION", myFollows, "api/user/getMyUserAttention.do");
        srv.onInterfaceUrl("GETMYSINGLEUSERATTENTION", myFollows, "api/user/getMySingleUserAttention.do");
        BackendServer.H fans = r -> {
            int uid = r.id("uid");
            int type = r.path.toLowerCase().contains("enterprisefans") ? 2 : r.path.toLowerCase().contains("userfans") ? 1 : 0;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row f : Db.page(Db.newestFirst(t("follows").where(f -> f.i("toUId") == uid && (type == 0 || f.i("fromType") == type))), r.i("p", 1), 20))
                out.add(followRow(f, false));
            return ok("details", out, "size", out.size());
        };
        on("api/user/getMyEnterpriseFans.do", fans);
        on("api/user/getMyFans.do", fans);
        on("api/user/getMyUserFans.do", fans);

        // ---- address book
        on("api/addressList/label.do", r -> ok("obj", o("labels", db.dictValue("addressBookLabels"))));
        on("api/addressList/syncInfo.do", r -> {
            int uid = r.id("userId");
            Row u = user(uid);
            if (u == null) return fail("用户不存在");
            // Contacts changed since the last sync ({name, phone}), merged by phone.
            List<Map<String, Object>> people = u.list("addressBook");
            try {
                for (Object o : BackendServer.GSON.fromJson(r.s("personList", "[]"), List.class)) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> p = cast(Db.norm(o));
                    String phone = String.valueOf(p.get("phone"));
                    people.removeIf(x -> phone.equals(String.valueOf(x.get("phone"))));
                    people.add(p);
                }
            } catch (Exception ignored) {
            }
            u.put("addressBookVersion", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
            return ok("obj", o("noAttentionList", noAttention(uid, r.i("userType"))));
        });
        on("api/addressList/getVersion.do", r -> {
            Row u = user(r.id("userId"));
            return ok("obj", u == null ? "0" : u.s("addressBookVersion"));
        });
        on("api/addressList/getNoAttentionList.do", r -> {
            int uid = r.id("userId");
            Row u = user(uid);
            List<Map<String, Object>> out = new ArrayList<>();
            int n = 0;
            if (u != null) for (Map<String, Object> p : u.list("addressBook")) {
                String phone = String.valueOf(p.getOrDefault("phone", ""));
                if (userByPhone(phone) == null) {
                    n++;
                    out.add(o("id", n, "phone", phone, "phoneName", p.getOrDefault("name", p.getOrDefault("phoneName", "")),
                            "inviteType", t("invites").count(i -> i.i("uid") == uid && phone.equals(i.s("phone"))) > 0 ? 1 : 0));
                }
            }
            return ok("obj", Db.page(out, r.i("page", 1), 20), "noInviteCount", out.size());
        });
        on("api/addressList/attention.do", r -> {
            int uid = r.id("userId");
            try {
                for (Object o : BackendServer.GSON.fromJson(r.s("attentionList", "[]"), List.class)) {
                    Map<?, ?> m = (Map<?, ?>) o;
                    Object to = m.containsKey("attentionId") ? m.get("attentionId") : m.get("userId");
                    Object type = m.containsKey("attentionType") ? m.get("attentionType") : m.get("type");
                    follow(uid, r.i("userType"), Db.toInt(to, 0), Db.toInt(type, 1));
                }
            } catch (Exception e) {
                for (String s : r.s("attentionList", "").split(",")) follow(uid, r.i("userType"), Db.toInt(s, 0), 1);
            }
            return ok();
        });
        on("api/addressList/invite.do", r -> {
            int uid = r.id("userId");
            for (String p : r.s("inviteList", "").replaceAll("[\\[\\]\" ]", "").split(","))
                if (!p.isEmpty()) t("invites").add(new Row().set("uid", uid, "phone", p, "inviteUrl", r.s("inviteUrl", "")));
            return ok("msg", "邀请已发送");
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private List<Map<String, Object>> noAttention(int uid, int type) {
        Row u = user(uid);
        List<Map<String, Object>> out = new ArrayList<>();
        if (u == null) return out;
        for (Map<String, Object> p : u.list("addressBook")) {
            Row other = userByPhone(String.valueOf(p.getOrDefault("phone", "")));
            if (other != null && other.i("id") != uid && !following(uid, other.i("id")))
                out.add(o("userId", other.i("id"), "type", other.i("identities") == 2 ? 2 : 1, "name", other.s("name"), "head", other.s("head"),
                        "phone_name", p.getOrDefault("name", "")));
        }
        return out;
    }

    /** Records a view (job, part-time job or resume) by a viewer of an owner, once a day per item. */
    void seen(int viewer, int owner, String kind, int itemId) {
        if (viewer <= 0 || viewer == owner) return;
        String day = Db.today();
        if (t("views").count(v -> v.i("fromUid") == viewer && v.i("itemId") == itemId && kind.equals(v.s("kind")) && v.s("createTime").startsWith(day)) > 0) return;
        t("views").add(new Row().set("fromUid", viewer, "toUid", owner, "kind", kind, "itemId", itemId));
    }

    /** api/job/getChannel.do: the job channel, or the video areas / famous companies by channelId. */
    private Object channel(Req r) {
        int ch = r.i("channelId");
        if (r.has("pageIndex") && ch > 0) {
            int p = Math.max(1, r.i("pageIndex", 1));
            List<Map<String, Object>> out = new ArrayList<>();
            if (ch == 3) {
                for (Row e : Db.page(t("enterprises").all(), p, PAGE)) {
                    Map<String, Object> ev = entView(e, null);
                    List<Map<String, Object>> js = new ArrayList<>();
                    for (Row j : t("jobs").where(j -> j.i("enterpriseId") == e.i("id") && j.i("status") == 1 && j.i("deleted") == 0)) js.add(o("id", j.i("id")));
                    ev.put("jobs", js);
                    List<?> vids = (List<?>) ev.get("videos");
                    out.add(o("id", e.i("id"), "enterpriseId", e.i("id"), "cover", vids.isEmpty() ? "" : ((Map<?, ?>) vids.get(0)).get("photo"), "enterprise", ev));
                }
            } else {
                int type = ch == 2 ? 1 : 2;
                for (Row v : Db.page(Db.newestFirst(t("videos").where(v -> v.i("type") == type && v.i("deleted") == 0)), p, PAGE)) {
                    Row u = user(v.i("uid"));
                    Row e = t("enterprises").get(v.i("enterpriseId"));
                    List<String> jobNames = new ArrayList<>();
                    if (e != null) for (Row j : t("jobs").where(j -> j.i("enterpriseId") == e.i("id") && j.i("status") == 1 && j.i("deleted") == 0)) jobNames.add(j.s("jobName"));
                    out.add(o("enterpriseId", v.i("enterpriseId"), "photo", v.s("photo"), "video", v.s("video"), "times", v.d("times"),
                            "user", userBrief(u), "enterprise", o("head", u == null ? "" : u.s("head"), "shortName", e == null ? "" : e.s("shortName"),
                                    "jobNames", jobNames)));
                }
            }
            return ok("results", out);
        }
        return jobFeed(r, 0);
    }
}
