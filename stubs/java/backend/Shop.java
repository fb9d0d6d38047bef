/*
 * Part of the stand-in for the app's own HTTP backend (see BackendServer): credits ledger, tasks,
 * daily sign-in and rewards, grades, share and invite records, and members, props, coins and
 * orders with the quotas they grant (server.md sections 1.10–1.11 and 3). Orders paid through
 * Alipay or WeChat stay unpaid: the payment stand-ins never pay, and only markPaid (a test's own
 * call) settles one. Payments in coins or credits are settled here for real.
 */
package backend;

import backend.Db.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Shop extends Api {
    private static final long DAY_MS = 24L * 3600 * 1000;
    private static final int FREE_RELEASE = 3;
    private static final int FREE_REFRESH_PER_DAY = 1;

    Shop(BackendServer srv) {
        super(srv);
    }

    // ---- quotas used by the job endpoints

    int quota(int uid, String prop) {
        Row u = user(uid);
        return u == null ? 0 : u.i(prop);
    }

    private Row membership(int uid) {
        return t("members").first(m -> m.i("uid") == uid && m.l("endMs") > System.currentTimeMillis());
    }

    int releaseAllowance(int uid) {
        Row m = membership(uid);
        return FREE_RELEASE + (m == null ? 0 : m.i("releaseJobTotal"));
    }

    private int refreshAllowance(int uid) {
        Row m = membership(uid);
        return FREE_REFRESH_PER_DAY + (m == null ? 0 : m.i("refreshJobTotal"));
    }

    private int usedToday(int uid, String kind) {
        String day = Db.today();
        return t("usage").count(x -> x.i("uid") == uid && kind.equals(x.s("kind")) && x.s("createTime").startsWith(day));
    }

    int refreshLeft(int uid) {
        return Math.max(0, refreshAllowance(uid) - usedToday(uid, "refresh"));
    }

    /** Consumes one prop of a kind; the usePropResult, or null when none is left. */
    Map<String, Object> useProp(int uid, String prop) {
        Row u = user(uid);
        if (u == null || u.i(prop) <= 0) return null;
        u.put(prop, u.i(prop) - 1);
        t("usage").add(new Row().set("uid", uid, "kind", prop));
        return o("propCount", u.i(prop), "propNum", u.i(prop), "shareTaskCompleted", 0, "score", 0, "serviceLife", 30,
                "unit", "张", "name", propName(prop), "description", "", "specifications", "", "goodsID", 0, "propPrize", 0);
    }

    private String propName(String prop) {
        for (Map<String, Object> p : db.dictList("propProducts")) if (prop.equals(p.get("prop"))) return String.valueOf(p.get("productName"));
        return prop;
    }

    /** A job refresh: the daily free ones first, then a refresh card when useProp is set. */
    Map<String, Object> refresh(int uid, boolean useProp) {
        if (refreshLeft(uid) > 0) {
            t("usage").add(new Row().set("uid", uid, "kind", "refresh"));
            return ok("msg", "刷新成功", "refreshJobCount", refreshLeft(uid), "propCount", quota(uid, "propRefreshJob"), "shareTaskCompleted", 0);
        }
        if (useProp) {
            Map<String, Object> used = useProp(uid, "propRefreshJob");
            if (used != null) return ok("msg", "刷新成功", "refreshJobCount", 0, "propCount", used.get("propCount"), "usePropResult", used, "shareTaskCompleted", 0);
        }
        Map<String, Object> f = fail("今日刷新次数已用完，可使用刷新卡");
        f.put("refreshJobCount", 0);
        f.put("propCount", quota(uid, "propRefreshJob"));
        return f;
    }

    // ---- products and orders

    private Map<String, Object> product(String list, int id) {
        for (Map<String, Object> p : db.dictList(list)) if (Db.toInt(p.get("id"), 0) == id) return p;
        return null;
    }

    private Row newOrder(Req r, String payType) {
        int catalog = r.i("orderCatalog");
        int uid = r.id("order.uid", "uid");
        int pid = catalog == 1 ? r.id("memberProduct.id", "productId") : catalog == 2 ? r.id("propProduct.id", "productId", "gid")
                : r.id("scoreProduct.id", "productId");
        String list = catalog == 1 ? "memberProducts" : catalog == 2 ? "propProducts" : "scoreProducts";
        Map<String, Object> p = product(list, pid);
        if (user(uid) == null || p == null) return null;
        // A recharge sends the product's coin count as productNum: one product is bought.
        int num = catalog == 3 ? 1 : Math.max(1, r.i("productNum", 1));
        double price = Double.parseDouble(String.valueOf(p.get("presentPrice"))) * num;
        // The sums the app sent (Alipay's form names them order.*): what is left to pay after the coins it deducts, and that deduction.
        String w = r.has("order.payMoney") ? "order." : "";
        return t("orders").add(new Row().set("orderSn", "SN" + System.currentTimeMillis() + (int) (Math.random() * 1000), "uid", uid,
                "orderCatalog", catalog, "productId", pid, "productNum", num, "productName", p.get(catalog == 1 ? "memberName" : "productName"),
                "orderMoney", price, "payMoney", r.has(w + "payMoney") ? r.d(w + "payMoney") : price, "districtMoney", r.d(w + "districtMoney"), "orderFrom", r.i("order.orderFrom", r.i("orderFrom")),
                "terminal", r.i("terminal"), "gmId", r.s("gmId", ""), "payType", payType, "status", 0, "endTime", "", "remark", ""));
    }

    private Row order(String sn) {
        return sn == null ? null : t("orders").first(o -> sn.equals(o.s("orderSn")));
    }

    /** Grants what an order bought and marks it paid. */
    private void settle(Row o) {
        if (o.i("status") == 1) return;
        int uid = o.i("uid");
        Row u = user(uid);
        int catalog = o.i("orderCatalog");
        if (catalog == 1) {
            Map<String, Object> p = product("memberProducts", o.i("productId"));
            Row cur = membership(uid);
            long start = cur == null ? System.currentTimeMillis() : cur.l("endMs");
            long end = start + DAY_MS * Db.toInt(p.get("validityTime"), 30) * o.i("productNum");
            if (cur != null) cur.set("endMs", end, "endTime", Db.fmt(end));
            else t("members").add(new Row().set("uid", uid, "memberLevelId", p.get("memberLevelId"), "memberName", p.get("memberName"),
                    "startMs", start, "startTime", Db.fmt(start), "endMs", end, "endTime", Db.fmt(end),
                    "releaseJobTotal", p.get("releaseJobTotal"), "refreshJobTotal", p.get("refreshJobTotal"),
                    "phoneTotal", p.get("phoneTotal"), "chatTotal", p.get("chatTotal")));
            o.set("endTime", Db.fmt(end), "remark", p.get("memberName") + "开通成功");
        } else if (catalog == 2) {
            Map<String, Object> p = product("propProducts", o.i("productId"));
            String prop = String.valueOf(p.get("prop"));
            u.put(prop, u.i(prop) + Db.toInt(p.get("goodsNum"), 1) * o.i("productNum"));
            o.set("remark", p.get("productName") + "购买成功");
        } else {
            Map<String, Object> p = product("scoreProducts", o.i("productId"));
            score(uid, Db.toInt(p.get("productNum"), 0) * o.i("productNum"), "充值");
            o.set("remark", "充值成功");
        }
        o.set("status", 1, "payTime", Db.now());
    }

    boolean markPaid(String orderSn) {
        synchronized (srv) {
            Row o = order(orderSn);
            if (o == null) return false;
            settle(o);
            return true;
        }
    }

    // ---- tasks and grades

    private Map<String, Object> task(String type, String msg, int cur, int next, int reward, boolean done) {
        return o("taskType", type, "msg", msg, "currentNumber", cur, "nextNumber", next, "reward", String.valueOf(reward),
                "rewards", List.of(String.valueOf(reward)), "isFinished", done ? 1 : 0, "auth", 0, "checkInDays", 0);
    }

    private int checkInDays(int uid) {
        int n = 0;
        long day = System.currentTimeMillis();
        while (true) {
            String d = Db.fmt(day).substring(0, 10);
            if (t("checkins").count(c -> c.i("uid") == uid && c.s("createTime").startsWith(d)) == 0) break;
            n++;
            day -= DAY_MS;
        }
        return n;
    }

    private boolean doneToday(int uid, String from) {
        String day = Db.today();
        return t("scores").count(s -> s.i("uid") == uid && from.equals(s.s("fromStr")) && s.s("createTime").startsWith(day)) > 0;
    }

    private String inviteCode(int uid) {
        return String.valueOf(10000000 + uid);
    }

    private Map<String, Object> grade(int uid, int type) {
        Row u = user(uid);
        int score = u == null ? 0 : u.i("score");
        int g = Account.grade(score);
        int[] need = {0, 200, 800, 2000, 2000};
        List<Map<String, Object>> rule = db.dictList("gradeRules");
        String head = u == null ? "" : u.s("head"), name = u == null ? "" : u.s("name");
        int chats = t("chats").count(c -> type == 2 ? c.i("hrUid") == uid : c.i("uid") == uid);
        Map<String, Object> d = o("grade", g, "nextGrade", Math.min(4, g + 1), "name", Account.GRADE_NAMES[g], "gradeHead", head,
                "userName", name, "userHead", head, "conOneCount", score, "totalConOneCount", need[Math.min(4, g)],
                "conOneMsg", "积分达到" + need[Math.min(4, g)], "conTwoCount", chats, "totalConTwoCount", 10 * g, "conTwoMsg", "沟通" + 10 * g + "次",
                "prerogative", new ArrayList<>(), "nextPrerogative", new ArrayList<>(), "ranking", 0,
                "prerogatives", new ArrayList<>(), "scoreAdd", o("condition", 2, "msg", "每日额外领取等级积分", "value", doneToday(uid, "等级加成") ? 0 : 2 * g));
        return ok("details", d, "rule", rule);
    }

    @Override
    void register() {
        on("api/user/everydayLogin3.do", r -> {
            int uid = r.id("uid");
            Row u = user(uid);
            if (u == null) return o("status", -3, "no", -3);
            u.set("lastLogin", Db.now());
            if (r.d("lat") != 0) u.set("lat", r.d("lat"), "lng", r.d("lng"));
            boolean first = !doneToday(uid, "每日登录");
            if (first) score(uid, 5, "每日登录");
            Map<String, Object> pop = db.dictList("popups").isEmpty() ? null : Account.withBase(db.dictList("popups").get(0), r);
            boolean seenPop = pop != null && t("popclicks").count(c -> c.i("uid") == uid && c.i("popUpId") == Db.toInt(pop.get("id"), 0)) > 0;
            // status 1 only for the day's first login (the day's popup or scratch card follow it).
            return ok("status", first ? 1 : 0, "score", first ? 5 : 0, "hint", first ? "每日登录 +5积分" : "",
                    "ggl", "http://" + r.host + "/h5/activity/scratch.html", "shareGGL", "http://" + r.host + "/h5/share/gift.html",
                    "entryPopUp", seenPop ? null : pop, "rewardMap", o("count", first ? 5 : 0, "name", "积分", "imgUrl", "", "time", Db.today()));
        });
        // The daily scratch card (posted by the H5 page h5/activity/scratch.html).
        on("api/activity/scratchCard.do", r -> {
            int uid = Codec.id(r.s("uid"));
            if (user(uid) == null) return fail("用户不存在");
            if (doneToday(uid, "刮刮乐")) return fail("今天已经刮过了，明天再来");
            int n = 5 + (int) (Math.random() * 16);
            score(uid, n, "刮刮乐");
            return ok("score", n, "msg", "恭喜获得" + n + "积分");
        });
        on("api/user/clickPopUp.do", r -> {
            t("popclicks").add(new Row().set("uid", r.id("uid"), "popUpId", r.i("popUpId")));
            return ok();
        });
        on("api/activity/receiveReward.do", r -> {
            int uid = r.id("uid");
            if (user(uid) == null) return fail("用户不存在");
            String day = Db.today();
            if (t("checkins").count(c -> c.i("uid") == uid && c.s("createTime").startsWith(day)) > 0) {
                Map<String, Object> f = fail("今天已签到");
                f.put("checkInDays", checkInDays(uid));
                return f;
            }
            t("checkins").add(new Row().set("uid", uid));
            int days = checkInDays(uid);
            // The week's ladder the sign-in dialogs announce: coins, a chat card on day 4, a refresh
            // card on day 6, and on day 7 the 200-coin prize (sevenDayReward 1).
            int nth = (days - 1) % 7 + 1;
            int[] coins = {10, 15, 20, 0, 40, 0, 200};
            Row u = user(uid);
            if (nth == 4) u.put("propTalk", u.i("propTalk") + 1);
            if (nth == 6) u.put("propRefreshJob", u.i("propRefreshJob") + 1);
            score(uid, coins[nth - 1], "签到");
            return ok("checkInDays", days, "sevenDayReward", nth == 7 ? 1 : 0, "msg", "签到成功");
        });
        on("api/user/getScoreLogs.do", r -> {
            int uid = r.id("uid"), flag = r.i("flag");
            List<Row> l = Db.newestFirst(t("scores").where(s -> s.i("uid") == uid && (flag == 0 || s.i("flag") == flag)));
            List<Row> pg = Db.slice(Db.afterId(l, r.i("last"), true), 0, 20);
            List<Map<String, Object>> out = new ArrayList<>();
            // A row's flag tells where it was made (1 = on iOS); all rows here come from this app.
            for (Row s : pg) out.add(o("id", s.i("id"), "createTime", s.s("createTime"), "flag", 0, "fromStr", s.s("fromStr"), "score", s.i("score")));
            return ok("results", out, "last", Db.lastId(pg));
        });
        on("api/user/getTaskCenter.do", r -> {
            int uid = r.id("uid");
            Row u = user(uid);
            if (u == null) return fail("用户不存在");
            boolean signed = t("checkins").count(c -> c.i("uid") == uid && c.s("createTime").startsWith(Db.today())) > 0;
            boolean shared = doneToday(uid, "分享");
            int chats = t("chats").count(c -> (c.i("uid") == uid || c.i("hrUid") == uid) && c.s("createTime").startsWith(Db.today()));
            // Titles in taskType, as the task centre shows them; lists in the order and sizes it reads.
            Map<String, Object> sign = task("每日签到", "", signed ? 1 : 0, 1, 5, signed);
            sign.put("checkInDays", checkInDays(uid));
            List<Map<String, Object>> every = List.of(sign, task("每日沟通3次", "", Math.min(3, chats), 3, 10, chats >= 3),
                    task("分享招聘海报", "", shared ? 1 : 0, 1, 10, shared));
            Row e = entOf(uid);
            int auth = e == null ? 0 : e.i("auth");
            boolean hasJob = t("jobs").count(j -> j.i("userId") == uid) > 0;
            Map<String, Object> licence = task("营业执照认证", "", auth == 1 ? 1 : 0, 1, 50, auth == 1);
            licence.put("auth", auth);
            List<Map<String, Object>> info = List.of(task("完善企业信息", "", e == null ? 0 : 1, 1, 20, e != null), licence,
                    task("发布首个职位", "", hasJob ? 1 : 0, 1, 50, hasJob),
                    task("发布企业视频", "", videoCount(uid, 0) > 0 ? 1 : 0, 1, 200, videoCount(uid, 0) > 0));
            int g = Account.grade(u.i("score"));
            List<Map<String, Object>> grades = new ArrayList<>();
            String[] gradeTitles = {"每日等级礼包", "每周等级礼包", "等级积分加成"};
            for (int f = 1; f <= 3; f++) {
                int iflag = f;
                grades.add(task(gradeTitles[f - 1], String.valueOf(f == 1 ? 1 : 2), g, g + 1, 10 * f,
                        t("gradeRewards").count(x -> x.i("uid") == uid && x.i("grade") == g && x.i("iflag") == iflag) > 0));
            }
            int invited = t("users").count(x -> inviteCode(uid).equals(x.s("invitedBy")));
            return ok("task", sign, "everyDayTask", every, "infoTask", info, "achievementTask", new ArrayList<>(),
                    "gradeTask", grades,
                    "invitationFriend", task("invite", "邀请好友", invited, invited + 1, 50, false),
                    "score", u.i("score"), "grade", Account.grade(u.i("score")), "rank", 0, "city", db.area(u.get("userCity")));
        });
        srv.onInterfaceUrl("GETCREDITSTASK", r -> {
            int uid = r.id("uid");
            Row u = user(uid);
            if (u == null) return fail("用户不存在");
            return ok("score", u.i("score"), "rank", 0, "share", doneToday(uid, "分享") ? 1 : 0,
                    "chat", t("chats").count(c -> c.i("uid") == uid || c.i("hrUid") == uid), "rc", resumeOf(uid) == null ? 0 : 1,
                    "inputInviteCoded", u.s("invitedBy").isEmpty() ? 0 : 1, "propTalk", u.i("propTalk"), "propCallPhone", u.i("propCallPhone"),
                    "propRefreshJob", u.i("propRefreshJob"), "canFirstCreateJob", t("jobs").count(j -> j.i("userId") == uid) == 0 ? 1 : 0);
        }, "api/user/getMyCreditsTask.do");
        on("api/userGrade/getUserGradeById.do", r -> grade(r.i("id"), r.i("type", 1)));
        on("api/userGrade/receiveGradeReward.do", r -> {
            int uid = r.id("uid"), g = r.i("grade");
            Row u = user(uid);
            if (u == null || Account.grade(u.i("score")) < g) return fail("尚未达到该等级");
            int iflag = r.i("iflag");
            if (t("gradeRewards").count(x -> x.i("uid") == uid && x.i("grade") == g && x.i("iflag") == iflag) > 0) return fail("奖励已领取");
            t("gradeRewards").add(new Row().set("uid", uid, "grade", g, "iflag", iflag));
            u.put("propRefreshJob", u.i("propRefreshJob") + 1);
            return ok("msg", "领取成功");
        });
        srv.onInterfaceUrl("RECEIVESCOREADD", r -> {
            int uid = r.id("uid");
            if (doneToday(uid, "等级加成")) return fail("今日已领取");
            score(uid, 2 * Account.grade(user(uid) == null ? 0 : user(uid).i("score")), "等级加成");
            return ok();
        }, "api/userGrade/receiveScoreAdd.do");
        BackendServer.H share = r -> {
            int uid = r.id("uid", "userId");
            if (user(uid) == null) return ok();
            t("shares").add(new Row().set("uid", uid, "path", r.path));
            if (!doneToday(uid, "分享")) score(uid, 10, "分享");
            return ok();
        };
        on("api/user/shareTask.do", share);
        on("api/user/newShare.do", share);
        on("api/user/saveSharePageStatistics.do", share);
        srv.onInterfaceUrl("HONORSHARE", share, "api/user/honorShare.do");
        // Path named by the app's SyridexUtil.shareAddProp: one refresh card for the first share of a day.
        on("api/user/shareAddProp.do", r -> {
            int uid = r.id("uid");
            Row u = user(uid);
            if (u == null) return fail("用户不存在");
            if (doneToday(uid, "分享得道具")) return ok("msg", "今日已领取");
            t("scores").add(new Row().set("uid", uid, "score", 0, "flag", 2, "fromStr", "分享得道具", "type", u.i("identities")));
            u.put("propRefreshJob", u.i("propRefreshJob") + 1);
            return ok("msg", "获得职位刷新卡1张", "propCount", u.i("propRefreshJob"));
        });
        srv.onInterfaceUrl("EVERYDAYGIFTSHARE", r -> {
            int uid = r.id("uid");
            if (doneToday(uid, "每日礼包分享")) return fail("今日已领取");
            score(uid, 10, "每日礼包分享");
            return ok();
        }, "api/user/everydayGiftShare.do");
        on("api/friendsSupport/getSupportShareInfo.do", r -> {
            int uid = r.id("userId");
            Row u = user(uid);
            if (u == null) return fail("用户不存在");
            Row log = t("shares").add(new Row().set("uid", uid, "channel", r.s("shareChannel", ""), "path", r.path));
            Row res = resumeOf(uid);
            Row e = entOf(uid);
            Row j = t("jobs").first(x -> x.i("userId") == uid && x.i("status") == 1 && x.i("deleted") == 0);
            return ok("detail", o("shareLogId", log.i("id"), "name", u.s("name"), "head", u.s("head"),
                    "degree", res == null ? 0 : res.i("degree"), "exp", res == null ? 0 : res.i("exp"),
                    "highlight", res == null ? "" : res.s("highlights"), "enterprise", e == null ? "" : e.s("fullName"),
                    "job", j == null ? "" : j.s("jobName"), "address", e == null ? "" : e.s("cityStr") + e.s("districtStr")));
        });
        srv.onInterfaceUrl("INPUTINVITECODE", r -> {
            int uid = r.id("uid");
            Row u = user(uid);
            String code = r.s("code", "").trim();
            Row inviter = t("users").first(x -> inviteCode(x.i("id")).equalsIgnoreCase(code));
            if (u == null || inviter == null) return fail("邀请码不存在");
            if (inviter.i("id") == uid) return fail("不能填写自己的邀请码");
            if (!u.s("invitedBy").isEmpty()) return fail("您已填写过邀请码");
            u.set("invitedBy", inviteCode(inviter.i("id")));
            score(uid, 20, "填写邀请码");
            score(inviter.i("id"), 50, "邀请好友");
            return ok("msg", "填写成功 +20积分");
        }, "share/inputInviteCode.do");
        on("share/getInviteInfo.do", r -> {
            int uid = Codec.id(r.s("uid"));
            if (user(uid) == null) return fail("用户不存在");
            int invited = t("users").count(x -> inviteCode(uid).equals(x.s("invitedBy")));
            int received = t("inviteRewards").count(x -> x.i("uid") == uid);
            return ok("inviteCode", inviteCode(uid), "inviteCount", invited, "receivedCount", received, "canReceive", Math.max(0, invited - received));
        });
        on("share/receiveInviteReward.do", r -> {
            int uid = Codec.id(r.s("uid"));
            int invited = t("users").count(x -> inviteCode(uid).equals(x.s("invitedBy")));
            int received = t("inviteRewards").count(x -> x.i("uid") == uid);
            int n = Math.min(Math.max(1, r.i("count", 1)), invited - received);
            if (n <= 0) return fail("暂无可领取的奖励");
            for (int i = 0; i < n; i++) t("inviteRewards").add(new Row().set("uid", uid));
            Row u = user(uid);
            u.put("propTalk", u.i("propTalk") + n);
            return ok("msg", "领取成功");
        });
        BackendServer.H mall = r -> ok("url", "http://" + r.host + "/h5/pointsMall.html?uid=" + r.id("uid", "uId") + "&type=" + r.i("type"));
        srv.onInterfaceUrl("POINTSMALL", mall, "api/pointsmall/getPointsMallUrl.do");
        on("api/pointsmall/getAutoLoginUrl.do", mall);

        // ---- members, props, coins
        on("api/pay/getMemberProductInfo.do", r -> {
            Row u = user(r.id("uid"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : db.dictList("memberProducts"))
                if (!r.has("group") || Db.toInt(p.get("group"), 0) == r.i("group")) out.add(p);
            return ok("members", out, "user", u == null ? o() : o("id", u.i("id"), "name", u.s("name"), "head", u.s("head"),
                    "enterpriseScore", u.i("score"), "userScore", u.i("score"), "memberId", memberLevel(u.i("id"))));
        });
        on("api/enterprise/getMemberInfo.do", r -> {
            int uid = r.id("eid", "uid");
            Row m = membership(uid);
            // Each xxxCount is what has been used of xxxTotal (the member centre shows total - count).
            int online = t("jobs").count(j -> j.i("userId") == uid && j.i("status") == 1 && j.i("deleted") == 0)
                    + t("ptjobs").count(j -> j.i("userId") == uid && j.i("status") == 1 && j.i("deleted") == 0);
            if (m == null) return ok("memberLevelName", "", "startTime", "", "endTime", "", "releaseJobTotal", FREE_RELEASE,
                    "releaseJobCount", online, "refreshJobTotal", FREE_REFRESH_PER_DAY, "refreshJobCount", usedToday(uid, "refresh"),
                    "phoneTotal", 0, "phoneCount", 0, "chatTotal", 0, "chatCount", 0);
            return ok("memberLevelName", m.s("memberName"), "startTime", m.s("startTime"), "endTime", m.s("endTime"),
                    "releaseJobTotal", releaseAllowance(uid), "releaseJobCount", online,
                    "refreshJobTotal", refreshAllowance(uid), "refreshJobCount", usedToday(uid, "refresh"),
                    "phoneTotal", m.i("phoneTotal"), "phoneCount", usedToday(uid, "propCallPhone"),
                    "chatTotal", m.i("chatTotal"), "chatCount", usedToday(uid, "propTalk"));
        });
        srv.onInterfaceUrl("GETMYUSERMEMBERINFO", r -> {
            int uid = r.id("uid");
            Row u = user(uid);
            if (u == null) return fail("用户不存在");
            Row m = membership(uid);
            List<Map<String, Object>> priv = new ArrayList<>();
            for (Map<String, Object> p : db.dictList("memberPrivileges")) {
                // Who else used the privilege: the other members.
                List<Map<String, Object>> rec = new ArrayList<>();
                for (Row x : t("members").where(x -> x.l("endMs") > System.currentTimeMillis() && x.i("uid") != uid)) {
                    Row xu = user(x.i("uid"));
                    if (xu != null && rec.size() < 5) rec.add(o("uesrId", xu.i("id"), "userName", xu.s("name"), "userHead", xu.s("head")));
                }
                p.put("records", rec);
                priv.add(p);
            }
            return ok("endTime", m == null ? "" : m.s("endTime"), "integrity", integrity(resumeOf(uid), u), "memberIcon", "",
                    "memberPrivileges", priv, "userHead", u.s("head"), "userName", u.s("name"));
        }, "api/user/getUserMemberInfo.do");
        srv.onInterfaceUrl("GETPROPPRODUCTINFO", r -> {
            Row u = user(r.id("uid"));
            int gid = r.i("gid");
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> goods = null;
            for (Map<String, Object> p : db.dictList("propProducts")) if (gid == 0 || Db.toInt(p.get("goodsId"), 0) == gid) {
                list.add(p);
                if (goods == null) goods = o("name", p.get("productName"), "description", p.get("description"), "imageUrl", p.get("imageUrl"));
            }
            return ok("list", list, "goods", goods, "enterpriseScore", u == null ? 0 : u.i("score"));
        }, "api/pay/getPropProductInfo.do");
        on("api/user/getEnterpriseScoreDetail.do", r -> {
            Row u = user(r.id("uid"));
            return ok("androidEnterpriseScore", u == null ? 0 : u.i("score"), "iosEnterpriseScore", 0,
                    "rechargeInstruction", db.dictValue("rechargeInstruction"), "scoreProductList", db.dictList("scoreProducts"));
        });
        on("api/pay/getPayList.do", r -> {
            int uid = r.id("uid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row o : Db.newestFirst(t("orders").where(o -> o.i("uid") == uid && (!r.has("orderFrom") || o.i("orderFrom") == r.i("orderFrom"))))) {
                Map<String, Object> m = new java.util.LinkedHashMap<>(o);
                m.remove("createMs");
                out.add(m);
            }
            return ok("results", out);
        });
        on("api/pay/passCityAndMember.do", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("用户不存在");
            return ok();
        });
        srv.onInterfaceUrl("SIGNPRAMS", r -> {
            Row o = newOrder(r, "alipay");
            if (o == null) return fail("商品不存在");
            // Not signed by any merchant: the Alipay stand-in answers unpaid.
            return ok("orderSn", o.s("orderSn"), "orderStr", "out_trade_no=" + o.s("orderSn") + "&total_amount=" + o.d("payMoney") + "&subject=" + o.s("productName"));
        }, "api/pay/getAlipaySign.do");
        srv.onInterfaceUrl("GETPREPAYIDSIGN", r -> {
            Row o = newOrder(r, "wechat");
            if (o == null) return fail("商品不存在");
            // A real WeChat Pay backend signs these fields with a merchant key and returns a
            // prepay id that WeChat issued. This one sends fixed "local" values for appid and
            // partnerid, a made-up prepayid, and a random string as the sign. The WeChat SDK
            // therefore cannot start a real payment with them, and the order stays unpaid until
            // markPaid is called.
            String nonce = UUID.randomUUID().toString().replace("-", "");
            return ok("orderSn", o.s("orderSn"), "sign", "local-" + nonce.substring(0, 16), "partnerid", "local", "prepayid", "wx" + o.s("orderSn"),
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "appid", "local");
        }, "api/pay/getPrepayIdSign.do");
        srv.onInterfaceUrl("SCOREEXCHANG", r -> {
            Row o = newOrder(r, "coins");
            if (o == null) return fail("商品不存在");
            Row u = user(o.i("uid"));
            boolean company = o.i("orderFrom") != 2;
            // One purse: the 班币 (credits) the account page, the "mine" screens and the ledger show.
            int cost = (int) Math.round(o.d("orderMoney") * 100);
            if (u.i("score") < cost) {
                t("orders").remove(o.i("id"));
                return fail(company ? "班币不足" : "积分不足");
            }
            score(u.i("id"), -cost, "兑换" + o.s("productName"));
            o.set("payType", company ? "coins" : "credits", "payMoney", 0);
            settle(o);
            return ok("status", 1, "endTime", o.s("endTime"), "remark", o.s("remark"), "orderStr", "", "msg", "兑换成功");
        }, "api/pay/scoreExchange.do");
        BackendServer.H result = r -> {
            Row o = order(r.any("orderSn", "out_trade_no"));
            if (o == null) return fail("订单不存在");
            return o("no", 1, "status", o.i("status"), "endTime", o.s("endTime"), "remark", o.i("status") == 1 ? o.s("remark") : "未支付");
        };
        on("api/pay/getAlipayResult.do", result);
        on("api/pay/getWxPayResult.do", result);
        srv.onInterfaceUrl("GETPAYRESULT", result);
        srv.onInterfaceUrl("GETWXPAYFINDRESULT", result);
        on("api/shop/placeOrder.do", r -> {
            Row o = newOrder(r, "unpaid");
            return o == null ? fail("商品不存在") : ok("orderSn", o.s("orderSn"));
        });
    }
}
