/*
 * Part of the stand-in for the app's own HTTP backend (see BackendServer): chat relations and
 * lists, system messages and notices, call records, interviews, resume deliveries, and videos with
 * their topics, comments, praises and shoot reminders (server.md sections 1.7–1.9).
 */
package backend;

import backend.Db.Row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Answers chat, message, interview, resume-delivery and video requests by reading and changing
 * shared in-memory tables, with register() binding each handler to its paths and interface names.
 * Views are rebuilt from the stored rows on every call, so names and counts follow the latest
 * user, company and job rows. Read marks are timestamps kept on user rows under read_ plus a box
 * name: the update endpoints and the comment list for a user's own videos set them, and
 * messageCount counts only rows created after them. Videos and comments are flagged as deleted
 * rather than removed, and video queries drop flagged ones and sort newest first. Opening the
 * employer's secretary list first adds that week's report messages, at most once per week.
 */
final class Social extends Api {
    private static final int PAGE = 10;

    Social(BackendServer srv) {
        super(srv);
    }

    private Map<String, Object> chatForSeeker(Row c, double lat, double lng) {
        Row hr = user(c.i("hrUid"));
        Row e = entOf(c.i("hrUid"));
        Map<String, Object> m = o("id", c.i("id"), "chatLastTime", c.s("chatLastTime"), "createTime", c.s("createTime"),
                "jobId", c.i("jobId"),
                "partTimeJobId", c.i("partTimeJobId"), "type", c.i("partTimeJobId") > 0 ? 2 : 1,
                "fullName", e == null ? "" : e.s("fullName"), "hiringLastLoginTime", hr == null ? "" : hr.s("lastLogin"),
                "evPhotos", e == null ? new ArrayList<>() : photoUrls(photos("enterprise", e.i("id"))),
                "commodityList", e == null ? new ArrayList<>() : entView(e, hr).get("enterpriseCommodities"),
                "enterprise", e == null ? o() : entView(e, hr), "user", userBrief(hr));
        Row j = t("jobs").get(c.i("jobId"));
        if (j != null) m.put("job", jobView(j, lat, lng, 0));
        Row pj = t("ptjobs").get(c.i("partTimeJobId"));
        if (pj != null) m.put("partTimeJob", ptJobView(pj, lat, lng, 0));
        // userStatus / enterpriseStatus are the recruiter's and the company's statuses, as the lists read them.
        if (j != null || pj != null) owners(m, j != null ? j : pj);
        return m;
    }

    private Map<String, Object> chatForEmployer(Row c) {
        Row u = user(c.i("uid"));
        Row res = resumeOf(c.i("uid"));
        Row j = t("jobs").get(c.i("jobId"));
        Row pj = t("ptjobs").get(c.i("partTimeJobId"));
        String jobName = j != null ? j.s("jobName") : pj != null ? pj.s("jobName") : "";
        boolean del = (j != null && j.i("deleted") == 1) || (pj != null && pj.i("deleted") == 1);
        // userStatus is the candidate's account status (1 normal; no account here is frozen or closed).
        return o("id", c.i("id"), "userId", c.i("uid"), "userName", u == null ? "" : u.s("name"), "userHead", u == null ? "" : u.s("head"),
                "age", u == null ? 0 : age(u.s("birthday")), "genderStr", u != null && u.i("gender") == 1 ? "女" : "男",
                "degreeStr", res == null ? "" : db.name("degrees", res.get("degree")), "expStr", res == null ? "" : db.name("resumeExperiences", res.get("exp")),
                "chatLastTime", c.s("chatLastTime"), "jobName", jobName, "jobId", c.i("jobId"), "partTimeJobId", c.i("partTimeJobId"),
                "jobDelFlag", del ? 1 : 0, "type", pj != null ? 2 : 1, "userStatus", u == null ? 0 : 1,
                "workStatus", res == null ? 1 : res.i("workStatus"), "socialIdentity", u == null ? 0 : u.i("socialIdentity"),
                "uImName", u == null ? "" : u.s("uIMName"));
    }

    /** Read marks: last time a user looked at a message box. */
    private long readMark(int uid, String box) {
        Row u = user(uid);
        return u == null ? 0 : u.l("read_" + box);
    }

    private void mark(int uid, String box) {
        Row u = user(uid);
        if (u != null) u.put("read_" + box, System.currentTimeMillis());
    }

    private Map<String, Object> messageCount(int uid, int role) {
        long secretaryReadMs = readMark(uid, "secretary" + role), noticeReadMs = readMark(uid, "notice" + role);
        String kind = role == 2 ? "job" : "resume";
        List<Row> sysm = t("sysmsgs").where(m -> m.i("uid") == uid && m.i("role") == role);
        Row last = sysm.isEmpty() ? null : sysm.get(sysm.size() - 1);
        List<Row> myVideos = t("videos").where(v -> v.i("uid") == uid && v.i("deleted") == 0);
        Set<Integer> vids = new TreeSet<>();
        for (Row v : myVideos) vids.add(v.i("id"));
        List<Row> praises = t("praises").where(p -> vids.contains(p.i("videoId")));
        List<Row> favs = t("favorites").where(f -> f.i("type") == (role == 2 ? 1 : 3) && (role == 2 ? job(f.i("collectionId")) != null && job(f.i("collectionId")).i("userId") == uid : f.i("collectionId") == uid));
        int comments = t("comments").count(c -> vids.contains(c.i("videoId")) && c.i("isDelete") == 0 && c.l("createMs") > readMark(uid, "comments"));
        return ok("seen", t("views").count(v -> v.i("toUid") == uid && kind.equals(v.s("kind")) == false && v.l("createMs") > noticeReadMs)
                        + t("views").count(v -> v.i("toUid") == uid && kind.equals(v.s("kind")) && v.l("createMs") > noticeReadMs),
                "interested", favs.size(), "systemMessage", (int) sysm.stream().filter(m -> m.l("createMs") > secretaryReadMs).count(),
                "message", last == null ? "" : last.s("content"), "lastMessageTime", last == null ? "" : last.s("createTime"),
                "priseCount", praises.size(), "praiseUserCount", praises.size(), "favoriteCount", favs.size(), "favoriteUserCount", favs.size(),
                "priseLatestUser", praises.isEmpty() ? null : userBrief(user(praises.get(praises.size() - 1).i("uid"))),
                "favoriteLatestUser", favs.isEmpty() ? null : userBrief(user(favs.get(favs.size() - 1).i("uid"))),
                "userVideoCommentCount", comments, "enterpriseVideoCommentCount", comments,
                "enterpriseVideoComment", "", "noticeComment", "", "noticeTime", "", "communicateStatus", 0,
                "bind", user(uid) != null && !user(uid).s("wechatOpenID").isEmpty() ? 1 : 0, "subscribe", 0);
    }

    private Map<String, Object> interviewView(Row i) {
        Map<String, Object> m = new LinkedHashMap<>(i);
        m.remove("createMs");
        Row u = user(i.i("uid"));
        Row hr = user(i.i("hrUid"));
        Row e = entOf(i.i("hrUid"));
        Row j = t("jobs").get(i.i("jobId"));
        m.put("enterpriseId", i.i("hrUid"));
        m.put("user", o("id", i.i("uid"), "name", u == null ? "" : u.s("name"), "phone", u == null ? "" : u.s("phone"),
                "head", u == null ? "" : u.s("head"), "uImName", u == null ? "" : u.s("uIMName"), "age", u == null ? 0 : age(u.s("birthday"))));
        Row res = resumeOf(i.i("uid"));
        m.put("resume", o("name", u == null ? "" : u.s("name"), "head", u == null ? "" : u.s("head"), "gender", u == null ? 0 : u.i("gender"),
                "age", u == null ? 0 : age(u.s("birthday")), "degreeStr", res == null ? "" : db.name("degrees", res.get("degree")),
                "expStr", res == null ? "" : db.name("resumeExperiences", res.get("exp"))));
        m.put("enterprise", o("name", e == null ? "" : e.s("fullName"), "fullName", e == null ? "" : e.s("fullName"),
                "head", hr == null ? "" : hr.s("head"), "cImName", hr == null ? "" : hr.s("cIMName")));
        if (j != null) m.put("job", jobView(j, 0, 0, 0));
        return m;
    }

    private Map<String, Object> insertVideo(Req r, int type) {
        int uid = r.id("uid", "userId", "releaseId");
        Row u = user(uid);
        if (u == null) return fail("用户不存在");
        Row e = entOf(uid);
        Row v = new Row(r.plain("token", "pageIndex", "topicList"));
        List<Integer> topics = new ArrayList<>();
        for (String s : r.s("topicList", "").replaceAll("[\\[\\]\" ]", "").split(",")) if (!s.isEmpty()) topics.add(Db.toInt(s, 0));
        v.set("uid", uid, "type", type, "enterpriseId", type == 2 && e != null ? e.i("id") : 0, "topicList", topics,
                "enterpriseVideoJobs", r.objs("enterpriseVideoJobs"), "status", 2, "deleted", 0, "seeCount", 0, "forwardNum", 0,
                "first", 0, "cityName", type == 2 && e != null ? e.s("cityStr") : db.area(u.get("userCity")));
        t("videos").add(v);
        return ok("msg", "发布成功", "id", v.i("id"), "videoId", v.i("id"));
    }

    private List<Map<String, Object>> videoList(List<Row> rows, int viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row v : rows) out.add(videoView(v, viewer));
        return out;
    }

    private List<Row> videos(java.util.function.Predicate<Row> f) {
        return Db.newestFirst(t("videos").where(v -> v.i("deleted") == 0 && f.test(v)));
    }

    private Map<String, Object> videoPage(List<Row> rows, int p, int viewer, int owner) {
        List<Map<String, Object>> l = videoList(Db.page(rows, p, PAGE), viewer);
        return ok("detail", l, "details", l, "list", l, "count", rows.size(), "ep", p, "up", p,
                "attentionCount", owner > 0 ? t("follows").count(f -> f.i("fromUId") == owner) : 0,
                "fansCount", owner > 0 ? t("follows").count(f -> f.i("toUId") == owner) : 0,
                "praiseCount", owner > 0 ? t("praises").count(x -> rows.stream().anyMatch(v -> v.i("id") == x.i("videoId"))) : 0,
                "commentCount", owner > 0 ? t("comments").count(c -> c.i("isDelete") == 0 && c.i("userId") != owner
                        && rows.stream().anyMatch(v -> v.i("id") == c.i("videoId"))) : 0);
    }

    private Map<String, Object> topicView(Map<String, Object> tp, int viewer, boolean withVideos) {
        return topicView(tp, viewer, withVideos, false);
    }

    private Map<String, Object> topicView(Map<String, Object> tp, int viewer, boolean withVideos, boolean withCount) {
        int tid = Db.toInt(tp.get("id"), 0);
        Map<String, Object> m = new LinkedHashMap<>(tp);
        m.remove("createMs");
        m.remove("createTime");
        List<Row> vs = videos(v -> ((List<?>) v.getOrDefault("topicList", new ArrayList<>())).contains(tid));
        boolean mine = viewer > 0 && vs.stream().anyMatch(v -> v.i("uid") == viewer);
        // The topic page header counts the videos shot; the topic lists only flag whether any were.
        m.put("videoShoot", withCount ? (Object) vs.size() : (Object) !vs.isEmpty());
        m.put("videoCount", vs.size());
        m.put("isVideoShoot", mine);
        if (withVideos) m.put("videoList", videoList(vs.subList(0, Math.min(6, vs.size())), viewer));
        return m;
    }

    private List<Map<String, Object>> topicsOfType(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row tp : t("topics").all()) if (type == 0 || tp.i("type") == 0 || tp.i("type") == type) out.add(tp);
        return out;
    }

    private Map<String, Object> commentView(Row c) {
        Row u = user(c.i("userId"));
        Map<String, Object> m = o("commentId", c.i("id"), "id", c.i("id"), "content", c.s("content"), "createTime", c.s("createTime"),
                "userId", c.i("userId"), "type", c.i("type"), "parentId", c.i("parentId"), "videoId", c.i("videoId"),
                "name", u == null ? "" : u.s("name"), "head", u == null ? "" : u.s("head"),
                "enterprisePosition", u == null ? "" : u.s("enterprisePosition"));
        Row p = t("comments").get(c.i("parentId"));
        if (p != null) {
            Row parentUser = user(p.i("userId"));
            m.put("parentPOJO", o("content", p.s("content"), "name", parentUser == null ? "" : parentUser.s("name"), "head", parentUser == null ? "" : parentUser.s("head"),
                    "enterprisePosition", parentUser == null ? "" : parentUser.s("enterprisePosition"), "isDelete", p.i("isDelete")));
        }
        return m;
    }

    private Map<String, Object> reminder(Req r, boolean pt) {
        int uid = r.id("uid"), hr = r.id("euid", "eid");
        if (uid <= 0 || hr <= 0) return fail("参数错误");
        t("reminders").add(new Row().set("uid", uid, "hrUid", hr, "topicId", r.i("topicId"), "jobId", r.i("jobId"),
                "ptjId", pt ? r.i("ptjId") : 0, "type", r.i("type")));
        notice(hr, 2, "有求职者希望您拍摄视频介绍企业");
        return ok("msg", "已提醒");
    }

    /**
     * The employer's weekly recruitment report for the week before (once per week), with a link to
     * the honour board: the secretary cards the report and board screens open from.
     */
    private void weeklyReport(int uid) {
        Row u = user(uid);
        Row e = entOf(uid);
        if (u == null || e == null) return;
        java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).minusWeeks(1);
        String start = monday + " 00:00:00", end = monday.plusDays(6) + " 23:59:59";
        if (t("sysmsgs").count(m -> m.i("uid") == uid && m.s("custom").contains(start)) > 0) return;
        int jobs = t("jobs").count(j -> j.i("userId") == uid && j.i("deleted") == 0);
        int all = Math.max(1, t("enterprises").count(x -> true));
        int behind = t("enterprises").count(x -> t("jobs").count(j -> j.i("enterpriseId") == x.i("id")) < jobs);
        String custom = BackendServer.GSON.toJson(o("startTime", start, "endTime", end, "head", u.s("head"), "userName", u.s("name"),
                "enterpriseName", e.s("fullName"), "type", 3, "rankPercent", "超过了" + (100 * behind / all) + "%的企业",
                "videoCount", videoCount(uid, 1), "jobCount", jobs, "resumeCount", t("mailings").count(x -> x.i("toUserId") == uid),
                "spareMoney", String.valueOf(jobs * 30), "totalMoney", String.valueOf(jobs * 30), "copywriter", "好工作，等你来"));
        t("sysmsgs").add(new Row().set("uid", uid, "role", 2, "content", "您的上周招聘周报已生成", "btnText", "查看周报",
                "btnType", "weekly_enterprise", "custom", custom, "readDelete", 0, "membershipLevel", 0));
        t("sysmsgs").add(new Row().set("uid", uid, "role", 2, "content", "本周招聘荣誉墙已更新", "btnText", "查看荣誉墙",
                "btnType", "honor_wall", "custom", "", "readDelete", 0, "membershipLevel", 0));
    }

    @Override
    void register() {
        // ---- chat
        on("api/chat/getChatList", r -> {
            int hr = r.id("enterpriseUserId", "uid", "eid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row c : Db.page(Db.newestFirst(t("chats").where(c -> c.i("hrUid") == hr)), r.i("p", 1), 20)) out.add(chatForEmployer(c));
            return ok("detail", out, "details", out, "results", out);
        });
        on("api/chat/getUserChatList", r -> {
            int uid = r.id("uid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row c : Db.page(Db.newestFirst(t("chats").where(c -> c.i("uid") == uid)), r.i("p", 1), 20)) out.add(chatForSeeker(c, r.lat(), r.lng()));
            return ok("results", out);
        });
        BackendServer.H chatInfo = r -> {
            int uid = r.id("uid", "userId"), hr = r.id("eid", "euid", "enterpriseUserId");
            Row c = t("chats").first(x -> (x.i("uid") == uid && x.i("hrUid") == hr) || (x.i("uid") == hr && x.i("hrUid") == uid));
            // A chat opened about a job shows that job before either side has written.
            if (c == null && user(uid) != null && user(hr) != null) c = new Row().set("uid", uid, "hrUid", hr);
            if (c == null) return fail("尚未沟通");
            if (r.i("jobId") > 0) c = new Row(c).set("jobId", r.i("jobType") == 1 ? 0 : r.i("jobId"), "partTimeJobId", r.i("jobType") == 1 ? r.i("jobId") : 0);
            Map<String, Object> d = chatForSeeker(c, r.lat(), r.lng());
            Row pt = ptResumeOf(c.i("uid"));
            Row res = resumeOf(c.i("uid"));
            if (res != null) d.put("resume", talent(res, r.lat(), r.lng()));
            if (pt != null) d.put("partTimeResume", o("partTimeResumeExpectPositions", pt.list("partTimeResumeExpectPositions"),
                    "partTimeResumeExpectRegions", regions(pt.list("partTimeResumeExpectRegions")), "user", userBrief(user(c.i("uid")))));
            return ok("details", d);
        };
        on("api/chat/getChatInfoV391", chatInfo);
        on("api/chat/getChatInfoV1.do", chatInfo);
        on("api/chat/saveCallPhoneLogsApply.do", r -> {
            int uid = r.id("uid"), hr = r.id("euid", "eid");
            Map<String, Object> used = r.i("useProp") == 1 ? srv.shop.useProp(uid, "propCallPhone") : null;
            t("calls").add(new Row().set("from", uid, "to", hr, "type", r.i("type"), "kind", "apply"));
            return used == null ? ok() : ok("usePropResult", used);
        });
        srv.onInterfaceUrl("ADDCALLENTERPRISERECORD", r -> {
            int from = r.i("from"), to = r.i("to");
            if (from <= 0 || to <= 0) return fail("参数错误");
            t("calls").add(new Row().set("from", from, "to", to, "jobId", r.i("jobId"), "type", r.i("type"), "kind", "call"));
            Row j = job(r.i("jobId"));
            chat(from, to, j == null ? 0 : j.i("id"), 0);
            return ok();
        }, "api/chat/addCallEnterpriseRecord.do");
        on("api/chat/updateCallPhoneNumV3101", r -> {
            int uid = r.id("uid"), hr = r.id("eid", "euid");
            if (uid > 0 && hr > 0) t("calls").add(new Row().set("from", uid, "to", hr, "kind", "call"));
            return ok("callCount", t("calls").count(c -> c.i("from") == uid && "call".equals(c.s("kind"))));
        });
        on("api/chat/exchangePhoneStatus.do", r -> {
            int uid = r.id("uid"), hr = r.id("euid", "eid");
            Row c = t("chats").first(x -> x.i("uid") == uid && x.i("hrUid") == hr);
            if (c == null) return fail("尚未沟通");
            if (r.has("status")) c.set("phoneExchange", r.i("status"));
            return ok("phoneStatus", c.i("phoneExchange"));
        });

        // ---- messages and notices
        BackendServer.H secretary = r -> {
            boolean company = r.path.toLowerCase().contains("enterprisemessage");
            int uid = company ? r.id("eid", "uid") : r.id("uid", "eid");
            int role = company ? 2 : 1;
            if (company) weeklyReport(uid);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row m : t("sysmsgs").where(m -> m.i("uid") == uid && m.i("role") == role)) {
                Map<String, Object> x = new LinkedHashMap<>(m);
                x.remove("createMs");
                out.add(x);
            }
            return ok("results", out);
        };
        srv.onInterfaceUrl("LITTLE_SECRETARY_USER", secretary, "api/usermessage/getSecretaryMessages.do");
        srv.onInterfaceUrl("LITTLE_SECRETARY_COMPANY", secretary, "api/enterprisemessage/getSecretaryMessages.do");
        srv.onInterfaceUrl("UPDATE_SECRETARY_USER", r -> {
            mark(r.id("uid"), "secretary1");
            return ok();
        }, "api/usermessage/updateSecretaryLastTime.do");
        srv.onInterfaceUrl("UPDATE_SECRETARY_COMPANY", r -> {
            mark(r.id("eid", "uid"), "secretary2");
            return ok();
        }, "api/enterprisemessage/updateSecretaryLastTime.do");
        srv.onInterfaceUrl("UPDATE_ANNOUCEMENT_USER", r -> {
            mark(r.id("uid", "eid"), "notice1");
            return ok();
        }, "api/usermessage/updateAnnouncementLastTime.do");
        srv.onInterfaceUrl("UPDATE_ANNOUCEMENT_COMPANY", r -> {
            mark(r.id("eid", "uid"), "notice2");
            return ok();
        }, "api/enterprisemessage/updateAnnouncementLastTime.do");
        BackendServer.H invalid = r -> {
            for (String id : r.arr("messageIds")) t("sysmsgs").remove(Db.toInt(id, 0));
            return ok();
        };
        srv.onInterfaceUrl("INVALIDMESSAGES", invalid, "api/usermessage/invalidUserMessages.do");
        srv.onInterfaceUrl("INVALIDMESSAGESENTERPRISE", invalid, "api/enterprisemessage/invalidEnterpriseMessages.do");
        on("api/usermessage/getMessageCountV1.do", r -> messageCount(r.id("uid"), 1));
        on("api/enterprisemessage/getMessageCountV3.do", r -> messageCount(r.id("eid", "uid"), 2));
        on("api/usermessage/getNoticesV391", r -> {
            // Employers who looked at the seeker's resume.
            int uid = r.id("uid");
            List<Row> views = Db.newestFirst(t("views").where(v -> v.i("toUid") == uid && "resume".equals(v.s("kind"))));
            List<Row> pg = Db.slice(Db.afterId(views, r.i("last"), true), 0, PAGE);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row v : pg) {
                Row hr = user(v.i("fromUid"));
                Row e = entOf(v.i("fromUid"));
                Map<String, Object> ev = entView(e, hr);
                out.add(o("id", v.i("id"), "createTime", v.s("createTime"), "enterprise", ev, "uid", v.i("fromUid")));
            }
            return ok("results", out, "size", out.size(), "count", views.size(), "finish", pg.size() < PAGE, "control", true, "specialStatus", 0,
                    "last", Db.lastId(pg));
        });
        on("api/enterprisemessage/getNoticesV391", r -> {
            // Seekers who looked at the employer's jobs.
            int hr = r.id("eid", "uid");
            List<Row> views = Db.newestFirst(t("views").where(v -> v.i("toUid") == hr && !"resume".equals(v.s("kind"))));
            List<Row> pg = Db.slice(Db.afterId(views, r.i("last"), true), 0, PAGE);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row v : pg) {
                Row u = user(v.i("fromUid"));
                Row res = resumeOf(v.i("fromUid"));
                Row j = "job".equals(v.s("kind")) ? t("jobs").get(v.i("itemId")) : t("ptjobs").get(v.i("itemId"));
                out.add(o("id", v.i("id"), "createTime", v.s("createTime"), "empty", false, "uid", v.i("fromUid"),
                        "jobName", j == null ? "" : j.s("jobName"), "jobType", "job".equals(v.s("kind")) ? 1 : 2, "position", j == null ? "" : j.s("position1"),
                        "resume", o("age", u == null ? 0 : age(u.s("birthday")), "gender", u == null ? 0 : u.i("gender"),
                                "head", u == null ? "" : u.s("head"), "name", u == null ? "" : u.s("name"),
                                "degreeStr", res == null ? "" : db.name("degrees", res.get("degree")), "expStr", res == null ? "" : db.name("resumeExperiences", res.get("exp"))),
                        "resumeExpectPositions", expectPositions(res)));
            }
            return ok("results", out, "last", Db.lastId(pg));
        });
        on("api/quickQuestion/getQuickQuestionList", r -> ok("detail", db.dictValue("quickQuestions")));
        on("api/quickQuestion/checkQuestionAndJob", r -> {
            for (Map<String, Object> q : db.dictList("quickQuestions"))
                if (Db.toInt(q.get("id"), 0) == r.i("questionId")) return ok("detail", o("id", q.get("id"), "title", q.get("title")));
            return fail("问题不存在");
        });

        // ---- interviews, deliveries
        on("api/userApplyToJob/invitedToTheInterview.do", r -> {
            int hr = hrOf(r.id("enterpriseId", "eid")), uid = r.id("uid");
            if (user(hr) == null || user(uid) == null) return fail("参数错误");
            Row i = t("interviews").add(new Row().set("hrUid", hr, "uid", uid, "jobId", r.i("jobId"), "interviewTime", r.s("interviewTime", ""),
                    "interviewer", r.s("interviewer", ""), "address", r.s("address", ""), "phone", r.s("phone", ""), "lat", r.d("lat"), "lng", r.d("lng"),
                    "interviewStatus", r.i("interviewStatus"), "from", r.i("from"), "status", 1, "userStatus", 1, "enterpriseStatus", 1));
            chat(uid, hr, r.i("jobId"), 0);
            notice(uid, 1, "您收到一个面试邀请");
            return ok("id", i.i("id"));
        });
        on("api/userApplyToJob/updateInviteStatus.do", r -> {
            Row i = t("interviews").get(r.i("id"));
            if (i == null) return fail("面试邀请不存在");
            String scoreMsg = null;
            if (r.has("userStatus")) {
                int s = r.i("userStatus");
                i.set("userStatus", s, "status", s == 2 ? 2 : s == 4 ? 3 : i.i("status"));
                if (s == 2) {
                    score(i.i("uid"), 5, "接受面试邀请");
                    scoreMsg = "接受面试 +5积分";
                }
            }
            if (r.has("enterpriseStatus")) {
                int s = r.i("enterpriseStatus");
                i.set("enterpriseStatus", s, "status", s == 2 ? 2 : s == 4 ? 3 : i.i("status"));
            }
            return ok("addScoreMsg", scoreMsg);
        });
        on("api/userApplyToJob/getInterviewJobInfo.do", r -> {
            Row hr = user(r.id("eUserId"));
            Row j = job(r.i("jobId"));
            Row e = entOf(r.id("eUserId"));
            return ok("enterprise", o("fullName", e == null ? "" : e.s("fullName")),
                    "job", j == null ? o() : o("jobName", j.s("jobName"), "lat", j.d("lat"), "lng", j.d("lng"), "phone", j.s("phone"),
                            "showJobAddress", j.s("workProvinceStr") + j.s("workCityStr") + j.s("workDistrictStr") + j.s("street") + j.s("doorplate")),
                    "user", o("name", hr == null ? "" : hr.s("name"), "phone", hr == null ? "" : hr.s("phone")));
        });
        on("api/user/getMyInterviewsV381.do", r -> {
            int uid = r.id("uid"), st = r.i("status", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row i : Db.page(Db.newestFirst(t("interviews").where(i -> i.i("uid") == uid && i.i("status") == st)), r.i("p", 1), PAGE))
                out.add(interviewView(i));
            return ok("results", out);
        });
        on("api/enterprise/getInterviewCommunicate.do", r -> {
            int hr = r.id("eUserId", "eid"), st = r.i("status");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row i : Db.page(Db.newestFirst(t("interviews").where(i -> i.i("hrUid") == hr && (st == 0 || i.i("status") == st))), r.i("p", 1), PAGE))
                out.add(interviewView(i));
            return ok("userApplyToJobs", out);
        });
        srv.on("api/user/insertResumeMailing.do", r -> {
            int from = r.id("fromUserId");
            int jobId = r.i("jobId"), pt = r.i("partTimeJobId");
            // Full-time job pages send the company's id as toUserId; the mailing goes to its HR user.
            Row company = t("enterprises").get(r.id("toUserId"));
            int to = company != null ? company.i("uid") : r.id("toUserId");
            if (resumeOf(from) == null && ptResumeOf(from) == null) return fail("请先创建简历");
            if (t("mailings").count(m -> m.i("fromUserId") == from && m.i("jobId") == jobId && m.i("partTimeJobId") == pt) > 0)
                return fail("您已投递过该职位");
            Row e = entOf(to);
            t("mailings").add(new Row().set("fromUserId", from, "toUserId", to, "enterpriseId", e == null ? r.i("enterpriseId") : e.i("id"),
                    "jobId", jobId, "partTimeJobId", pt));
            chat(from, to, jobId, pt);
            notice(to, 2, "您收到一份新的简历投递");
            return ok("msg", "投递成功");
        });
        on("api/user/getResumeMailingListV311", r -> {
            int uid = r.id("uid");
            List<Row> mailings = Db.newestFirst(t("mailings").where(m -> m.i("fromUserId") == uid));
            List<Row> pg = Db.slice(Db.afterId(mailings, r.i("last"), true), 0, PAGE);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row m : pg) {
                Row c = new Row().set("id", m.i("id"), "hrUid", m.i("toUserId"), "jobId", m.i("jobId"), "partTimeJobId", m.i("partTimeJobId"),
                        "createTime", m.s("createTime"), "chatLastTime", m.s("createTime"));
                out.add(chatForSeeker(c, r.lat(), r.lng()));
            }
            return ok("results", out, "last", Db.lastId(pg));
        });
        on("api/user/getResumeMailingResultsV391", r -> {
            int hr = r.id("uid"), jid = r.i("jid");
            List<Row> mailings = Db.newestFirst(t("mailings").where(m -> m.i("toUserId") == hr && (jid == 0 || m.i("jobId") == jid || m.i("partTimeJobId") == jid)));
            List<Row> pg = Db.slice(Db.afterId(mailings, r.i("last"), true), 0, PAGE);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row m : pg) {
                Row u = user(m.i("fromUserId"));
                Row res = resumeOf(m.i("fromUserId"));
                Row j = m.i("jobId") > 0 ? t("jobs").get(m.i("jobId")) : t("ptjobs").get(m.i("partTimeJobId"));
                out.add(o("id", m.i("fromUserId"), "dataId", m.i("id"), "jid", m.i("jobId"), "partTimeJobId", m.i("partTimeJobId"), "createTime", m.s("createTime"),
                        "name", u == null ? "" : u.s("name"), "head", u == null ? "" : u.s("head"), "gender", u == null ? 0 : u.i("gender"),
                        "ageStr", u == null ? "" : age(u.s("birthday")) + "岁", "phone", u != null && u.i("pubUserPhone") == 1 ? u.s("phone") : "",
                        "degreeStr", res == null ? "" : db.name("degrees", res.get("degree")), "expStr", res == null ? "" : db.name("resumeExperiences", res.get("exp")),
                        "jobName", j == null ? "" : j.s("jobName"), "socialIdentity", u == null ? 0 : u.i("socialIdentity"),
                        "workStatus", res == null ? 1 : res.i("workStatus")));
            }
            return ok("details", out, "last", Db.lastId(pg));
        });

        // ---- videos
        on("api/user/insertUserVideo.do", r -> insertVideo(r, 1));
        on("api/enterprise/updateEnterpriseVideo.do", r -> insertVideo(r, 2));
        on("api/enterprise/submitEnterpriseVideoAuth.do", r -> {
            Map<String, Object> m = insertVideo(r, 2);
            Row e = entOf(r.id("uid", "releaseId", "userId"));
            if (e == null) e = ent(r.i("enterpriseId"));
            if (e != null) e.set("authVideo", Boolean.getBoolean("backend.autoApprove") ? 1 : 3);
            return m;
        });
        BackendServer.H myList = r -> {
            String p = r.path.toLowerCase();
            int type = p.contains("enterprisevideos") ? 2 : 1;
            int owner = pageOwner(r);
            return videoPage(videos(v -> v.i("uid") == owner && v.i("type") == type), r.i("p", 1), pageViewer(r), owner);
        };
        for (String s : new String[]{"getUserVideos.do", "getMyUserVideos.do", "getEnterpriseVideos.do", "getEnterpriseVideosV3121.do"})
            on("api/user/" + s, myList);
        srv.onInterfaceUrl("USERVIDEOS", myList);
        srv.onInterfaceUrl("USERMYVIDEOS", myList);
        srv.onInterfaceUrl("ENTERPRISEVIDEOS", myList);
        srv.onInterfaceUrl("ENTERPRISEVIDEOSV3121", myList);
        on("api/enterpriseVideo/getRecommendVideosV2.do", r -> {
            int uid = r.id("uid");
            int at = r.i("attentionType");
            // attentionType is the viewer's side (1 seeker, 2 employer), as in follows: each sees the other side's videos.
            return videoPage(videos(v -> v.i("status") == 2 && (at == 0 || v.i("type") != at)), r.i("p", 1), uid, 0);
        });
        on("api/enterpriseVideo/getSameCityVideosV2.do", r -> {
            String city = Jobs.city(r.s("cityName", ""));
            int at = r.i("attentionType");
            return videoPage(videos(v -> v.i("status") == 2 && (city.isEmpty() || Jobs.city(v.s("cityName")).equals(city)) && (at == 0 || v.i("type") != at)),
                    r.i("p", 1), r.id("uid"), 0);
        });
        on("api/user/getMyAttentionPageInfoV2.do", r -> {
            int uid = r.id("userId", "uid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row v : Db.page(videos(v -> following(uid, v.i("uid"))), Math.max(1, r.i("pageIndex", 1)), PAGE)) {
                Map<String, Object> vv = videoView(v, uid);
                out.add(o("id", v.i("id"), "times", v.d("times"), "createTime", v.s("createTime"), "isPraised", vv.get("isPraised"),
                        "isAttention", 1, "videoPlayType", v.i("type"), "enterpriseVideo", vv, "distance", 0.0));
            }
            return ok("detail", out);
        });
        on("api/enterprise/getEnterpriseVideoList.do", r -> {
            Row e = ent(r.id("eid"));
            int eid = e == null ? -1 : e.i("id");
            List<Row> vs = videos(v -> v.i("enterpriseId") == eid && v.i("type") == 2);
            return ok("list", videoList(Db.page(vs, r.i("p", 1), PAGE), r.id("uid")), "count", vs.size());
        });
        on("api/enterprise/getAllEnterpriseVideoList.do", r -> {
            Row e = ent(r.i("enterpriseId"));
            int eid = e == null ? -1 : e.i("id");
            List<Row> vs = videos(v -> v.i("enterpriseId") == eid && v.i("type") == 2);
            return ok("videos", videoList(Db.page(vs, Math.max(1, r.i("currentPage", 1)), PAGE), r.id("uid")), "count", vs.size());
        });
        BackendServer.H byTopic = r -> {
            int uid = r.id("uid", "userId");
            Row e = r.has("enterpriseId") ? ent(r.i("enterpriseId")) : entOf(r.id("uid", "eid"));
            int eid = e == null ? -1 : e.i("id");
            List<Row> vs = videos(v -> v.i("enterpriseId") == eid && v.i("type") == 2);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> tp : topicsOfType(2)) {
                int tid = Db.toInt(tp.get("id"), 0);
                List<Row> in = new ArrayList<>();
                for (Row v : vs) if (((List<?>) v.getOrDefault("topicList", new ArrayList<>())).contains(tid)) in.add(v);
                if (in.isEmpty()) continue;
                groups.add(o("id", tid, "topicId", List.of(tid), "name", tp.get("name"), "showType", true, "videoList", videoList(in, uid),
                        "noticeUserHead", new ArrayList<>(), "noticeUserHeadCount", t("reminders").count(x -> x.i("topicId") == tid && x.i("hrUid") == (e == null ? -1 : e.i("uid")))));
            }
            List<Row> other = new ArrayList<>();
            for (Row v : vs) if (((List<?>) v.getOrDefault("topicList", new ArrayList<>())).isEmpty()) other.add(v);
            if (!other.isEmpty()) groups.add(o("id", 0, "topicId", new ArrayList<>(), "name", "其他", "showType", true, "videoList", videoList(other, uid),
                    "noticeUserHead", new ArrayList<>(), "noticeUserHeadCount", 0));
            int owner = e == null ? 0 : e.i("uid");
            return ok("details", groups, "showType", 1, "attentionCount", t("follows").count(f -> f.i("fromUId") == owner),
                    "fansCount", t("follows").count(f -> f.i("toUId") == owner), "praiseCount", t("praises").count(p -> vs.stream().anyMatch(v -> v.i("id") == p.i("videoId"))),
                    "commentCount", t("comments").count(c -> vs.stream().anyMatch(v -> v.i("id") == c.i("videoId"))),
                    "newAttentionCount", 0, "newCommentCount", 0, "newFansCount", 0, "newPraiseCount", 0);
        };
        on("api/enterprise/getAllEnterpriseVideoListV2.do", byTopic);
        on("api/user/getMyEnterpriseVideosV381", byTopic);
        on("api/user/getMyVideoInResumeByPage.do", r -> {
            int owner = r.id("euid", "uid");
            return ok("detail", videoList(Db.page(videos(v -> v.i("uid") == owner && v.i("type") == 1), r.i("p", 1), PAGE), r.id("uid")));
        });
        BackendServer.H myVideo = r -> {
            int uid = r.id("uid", "eid");
            List<Row> vs = videos(v -> v.i("uid") == uid && v.i("type") == (r.path.toLowerCase().contains("enterprise") ? 2 : 1));
            if (vs.isEmpty()) return o("status", 0, "no", 0, "msg", "暂无视频");
            Map<String, Object> v = videoView(vs.get(0), uid);
            Map<String, Object> m = ok("detail", v);
            for (String k : new String[]{"id", "video", "photo", "seeCount", "praiseCount", "times"}) m.put(k, v.get(k));
            m.put("reason", "");
            return m;
        };
        srv.onInterfaceUrl("COMPANYVIDEOURL", myVideo, "api/enterprise/getMyEnterpriseVideo.do");
        srv.onInterfaceUrl("USERMYVIDEO", myVideo, "api/user/getMyUserVideo.do");
        on("api/enterpriseVideo/getVideoInfoById.do", r -> {
            Row v = t("videos").get(r.i("videoId"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (v != null) for (Object id : (List<?>) v.getOrDefault("topicList", new ArrayList<>())) {
                Row tp = t("topics").get(Db.toInt(id, 0));
                if (tp != null) out.add(topicView(tp, 0, false));
            }
            return ok("details", out);
        });
        on("api/videoTopic/editVideoTopic", r -> {
            Row v = t("videos").get(r.i("videoId"));
            if (v == null || v.i("uid") != r.id("currentUid")) return fail("视频不存在");
            v.put("topicList", new ArrayList<>(List.of(r.i("topicId"))));
            return ok();
        });
        BackendServer.H delVideo = r -> {
            Row v = t("videos").get(r.i("vid"));
            if (v == null) return fail("视频不存在");
            v.set("deleted", 1);
            return ok("msg", "删除成功");
        };
        srv.onInterfaceUrl("DELETEVIDEO1", delVideo, "api/enterprise/deleteEnterpriseVideo.do");
        srv.onInterfaceUrl("DELETEVIDEO2", delVideo, "api/enterpriseVideo/deleteJobVideo.do");
        srv.onInterfaceUrl("DELETEUSERVIDEO", delVideo, "api/user/deleteUserVideo.do");
        srv.onInterfaceUrl("DELRESUMEVIDEO", delVideo, "api/user/deleteResumeVideo.do");
        BackendServer.H stat = r -> {
            Row v = t("videos").get(r.i("videoId"));
            if (v == null) return fail("视频不存在");
            int uid = r.id("uid"), vid = v.i("id");
            // The app's type: 1 a play, 2 a like (the full-screen player's praise of a personal video).
            if (r.i("type") != 2) v.put("seeCount", v.i("seeCount") + 1);
            else if (t("praises").count(p -> p.i("uid") == uid && p.i("videoId") == vid) == 0)
                t("praises").add(new Row().set("uid", uid, "videoId", vid, "type", 1));
            return ok();
        };
        on("api/user/statVideo.do", stat);
        srv.onInterfaceUrl("ENTERPRISE_STAT_VIDEO", stat, "api/enterprise/statEnterpriseVideo.do");
        on("api/user/praiseEnterpriseVideo.do", r -> {
            int uid = r.id("uid"), vid = r.i("videoId") > 0 ? r.i("videoId") : r.i("vid");
            Row v = t("videos").get(vid);
            if (v == null) return fail("视频不存在");
            if (t("praises").count(p -> p.i("uid") == uid && p.i("videoId") == vid) == 0)
                t("praises").add(new Row().set("uid", uid, "videoId", vid, "type", r.i("type")));
            return ok("praiseCount", t("praises").count(p -> p.i("videoId") == vid));
        });
        BackendServer.H unpraise = r -> {
            int uid = r.id("uid"), vid = r.i("vid") > 0 ? r.i("vid") : r.i("videoId");
            for (Row p : t("praises").where(p -> p.i("uid") == uid && p.i("videoId") == vid)) t("praises").remove(p.i("id"));
            return ok("praiseCount", t("praises").count(p -> p.i("videoId") == vid));
        };
        on("api/user/cancelPraiseEnterpriseVideo.do", unpraise);
        on("api/user/cancelPraiseUserVideo.do", unpraise);
        srv.onInterfaceUrl("CANCELPRAISEENTERPRISEVIDEO", unpraise);
        srv.onInterfaceUrl("CANCELUSERPRAISEVIDEO", unpraise);
        BackendServer.H praiseList = r -> {
            int uid = r.id("uid", "id");
            List<Map<String, Object>> out = new ArrayList<>();
            List<Row> ps = Db.newestFirst(t("praises").where(p -> {
                Row v = t("videos").get(p.i("videoId"));
                return v != null && v.i("uid") == uid;
            }));
            for (Row p : Db.page(ps, Math.max(1, r.i("pageIndex", r.i("p", 1))), 20)) {
                Row v = t("videos").get(p.i("videoId"));
                Map<String, Object> vv = videoView(v, uid);
                out.add(o("count", t("praises").count(x -> x.i("videoId") == v.i("id")), "videoDelete", v.i("deleted"), "time", p.s("createTime"),
                        "user", userBrief(user(p.i("uid"))), "videoId", v.i("id"), v.i("type") == 2 ? "enterpriseVideo" : "userVideo", vv));
            }
            // type 1: the answer carries the praise list (the company's screen reads it only then).
            return ok("praiseList", out, "size", out.size(), "type", 1);
        };
        on("api/user/getPraiseListV2.do", praiseList);
        on("api/user/getPraiseListForUserV2.do", praiseList);

        // ---- comments
        BackendServer.H addComment = r -> {
            int vid = r.i("videoId");
            Row v = t("videos").get(vid);
            if (v == null) return fail("视频不存在");
            String content = r.s("content", "").trim();
            if (content.isEmpty()) return fail("评论内容不能为空");
            Row c = t("comments").add(new Row().set("videoId", vid, "userId", r.id("userId", "commentator"), "commentator", r.i("commentator"),
                    "type", r.i("type"), "content", content, "parentId", r.i("parentId"), "isDelete", 0));
            return ok("msg", "评论成功", "commentId", c.i("id"));
        };
        on("api/enterpriseVideoComment/insertVideoCommentV381.do", addComment);
        on("api/userVideoComment/insertVideoCommentV381.do", addComment);
        BackendServer.H listComments = r -> {
            int vid = r.i("videoId");
            List<Row> cs = t("comments").where(c -> c.i("videoId") == vid && c.i("isDelete") == 0);
            cs.sort(Comparator.comparingInt((Row c) -> c.i("id")).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row c : Db.page(cs, Math.max(1, r.i("page", 1)), 20)) out.add(commentView(c));
            return ok("results", out, "count", cs.size());
        };
        srv.onInterfaceUrl("GETCOMMENTLIST", listComments, "api/enterpriseVideoComment/getEnterpriseCommentList.do");
        srv.onInterfaceUrl("GETCOMMENTLISTUSER", listComments, "api/userVideoComment/getUserCommentList.do");
        BackendServer.H delComment = r -> {
            Row c = t("comments").get(r.i("id"));
            if (c == null) return fail("评论不存在");
            c.set("isDelete", 1);
            return ok();
        };
        srv.onInterfaceUrl("DELETECOMMENT", delComment, "api/enterpriseVideoComment/deleteEnterpriseComment.do");
        srv.onInterfaceUrl("DELETECOMMENTUSER", delComment, "api/userVideoComment/deleteUserComment.do");
        on("api/userVideoComment/getUserVideoCommentListV2.do", r -> {
            int uid = r.id("uid");
            mark(uid, "comments");
            List<Row> cs = Db.newestFirst(t("comments").where(c -> {
                Row v = t("videos").get(c.i("videoId"));
                return v != null && v.i("uid") == uid && c.i("isDelete") == 0 && c.i("userId") != uid;
            }));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row c : Db.page(cs, Math.max(1, r.i("page", 1)), 20)) {
                Row v = t("videos").get(c.i("videoId"));
                Map<String, Object> m = commentView(c);
                m.put("photo", v.s("photo"));
                m.put("videoDelete", v.i("deleted"));
                m.put("enterpriseVideo", videoView(v, uid));
                out.add(m);
            }
            return ok("results", out);
        });

        // ---- topics
        on("api/videoTopic/getVideoTopics.do", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> tp : topicsOfType(r.i("type"))) out.add(topicView(tp, 0, false));
            return ok("details", out, "results", out);
        });
        on("api/videoTopic/getHotVideoTopicList.do", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> tp : topicsOfType(r.i("type"))) out.add(topicView(tp, 0, false));
            out.sort(Comparator.comparingInt((Map<String, Object> m) -> Db.toInt(m.get("videoShoot"), 0)).reversed());
            return ok("details", out);
        });
        on("api/videoTopic/getVideoTopicList.do", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> tp : Db.page(topicsOfType(r.i("type")), r.i("p", 1), 20)) out.add(topicView(tp, 0, false));
            return ok("details", out);
        });
        srv.onInterfaceUrl("GETVIDEOANDTOPICLIST", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> tp : Db.page(topicsOfType(r.i("type")), r.i("p", 1), 10)) out.add(topicView(tp, r.id("uid"), true));
            return ok("details", out);
        }, "api/videoTopic/getVideoAndTopicList.do");
        on("api/videoTopic/getVideoListByTopic.do", r -> {
            Row tp = t("topics").get(r.i("topicId"));
            if (tp == null) return fail("话题不存在");
            tp.put("seeCount", tp.i("seeCount") + 1);
            int tid = tp.i("id");
            List<Row> vs = videos(v -> ((List<?>) v.getOrDefault("topicList", new ArrayList<>())).contains(tid));
            if (r.i("order") == 1) vs.sort(Comparator.comparingInt((Row v) -> t("praises").count(p -> p.i("videoId") == v.i("id"))).reversed());
            return ok("obj", topicView(tp, r.id("uid"), false, true), "details", videoList(Db.page(vs, r.i("p", 1), PAGE), r.id("uid")));
        });
        on("api/videoTopic/getMyTopicVideos.do", r -> {
            int owner = r.id("uid"), tid = r.i("topicId");
            List<Row> vs = videos(v -> v.i("uid") == owner && (tid == 0 || ((List<?>) v.getOrDefault("topicList", new ArrayList<>())).contains(tid)));
            List<String> heads = new ArrayList<>();
            for (Row x : t("reminders").where(x -> x.i("hrUid") == owner && (tid == 0 || x.i("topicId") == tid))) {
                Row u = user(x.i("uid"));
                if (u != null && heads.size() < 5) heads.add(u.s("head"));
            }
            return ok("list", videoList(Db.page(vs, r.i("p", 1), r.i("size", 12)), r.id("currentUid")), "noticeUserHead", heads,
                    "noticeUserHeadCount", t("reminders").count(x -> x.i("hrUid") == owner && (tid == 0 || x.i("topicId") == tid)));
        });

        // ---- shoot reminders
        on("api/enterpriseVideo/shootVideoReminder.do", r -> reminder(r, false));
        on("api/enterpriseVideo/shootVideoReminderAfterJob.do", r -> reminder(r, false));
        on("api/enterpriseVideo/shootVideoReminderAfterJobForPtj.do", r -> reminder(r, true));
        on("api/enterpriseVideo/shootVideoReminderForPtj.do", r -> reminder(r, true));
        on("api/enterpriseVideo/getShootVideoNoticeList.do", r -> {
            int hr = r.id("uid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row x : Db.page(Db.newestFirst(t("reminders").where(x -> x.i("hrUid") == hr)), r.i("p", 1), 20)) {
                Row u = user(x.i("uid"));
                Row res = resumeOf(x.i("uid"));
                Row tp = t("topics").get(x.i("topicId"));
                out.add(o("id", x.i("id"), "createTime", x.s("createTime"), "name", u == null ? "" : u.s("name"), "head", u == null ? "" : u.s("head"),
                        "gender", u == null ? 0 : u.i("gender"), "ageStr", u == null ? "" : age(u.s("birthday")) + "岁",
                        "degreeStr", res == null ? "" : db.name("degrees", res.get("degree")), "expStr", res == null ? "" : db.name("resumeExperiences", res.get("exp")),
                        "resumeExpectPositions", expectPositions(res), "topicStr", tp == null ? "" : tp.s("name")));
            }
            return ok("details", out);
        });
        on("api/enterpriseVideo/cancelFirstVideo.do", r -> {
            Row v = t("videos").get(r.i("vid"));
            if (v == null) return fail("视频不存在");
            v.set("first", 0);
            return ok();
        });
        on("api/enterpriseVideo/setFirstVideo.do", r -> {
            Row v = t("videos").get(r.i("vid"));
            if (v == null) return fail("视频不存在");
            for (Row o : t("videos").where(o -> o.i("uid") == v.i("uid"))) o.set("first", 0);
            v.set("first", 1);
            return ok();
        });

        // ---- video-owner pages
        on("api/user/getMyVideoDetails.do", r -> {
            int owner = pageOwner(r);
            Row u = user(owner);
            if (u == null) return fail("用户不存在");
            Row res = resumeOf(owner);
            int viewer = pageViewer(r);
            List<Row> vs = videos(v -> v.i("uid") == owner);
            return ok("details", (o("name", u.s("name"), "head", u.s("head"), "age", age(u.s("birthday")),
                    "genderStr", u.i("gender") == 1 ? "女" : "男", "provinceStr", db.area(u.get("userProvince")), "cityStr", db.area(u.get("userCity")),
                    "degreeStr", res == null ? "" : db.name("degrees", res.get("degree")), "expStr", res == null ? "" : db.name("resumeExperiences", res.get("exp")),
                    "attentionCount", t("follows").count(f -> f.i("fromUId") == owner), "fansCount", t("follows").count(f -> f.i("toUId") == owner),
                    "praiseCount", t("praises").count(p -> vs.stream().anyMatch(v -> v.i("id") == p.i("videoId"))), "videoCount", vs.size(),
                    "isAttention", following(viewer, owner) ? 1 : 0)));
        });
        on("api/user/getEnterpriseUserInfo.do", r -> {
            int owner = pageOwner(r);
            Row u = user(owner);
            if (u == null) return fail("用户不存在");
            int viewer = pageViewer(r);
            Row e = entOf(owner);
            Map<String, Object> d = e == null ? new LinkedHashMap<>() : entView(e, u);
            d.putAll(userBrief(u));
            d.put("provinceStr", db.area(u.get("userProvince")));
            d.put("cityStr", e == null ? db.area(u.get("userCity")) : e.s("cityStr"));
            d.put("districtStr", db.area(u.get("userDistrict")));
            List<Row> vs = videos(v -> v.i("uid") == owner);
            return ok("detail", d, "videoCount", vs.size(), "jobCount", t("jobs").count(j -> j.i("userId") == owner && j.i("status") == 1 && j.i("deleted") == 0),
                    "partTimeJobCount", t("ptjobs").count(j -> j.i("userId") == owner && j.i("status") == 1 && j.i("deleted") == 0),
                    "praise", t("praises").count(p -> vs.stream().anyMatch(v -> v.i("id") == p.i("videoId"))),
                    "fansCount", t("follows").count(f -> f.i("toUId") == owner), "attentionCount", t("follows").count(f -> f.i("fromUId") == owner),
                    "isAttention", following(viewer, owner) ? 1 : 0);
        });
    }
}
