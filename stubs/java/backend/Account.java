/*
 * Part of the stand-in for the app's own HTTP backend (see BackendServer): accounts, sessions,
 * SMS codes, third-party bindings, "me" pages, and the configuration / dictionary / update
 * endpoints (server.md sections 1.1 and 1.12).
 */
package backend;

import backend.Db.Row;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Account extends Api {
    private static final long CODE_TTL_MS = 10 * 60 * 1000;
    private final SecureRandom rnd = new SecureRandom();
    /** phone → {code, sentAt}. */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();

    Account(BackendServer srv) {
        super(srv);
    }

    String lastCode(String phone) {
        synchronized (codes) {
            return lastCodes.get(phone);
        }
    }

    /** 1 ok, 0 wrong, 2 expired. */
    int check(String phone, String code) {
        synchronized (codes) {
            String[] c = codes.get(phone);
            if (c == null || code == null || !c[0].equals(code.trim())) return 0;
            if (System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_TTL_MS) return 2;
            return 1;
        }
    }

    private void consume(String phone) {
        synchronized (codes) {
            codes.remove(phone);
        }
    }

    /** Passwords are kept as SHA-256 digests, never as sent. */
    static String passwordDigest(String plain) {
        if (plain == null || plain.isEmpty()) return "";
        try {
            byte[] h = java.security.MessageDigest.getInstance("SHA-256").digest(plain.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String phone(Req r) {
        return Codec.phone(r.s("phone"));
    }

    Row newUser(String phone) {
        Row u = t("users").add(new Row().set("phone", phone, "password", "", "name", "", "head", "", "identities", 0,
                "gender", 1, "birthday", "", "weixin", "", "pubUserPhone", 0, "resumeIsSMS", 1, "score", 0, "enterpriseId", 0,
                "enterprisePosition", "", "workStatus", 1));
        int id = u.i("id");
        u.set("uIMName", "u" + id, "uIMPassword", UUID.randomUUID().toString().replace("-", ""),
                "cIMName", "c" + id, "cIMPassword", UUID.randomUUID().toString().replace("-", ""));
        notice(id, 1, "欢迎加入！完善简历，让更多企业看到你。");
        notice(id, 2, "欢迎加入！完善企业信息并发布职位，快速招到人才。");
        return u;
    }

    private Map<String, Object> loginModel(Row u, Req r) {
        u.set("token", UUID.randomUUID().toString().replace("-", ""), "lastLogin", Db.now(), "loggedOut", 0);
        if (r.has("deviceType")) u.set("deviceType", r.i("deviceType"), "appVersion", r.s("appVersion"), "phoneFirm", r.s("phoneFirm"));
        int id = u.i("id");
        Row res = resumeOf(id), pt = ptResumeOf(id), e = entOf(id);
        Map<String, Object> user = o("id", id, "phone", u.s("phone"), "name", u.s("name"), "head", u.s("head"),
                "age", age(u.s("birthday")), "identities", u.i("identities"), "userScore", u.i("score"),
                "enterpriseScore", u.i("score"), "loginType", u.i("loginType"), "easeMobName", u.s("uIMName"));
        Map<String, Object> m = ok("msg", "登录成功", "token", u.s("token"), "user", user,
                "uIMName", u.s("uIMName"), "uIMPassword", u.s("uIMPassword"), "cIMName", u.s("cIMName"), "cIMPassword", u.s("cIMPassword"),
                "uEaseMobName", u.s("uIMName"), "uEaseMobPassword", u.s("uIMPassword"), "cEaseMobName", u.s("cIMName"), "cEaseMobPassword", u.s("cIMPassword"),
                "resumeIsCreated", res == null ? "0" : "1", "resumeId", res == null ? 0 : res.i("id"), "ptrId", pt == null ? 0 : pt.i("id"),
                "enterpriseId", e == null ? 0 : e.i("id"), "enterpriseCompleted", e == null ? 0 : 1,
                "jobCount", e == null ? 0 : t("jobs").count(j -> j.i("enterpriseId") == e.i("id") && j.i("status") == 1 && j.i("deleted") == 0),
                "allJobsCount", e == null ? 0 : t("jobs").count(j -> j.i("enterpriseId") == e.i("id") && j.i("deleted") == 0),
                "auth", e == null ? 0 : e.i("auth"), "enterpriseAuth", e == null ? 0 : e.i("auth"), "license", e == null ? "" : e.s("license"),
                "refuses", refuses(e), "userGreetingSettings", greeting(u), "enterpriseBehavior", behavior());
        if (e != null) m.put("enterpriseAddress", o("id", e.i("id"), "province", e.i("province"), "city", e.i("city"), "district", e.i("district"),
                "street", e.s("street"), "isDelete", 0, "provinceStr", e.s("provinceStr"), "cityStr", e.s("cityStr"),
                "districtStr", e.s("districtStr"), "lng", e.d("lng"), "lat", e.d("lat")));
        return m;
    }

    /** A refused licence audit (app code 4) comes with the reviewer's reason. */
    List<Map<String, Object>> refuses(Row e) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (e != null && e.i("auth") == 4) {
            l.add(o("enterpriseAuth", 4, "reason", 1, "reasonStr", "营业执照照片不清晰", "other", "", "license", e.s("license")));
        }
        return l;
    }

    Map<String, Object> greeting(Row u) {
        return o("uid", u.i("id"), "userSet", u.i("userSet"), "enterpriseSet", u.i("enterpriseSet"),
                "uDefaultIDSet", u.i("uDefaultIDSet"), "eDefaultIDSet", u.i("eDefaultIDSet"),
                "greetingWordUser", o("word", u.s("greetingWordUser")), "greetingWordEnterprise", o("word", u.s("greetingWordEnterprise")));
    }

    static Map<String, Object> behavior() {
        Map<String, Object> m = o();
        for (String k : new String[]{"RELEASE_JOB", "REFRESH_JOB", "EDIT_JOB", "DELETE_JOB", "ONLINE_JOB", "TOP_JOB", "SHARE_JOB",
                "SHARE_ENTERPRISE", "INITIATE_CHAT", "PASSIVE_CHAT", "HISTORY_CHATS", "CONSUME_SCORE", "GET_SCORE",
                "CREDIT_VALUE_VISIBLE", "JOB_VISIBLE", "ENTERPRISE_VISIBLE", "ENTERPRISE_EDIT", "ENTERPRISE_USER_LOGIN",
                "ENTERPRISE_BEHAVIOR_TYPE", "SEE_RESUME_NOTIFY", "EDIT_VIDEO", "UPLOAD_VIDEO"}) {
            m.put(k, 0);
            m.put(Character.toLowerCase(k.charAt(0)) + k.substring(1), 0);
        }
        return m;
    }

    private Map<String, Object> bind(Row u, int type, String openId, String nick, String head) {
        String k = bindKey(type);
        Row other = t("users").first(x -> openId.equals(x.s(k + "OpenID")) && x.i("id") != u.i("id"));
        if (other != null) {
            Map<String, Object> m = fail("该账号已绑定其他手机号");
            m.put("no", -2);
            m.put("oldUser", o("head", other.s("head"), "name", other.s("name"), "phone", other.s("phone")));
            m.put("conUser", o("head", u.s("head"), "name", u.s("name"), "phone", u.s("phone")));
            m.put(k, o("nickName", nick, "thirdPartyHead", head));
            return m;
        }
        u.set(k + "OpenID", openId, k + "NickName", nick == null ? "" : nick, k + "Head", head == null ? "" : head);
        return ok("msg", "绑定成功", "isSubscribed", 0, "toEnterprise", 0, "toUser", 0);
    }

    /** loginType / type, as the app's sign-in and account screens send them: 1 WeChat, 2 Weibo, 3 QQ. */
    static String bindKey(int type) {
        return type == 3 ? "qq" : type == 2 ? "weibo" : "wechat";
    }

    @Override
    void register() {
        on("verifycode/sendCode.do", r -> {
            String phone = phone(r);
            if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
            String code = String.format("%06d", rnd.nextInt(1000000));
            synchronized (codes) {
                codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
                lastCodes.put(phone, code);
            }
            System.out.println("[backend] SMS verification code for " + phone + ": " + code);
            return ok("msg", "验证码已发送");
        });
        on("verifycode/checkCode.do", r -> {
            int c = check(phone(r), r.s("code"));
            return c == 1 ? ok() : o("status", c, "no", 0, "msg", c == 2 ? "验证码已过期" : "验证码错误");
        });
        on("api/user/checkPhoneAvailable.do", r -> {
            Row u = userByPhone(phone(r));
            return ok("exist", u == null ? 0 : 1, "hasPassword", u != null && !u.s("password").isEmpty() ? 1 : 0);
        });
        on("api/user/login.do", r -> {
            Row u = userByPhone(phone(r));
            if (u == null) return fail("该手机号尚未注册");
            if (u.s("password").isEmpty() || !u.s("password").equals(passwordDigest(r.s("password")))) return fail("密码错误");
            return loginModel(u, r);
        });
        on("api/user/verifyCodeLoginV351.do", r -> {
            String phone = phone(r);
            int c = check(phone, r.s("code"));
            if (c != 1) return o("status", 0, "no", 0, "msg", c == 2 ? "验证码已过期" : "验证码错误");
            consume(phone);
            Row u = userByPhone(phone);
            if (u == null) u = newUser(phone);
            if (r.any("openId") != null) {
                Map<String, Object> b = bind(u, r.i("loginType"), r.s("openId"), r.s("nickName"), r.s("head"));
                if (Db.toInt(b.get("no"), 1) == -2) return b;
                u.set("loginType", r.i("loginType"));
            }
            return loginModel(u, r);
        });
        on("api/user/forgotPassword.do", r -> {
            String phone = phone(r);
            int c = check(phone, r.s("code"));
            if (c != 1) return fail(c == 2 ? "验证码已过期" : "验证码错误");
            Row u = userByPhone(phone);
            if (u == null) return fail("该手机号尚未注册");
            consume(phone);
            u.set("password", passwordDigest(r.s("password")));
            return loginModel(u, r);
        });
        on("api/user/updatePassword.do", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("用户不存在");
            if (!u.s("password").equals(passwordDigest(r.s("oldPassword")))) return fail("原密码错误");
            if (r.s("newPassword", "").isEmpty()) return fail("请输入新密码");
            u.set("password", passwordDigest(r.s("newPassword")));
            return ok("msg", "修改成功");
        });
        on("api/user/setPassword.do", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("用户不存在");
            if (r.s("password", "").isEmpty()) return fail("请输入密码");
            u.set("password", passwordDigest(r.s("password")));
            return ok("msg", "设置成功");
        });
        on("api/user/updatePhone.do", r -> {
            Row u = user(r.id("uid"));
            String phone = Codec.phone(r.s("phone"));
            int c = check(phone, r.s("code"));
            if (u == null) return fail("用户不存在");
            if (c != 1) return fail(c == 2 ? "验证码已过期" : "验证码错误");
            if (userByPhone(phone) != null) return fail("该手机号已被注册");
            consume(phone);
            u.set("phone", phone);
            return ok("msg", "修改成功");
        });
        on("api/user/logout.do", r -> {
            Row u = user(r.id("uid"));
            if (u != null) u.set("token", "", "loggedOut", 1);
            return ok();
        });
        on("api/user/updateIdentities.do", r -> {
            Row u = user(r.id("id", "uid"));
            if (u == null) return fail("用户不存在");
            u.set("identities", r.i("identities"));
            return ok();
        });
        on("api/user/updateUserLocation.do", r -> {
            Row u = user(r.id("id", "uid"));
            if (u != null) u.set("lat", r.d("lat"), "lng", r.d("lng"));
            return ok();
        });
        on("api/user/updateLastLoginTime.do", r -> {
            Row u = user(r.id("uid", "id"));
            if (u != null) u.set("lastLogin", Db.now());
            return ok();
        });
        on("api/user/updatePubPhone.do", r -> {
            Row u = user(r.id("id", "uid"));
            if (u == null) return fail("用户不存在");
            u.set("pubUserPhone", r.i("pubUserPhone"));
            return ok();
        });
        on("api/user/switchSMS.do", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("用户不存在");
            u.set("resumeIsSMS", r.i("status"));
            return ok();
        });
        on("api/user/accountAndSecurity.do", r -> {
            Row u = user(r.id("userId", "uid"));
            if (u == null) return fail("用户不存在");
            Map<String, Object> m = ok("phone", u.s("phone"), "hasPw", !u.s("password").isEmpty());
            for (String k : new String[]{"wechat", "qq", "weibo"})
                m.put(k, o("nickName", u.s(k + "NickName"), "openID", u.s(k + "OpenID"), "thirdPartyHead", u.s(k + "Head")));
            return m;
        });
        on("api/user/thirdPartyLogin.do", r -> {
            String k = bindKey(r.i("loginType"));
            String openId = r.s("openId", "");
            Row u = openId.isEmpty() ? null : t("users").first(x -> openId.equals(x.s(k + "OpenID")));
            if (u == null) return fail("尚未绑定手机号");
            return loginModel(u, r);
        });
        on("api/user/thirdPartyBinding.do", r -> {
            Row u = user(r.id("UID", "uid"));
            if (u == null) return fail("用户不存在");
            return bind(u, r.i("type"), r.s("OpenID", ""), r.s("nickName"), r.s("thirdPartyHead"));
        });
        on("api/user/updateBinding.do", r -> {
            Row u = user(r.id("UID", "uid"));
            if (u == null) return fail("用户不存在");
            return bind(u, r.i("type"), r.s("OpenID", ""), r.s("nickName"), r.s("thirdPartyHead"));
        });
        on("api/user/changeBinding.do", r -> {
            Row u = user(r.id("UID", "uid"));
            if (u == null) return fail("用户不存在");
            String k = bindKey(r.i("type"));
            String openId = r.s("OpenID", "");
            for (Row x : t("users").where(x -> openId.equals(x.s(k + "OpenID")))) x.set(k + "OpenID", "", k + "NickName", "", k + "Head", "");
            return bind(u, r.i("type"), openId, r.s("nickName"), r.s("thirdPartyHead"));
        });
        on("api/user/thirdPartyUnBinding.do", r -> {
            Row u = user(r.id("userId", "uid"));
            if (u == null) return fail("用户不存在");
            String k = bindKey(r.i("type"));
            u.set(k + "OpenID", "", k + "NickName", "", k + "Head", "");
            return ok("msg", "解绑成功");
        });
        // One-key login is not reachable here (the one-key sign-in stand-in reports it unavailable).
        on("common/getDensityFreePhone.do", r -> fail("一键登录不可用，请使用验证码登录"));
        on("common/updateDeviceCode.do", r -> {
            Row u = user(r.id("uid"));
            if (u != null) u.set("deviceCode", r.s("code"), "device", r.s("device"), "market", r.s("market"));
            return ok();
        });
        on("api/user/getMeV381.do", this::meUser);
        on("api/enterprise/getMeV2.do", this::meEnterprise);
        on("api/user/updateGreetingSettings.do", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("用户不存在");
            boolean ent = r.i("type") == 2;
            u.set(ent ? "enterpriseSet" : "userSet", r.i("status"));
            if (r.has("defaultID")) u.set(ent ? "eDefaultIDSet" : "uDefaultIDSet", r.i("defaultID"));
            if (r.has("word")) u.set(ent ? "greetingWordEnterprise" : "greetingWordUser", r.s("word"));
            return ok();
        });
        on("api/user/saveOfflineReplyWord.do", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("用户不存在");
            String p = "offline" + r.i("iflag");
            u.set(p + "Word", r.s("word", ""), p + "Open", r.i("isOpen"), p + "Demo", r.i("demoNumber"));
            return ok();
        });
        on("api/user/getOfflineReplyWord.do", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("用户不存在");
            String p = "offline" + r.i("iflag");
            // The offline-reply screen reads the saved choice from "model".
            return ok("model", o("word", u.s(p + "Word"), "isOpen", u.i(p + "Open"), "demoNumber", u.i(p + "Demo")));
        });
        on("common/getGreetingWordBank.do", r -> {
            Row u = user(r.id("uid"));
            int type = r.i("type", 1);
            List<Map<String, Object>> words = new ArrayList<>();
            int chosen = u == null ? 0 : u.i(type == 2 ? "eDefaultIDSet" : "uDefaultIDSet");
            for (Map<String, Object> w : db.dictList(type == 2 ? "greetingWordsEnterprise" : "greetingWordsUser")) {
                w.put("choose", Db.toInt(w.get("id"), 0) == chosen);
                words.add(w);
            }
            Map<String, Object> m = ok("version", 1, "words", words);
            if (u != null) {
                m.put("greetingWord", o("word", u.s(type == 2 ? "greetingWordEnterprise" : "greetingWordUser")));
                m.put("greetingWordUser", o("word", u.s("greetingWordUser")));
            }
            return m;
        });

        // ---- configuration, dictionaries, update
        on("common/getSecretIndex.do", r -> ok("index", Codec.index()));
        on("common/getServerControls.do", r -> ok("version", 1, "detail", db.dictValue("serverControls")));
        on("common/getVideoServerControl.do", r -> ok("5", 1, "detail", db.dictValue("videoServerControl")));
        on("common/getExpectPositionControl.do", r -> ok("detail", db.dictValue("expectPositionControl")));
        on("common/checkAPPVersion.do", r -> {
            Map<String, Object> v = o();
            v.putAll(db.dictList("appVersion").get(0));
            // status 1 means "a newer version exists" to this caller; an unknown version is taken as current.
            String mine = r.s("v", "");
            boolean newer = !mine.isEmpty() && !mine.equals("null") && older(mine, String.valueOf(v.get("versionStr")));
            return o("status", newer ? 1 : 0, "identification", newer ? 1 : 0, "msg", newer ? "发现新版本" : "已是最新版本",
                    "content", v.get("content"), "downloadAddress", v.get("downloadAddress"), "versionStr", v.get("versionStr"),
                    "buttonType", newer ? v.get("buttonType") : 0, "hint", newer ? 1 : 0);
        });
        on("common/getDistrictJSON.do", r -> db.districts);
        on("common/getPositionList.do", r -> {
            Map<String, Object> m = ok("version", db.positions.get("version"));
            m.put("results", Db.norm(db.positions.get("results")));
            m.put("rpList", Db.norm(db.positions.get("rpList")));
            return m;
        });
        on("common/getPartTimePositionList.do", r -> ok("results", Db.norm(db.positions.get("partTime"))));
        on("api/partTimeResume/getPartTimeJobs", r -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Object g : (List<?>) Db.norm(db.positions.get("partTime"))) {
                Map<?, ?> gm = (Map<?, ?>) g;
                List<Map<String, Object>> items = new ArrayList<>();
                for (Object c : (List<?>) gm.get("children")) {
                    Map<?, ?> cm = (Map<?, ?>) c;
                    items.add(o("jobName", cm.get("name"), "positionFirst", gm.get("id"), "positionFirstName", gm.get("name"),
                            "positionSecond", cm.get("id"), "check", false));
                }
                groups.add(o("groupId", gm.get("id"), "groupName", gm.get("name"), "check", false, "pull", false, "partTimeJobOfGroupList", items));
            }
            return ok("partTimeJobs", groups);
        });
        on("common/getHotPositions.do", r -> ok("results", db.dictValue("hotPositions")));
        srv.onInterfaceUrl("GETHOTPOSITION", srv.find("common/getHotPositions.do"), "common/getHotPosition.do");
        srv.onInterfaceUrl("GETHOTPOSITIONCOMPANY", srv.find("common/getHotPositions.do"), "common/getHotPositionCompany.do");
        srv.onInterfaceUrl("GETHOTPOSITIONSEARCH", srv.find("common/getHotPositions.do"), "common/getHotPositionSearch.do");
        on("common/getIndustries.do", r -> ok("version", 100, "results", db.dictList("industries")));
        srv.onInterfaceUrl("GETINDUSTRY", srv.find("common/getIndustries.do"), "common/getIndustryList.do");
        on("common/getCommodities.do", r -> {
            List<Map<String, Object>> l = db.dictList("commodities");
            for (int i = 0; i < l.size(); i++) {
                l.get(i).put("index", i);
                l.get(i).put("select", false);
            }
            return ok("results", l);
        });
        on("common/getLabels.do", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : db.dictList("labels"))
                if (r.s("key") == null || r.s("key").isEmpty() || String.valueOf(l.get("key")).equals(r.s("key"))) out.add(l.get("name"));
            return ok("results", out);
        });
        on("common/getHotCities.do", r -> ok("results", db.dictValue("hotCities")));
        on("common/getHotCityEnterprise.do", r -> {
            String city = r.s("cityName", "");
            List<Map<String, Object>> names = new ArrayList<>();
            for (Row e : t("enterprises").all()) if (city.isEmpty() || e.s("cityStr").startsWith(city.replace("市", "")))
                names.add(o("enterpriseName", e.s("shortName").isEmpty() ? e.s("fullName") : e.s("shortName"), "enterpriseId", e.i("id")));
            return ok("results", o("cityName", city, "hotCityEnterprises", names));
        });
        on("common/getAppRegular.do", r -> ok("detail", db.dictValue("appRegular")));
        on("common/getInfoEncryptionV1.do", r -> ok("version", 1, "detail", o("uploadUrl", "upload")));
        on("common/getNewAppLink.do", r -> ok("link", db.dictList("appVersion").get(0).get("downloadAddress")));
        on("common/getMembersOpenCities.do", r -> ok("results", db.dictValue("hotCities")));
        on("common/getUploadSignature.do", r -> ok("msg", "local-upload-" + UUID.randomUUID()));
        on("common/getVideoGuides.do", r -> ok("results", db.dictValue("videoGuides")));
        on("api/memberResumeTemplate/getMemberResumeTemplate.do", r -> ok("obj", db.dictValue("resumeTemplates")));
        on("api/memberResumeTemplate/useSave.do", r -> ok());
        // Paths named by the app's SyridexUtil (install counter, search history).
        on("common/saveInstallCount.do", r -> {
            t("installs").add(new Row(r.plain()));
            return ok();
        });
        on("api/user/saveSearchPositionLog.do", r -> {
            Row u = user(r.id("uid"));
            if (u == null) return fail("用户不存在");
            u.put("searchLog" + r.i("type"), r.arr("searchs"));
            return ok();
        });
        on("api/user/insertFeedback.do", r -> {
            t("feedback").add(new Row(r.plain()));
            return ok("msg", "感谢您的反馈");
        });
        on("api/user/report.do", r -> {
            t("reports").add(new Row(r.plain()).set("kind", "user"));
            return ok("msg", "举报成功");
        });
        on("api/enterprise/report.do", r -> {
            t("reports").add(new Row(r.plain()).set("kind", "enterprise"));
            return ok("msg", "举报成功");
        });
        on("banner/getCustomBanners.do", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : db.dictList("banners"))
                if (!r.has("type") || Db.toInt(b.get("type"), 0) == r.i("type")) {
                    Map<String, Object> x = withBase(b, r);
                    // The banner's picture is its cover; its address is the page it opens.
                    x.put("cover", x.get("addr"));
                    x.put("addr", x.get("link"));
                    out.add(x);
                }
            return ok("results", out);
        });
        srv.onInterfaceUrl("BANNER2", r -> ok("results", areas(r, 1)), "api/job/getHomepageSpecialArea.do", "api/user/getHomepageSpecialArea.do");
        srv.onInterfaceUrl("BANNERCOMPANY", r -> ok("results", areas(r, 2)), "api/job/getHomepageSpecialAreaCompany.do", "api/user/getHomepageSpecialAreaCompany.do");
        srv.onInterfaceUrl("GETSTARTUP", r -> {
            Map<String, Object> s = db.dictList("startup").stream().filter(x -> Db.toInt(x.get("type"), 0) == r.i("type")).findFirst().orElse(null);
            if (s == null) return o("status", 0, "no", 0, "version", 1);
            return ok("version", 1, "detail", withBase(s, r));
        }, "common/getStartup.do");
        srv.onInterfaceUrl("GETJOBPROFILETEMPLATE", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : db.dictList("jobProfileTemplates"))
                if (!r.has("positionId") || Db.toInt(m.get("positionId"), 0) == r.i("positionId") || Db.toInt(m.get("positionId"), 0) == 0) out.add(m);
            return ok("result", out);
        }, "common/getJobProfileTemplate.do");
        BackendServer.H match = r -> {
            String q = r.s("search", "");
            boolean school = r.path.toLowerCase().contains("school");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : db.dictList(school ? "schools" : "majors"))
                if (String.valueOf(m.get("name")).contains(q)) out.add(m);
            return ok("result", out);
        };
        srv.onInterfaceUrl("MATCHSCHOOL", match, "api/user/matchSchool.do");
        srv.onInterfaceUrl("MATCHPROFESSION", match, "api/user/matchProfession.do");
        srv.onInterfaceUrl("VIDEO_RECORD_DEMO", r -> ok("videos", db.dictValue("videoDemos")), "common/getVideoRecordDemo.do");
        // The sample clips of the side asking (type 1 job seeker, 2 company).
        srv.onInterfaceUrl("GETVIDEODEMO", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : db.dictList("videoDemos")) if (r.i("type") == 0 || Db.toInt(d.get("type"), 0) == r.i("type")) out.add(d);
            return ok("results", out);
        }, "common/getVideoDemo.do");
    }

    /** Special-area banners for role 1 (seeker home) or 2 (employer home). */
    private List<Map<String, Object>> areas(Req r, int role) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : db.dictList("specialAreas")) if (Db.toInt(a.get("role"), 0) == role) out.add(withBase(a, r));
        return out;
    }

    /** Makes relative links ("h5/…", "files/…") absolute on the host the request came in on. */
    static Map<String, Object> withBase(Map<String, Object> m, Req r) {
        for (Map.Entry<String, Object> e : m.entrySet())
            if (e.getValue() instanceof String && (((String) e.getValue()).startsWith("h5/") || ((String) e.getValue()).startsWith("files/")))
                e.setValue("http://" + r.host + "/" + e.getValue());
        return m;
    }

    /** The upgrade tip, once per grade reached above the first, when the caller asks for it (isJudgeGrade=1). */
    private Map<String, Object> upGrade(Row u, Req r, String prefix) {
        int g = grade(u.i("score")), told = u.i("told" + prefix + "Grade");
        if (r.i("isJudgeGrade") != 1 || g <= Math.max(1, told)) return null;
        u.put("told" + prefix + "Grade", g);
        return o("grade", g, "name", GRADE_NAMES[g], "gradeHead", "");
    }

    private Object meUser(Req r) {
        Row u = user(r.id("uid", "eid", "id"));
        if (u == null) return o("status", -3, "no", -3, "msg", "请重新登录");
        int uid = u.i("id");
        if (r.path.contains("enterprise")) return meEnterprise(r);
        Row res = resumeOf(uid), pt = ptResumeOf(uid);
        List<Map<String, Object>> vids = new ArrayList<>();
        int see = 0, praise = 0;
        for (Row v : t("videos").where(v -> v.i("uid") == uid && v.i("deleted") == 0 && v.i("type") == 1)) {
            Map<String, Object> vv = videoView(v, uid);
            vids.add(vv);
            see += v.i("seeCount");
            praise += Db.toInt(vv.get("praiseCount"), 0);
        }
        Map<String, Object> m = ok("name", u.s("name"), "head", u.s("head"), "gender", u.i("gender"), "age", age(u.s("birthday")),
                "birthday", u.s("birthday"), "weixin", u.s("weixin"), "workStatus", res == null ? 1 : res.i("workStatus"),
                "frozenReason", "", "hasPw", !u.s("password").isEmpty(), "phoneIsOpen", u.i("pubUserPhone") == 1,
                "resumeIsOpen", open(res), "partTimeResumeIsOpen", pt != null && pt.i("isOpen") == 1,
                "resumeIsCreated", res == null ? 0 : 1, "resumeIsCompleted", res != null && res.i("completed") == 1 ? 1 : 0,
                "ptrIsCompleted", pt == null ? 0 : 1, "resumeVideoIsCreated", vids.isEmpty() ? 0 : 1, "resumeIsSMS", u.i("resumeIsSMS"),
                "integrity", integrity(res, u), "needUpdate", 0, "exp", res == null ? "" : db.name("resumeExperiences", res.get("exp")),
                "newExp", res == null ? "" : db.name("resumeExperiences", res.get("exp")), "degree", res == null ? "" : db.name("degrees", res.get("degree")),
                "chatCount", t("chats").count(c -> c.i("uid") == uid), "interviewsCount", t("interviews").count(i -> i.i("uid") == uid),
                "scoreCount", u.i("score"), "userMemberLevel", memberLevel(uid), "applyJobGrade", grade(u.i("score")),
                "applyJobGradeStr", "V" + grade(u.i("score")), "hasVideo", vids.isEmpty() ? 0 : 1, "ehv", 0,
                "videoTotalCount", vids.size(), "videoTotalNum", vids.size(), "videoSeeCount", see, "videoPraiseCount", praise,
                "videoFansCount", t("follows").count(f -> f.i("toUId") == uid), "videoList", vids, "videosCount", vids.size(),
                "urct", new ArrayList<>(), "upGrade", upGrade(u, r, "V"),
                "resumeId", res == null ? 0 : res.i("id"), "ptrId", pt == null ? 0 : pt.i("id"), "auth", 0, "enterpriseCompleted", 0);
        return m;
    }

    /** Whether dotted version a is below b ("1.2" < "1.10"); unreadable parts count as 0. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Db.toInt(x[i].replaceAll("\\D", ""), 0) : 0, q = i < y.length ? Db.toInt(y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    /** The grades' titles, shown after "V<grade>" (as in the grade rules). */
    static final String[] GRADE_NAMES = {"", "新手", "进阶", "熟练", "精英"};

    static int grade(int score) {
        return score >= 2000 ? 4 : score >= 800 ? 3 : score >= 200 ? 2 : 1;
    }

    private Object meEnterprise(Req r) {
        Row u = user(r.id("eid", "uid", "id"));
        if (u == null) return o("status", -3, "no", -3, "msg", "请重新登录");
        int uid = u.i("id");
        Row e = entOf(uid);
        int eid = e == null ? -1 : e.i("id");
        List<Map<String, Object>> vids = new ArrayList<>();
        for (Row v : t("videos").where(v -> v.i("uid") == uid && v.i("deleted") == 0 && v.i("type") == 2)) vids.add(videoView(v, uid));
        int propCount = srv.shop.quota(uid, "propRefreshJob");
        Map<String, Object> m = ok("head", u.s("head"), "name", u.s("name"), "weixin", u.s("weixin"), "hasPw", !u.s("password").isEmpty(),
                "enterprisePosition", u.s("enterprisePosition"), "enterpriseCompleted", e == null ? 0 : 1,
                "shortName", e == null ? "" : e.s("shortName"), "fullName", e == null ? "" : e.s("fullName"),
                "creditValue", e == null ? 0 : credit(e), "membershipLevel", memberLevel(uid), "memberName", memberLevel(uid) > 0 ? "会员" : "",
                "memberIcon", "", "auth", String.valueOf(e == null ? 0 : e.i("auth")), "authmsg", "", "enterpriseAuth", e == null ? 0 : e.i("auth"),
                "jobCount", t("jobs").count(j -> j.i("enterpriseId") == eid && j.i("status") == 1 && j.i("deleted") == 0),
                "allJobsCount", t("jobs").count(j -> j.i("enterpriseId") == eid && j.i("deleted") == 0),
                "partTimeJobCount", t("ptjobs").count(j -> j.i("userId") == uid && j.i("status") == 1 && j.i("deleted") == 0),
                "allPartTimeJobCount", t("ptjobs").count(j -> j.i("userId") == uid && j.i("deleted") == 0),
                "photosCount", e == null ? 0 : photos("enterprise", eid).size(), "videosCount", vids.size(), "myVideos", vids,
                "videos", vids, "videoTotalCount", vids.size(), "hasVideo", vids.isEmpty() ? 0 : 1,
                "enterpriseBehavior", behavior(), "license", e == null ? "" : e.s("license"), "enterpriseId", e == null ? 0 : eid,
                "refuses", refuses(e), "userProvince", u.s("userProvince"), "userCity", u.s("userCity"), "userDistrict", u.s("userDistrict"),
                "userProvinceStr", db.area(u.get("userProvince")), "userCityStr", db.area(u.get("userCity")), "userDistrictStr", db.area(u.get("userDistrict")),
                "chatCount", t("chats").count(c -> c.i("hrUid") == uid), "interviewsCount", t("interviews").count(i -> i.i("hrUid") == uid),
                "resumeMailingCount", t("mailings").count(x -> x.i("toUserId") == uid), "propCount", propCount,
                "scoreCount", u.i("score"), "resumeIsSMS", u.i("resumeIsSMS"), "frozenReason", "", "needUpdate", 0,
                "hiringGrade", grade(u.i("score")), "hiringGradeStr", "S" + grade(u.i("score")), "ifShowMember", 1,
                "upGrade", upGrade(u, r, "S"),
                "unCompletedTasks", new ArrayList<>(), "noticeUserHead", new ArrayList<>(), "noticeUserCount", 0,
                "firstCreate", t("jobs").count(j -> j.i("userId") == uid) == 0 ? 1 : 0, "integrity", 0,
                "resumeIsCreated", resumeOf(uid) == null ? 0 : 1, "resumeVideoIsCreated", videoCount(uid, 1) > 0 ? 1 : 0, "workStatus", 1);
        return m;
    }
}
