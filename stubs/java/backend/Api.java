/*
 * Part of the stand-in for the app's own HTTP backend (see BackendServer): the base of the domain
 * handler groups, with the entity look-ups and the JSON views of users, resumes, enterprises, jobs
 * and videos that several domains share (field names are the ones the app's models read).
 */
package backend;

import backend.Db.Row;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

abstract class Api {
    final BackendServer srv;
    final Db db;

    Api(BackendServer srv) {
        this.srv = srv;
        this.db = srv.db;
    }

    abstract void register();

    void on(String path, BackendServer.H h) {
        srv.on(path, h);
    }

    static Map<String, Object> o(Object... kv) {
        return BackendServer.o(kv);
    }

    static Map<String, Object> ok(Object... kv) {
        return BackendServer.ok(kv);
    }

    static Map<String, Object> fail(String msg) {
        return BackendServer.fail(msg);
    }

    Db.Table t(String n) {
        return db.t(n);
    }

    // ---- look-ups

    Row user(int id) {
        return t("users").get(id);
    }

    Row userByPhone(String phone) {
        return t("users").first(u -> phone != null && phone.equals(u.s("phone")));
    }

    Row resumeOf(int uid) {
        return t("resumes").first(r -> r.i("uid") == uid);
    }

    Row ptResumeOf(int uid) {
        return t("ptresumes").first(r -> r.i("uid") == uid);
    }

    /** The enterprise a user belongs to (owner or bound HR), or null. */
    Row entOf(int uid) {
        Row u = user(uid);
        if (u == null) return null;
        return t("enterprises").get(u.i("enterpriseId"));
    }

    /** Enterprise by enterprise id, or the enterprise of a user when given a user id (the ids never overlap). */
    Row ent(int id) {
        Row e = t("enterprises").get(id);
        return e != null ? e : entOf(id);
    }

    /**
     * Video pages name two people: with "seeId" the viewer is seeId and the page owner is uid;
     * otherwise the owner is euid (or uid for one's own page) and the viewer is uid.
     */
    static int pageOwner(Req r) {
        return r.has("seeId") ? r.id("uid", "euid") : r.id("euid", "uid");
    }

    static int pageViewer(Req r) {
        return r.has("seeId") ? r.id("seeId") : r.id("uid");
    }

    /** The employer user behind an id that is a user id or an enterprise id (its owner), or 0. */
    int hrOf(int id) {
        if (user(id) != null) return id;
        Row e = t("enterprises").get(id);
        return e == null ? 0 : e.i("uid");
    }

    /** The job a seeker is looking at: full-time job. */
    Row job(int id) {
        Row j = t("jobs").get(id);
        return j == null || j.i("deleted") == 1 ? null : j;
    }

    /** A resume is shown unless hidden (workStatus 3) or frozen (2). */
    static boolean open(Row resume) {
        return resume != null && resume.i("workStatus") != 2 && resume.i("workStatus") != 3;
    }

    static int age(String birthday) {
        if (birthday == null || birthday.length() < 4) return 0;
        try {
            int y = Integer.parseInt(birthday.substring(0, 4));
            return Calendar.getInstance().get(Calendar.YEAR) - y;
        } catch (Exception e) {
            return 0;
        }
    }

    void score(int uid, int n, String from) {
        Row u = user(uid);
        if (u == null || n == 0) return;
        u.put("score", u.i("score") + n);
        // Ledger kinds as the account details ask for them: 1 recharge, 2 earned, 3 spent; scores signed.
        t("scores").add(new Row().set("uid", uid, "score", n, "flag", n < 0 ? 3 : "充值".equals(from) ? 1 : 2, "fromStr", from,
                "type", u.i("identities") == 2 ? 2 : 1));
    }

    /** A "little secretary" system message to a user in one role (1 seeker, 2 employer). */
    void notice(int uid, int role, String content) {
        t("sysmsgs").add(new Row().set("uid", uid, "role", role, "content", content, "btnText", "", "btnType", 0,
                "custom", "", "readDelete", 0, "membershipLevel", 0));
    }

    // ---- views

    Map<String, Object> userBrief(Row u) {
        if (u == null) return o();
        Row e = t("enterprises").get(u.i("enterpriseId"));
        return o("id", u.i("id"), "uid", u.i("id"), "name", u.s("name"), "head", u.s("head"), "gender", u.i("gender"),
                "age", age(u.s("birthday")), "birthday", u.s("birthday"), "identities", u.i("identities"),
                "enterprisePosition", u.s("enterprisePosition"), "enterpriseId", u.i("enterpriseId"),
                "pubUserPhone", u.i("pubUserPhone"), "uImName", u.s("uIMName"), "cImName", u.s("cIMName"),
                "CImName", u.s("cIMName"), "phone", u.i("pubUserPhone") == 1 ? u.s("phone") : "",
                "userScore", u.i("score"), "enterpriseScore", u.i("score"), "videoCount", videoCount(u.i("id"), 0),
                "socialIdentity", u.i("socialIdentity"), "memberType", memberLevel(u.i("id")),
                "fullName", e == null ? "" : e.s("fullName"), "quit", 0, "cityStr", db.area(u.get("userCity")),
                "applyJobLastLoginTime", u.s("lastLogin"), "hiringLastLoginTime", u.s("lastLogin"));
    }

    int memberLevel(int uid) {
        Row m = t("members").first(x -> x.i("uid") == uid && x.l("endMs") > System.currentTimeMillis());
        return m == null ? 0 : m.i("memberLevelId");
    }

    int videoCount(int uid, int type) {
        return t("videos").count(v -> v.i("uid") == uid && v.i("deleted") == 0 && (type == 0 || v.i("type") == type));
    }

    List<Map<String, Object>> photos(String owner, int ownerId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Row p : t("photos").where(p -> owner.equals(p.s("owner")) && p.i("ownerId") == ownerId))
            l.add(o("id", p.i("id"), "photo", p.s("photo"), "pos", p.i("pos"), "enterpriseId", ownerId, "empty", false));
        return l;
    }

    static List<String> photoUrls(List<Map<String, Object>> photos) {
        List<String> l = new ArrayList<>();
        for (Map<String, Object> p : photos) l.add(String.valueOf(p.get("photo")));
        return l;
    }

    /** Expect positions with the names the lists read. */
    List<Map<String, Object>> expectPositions(Row r) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (r == null) return out;
        int n = 0;
        for (Map<String, Object> m : r.list("resumeExpectPositions")) {
            Map<String, Object> x = new LinkedHashMap<>(m);
            x.put("id", r.i("id") * 100 + n++);
            x.put("resumeId", r.i("id"));
            x.putIfAbsent("allMatch", false);
            x.putIfAbsent("singleMatch", false);
            out.add(x);
        }
        return out;
    }

    List<Map<String, Object>> regions(List<Map<String, Object>> in) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : in) {
            Map<String, Object> x = new LinkedHashMap<>(m);
            x.put("provinceStr", db.area(m.get("province")));
            x.put("cityStr", db.area(m.get("city")));
            x.put("districtStr", Db.toInt(m.get("district"), 0) == 0 ? "全部" : db.area(m.get("district")));
            x.put("empty", false);
            out.add(x);
        }
        return out;
    }

    /** The resume detail: one JSON for all the resume model classes (full- and part-time parts). */
    Map<String, Object> resumeDetail(Row r, int uid) {
        Row u = user(uid);
        Row pt = ptResumeOf(uid);
        Map<String, Object> d = new LinkedHashMap<>();
        if (r != null) d.putAll(r);
        d.remove("createMs");
        d.put("id", r == null ? 0 : r.i("id"));
        d.put("uid", uid);
        if (u != null) {
            for (String k : new String[]{"name", "head", "birthday", "weixin"}) if (!u.s(k).isEmpty() || !d.containsKey(k)) d.put(k, u.s(k));
            d.put("gender", u.i("gender"));
            d.put("age", age(u.s("birthday")));
            d.put("socialIdentity", u.i("socialIdentity"));
            d.put("pubUserPhone", u.i("pubUserPhone"));
            d.put("userProvince", u.i("userProvince"));
            d.put("userCity", u.i("userCity"));
            d.put("userDistrict", u.i("userDistrict"));
            d.put("userProvinceStr", db.area(u.get("userProvince")));
            d.put("userCityStr", db.area(u.get("userCity")));
            d.put("userDistrictStr", db.area(u.get("userDistrict")));
            d.put("provinceStr", db.area(u.get("userProvince")));
            d.put("cityStr", db.area(u.get("userCity")));
            d.put("districtStr", db.area(u.get("userDistrict")));
            d.put("uImName", u.s("uIMName"));
        }
        int exp = r == null ? 0 : r.i("exp");
        d.put("exp", exp);
        d.put("expStr", db.name("resumeExperiences", exp));
        d.put("newExpStr", db.name("resumeExperiences", exp));
        d.put("degree", r == null ? 0 : r.i("degree"));
        d.put("degreeStr", db.name("degrees", r == null ? 0 : r.i("degree")));
        d.put("expectSalaryMin", r == null ? 0 : r.i("ExpectSalaryMin"));
        d.put("expectSalaryHigh", r == null ? 0 : r.i("ExpectSalaryHigh"));
        d.put("resumeIsOpen", open(r));
        d.put("resumeExpectPositions", expectPositions(r));
        d.put("resumeEverPositions", r == null ? new ArrayList<>() : r.list("resumeEverPositions"));
        d.put("resumeExpectRegions", regions(r == null ? new ArrayList<>() : r.list("resumeExpectRegions")));
        List<Map<String, Object>> com = new ArrayList<>();
        if (r != null) for (Map<String, Object> c : r.list("resumeExpectCommodities"))
            com.add(o("commodityId", c.get("commodityId"), "commodityStr", db.name("commodities", c.get("commodityId"))));
        d.put("resumeExpectCommodities", com);
        // The free-text expectation, saved as expectString; the tags come separately above.
        d.put("expect", r == null ? "" : r.s("expectString"));
        List<Map<String, Object>> work = new ArrayList<>();
        int rid = r == null ? -1 : r.i("id");
        for (Row w : t("workexp").where(w -> w.i("resumeId") == rid)) {
            Map<String, Object> x = new LinkedHashMap<>(w);
            x.remove("createMs");
            work.add(x);
        }
        d.put("resumeWorkExperiences", work);
        List<Map<String, Object>> hon = new ArrayList<>();
        for (Row h : t("honors").where(h -> h.i("resumeId") == rid)) {
            Map<String, Object> x = new LinkedHashMap<>(h);
            x.remove("createMs");
            hon.add(x);
        }
        d.put("resumeHonors", hon);
        d.put("photos", photos("user", uid));
        List<Map<String, Object>> vids = new ArrayList<>();
        for (Row v : t("videos").where(v -> v.i("uid") == uid && v.i("type") == 1 && v.i("deleted") == 0)) vids.add(videoView(v, uid));
        d.put("videos", vids);
        d.put("videoList", vids);
        d.put("videoCount", vids.size());
        d.put("partTimeResumeId", pt == null ? 0 : pt.i("id"));
        d.put("partTimeResumeIsOpen", pt != null && pt.i("isOpen") == 1);
        d.put("partTimeResumeExpectPositions", pt == null ? new ArrayList<>() : pt.list("partTimeResumeExpectPositions"));
        d.put("partTimeResumeExpectRegions", regions(pt == null ? new ArrayList<>() : pt.list("partTimeResumeExpectRegions")));
        d.put("integrity", integrity(r, u));
        return d;
    }

    int integrity(Row r, Row u) {
        if (r == null) return 0;
        int n = 40;
        if (u != null && !u.s("head").isEmpty()) n += 10;
        if (!r.s("highlights").isEmpty()) n += 10;
        if (!r.s("schoolName").isEmpty()) n += 10;
        if (t("workexp").count(w -> w.i("resumeId") == r.i("id")) > 0) n += 20;
        if (!photos("user", r.i("uid")).isEmpty()) n += 10;
        return Math.min(100, n);
    }

    /** A resume as a talent-list row (SyridexTalentInofModel.Results and the like). */
    Map<String, Object> talent(Row r, double lat, double lng) {
        int uid = r.i("uid");
        Row u = user(uid);
        Map<String, Object> d = resumeDetail(r, uid);
        Map<String, Object> x = o("id", r.i("id"), "uid", uid, "head", d.get("head"), "name", d.get("name"),
                "gender", d.get("gender"), "birthday", d.get("birthday"), "age", d.get("age"), "exp", d.get("exp"),
                "expStr", d.get("expStr"), "degree", d.get("degree"), "degreeStr", d.get("degreeStr"),
                "salary", r.i("ExpectSalaryMin"), "salaryStr", salaryStr(r.i("ExpectSalaryMin"), r.i("ExpectSalaryHigh")),
                "uImName", u == null ? "" : u.s("uIMName"), "expect", d.get("expect") == null ? "" : d.get("expect"),
                "highlights", r.s("highlights"), "pubUserPhone", u == null ? 0 : u.i("pubUserPhone"),
                "distance", Db.dist(lat, lng, u == null ? 0 : u.d("lat"), u == null ? 0 : u.d("lng")),
                "provinceStr", d.get("userProvinceStr"), "cityStr", d.get("userCityStr"), "districtStr", d.get("userDistrictStr"),
                "completed", r.i("completed"), "videoCount", d.get("videoCount"), "hot", r.i("hot"), "fid", 0,
                "resumeEverPositions", d.get("resumeEverPositions"), "resumeExpectPositions", d.get("resumeExpectPositions"),
                "resumeExpectRegions", d.get("resumeExpectRegions"), "resumeExpectCommodities", d.get("resumeExpectCommodities"),
                "photoList", photoUrls(photos("user", uid)), "socialIdentity", d.get("socialIdentity"),
                "workStatus", r.i("workStatus"), "applyJobMemberLevelId", memberLevel(uid));
        return x;
    }

    static String salaryStr(int min, int high) {
        if (min <= 0 && high <= 0) return "面议";
        return min + "-" + high + "元";
    }

    /** An enterprise as the nested "enterprise" object of jobs, details and lists. */
    Map<String, Object> entView(Row e, Row hr) {
        if (e == null) e = new Row();
        if (hr == null) hr = user(e.i("uid"));
        Row enterprise = e;
        int eid = e.i("id");
        List<Map<String, Object>> com = new ArrayList<>();
        StringBuilder comStr = new StringBuilder();
        for (Map<String, Object> c : e.list("enterpriseCommodities")) {
            String n = db.name("commodities", c.get("commodityId"));
            com.add(o("commodityId", c.get("commodityId"), "name", n, "same", false, "empty", false));
            comStr.append(comStr.length() > 0 ? "," : "").append(n);
        }
        List<Map<String, Object>> customs = new ArrayList<>();
        for (String s : e.s("commodityCustom").split(",")) if (!s.trim().isEmpty()) customs.add(o("name", s.trim()));
        List<Map<String, Object>> ph = photos("enterprise", eid);
        List<Map<String, Object>> vids = new ArrayList<>();
        for (Row v : t("videos").where(v -> v.i("enterpriseId") == eid && v.i("type") == 2 && v.i("deleted") == 0 && eid > 0))
            vids.add(videoView(v, 0));
        int jobs = t("jobs").count(j -> j.i("enterpriseId") == eid && j.i("status") == 1 && j.i("deleted") == 0 && eid > 0);
        int all = t("jobs").count(j -> j.i("enterpriseId") == eid && j.i("deleted") == 0 && eid > 0);
        String addr = e.s("provinceStr") + e.s("cityStr") + e.s("districtStr") + e.s("street") + e.s("doorplate");
        Map<String, Object> m = o("id", eid, "enterpriseId", eid, "uid", e.i("uid"), "bindId", e.i("uid"),
                "fullName", e.s("fullName"), "shortName", e.s("shortName").isEmpty() ? e.s("fullName") : e.s("shortName"),
                "logo", e.s("logo"), "intro", e.s("intro"), "industry", e.i("industry"), "industryStr", db.name("industries", e.get("industry")),
                "scale", e.i("scale"), "scaleStr", db.name("scales", e.get("scale")), "auth", e.i("auth"), "enterpriseAuth", e.i("auth"),
                "authVideo", e.i("authVideo"), "enterpriseVideoAuth", e.i("authVideo"), "enterpriseLicenseAuth", e.i("auth"),
                "license", e.s("license"), "businessCard", e.s("businessCard"),
                "provinceStr", e.s("provinceStr"), "cityStr", e.s("cityStr"), "districtStr", e.s("districtStr"),
                "newcityStr", e.s("cityStr"), "newdistrictStr", e.s("districtStr"), "street", e.s("street"), "doorplate", e.s("doorplate"),
                "showAddress", addr, "address", addr, "lat", e.d("lat"), "lng", e.d("lng"), "newLat", e.d("lat"), "newLng", e.d("lng"),
                "enterpriseCommodities", com, "enterpriseCommoditiesStr", comStr.toString(), "commodityCustoms", customs,
                "commodityCustom", e.s("commodityCustom"), "photos", ph, "photoList", photoUrls(ph), "enterprisePhotos", ph,
                "videos", vids, "videoList", vids, "videoCount", vids.size(), "jobCount", jobs, "allJobCount", all,
                "creditValue", credit(e), "ranking", 0, "membershipLevel", memberLevel(e.i("uid")), "memberName", "",
                "photoCount", ph.size(), "reported", 0, "score", 0.0, "commentsCount", 0, "getResumeCount",
                t("mailings").count(x -> x.i("enterpriseId") == eid && eid > 0));
        if (hr != null) {
            m.put("name", hr.s("name"));
            m.put("head", hr.s("head"));
            m.put("enterprisePosition", hr.s("enterprisePosition"));
            m.put("phone", hr.s("phone"));
            m.put("cImName", hr.s("cIMName"));
            m.put("CImName", hr.s("cIMName"));
            m.put("easeMobName", hr.s("cIMName"));
            m.put("hiringLastLoginTime", hr.s("lastLogin"));
            m.put("userId", hr.i("id"));
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (Row u : t("users").where(u -> u.i("enterpriseId") == enterprise.i("id") && enterprise.i("id") > 0)) users.add(userBrief(u));
        m.put("users", users);
        return m;
    }

    int credit(Row e) {
        int n = 0;
        if (e.i("auth") == 1) n += 40;
        if (!e.s("intro").isEmpty()) n += 10;
        n += Math.min(20, 5 * photos("enterprise", e.i("id")).size());
        n += Math.min(30, 10 * t("videos").count(v -> v.i("enterpriseId") == e.i("id") && v.i("type") == 2));
        return n;
    }

    /** A full-time job with its computed fields and nested enterprise. */
    Map<String, Object> jobView(Row j, double lat, double lng, int viewer) {
        Map<String, Object> m = new LinkedHashMap<>(j);
        m.remove("createMs");
        Row hr = user(j.i("userId"));
        Row e = t("enterprises").get(j.i("enterpriseId"));
        m.put("experienceStr", db.name("experiences", j.get("exp")));
        m.put("educationStr", db.name("degrees", j.get("degree")));
        m.put("experience", j.i("exp"));
        m.put("education", j.i("degree"));
        m.put("distance", Db.dist(lat, lng, j.d("lat"), j.d("lng")));
        m.put("newLat", j.d("lat"));
        m.put("newLng", j.d("lng"));
        m.put("addID", j.i("AddID"));
        String addr = j.s("workProvinceStr") + j.s("workCityStr") + j.s("workDistrictStr") + j.s("street") + j.s("doorplate");
        m.put("showJobAddress", addr);
        m.put("baseSalaryFlag", j.i("baseSalary") > 0 ? 1 : 0);
        m.put("updateTime", j.s("updateTime").isEmpty() ? j.s("createTime") : j.s("updateTime"));
        m.put("type", 1);
        m.put("match", false);
        // The app reads a job's enterpriseId as its recruiter (the user id its form sends under that name).
        m.put("eid", j.i("userId"));
        m.put("enterpriseId", j.i("userId"));
        m.put("resumeMailingCount", t("mailings").count(x -> x.i("jobId") == j.i("id")));
        m.put("status", j.i("status"));
        if (viewer > 0) {
            Row f = t("favorites").first(x -> x.i("uid") == viewer && x.i("type") == 1 && x.i("collectionId") == j.i("id"));
            m.put("fid", f == null ? 0 : f.i("id"));
            m.put("isResumeMailing", t("mailings").count(x -> x.i("fromUserId") == viewer && x.i("jobId") == j.i("id")) > 0 ? 1 : 0);
            m.put("reported", m.get("isResumeMailing"));
        }
        if (hr != null) {
            m.put("userProvinceStr", db.area(hr.get("userProvince")));
            m.put("userCityStr", db.area(hr.get("userCity")));
            m.put("userDistrictStr", db.area(hr.get("userDistrict")));
        }
        Map<String, Object> ev = entView(e, hr);
        m.put("enterpriseVideoAuth", ev.get("authVideo"));
        m.put("enterprise", ev);
        return m;
    }

    /** A part-time job with its computed fields and nested enterprise. */
    /** A job's owner statuses (favourites, chats, deliveries) as stored: its recruiter still with the job's company (1), the company still with a recruiter (1). */
    void owners(Map<String, Object> m, Row j) {
        Row hr = user(j.i("userId")), e = t("enterprises").get(j.i("enterpriseId"));
        m.put("userStatus", hr != null && hr.i("enterpriseId") == j.i("enterpriseId") ? 1 : 0);
        m.put("enterpriseStatus", e != null && e.i("uid") > 0 ? 1 : 0);
    }

    Map<String, Object> ptJobView(Row j, double lat, double lng, int viewer) {
        Map<String, Object> m = new LinkedHashMap<>(j);
        m.remove("createMs");
        Row hr = user(j.i("userId"));
        Row e = t("enterprises").get(j.i("enterpriseId"));
        m.put("salaryTypeStr", db.name("salaryTypes", j.get("salaryType")));
        m.put("settlementCycleStr", db.name("settlementCycles", j.get("settlementCycle")));
        m.put("workCycleTypeStr", db.name("workCycleTypes", j.get("workCycleType")));
        m.put("degreeStr", db.name("degrees", j.get("degree")));
        m.put("distance", Db.dist(lat, lng, j.d("lat"), j.d("lng")));
        m.put("newLat", j.d("lat"));
        m.put("newLng", j.d("lng"));
        m.put("addID", j.i("AddID"));
        m.put("type", 2);
        if (viewer > 0) {
            Row f = t("favorites").first(x -> x.i("uid") == viewer && x.i("type") == 2 && x.i("collectionId") == j.i("id"));
            m.put("favoriteId", f == null ? 0 : f.i("id"));
            m.put("isResumeMailing", t("mailings").count(x -> x.i("fromUserId") == viewer && x.i("partTimeJobId") == j.i("id")) > 0 ? 1 : 0);
        }
        if (hr != null) m.put("user", o("userProvinceStr", db.area(hr.get("userProvince")), "userCityStr", db.area(hr.get("userCity")),
                "userDistrictStr", db.area(hr.get("userDistrict"))));
        m.put("enterprise", entView(e, hr));
        return m;
    }

    /** A video (VideoListPLayModel.DetailsBean and the like) as seen by a viewer. */
    Map<String, Object> videoView(Row v, int viewer) {
        Map<String, Object> m = new LinkedHashMap<>(v);
        m.remove("createMs");
        m.remove("topicList");
        m.remove("enterpriseVideoJobs");
        int vid = v.i("id");
        m.put("videoPlayType", v.i("type"));
        m.put("seeCount", v.i("seeCount"));
        m.put("praiseCount", t("praises").count(p -> p.i("videoId") == vid));
        m.put("commentCount", t("comments").count(c -> c.i("videoId") == vid && c.i("isDelete") == 0));
        m.put("forwardNum", v.i("forwardNum"));
        m.put("isPraised", viewer > 0 && t("praises").count(p -> p.i("videoId") == vid && p.i("uid") == viewer) > 0 ? 1 : 0);
        m.put("isAttention", viewer > 0 && following(viewer, v.i("uid")) ? 1 : 0);
        m.put("releaseId", v.i("uid"));
        m.put("times", v.d("times"));
        m.put("status", v.i("status"));
        Row u = user(v.i("uid"));
        Map<String, Object> ub = userBrief(u);
        Row r = resumeOf(v.i("uid"));
        if (r != null) {
            ub.put("resumeExpectPositions", expectPositions(r));
            ub.put("degreeStr", db.name("degrees", r.get("degree")));
            ub.put("newExpStr", db.name("resumeExperiences", r.get("exp")));
        }
        m.put("user", ub);
        if (v.i("type") == 2) {
            Row e = t("enterprises").get(v.i("enterpriseId"));
            if (e != null) m.put("enterprise", o("id", e.i("id"), "fullName", e.s("fullName"), "shortName", e.s("shortName"),
                    "cityStr", e.s("cityStr"), "jobCount", t("jobs").count(j -> j.i("enterpriseId") == e.i("id") && j.i("status") == 1 && j.i("deleted") == 0),
                    "head", u == null ? "" : u.s("head"), "uid", v.i("uid")));
            List<String> pos = new ArrayList<>();
            for (Object o : (List<?>) v.getOrDefault("enterpriseVideoJobs", new ArrayList<>())) {
                Row j = job(Db.toInt(((Map<?, ?>) o).get("jobId"), 0));
                if (j != null) pos.add(j.s("jobName"));
            }
            m.put("positionList", pos);
        } else {
            m.put("positionList", new ArrayList<>());
        }
        return m;
    }

    /** The chat relation between a seeker and an employer (created on first contact). */
    Row chat(int uid, int hrUid, int jobId, int ptJobId) {
        Row c = t("chats").first(x -> x.i("uid") == uid && x.i("hrUid") == hrUid);
        if (c == null) {
            c = t("chats").add(new Row().set("uid", uid, "hrUid", hrUid, "jobId", jobId, "partTimeJobId", ptJobId,
                    "userStatus", 0, "enterpriseStatus", 0));
        }
        if (jobId > 0) c.set("jobId", jobId, "partTimeJobId", 0);
        if (ptJobId > 0) c.set("partTimeJobId", ptJobId, "jobId", 0);
        c.set("chatLastTime", Db.now(), "updateMs", System.currentTimeMillis());
        return c;
    }

    boolean following(int from, int to) {
        return t("follows").count(f -> f.i("fromUId") == from && f.i("toUId") == to) > 0;
    }
}
