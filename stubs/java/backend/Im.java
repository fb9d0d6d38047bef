/*
 * Part of the stand-in for the app's own HTTP backend (see BackendServer): the message store the
 * IM stand-in talks to (im/login, im/send, im/pull, im/recent, im/read), file uploads and their
 * download URLs (upload, files/…), the minimal H5 pages the app's WebViews open (h5/…), and the
 * mini-program QR codes (drawn locally as PNG).
 */
package backend;

import backend.Db.Row;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps chat messages, per-contact unread counters and uploaded file bytes in the shared tables
 * and in fields of this one handler, and numbers messages with the in-memory seq counter. im/send
 * adds a message and raises the receiver's unread count for that sender, and im/recent and im/read
 * later read or reset that count under the same "account|contact" key. Uploads come back only
 * through the files/ prefix on this same instance.
 */
final class Im extends Api {
    private long seq = 0;
    private final Map<String, byte[]> files = new HashMap<>();
    private int fileId = 0;

    Im(BackendServer srv) {
        super(srv);
    }

    /** The user behind an IM account ("u12" seeker side, "c12" employer side), or null. */
    private Row owner(String accid) {
        if (accid == null || accid.length() < 2) return null;
        Row u = user(Db.toInt(accid.substring(1), 0));
        if (u == null) return null;
        return accid.equals(u.s("uIMName")) || accid.equals(u.s("cIMName")) ? u : null;
    }

    private String unreadKey(String accid, String contact) {
        return accid + "|" + contact;
    }

    private Map<String, Object> msgView(Row m) {
        return o("seq", m.l("seq"), "uuid", m.s("uuid"), "from", m.s("from"), "to", m.s("to"), "type", m.s("type"),
                "content", m.get("content"), "attach", m.get("attach"), "time", m.l("time"), "ext", m.get("ext"));
    }

    /** Records the chat relation between a seeker account and an employer account. */
    private void relation(String from, String to, String attach) {
        String seeker = from.startsWith("u") ? from : to.startsWith("u") ? to : null;
        String hr = from.startsWith("c") ? from : to.startsWith("c") ? to : null;
        if (seeker == null || hr == null) return;
        Row seekerUser = owner(seeker), hrUser = owner(hr);
        if (seekerUser == null || hrUser == null) return;
        int jobId = 0, ptId = 0;
        try {
            Map<?, ?> a = BackendServer.GSON.fromJson(attach, Map.class);
            if (a != null) {
                jobId = Db.toInt(a.get("jobId"), 0);
                ptId = Db.toInt(a.get("partTimeJobId"), 0);
            }
        } catch (Exception ignored) {
        }
        Row c = chat(seekerUser.i("id"), hrUser.i("id"), jobId, ptId);
        c.set(from.startsWith("u") ? "userStatus" : "enterpriseStatus", 1);
    }

    @Override
    void register() {
        on("im/login", r -> {
            Row u = owner(r.s("accid"));
            String token = r.s("token", "");
            if (u == null) return o("status", 0, "msg", "帐号不存在");
            String password = r.s("accid").startsWith("u") ? u.s("uIMPassword") : u.s("cIMPassword");
            return password.equals(token) ? o("status", 1) : o("status", 0, "msg", "密码错误");
        });
        on("im/send", r -> {
            String from = r.s("from", ""), to = r.s("to", "");
            if (owner(from) == null || owner(to) == null) return o("status", 0, "msg", "帐号不存在");
            long time = r.has("time") ? Long.parseLong(r.s("time")) : System.currentTimeMillis();
            Row m = t("im").add(new Row().set("seq", ++seq, "uuid", r.s("uuid", java.util.UUID.randomUUID().toString()), "from", from, "to", to,
                    "type", r.s("type", "text"), "content", r.s("content"), "attach", r.s("attach"), "ext", r.s("ext"), "time", time));
            Row unread = t("imUnread").first(x -> unreadKey(to, from).equals(x.s("key")));
            if (unread == null) unread = t("imUnread").add(new Row().set("key", unreadKey(to, from), "n", 0));
            unread.put("n", unread.i("n") + 1);
            relation(from, to, r.s("attach", ""));
            relation(from, to, r.s("ext", ""));
            return o("status", 1, "seq", m.l("seq"), "time", time);
        });
        on("im/pull", r -> {
            String acc = r.s("accid", "");
            long since = r.has("since") ? Long.parseLong(r.s("since")) : 0;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row m : t("im").all()) if (m.l("seq") > since && (acc.equals(m.s("from")) || acc.equals(m.s("to")))) out.add(msgView(m));
            return o("status", 1, "messages", out);
        });
        on("im/recent", r -> {
            String acc = r.s("accid", "");
            Map<String, Row> last = new LinkedHashMap<>();
            for (Row m : t("im").all()) {
                if (acc.equals(m.s("from"))) last.put(m.s("to"), m);
                else if (acc.equals(m.s("to"))) last.put(m.s("from"), m);
            }
            List<Map.Entry<String, Row>> es = new ArrayList<>(last.entrySet());
            es.sort((a, b) -> Long.compare(b.getValue().l("seq"), a.getValue().l("seq")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Row> e : es) {
                Row m = e.getValue();
                Row unread = t("imUnread").first(x -> unreadKey(acc, e.getKey()).equals(x.s("key"))), who = owner(e.getKey());
                out.add(o("contactId", e.getKey(), "lastUuid", m.s("uuid"), "lastType", m.s("type"), "lastContent", m.get("content"),
                        "lastAttach", m.get("attach"), "time", m.l("time"), "unread", unread == null ? 0 : unread.i("n"),
                        "name", who == null ? "" : who.s("name"), "avatar", who == null ? "" : who.s("head")));
            }
            return o("status", 1, "contacts", out);
        });
        on("im/read", r -> {
            Row unread = t("imUnread").first(x -> unreadKey(r.s("accid", ""), r.s("contactId", "")).equals(x.s("key")));
            if (unread != null) unread.put("n", 0);
            return o("status", 1);
        });

        // ---- uploads
        on("upload", r -> {
            if (r.body == null || r.body.length == 0) return fail("文件为空");
            String name = r.s("name", "file").replaceAll("[^A-Za-z0-9._-]", "_");
            String id = (++fileId) + "-" + name;
            files.put(id, r.body);
            return o("status", 1, "no", 1, "url", "http://" + r.host + "/files/" + id);
        });
        srv.prefix("files/", r -> {
            String id = URLDecoder.decode(r.path.substring(r.path.indexOf("files/") + 6), "UTF-8");
            byte[] b = files.get(id);
            return b == null ? null : new BackendServer.Raw(type(id), b);
        });
        srv.prefix("h5/", this::page);
        BackendServer.H qr = r -> new BackendServer.Raw("image/png", qr(r.s("page", "pages/index/index") + "?scene=" + r.s("scene", "")));
        on("api/job/getUnlimitedForApp.do", qr);
        on("api/friendsSupport/getUnlimited.do", qr);
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    static byte[] png(BufferedImage img) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 280, 280);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        return png(img);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333}h1{font-size:20px}"
                + ".card{border:1px solid #eee;border-radius:8px;padding:12px;margin:8px 0}</style></head><body><h1>" + esc(title) + "</h1>"
                + body + "<script>var appUserId='',appToken='';function getAppData(u,t){appUserId=u;appToken=t;if(window.onAppData)onAppData(u);}</script></body></html>";
    }

    private static String card(String... lines) {
        StringBuilder b = new StringBuilder("<div class=\"card\">");
        for (String l : lines) if (l != null && !l.isEmpty()) b.append("<p>").append(esc(l)).append("</p>");
        return b.append("</div>").toString();
    }

    /** The H5 pages: share pages show the stored entity named by the (encrypted) id; the rest are static texts. */
    private Object page(Req r) throws Exception {
        String p = r.path.substring(r.path.indexOf("h5/") + 3);
        if (p.startsWith("images/")) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x2F80ED + 0x101010 * (Math.abs(p.hashCode()) % 5)));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            return new BackendServer.Raw("image/png", png(img));
        }
        if (p.startsWith("videos/")) {
            // A sample clip: an ISO media file, its ftyp box and a free box naming it (no tracks).
            byte[] name = p.getBytes(StandardCharsets.UTF_8);
            return new BackendServer.Raw("video/mp4", java.nio.ByteBuffer.allocate(32 + name.length).putInt(24)
                    .put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII))
                    .putInt(8 + name.length).put("free".getBytes(StandardCharsets.US_ASCII)).put(name).array());
        }
        Map<String, String> texts = new HashMap<>();
        for (Map<String, Object> m : db.dictList("h5Pages")) texts.put(String.valueOf(m.get("path")), m.get("title") + "\n" + m.get("text"));
        switch (p) {
            case "share/job.html": {
                Row j = t("jobs").get(Codec.id(r.s("id")));
                if (j == null) return html("职位不存在", "");
                Map<String, Object> v = jobView(j, 0, 0, 0);
                Map<?, ?> e = (Map<?, ?>) v.get("enterprise");
                return html(j.s("jobName"), card(Api.salaryStr(j.i("salaryMinimum"), j.i("salaryHighest")), String.valueOf(e.get("fullName")),
                        String.valueOf(v.get("showJobAddress")), j.s("description")));
            }
            case "share/enterprise.html": {
                Row e = ent(Codec.id(r.s("id")));
                if (e == null) return html("企业不存在", "");
                StringBuilder b = new StringBuilder(card(e.s("fullName"), e.s("intro"), e.s("cityStr") + e.s("districtStr") + e.s("street")));
                for (Row j : t("jobs").where(j -> j.i("enterpriseId") == e.i("id") && j.i("status") == 1 && j.i("deleted") == 0))
                    b.append(card(j.s("jobName"), Api.salaryStr(j.i("salaryMinimum"), j.i("salaryHighest"))));
                return html(e.s("fullName"), b.toString());
            }
            case "share/resume.html": {
                int uid = Codec.id(r.s("uid"));
                Row u = user(uid);
                if (u == null) return html("简历不存在", "");
                Map<String, Object> d = resumeDetail(resumeOf(uid), uid);
                StringBuilder pos = new StringBuilder();
                for (Object x : (List<?>) d.get("resumeExpectPositions")) pos.append(((Map<?, ?>) x).get("position1")).append(' ');
                return html(u.s("name") + "的简历", card(d.get("age") + "岁 " + d.get("degreeStr") + " " + d.get("expStr"),
                        "期望职位：" + pos, String.valueOf(d.getOrDefault("highlights", ""))));
            }
            case "share/video.html": {
                Row v = t("videos").get(Codec.id(r.s("id")));
                if (v == null) return html("视频不存在", "");
                return html(v.s("title").isEmpty() ? "视频" : v.s("title"), "<video controls width=\"100%\" poster=\"" + esc(v.s("photo")) + "\" src=\""
                        + esc(v.s("video")) + "\"></video>");
            }
            case "share/inviteCode.html":
            case "share/inviteFriend.html":
            case "inviteFriend.html": {
                int uid = Codec.id(r.s("uid"));
                Row u = user(uid);
                return html("邀请好友", card(u == null ? "" : u.s("name") + " 邀请你加入", u == null ? "" : "邀请码：" + (10000000 + uid)));
            }
            case "honorWall.html": {
                int uid = Codec.id(r.s("uid"));
                Row res = resumeOf(uid);
                StringBuilder b = new StringBuilder();
                if (res != null) for (Row h : t("honors").where(h -> h.i("resumeId") == res.i("id"))) b.append(card(h.s("name"), h.s("appGetTime"), h.s("honorExplain")));
                return html("荣誉墙", b.length() == 0 ? card("暂无荣誉") : b.toString());
            }
            case "activity/scratch.html": {
                String js = "<div class=\"card\" id=\"card\" style=\"text-align:center;background:#ddd;padding:40px\" onclick=\"scratch()\">点击刮开</div>"
                        + "<script>function q(k){var m=location.search.match(new RegExp('[?&]'+k+'=([^&]*)'));return m?decodeURIComponent(m[1]):'';}"
                        + "function scratch(){fetch('/api/activity/scratchCard.do',{method:'POST',headers:{'Content-Type':'application/x-www-form-urlencoded'},"
                        + "body:'uid='+encodeURIComponent(q('uid'))}).then(function(r){return r.json();}).then(onScratch);}"
                        + "function onScratch(r){var o=typeof r=='string'?JSON.parse(r):r;document.getElementById('card').innerText=o.msg||'网络错误';}</script>";
                return html("每日刮刮乐", js);
            }
            case "prop/myProp.html": {
                // The app hands the user id to the page (getAppData); the page asks for the stock through the app.
                Row u = user(Db.toInt(r.s("uid"), 0));
                String body = u == null ? "<div class=\"card\" id=\"props\">登录后查看</div>" : card("职位发布卡：" + u.i("propReleaseJob"),
                        "职位刷新卡：" + u.i("propRefreshJob"), "沟通卡：" + u.i("propTalk"), "电话卡：" + u.i("propCallPhone"));
                body += "<script>function onAppData(u){if(window.JsTest&&JsTest.getCommonData)JsTest.getCommonData(JSON.stringify("
                        + "{url:'api/user/getMyCreditsTask.do',data:{uid:u},callbackMethod:'onProps'}));}"
                        + "function onProps(r){var o=typeof r=='string'?JSON.parse(r):r;var e=document.getElementById('props');if(e&&o.status==1)"
                        + "e.innerText='职位刷新卡：'+o.propRefreshJob+'  沟通卡：'+o.propTalk+'  电话卡：'+o.propCallPhone;}</script>";
                return html("我的道具", body);
            }
            default: {
                String text = texts.get(p);
                if (text == null) return null;
                int nl = text.indexOf('\n');
                StringBuilder b = new StringBuilder();
                for (String para : text.substring(nl + 1).split("\\|")) b.append(card(para));
                return html(text.substring(0, nl), b.toString());
            }
        }
    }
}
