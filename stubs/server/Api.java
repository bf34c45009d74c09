// Stand-in server (see StandInServer): the API's endpoints and their in-memory data.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.StandInServer.Request;

/**
 * 接口与内存数据。实体都是 JSONObject；列表按 page/limit 分页。
 */
final class Api {

    interface Route {
        Object run(Request r, JSONObject me);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** 无需登录的接口 */
    private static final Set<String> OPEN = Set.of("/login", "/login/mobile", "/login/thirdapp", "/sendCode", "/resetPwd", "/logout");
    /** 资料中以分类 id 保存的字段 */
    private static final String[] CATEGORY_FIELDS = {"enterpriseType", "certification", "devCertification", "jobCertification", "jobTitle", "monitorLevel"};
    /** 完善资料时可改的字段 */
    private static final String[] EDITABLE = {"avatar", "businessCard", "email", "enterpriseName", "enterpriseType", "enterpriseTypeValue",
            "enterpriseId", "certification", "devCertification", "jobCertification", "jobTitle", "monitorLevel", "project", "province",
            "provinceId", "city", "cityId", "district", "districtId", "address", "latitude", "longitude", "synopsis", "coreTechnology",
            "linkmanPhone", "sex", "userDept"};
    private static final String PASSWORD = "^(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$";

    final List<JSONObject> users, roles, categories, tags, articles, attendances, messages, courses, joins, products, projects,
            operators, follows, collects;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final List<String> crashes = new ArrayList<>();
    final List<Map<String, String>> tracks = new ArrayList<>();
    String patchVersion;
    byte[] patch;

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId;

    Api(JSONObject seed) {
        users = list(seed, "users");
        roles = list(seed, "roles");
        categories = list(seed, "categories");
        tags = list(seed, "tags");
        articles = list(seed, "articles");
        attendances = list(seed, "attendances");
        messages = list(seed, "messages");
        courses = list(seed, "courses");
        joins = list(seed, "joins");
        products = list(seed, "products");
        projects = list(seed, "projects");
        operators = list(seed, "operators");
        follows = list(seed, "follows");
        collects = list(seed, "collects");
        JSONObject seedFiles = seed.getJSONObject("files");
        if (seedFiles != null) {
            seedFiles.forEach((k, v) -> {
                files.put(k, Base64.getDecoder().decode((String) v));
                fileTypes.put(k, "image/png");
            });
        }
        for (List<JSONObject> l : List.of(users, articles, messages, courses, products, projects, operators)) {
            for (JSONObject o : l) nextId = Math.max(nextId, Math.max(o.getIntValue("id"), o.getIntValue("uid")));
        }
        routes();
    }

    static JSONObject envelope(int code, String message, Object data) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    JSONObject call(String path, Request r) {
        Route route = routes.get(path);
        if (route == null) return envelope(404, "接口不存在", null);
        try {
            if (r.badJson) throw new Fail(400, "参数格式错误");
            JSONObject me = null;
            if (!OPEN.contains(path)) {
                String uid = r.token == null ? null : tokens.get(r.token);
                me = uid == null ? null : find(users, "uid", uid);
                if (me == null) return envelope(401, "登录已失效，请重新登录", null);
            }
            return envelope(200, "操作成功", route.run(r, me));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    void audit(String uid, boolean approved, String cause) {
        JSONObject u = find(users, "uid", uid);
        if (u == null) throw new IllegalArgumentException("no user " + uid);
        u.put("auditStatus", approved ? 1 : 2);
        u.put("refusalCause", approved ? null : cause);
        u.put("auditTime", now());
    }

    private void routes() {
        // 登录与账号
        routes.put("/login", (r, me) -> {
            JSONObject u = find(users, "phone", r.get("account"));
            String pw = r.get("password");
            if (u == null || pw == null || !pw.equals(u.getString("password"))) throw new Fail(400, "账号或密码错误");
            return session(u);
        });
        routes.put("/login/mobile", (r, me) -> {
            String phone = r.get("phone");
            checkCode(phone, r.get("captcha"));
            JSONObject u = find(users, "phone", phone);
            if (u == null) {
                u = new JSONObject(new LinkedHashMap<>());
                u.put("uid", ++nextId);
                u.put("phone", phone);
                u.put("userRole", "0");
                u.put("isIdentification", 0);
                u.put("isPerfect", 0);
                u.put("firstApprove", false);
                u.put("auditStatus", 0);
                u.put("createTime", now());
                users.add(u);
            }
            return session(u);
        });
        routes.put("/login/thirdapp", (r, me) -> {
            String openId = required(r, "third_code");
            String type = required(r, "type");
            JSONObject u = first(users, x -> x.getJSONObject("thirdBind") != null && openId.equals(x.getJSONObject("thirdBind").getString(type)));
            if (u == null) throw new Fail(210, "账号未绑定");
            return session(u);
        });
        routes.put("/login/thirdbind", (r, me) -> {
            String openId = required(r, "third_code");
            String type = required(r, "type");
            JSONObject other = first(users, x -> x != me && x.getJSONObject("thirdBind") != null
                    && openId.equals(x.getJSONObject("thirdBind").getString(type)));
            if (other != null) throw new Fail(400, "该第三方账号已绑定其他用户");
            if (me.getJSONObject("thirdBind") == null) me.put("thirdBind", new JSONObject());
            me.getJSONObject("thirdBind").put(type, openId);
            return null;
        });
        routes.put("/login/thirdunbind", (r, me) -> {
            if (me.getJSONObject("thirdBind") != null) me.getJSONObject("thirdBind").remove(required(r, "type"));
            return null;
        });
        routes.put("/sendCode", (r, me) -> {
            String phone = r.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(400, "手机号码格式不正确");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
            lastSms.put(phone, code);
            // The code is only printed to the console and kept in lastSms; no text message is
            // sent, unlike a real SMS verification endpoint.
            System.out.println("[stand-in server] 短信验证码 " + phone + ": " + code);
            return null;
        });
        routes.put("/resetPwd", (r, me) -> {
            String phone = r.get("account");
            JSONObject u = find(users, "phone", phone);
            if (u == null) throw new Fail(400, "账号不存在");
            String pw = r.get("password");
            if (pw == null || !pw.matches(PASSWORD)) throw new Fail(400, "密码须为8-20位字母和数字组合");
            checkCode(phone, r.get("captcha"));
            u.put("password", pw);
            return null;
        });
        routes.put("/logout", (r, me) -> {
            if (r.token != null) tokens.remove(r.token);
            return null;
        });
        routes.put("/user/userCancellation", (r, me) -> {
            String uid = me.getString("uid");
            users.remove(me);
            tokens.values().removeIf(uid::equals);
            follows.removeIf(f -> uid.equals(f.getString("uid")) || uid.equals(f.getString("fuid")));
            collects.removeIf(c -> uid.equals(c.getString("uid")));
            return null;
        });

        // 用户资料、角色、标签
        routes.put("/getUserInfo", (r, me) -> {
            JSONObject u = user(r.get("uid"));
            return userInfo(u, me, u == me);
        });
        routes.put("/lookUserInfo", (r, me) -> {
            if (!me.getString("uid").equals(r.get("uid"))) throw new Fail(403, "无权查看该用户资料");
            return userInfo(me, me, true);
        });
        routes.put("/focusUserInfo", (r, me) -> userInfo(user(r.get("id") != null ? r.get("id") : r.get("uid")), me, false));
        routes.put("/enterprise/detail", (r, me) -> {
            JSONObject u = user(r.get("id"));
            if (u.getJSONObject("enterprise") == null) throw new Fail(404, "企业信息不存在");
            return enterprise(u);
        });
        routes.put("/queryRoleList", (r, me) -> filter(roles, x -> x.getIntValue("status") == 1));
        routes.put("/bindRole", (r, me) -> {
            samePhone(me, r.get("phoneNumber"));
            String role = r.get("userRole");
            if (find(roles, "id", role) == null) throw new Fail(400, "角色不存在");
            me.put("userRole", role);
            return null;
        });
        routes.put("/userAuth", (r, me) -> {
            samePhone(me, r.get("phone"));
            String name = r.get("userName");
            String card = r.get("userID");
            if (name == null) throw new Fail(400, "请输入姓名");
            if (!validIdCard(card)) throw new Fail(400, "身份证号码无效");
            me.put("realName", name.trim());
            me.put("cardId", card.toUpperCase());
            me.put("isIdentification", 1);
            return null;
        });
        routes.put("/updateUserPerfectInfo", (r, me) -> {
            if (r.json == null) throw new Fail(400, "参数格式错误");
            for (String k : EDITABLE) {
                if (r.json.get(k) != null) me.put(k, r.json.get(k));
            }
            if (r.json.get("detail") != null) me.put("address", r.json.get("detail"));
            if (r.json.get("enterpriseEmail") != null) me.put("email", r.json.get("enterpriseEmail"));
            JSONObject e = me.getJSONObject("enterprise");
            if (e == null && "10".equals(me.getString("userRole"))) me.put("enterprise", e = new JSONObject());
            if (e != null) {
                e.put("businessAddress", me.getString("address"));
                e.put("enterpriseEmail", me.getString("email"));
                e.put("latitude", me.getString("latitude"));
                e.put("longitude", me.getString("longitude"));
                if (me.get("synopsis") != null) e.put("synopsis", me.get("synopsis"));
            }
            me.put("isPerfect", 1);
            me.put("firstApprove", true);
            me.put("auditStatus", 0);
            me.put("updateTime", now());
            return null;
        });
        routes.put("/user/upload/image", (r, me) -> {
            Request.Part f = r.files.get("multipart");
            if (f == null || f.data().length == 0) throw new Fail(400, "请选择文件");
            String name = f.name() == null ? "file" : f.name();
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
            String model = r.get("model") == null ? "user" : r.get("model").replaceAll("[^A-Za-z0-9_-]", "");
            String url = "upload/" + model + "/" + now().substring(0, 10).replace("-", "") + "/"
                    + UUID.randomUUID().toString().replace("-", "") + "." + ext;
            files.put(url, f.data());
            fileTypes.put(url, f.type() != null ? f.type() : "image/" + ext);
            JSONObject o = new JSONObject();
            o.put("url", url);
            o.put("fileName", name);
            o.put("extName", ext);
            o.put("fileSize", f.data().length);
            o.put("type", fileTypes.get(url));
            return o;
        });
        routes.put("/queryAllTag", (r, me) -> filter(tags, t -> t.getIntValue("tagType") == 1 && t.getIntValue("status") == 1));
        routes.put("/queryUserTag", (r, me) -> {
            JSONArray ids = user(r.get("userId")).getJSONArray("tagIds");
            List<JSONObject> out = new ArrayList<>();
            if (ids != null) {
                for (Object id : ids) {
                    JSONObject t = find(tags, "id", String.valueOf(id));
                    if (t != null) out.add(t);
                }
            }
            return out;
        });
        routes.put("/saveUserTagList", (r, me) -> {
            JSONArray list = r.json == null ? null : r.json.getJSONArray("userTagRequestsList");
            if (list == null) throw new Fail(400, "参数格式错误");
            JSONArray ids = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                String id = list.getJSONObject(i).getString("id");
                JSONObject t = find(tags, "id", id);
                if (t != null && t.getIntValue("tagType") == 1 && !ids.contains(t.get("id"))) ids.add(t.get("id"));
            }
            me.put("tagIds", ids);
            return null;
        });
        routes.put("/focusUser", (r, me) -> {
            String fuid = required(r, "fuid");
            String uid = me.getString("uid");
            if (fuid.equals(uid)) throw new Fail(400, "不能关注自己");
            user(fuid);
            follows.removeIf(f -> uid.equals(f.getString("uid")) && fuid.equals(f.getString("fuid")));
            if (r.integer("status", 0) == 1) {
                JSONObject f = new JSONObject();
                f.put("uid", uid);
                f.put("fuid", fuid);
                f.put("time", now());
                follows.add(f);
            }
            return null;
        });
        routes.put("/queryFocusUser", (r, me) -> {
            String uid = r.get("uid") != null ? r.get("uid") : me.getString("uid");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : filter(follows, f -> uid.equals(f.getString("uid")))) {
                JSONObject u = find(users, "uid", f.getString("fuid"));
                if (u == null) continue;
                JSONObject o = userInfo(u, me, false);
                o.put("fuid", u.getString("uid"));
                out.add(o);
            }
            return page(out, r, 20);
        });
        routes.put("/menu/user", (r, me) -> {
            String uid = r.get("uid") != null ? r.get("uid") : me.getString("uid");
            JSONObject o = new JSONObject();
            o.put("collectionNum", filter(collects, c -> uid.equals(c.getString("uid"))).size());
            o.put("fucosNum", filter(follows, f -> uid.equals(f.getString("uid"))).size());
            o.put("curriculumNum", filter(joins, j -> uid.equals(j.getString("uid"))).size());
            return o;
        });

        // 消息与会议
        routes.put("/message/unread", (r, me) -> {
            List<JSONObject> unread = filter(messages, m -> me.getString("uid").equals(m.getString("toUid")) && m.getIntValue("isRead") != 1);
            List<JSONObject> out = new ArrayList<>();
            for (int type = 0; type <= 5; type++) {
                int t = type;
                JSONObject o = new JSONObject();
                o.put("msgType", type);
                o.put("noReadCount", filter(unread, m -> t == 0 || m.getIntValue("msgType") == t).size());
                out.add(o);
            }
            return out;
        });
        routes.put("/message/list", (r, me) -> {
            int type = r.integer("msgType", 0);
            String isRead = r.get("isRead");
            List<JSONObject> list = filter(messages, m -> me.getString("uid").equals(m.getString("toUid"))
                    && (type == 0 || m.getIntValue("msgType") == type)
                    && (!"2".equals(isRead) || m.getIntValue("isRead") != 1)
                    && (!"1".equals(isRead) || m.getIntValue("isRead") == 1));
            list.sort(by("createTime").reversed());
            return page(list.stream().map(m -> message(m, me)).collect(Collectors.toList()), r, 20);
        });
        routes.put("/message/read", (r, me) -> {
            JSONObject m = find(messages, "id", r.get("msgId"));
            if (m == null || !me.getString("uid").equals(m.getString("toUid"))) throw new Fail(404, "消息不存在");
            m.put("isRead", 1);
            return null;
        });
        routes.put("/meeting/queryMyMeeting", (r, me) -> {
            int status = r.integer("status", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : filter(attendances, a -> me.getString("uid").equals(a.getString("uid")))) {
                JSONObject m = find(articles, "id", a.getString("meetingId"));
                if (m == null) continue;
                int s = a.getIntValue("attendStatus");
                boolean ended = ended(m);
                if (status == 0 || status == 1 && !ended && s < 3 || status == 2 && !ended && s >= 3 || status == 3 && ended) {
                    list.add(m);
                }
            }
            list.sort(by("beginTime").reversed());
            return page(list.stream().map(m -> article(m, me, false)).collect(Collectors.toList()), r, 20);
        });
        routes.put("/article/meetingInfo", (r, me) -> article(meeting(r.get("id")), me, true));
        routes.put("/message/meetingsMsgReceipt", (r, me) -> {
            JSONObject m = meeting(r.get("businessId"));
            JSONObject a = attendance(m.getString("id"), me.getString("uid"));
            if (a == null || a.getIntValue("attendStatus") < 2) throw new Fail(400, "未收到该会议的参会邀请");
            if (ended(m)) throw new Fail(400, "会议已结束");
            int num = r.integer("attendNum", 0);
            if (num < 1) throw new Fail(400, "参会人数必须是一个合法的数字");
            // 已回执（4），与客户端回执后的状态一致
            a.put("attendStatus", 4);
            a.put("attendNum", num);
            a.put("remark", r.get("remark"));
            JSONObject msg = find(messages, "id", r.get("msgId"));
            if (msg != null && me.getString("uid").equals(msg.getString("toUid"))) {
                msg.put("isRead", 1);
                msg.put("updateTime", now());
            }
            return null;
        });
        routes.put("/meeting/attendMeeting", (r, me) -> {
            JSONObject m = meeting(r.get("meetingsId"));
            int s = m.getIntValue("status");
            if (ended(m) || s != 0 && s != 1) throw new Fail(400, "会议报名已结束");
            if (attendance(m.getString("id"), me.getString("uid")) == null) {
                JSONObject a = new JSONObject();
                a.put("meetingId", m.get("id"));
                a.put("uid", me.get("uid"));
                a.put("attendStatus", 1);
                a.put("createTime", now());
                attendances.add(a);
            }
            return null;
        });

        // 文章与收藏
        routes.put("/article/addVisit", (r, me) -> {
            JSONObject a = articleById(r.get("id"));
            a.put("visit", a.getIntValue("visit") + 1);
            return null;
        });
        routes.put("/article/articleInfo", (r, me) -> article(articleById(r.get("id")), me, true));
        routes.put("/article/hot/list", (r, me) -> articlePage(openArticles(x -> true), by("visit").reversed(), r, me));
        routes.put("/article/list/article", (r, me) -> {
            String tid = r.get("tid");
            return articlePage(openArticles(a -> tid == null || csv(a.getString("classifyIds")).contains(tid)), latest(), r, me);
        });
        routes.put("/article/queryrecommendCollect", (r, me) -> articlePage(openArticles(x -> true),
                Comparator.<JSONObject>comparingInt(a -> -collectCount(a)).thenComparing(latest()), r, me));
        routes.put("/article/queryCollect", (r, me) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : mine(collects, me)) {
                JSONObject a = c.getIntValue("type") == 3 || c.getIntValue("type") == 5 ? find(articles, "id", c.getString("id")) : null;
                if (a != null) list.add(0, a);
            }
            return page(list.stream().map(a -> article(a, me, false)).collect(Collectors.toList()), r, 20);
        });
        routes.put("/article/queryUserCollect", (r, me) -> {
            String fid = r.get("fid");
            return articlePage(openArticles(a -> fid != null && fid.equals(a.getString("uid"))), latest(), r, me);
        });
        routes.put("/article/enterpriseArticleList", (r, me) -> {
            String eid = r.get("eid");
            boolean notice = r.integer("isNotice", 0) == 1;
            return articlePage(openArticles(a -> eid != null && eid.equals(a.getString("uid"))
                    && (notice ? "3".equals(a.getString("cid")) : !"3".equals(a.getString("cid")) && !"5".equals(a.getString("cid")))), latest(), r, me);
        });
        routes.put("/article/search", (r, me) -> {
            String kw = r.get("keywords");
            String cid = r.get("cid");
            return articlePage(openArticles(a -> (cid == null || cid.equals(a.getString("cid")))
                    && (contains(a, kw, "title", "descr", "content") || kw != null && contains(article(a, null, false), kw, "author"))), latest(), r, me);
        });
        routes.put("/article/saveCollect", (r, me) -> collect(r, me, true));
        routes.put("/article/removeCollect", (r, me) -> collect(r, me, false));
        routes.put("/myCollection", (r, me) -> {
            int type = r.integer("type", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : mine(collects, me)) {
                if (type != 0 && c.getIntValue("type") != type) continue;
                JSONObject e = collection(c.getIntValue("type"), c.getString("id"), me);
                if (e != null) list.add(0, e);
            }
            return page(list, r, 20);
        });

        // 课程
        routes.put("/curriculum/list", (r, me) -> {
            String cate = r.get("categoryId");
            String title = r.get("title");
            List<String> tagIds = csvAll(r.all("tagIds"));
            List<JSONObject> list = filter(courses, c -> c.getIntValue("status") == 1
                    && (cate == null || cate.equals(c.getString("categoryId")))
                    && (title == null || c.getString("title").contains(title))
                    && hasTag(c, tagIds));
            list.sort(latest());
            return page(list.stream().map(c -> course(c, me, false)).collect(Collectors.toList()), r, 20);
        });
        routes.put("/curriculum/myList", (r, me) -> {
            List<String> tagIds = csvAll(r.all("tagIds"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject j : mine(joins, me)) {
                JSONObject c = find(courses, "id", j.getString("courseId"));
                if (c != null && hasTag(c, tagIds)) out.add(course(c, me, false));
            }
            return out;
        });
        routes.put("/curriculum/info", (r, me) -> course(courseById(r.get("id")), me, true));
        routes.put("/curriculum/participation", (r, me) -> {
            JSONObject c = courseById(r.get("curriculumId"));
            if (joined(me, c.getString("id"))) return null;
            JSONObject j = new JSONObject();
            j.put("uid", me.get("uid"));
            j.put("courseId", c.get("id"));
            joins.add(j);
            c.put("participationNum", c.getIntValue("participationNum") + 1);
            return null;
        });
        routes.put("/curriculum/getCurriculumTagList", (r, me) -> {
            List<String> ids = csvAll(r.all("categoryIds"));
            return filter(tags, t -> t.getIntValue("tagType") == 2 && (ids.isEmpty() || ids.contains(t.getString("categoryId"))));
        });
        routes.put("/curriculum/getMyCurriculumTagList", (r, me) -> {
            List<String> ids = new ArrayList<>();
            for (JSONObject j : mine(joins, me)) {
                JSONObject c = find(courses, "id", j.getString("courseId"));
                if (c != null) ids.addAll(strings(c.getJSONArray("tagIds")));
            }
            return filter(tags, t -> ids.contains(t.getString("id")));
        });
        // 播放凭证过期后重新获取（播放器替身调用）
        routes.put("/curriculum/playAuth", (r, me) -> {
            String videoId = required(r, "videoId");
            for (JSONObject c : courses) {
                for (JSONObject s : objects(c.getJSONArray("sections"))) {
                    JSONObject v = s.getJSONObject("video");
                    if (v != null && videoId.equals(v.getString("videoId"))) return videoPlay(v);
                }
            }
            throw new Fail(404, "视频不存在");
        });

        // 分类（路径原样拼作 ctegory）
        routes.put("/ctegory/queryProductCategory", (r, me) -> tree(6, null, false));
        routes.put("/ctegory/getProductCategoryByPid", (r, me) -> {
            String pid = r.get("pid");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : filter(categories, c -> c.getIntValue("type") == 6 && c.getString("pid") != null && c.getString("pid").equals(pid))) {
                JSONObject t = new JSONObject();
                t.put("id", c.get("id"));
                t.put("tagName", c.get("name"));
                t.put("status", 1);
                out.add(t);
            }
            return out;
        });
        routes.put("/ctegory/queryCategory", (r, me) -> tree(r.integer("type", 0), r.get("searchkey"), false));
        routes.put("/ctegory/searchCategory", (r, me) -> tree(r.integer("type", 0), r.get("searchkey"), true));

        // 企业、产品、项目
        routes.put("/queryEnterprisePage", (r, me) -> {
            String cate = r.get("industryCategory");
            String kw = r.get("keywords");
            String uid = r.get("uid");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject u : users) {
                if (u.getJSONObject("enterprise") == null || uid != null && !uid.equals(u.getString("uid"))) continue;
                JSONObject e = enterprise(u);
                if (cate != null && !cate.equals(e.getString("industryCategory"))
                        && !cate.equals(parentId(e.getString("industryCategory")))) continue;
                if (kw != null && !contains(e, kw, "enterpriseName", "mainBusiness")) continue;
                e.put("score", u.getJSONObject("enterprise").get("score"));
                list.add(e);
            }
            sort(list, r.get("sortOrderByTime"), "createTime");
            sort(list, r.get("sortOrderByScore"), "score");
            return page(list, r, 20);
        });
        routes.put("/enterprise/getOperatorList", (r, me) -> {
            String eid = r.get("enterpriseId");
            return page(filter(operators, o -> o.getString("enterpriseId").equals(eid) && o.getIntValue("isShow") == 1), r, 20);
        });
        routes.put("/product/getProductList", (r, me) -> {
            String uid = r.get("uid");
            String second = r.get("secondaryCateId");
            String third = r.get("threeCateId");
            String kw = r.get("keywords");
            boolean certified = r.integer("isAuthentication", 0) == 1;
            List<JSONObject> list = filter(products, p -> !Boolean.FALSE.equals(p.getBoolean("isShow"))
                    && (uid == null || uid.equals(p.getString("uid")))
                    && (second == null || ancestors(p.getString("cateId")).contains(second))
                    && (third == null || third.equals(p.getString("cateId")))
                    && (!certified || p.getIntValue("applyStatus") == 4)
                    && (kw == null || contains(p, kw, "storeName", "storeInfo", "keyword")));
            sort(list, r.get("sortOrderByTime"), "createTime");
            return page(list.stream().map(p -> product(p, me)).collect(Collectors.toList()), r, 20);
        });
        routes.put("/product/getAuthenticationDetail", (r, me) -> product(productById(r.get("id")), me));
        routes.put("/product/getRelProject", (r, me) -> {
            String id = productById(r.get("id")).getString("id");
            return page(filter(projects, p -> strings(p.getJSONArray("productIds")).contains(id)).stream()
                    .map(p -> project(p, me, false)).collect(Collectors.toList()), r, 20);
        });
        routes.put("/product/getRelProduct", (r, me) -> {
            List<String> ids = strings(projectById(r.get("id")).getJSONArray("productIds"));
            return page(filter(products, p -> ids.contains(p.getString("id"))).stream()
                    .map(p -> product(p, me)).collect(Collectors.toList()), r, 20);
        });
        routes.put("/project/getProjectList", (r, me) -> {
            String uid = r.get("uid");
            String cate = r.get("cateId");
            String kw = r.get("keywords");
            int score = r.integer("scoreStatus", 4);
            List<JSONObject> list = filter(projects, p -> (uid == null || uid.equals(p.getString("uid"))
                    || strings(p.getJSONArray("memberUids")).contains(uid))
                    && (cate == null || cate.equals(p.getString("cateId")))
                    && (score < 1 || score > 3 || p.getIntValue("scoreStatus") == score)
                    && (kw == null || contains(p, kw, "projectTitle", "projectSynopsis")));
            sort(list, r.get("sortOrderByTime"), "createTime");
            sort(list, r.get("sortOrderByScore"), "scoreLevel");
            return page(list.stream().map(p -> project(p, me, false)).collect(Collectors.toList()), r, 20);
        });
        routes.put("/project/projectInfo", (r, me) -> project(projectById(r.get("id")), me, true));
    }

    // ---- 会话与校验

    private JSONObject session(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getString("uid"));
        u.put("lastLoginTime", now());
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("token", token);
        o.put("uid", u.getString("uid"));
        o.put("phone", u.getString("phone"));
        o.put("nikeName", nickname(u));
        return o;
    }

    private void checkCode(String phone, String code) {
        String[] c = phone == null ? null : codes.get(phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis() || !c[0].equals(code)) {
            throw new Fail(400, "验证码错误或已过期");
        }
        codes.remove(phone);
    }

    private static void samePhone(JSONObject me, String phone) {
        if (!me.getString("phone").equals(phone)) throw new Fail(403, "手机号与当前账号不符");
    }

    // 18 位身份证号：前 17 位加权求和取模得校验位
    private static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static String required(Request r, String name) {
        String v = r.get(name);
        if (v == null) throw new Fail(400, "缺少参数 " + name);
        return v;
    }

    // ---- 查找

    private JSONObject user(String uid) {
        return existing(users, "uid", uid, "用户不存在");
    }

    private JSONObject articleById(String id) {
        return existing(articles, "id", id, "文章不存在");
    }

    private JSONObject meeting(String id) {
        JSONObject a = find(articles, "id", id);
        if (a == null || !"5".equals(a.getString("cid"))) throw new Fail(404, "会议不存在");
        return a;
    }

    private JSONObject courseById(String id) {
        return existing(courses, "id", id, "课程不存在");
    }

    private JSONObject productById(String id) {
        return existing(products, "id", id, "产品不存在");
    }

    private JSONObject projectById(String id) {
        return existing(projects, "id", id, "项目不存在");
    }

    private JSONObject attendance(String meetingId, String uid) {
        return first(attendances, a -> a.getString("meetingId").equals(meetingId) && a.getString("uid").equals(uid));
    }

    private boolean following(JSONObject me, String uid) {
        return me != null && first(follows, f -> me.getString("uid").equals(f.getString("uid")) && f.getString("fuid").equals(uid)) != null;
    }

    private boolean collected(JSONObject me, int type, String id) {
        return me != null && first(collects, c -> me.getString("uid").equals(c.getString("uid"))
                && c.getIntValue("type") == type && c.getString("id").equals(id)) != null;
    }

    private boolean joined(JSONObject me, String courseId) {
        return first(joins, j -> me.getString("uid").equals(j.getString("uid")) && j.getString("courseId").equals(courseId)) != null;
    }

    private int collectCount(JSONObject a) {
        return filter(collects, c -> (c.getIntValue("type") == 3 || c.getIntValue("type") == 5) && c.getString("id").equals(a.getString("id"))).size();
    }

    private List<JSONObject> openArticles(Predicate<JSONObject> p) {
        return filter(articles, a -> (a.getIntValue("status") == 0 || a.getIntValue("status") == 1) && p.test(a));
    }

    private List<JSONObject> mine(List<JSONObject> list, JSONObject me) {
        return filter(list, x -> me.getString("uid").equals(x.getString("uid")));
    }

    private String categoryName(String id) {
        JSONObject c = id == null ? null : find(categories, "id", id);
        return c == null ? null : c.getString("name");
    }

    private String parentId(String id) {
        JSONObject c = id == null ? null : find(categories, "id", id);
        return c == null ? null : c.getString("pid");
    }

    /** 分类自身及其各级上级的 id */
    private List<String> ancestors(String id) {
        List<String> out = new ArrayList<>();
        for (String c = id; c != null && !out.contains(c); c = parentId(c)) out.add(c);
        return out;
    }

    private static boolean ended(JSONObject meeting) {
        String end = meeting.getString("endTime");
        return end != null && end.compareTo(now()) < 0;
    }

    private static boolean hasTag(JSONObject course, List<String> tagIds) {
        if (tagIds.isEmpty()) return true;
        for (String t : strings(course.getJSONArray("tagIds"))) {
            if (tagIds.contains(t)) return true;
        }
        return false;
    }

    // ---- 输出

    private String nickname(JSONObject u) {
        String role = u.getString("userRole");
        String name = "10".equals(role) || "21".equals(role) ? u.getString("enterpriseName") : u.getString("realName");
        if (name != null) return name;
        String phone = u.getString("phone");
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private String grade(JSONObject u) {
        JSONObject e = u.getJSONObject("enterprise");
        if (e == null && u.getString("enterpriseId") != null) {
            JSONObject owner = find(users, "uid", u.getString("enterpriseId"));
            e = owner == null ? null : owner.getJSONObject("enterprise");
        }
        return e == null ? u.getString("enterpriseGrade") : e.getString("enterpriseGrade");
    }

    /** full：本人资料，带身份证号与企业信息 */
    private JSONObject userInfo(JSONObject u, JSONObject me, boolean full) {
        JSONObject o = copy(u, "password", "thirdBind", "enterprise", "tagIds");
        String uid = u.getString("uid");
        o.put("uid", uid);
        JSONObject role = find(roles, "id", u.getString("userRole"));
        o.put("userRoleValue", role == null ? null : role.getString("roleName"));
        for (String f : CATEGORY_FIELDS) {
            String name = categoryName(u.getString(f));
            if (name != null) o.put(f + "Value", name);
        }
        int audit = u.getIntValue("auditStatus");
        o.put("auditStatusValue", audit == 0 ? "待审核" : audit == 1 ? "审核通过" : "审核未通过");
        o.put("isFocus", following(me, uid) ? 1 : 0);
        o.put("focusNum", filter(follows, f -> uid.equals(f.getString("fuid"))).size());
        o.put("eid", u.getString("enterpriseId"));
        String grade = grade(u);
        o.put("enterpriseGrade", grade);
        if (full && u.getJSONObject("enterprise") != null) o.put("userEnterpriseResponse", enterprise(u));
        // 企业用户的企业详情由客户端另行查询；其他角色随用户带所属企业及评级
        else if (!"10".equals(u.getString("userRole")) && grade != null) {
            JSONObject e = new JSONObject();
            e.put("enterpriseName", u.getString("enterpriseName"));
            e.put("enterpriseGrade", grade);
            o.put("userEnterpriseResponse", e);
        }
        if (full) {
            // 已绑定的第三方账号：type 1 微信，2 QQ
            JSONArray binds = new JSONArray();
            JSONObject third = u.getJSONObject("thirdBind");
            if (third != null) third.forEach((type, openId) -> binds.add(new JSONObject(Map.of("type", type, "key", openId, "uid", uid))));
            o.put("tokenResponses", binds);
        }
        if (!full) o.remove("cardId");
        return o;
    }

    private JSONObject enterprise(JSONObject u) {
        JSONObject e = copy(u.getJSONObject("enterprise"), "score");
        e.put("id", u.getString("uid"));
        e.put("uid", u.getString("uid"));
        e.put("enterpriseName", u.getString("enterpriseName"));
        e.put("enterpriseType", u.getString("enterpriseType"));
        e.put("enterpriseTypeValue", categoryName(u.getString("enterpriseType")));
        e.put("industryCategoryName", categoryName(e.getString("industryCategory")));
        e.put("userRole", u.getString("userRole"));
        e.put("avatar", u.getString("avatar"));
        e.put("createTime", u.getString("createTime"));
        return e;
    }

    private JSONObject article(JSONObject a, JSONObject me, boolean detail) {
        JSONObject o = copy(a);
        String id = a.getString("id");
        JSONObject p = find(users, "uid", a.getString("uid"));
        if (p != null) {
            o.put("author", nickname(p));
            o.put("publishIcon", p.getString("avatar"));
            o.put("publishRole", p.getString("userRole"));
            o.put("enterpriseName", p.getString("enterpriseName"));
            o.put("enterpriseGrade", grade(p));
            o.put("enterpriseTypeValue", categoryName(p.getString("enterpriseType")));
        }
        boolean meeting = "5".equals(a.getString("cid"));
        boolean c = collected(me, meeting ? 5 : 3, id);
        o.put("isCollect", c ? 1 : 0);
        o.put("collectFlag", c);
        o.put("isFucos", following(me, a.getString("uid")) ? 1 : 0);
        if (meeting) {
            JSONObject at = me == null ? null : attendance(id, me.getString("uid"));
            if (at != null) {
                o.put("attendStatus", at.getIntValue("attendStatus"));
                o.put("attendNum", at.get("attendNum"));
                o.put("remark", at.get("remark"));
            }
            if (detail) {
                List<JSONObject> attendees = new ArrayList<>();
                for (JSONObject x : filter(attendances, x -> x.getString("meetingId").equals(id) && x.getIntValue("attendStatus") >= 3)) {
                    JSONObject u = find(users, "uid", x.getString("uid"));
                    if (u != null) attendees.add(userInfo(u, me, false));
                }
                o.put("attendMeetingsUsers", attendees);
            }
        }
        return o;
    }

    private JSONObject articlePage(List<JSONObject> list, Comparator<JSONObject> order, Request r, JSONObject me) {
        list.sort(order);
        return page(list.stream().map(a -> article(a, me, false)).collect(Collectors.toList()), r, 20);
    }

    private JSONObject message(JSONObject m, JSONObject me) {
        JSONObject o = copy(m);
        if (m.getIntValue("msgType") == 1 && m.getString("businessId") != null) {
            JSONObject meeting = find(articles, "id", m.getString("businessId"));
            JSONObject a = meeting == null ? null : attendance(meeting.getString("id"), me.getString("uid"));
            if (a != null) o.put("attendStatus", a.getIntValue("attendStatus"));
        }
        return o;
    }

    private JSONObject course(JSONObject c, JSONObject me, boolean detail) {
        JSONObject o = copy(c, "sections", "tagIds");
        List<String> tagIds = strings(c.getJSONArray("tagIds"));
        o.put("categoryName", categoryName(c.getString("categoryId")));
        o.put("categoryList", filter(tags, t -> tagIds.contains(t.getString("id"))));
        o.put("tagId", tagIds.isEmpty() ? null : tagIds.get(0));
        o.put("isCollect", collected(me, 4, c.getString("id")) ? 1 : 0);
        o.put("isParticipation", joined(me, c.getString("id")) ? 1 : 0);
        if (detail) {
            List<JSONObject> sections = new ArrayList<>();
            for (JSONObject s : objects(c.getJSONArray("sections"))) {
                JSONObject x = copy(s, "teacher", "video");
                x.put("curriculumId", c.get("id"));
                x.put("classTeacher", s.get("teacher"));
                x.put("videoPlay", s.getJSONObject("video") == null ? null : videoPlay(s.getJSONObject("video")));
                sections.add(x);
            }
            o.put("classSectionResponseList", sections);
        }
        return o;
    }

    /** 每次发放新的播放凭证 */
    private JSONObject videoPlay(JSONObject video) {
        // The play auth is a Base64 string made up here from the video id and a random UUID, not a
        // credential issued by Aliyun VOD, so the real player SDK would not accept it.
        String auth = Base64.getEncoder().encodeToString((video.getString("videoId") + ":" + UUID.randomUUID()).getBytes());
        JSONObject meta = copy(video);
        meta.put("status", "Normal");
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("playAuth", auth);
        o.put("requestId", UUID.randomUUID().toString().toUpperCase());
        o.put("videoMeta", meta);
        return o;
    }

    private JSONObject product(JSONObject p, JSONObject me) {
        JSONObject o = copy(p);
        List<String> path = ancestors(p.getString("cateId"));
        List<String> names = new ArrayList<>();
        for (int i = path.size() - 1; i >= 0; i--) names.add(categoryName(path.get(i)));
        o.put("prodCateId", p.getString("cateId"));
        o.put("cateName", categoryName(p.getString("cateId")));
        o.put("cateNameList", names);
        JSONObject owner = find(users, "uid", p.getString("uid"));
        if (owner != null) {
            o.put("enterpriseId", owner.getString("uid"));
            o.put("enterpriseName", owner.getString("enterpriseName"));
        }
        o.put("isCollect", collected(me, 2, p.getString("id")) ? 1 : 0);
        return o;
    }

    private JSONObject project(JSONObject p, JSONObject me, boolean detail) {
        JSONObject o = copy(p, "memberUids", "productIds");
        JSONObject owner = find(users, "uid", p.getString("uid"));
        if (owner != null) {
            o.put("author", nickname(owner));
            o.put("enterpriseName", owner.getString("enterpriseName"));
            o.put("publishIcon", owner.getString("avatar"));
            o.put("publishRole", owner.getString("userRole"));
            JSONObject role = find(roles, "id", owner.getString("userRole"));
            o.put("roleName", role == null ? null : role.getString("roleName"));
        }
        o.put("isCollect", collected(me, 1, p.getString("id")) ? 1 : 0);
        o.put("isFocus", following(me, p.getString("uid")) ? 1 : 0);
        if (detail) {
            List<JSONObject> members = new ArrayList<>();
            for (String uid : strings(p.getJSONArray("memberUids"))) {
                JSONObject u = find(users, "uid", uid);
                if (u != null) members.add(userInfo(u, me, false));
            }
            o.put("projectUserList", members);
            List<JSONObject> list = new ArrayList<>();
            for (String id : strings(p.getJSONArray("productIds"))) {
                JSONObject x = find(products, "id", id);
                if (x == null) continue;
                JSONObject f = new JSONObject();
                f.put("storeName", x.get("storeName"));
                f.put("image", x.getString("image").split(",")[0]);
                f.put("cateName", categoryName(x.getString("cateId")));
                f.put("prodCateName", categoryName(parentId(x.getString("cateId"))));
                f.put("specification", x.get("specification"));
                list.add(f);
            }
            o.put("productForProjectList", list);
        }
        return o;
    }

    private Object collect(Request r, JSONObject me, boolean add) {
        int type = r.integer("businessType", 0);
        String id = required(r, "businessId");
        if (collection(type, id, me) == null) throw new Fail(404, "内容不存在");
        String uid = me.getString("uid");
        collects.removeIf(c -> uid.equals(c.getString("uid")) && c.getIntValue("type") == type && c.getString("id").equals(id));
        if (add) {
            JSONObject c = new JSONObject();
            c.put("uid", uid);
            c.put("type", type);
            c.put("id", id);
            c.put("time", now());
            collects.add(c);
        }
        return null;
    }

    /** 我的收藏中的一项；对象不存在时为 null */
    private JSONObject collection(int type, String id, JSONObject me) {
        JSONObject e = new JSONObject(new LinkedHashMap<>());
        e.put("type", type);
        JSONObject o;
        switch (type) {
            case 1 -> {
                JSONObject p = find(projects, "id", id);
                if (p == null) return null;
                o = project(p, me, false);
                e.put("title", o.get("projectTitle"));
                e.put("image", o.get("projectImg"));
                e.put("cname", o.get("cateName"));
                e.put("ename", o.get("enterpriseName"));
                e.put("eimage", o.get("publishIcon"));
            }
            case 2 -> {
                JSONObject p = find(products, "id", id);
                if (p == null) return null;
                o = product(p, me);
                JSONObject owner = find(users, "uid", p.getString("uid"));
                e.put("title", o.get("storeName"));
                e.put("image", o.getString("image").split(",")[0]);
                e.put("cname", o.get("cateName"));
                e.put("ename", o.get("enterpriseName"));
                e.put("eimage", owner == null ? null : owner.get("avatar"));
            }
            case 3, 5 -> {
                JSONObject a = find(articles, "id", id);
                if (a == null || (type == 5) != "5".equals(a.getString("cid"))) return null;
                o = article(a, me, false);
                e.put("title", o.get("title"));
                e.put("image", o.get("imageInput"));
                e.put("ename", o.get("author"));
                e.put("eimage", o.get("publishIcon"));
            }
            case 4 -> {
                JSONObject c = find(courses, "id", id);
                if (c == null) return null;
                o = course(c, me, false);
                e.put("title", o.get("title"));
                e.put("image", o.get("imageInput"));
                e.put("cname", o.get("categoryName"));
                e.put("classHour", o.get("classHour"));
                e.put("participationNum", o.get("participationNum"));
            }
            default -> {
                return null;
            }
        }
        String time = o.getString("createTime");
        e.put("pdate", time == null ? null : time.substring(0, Math.min(10, time.length())));
        e.put("uid", o.get("uid"));
        e.put("object", o);
        return e;
    }

    /** type 的分类树（按 pid 挂 child）；flat 时按名称搜索后平铺 */
    private List<JSONObject> tree(int type, String key, boolean flat) {
        List<JSONObject> of = filter(categories, c -> c.getIntValue("type") == type);
        if (flat) return filter(of, c -> key == null || c.getString("name").contains(key)).stream().map(Api::copy).collect(Collectors.toList());
        List<JSONObject> top = new ArrayList<>();
        for (JSONObject c : of) {
            if (c.getString("pid") != null) continue;
            JSONObject o = copy(c);
            List<JSONObject> child = filter(of, x -> c.getString("id").equals(x.getString("pid"))).stream().map(Api::copy).collect(Collectors.toList());
            if (!child.isEmpty()) o.put("child", child);
            if (key == null || c.getString("name").contains(key) || !child.isEmpty() && child.stream().anyMatch(x -> x.getString("name").contains(key))) top.add(o);
        }
        return top;
    }

    // ---- 通用

    private static JSONObject page(List<JSONObject> all, Request r, int defaultLimit) {
        int limit = r.integer("limit", defaultLimit);
        if (limit < 1) limit = defaultLimit;
        int page = Math.max(1, r.integer("page", 1));
        int total = all.size();
        int from = Math.min(total, (page - 1) * limit);
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("list", new ArrayList<>(all.subList(from, Math.min(total, from + limit))));
        o.put("page", page);
        o.put("total", total);
        o.put("limit", limit);
        o.put("totalPage", (total + limit - 1) / limit);
        return o;
    }

    /** order 为 "1" 倒序、"0" 正序，其余不排 */
    private static void sort(List<JSONObject> list, String order, String key) {
        if ("1".equals(order)) list.sort(by(key).reversed());
        else if ("0".equals(order)) list.sort(by(key));
    }

    private static Comparator<JSONObject> latest() {
        return by("createTime").reversed();
    }

    private static Comparator<JSONObject> by(String key) {
        return (a, b) -> {
            Object x = a.get(key), y = b.get(key);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            if (x instanceof Number && y instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            return x.toString().compareTo(y.toString());
        };
    }

    private static boolean contains(JSONObject o, String kw, String... keys) {
        if (kw == null) return true;
        for (String k : keys) {
            String v = o.getString(k);
            if (v != null && v.contains(kw)) return true;
        }
        return false;
    }

    private static List<String> csv(String s) {
        return s == null ? List.of() : Arrays.asList(s.split(","));
    }

    private static List<String> csvAll(List<String> values) {
        List<String> out = new ArrayList<>();
        for (String v : values) {
            for (String x : v.split(",")) {
                if (!x.isBlank()) out.add(x.trim());
            }
        }
        return out;
    }

    private static List<String> strings(JSONArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (Object x : a) out.add(String.valueOf(x));
        return out;
    }

    private static List<JSONObject> objects(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    private static List<JSONObject> list(JSONObject seed, String key) {
        return objects(seed.getJSONArray(key));
    }

    /** The entry whose key holds value; a 404 with the message when there is none. */
    private static JSONObject existing(List<JSONObject> list, String key, String value, String missing) {
        JSONObject o = find(list, key, value);
        if (o == null) throw new Fail(404, missing);
        return o;
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        return value == null ? null : first(list, o -> value.equals(o.getString(key)));
    }

    private static JSONObject first(List<JSONObject> list, Predicate<JSONObject> p) {
        for (JSONObject o : list) {
            if (p.test(o)) return o;
        }
        return null;
    }

    private static List<JSONObject> filter(List<JSONObject> list, Predicate<JSONObject> p) {
        return list.stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    private static JSONObject copy(JSONObject o, String... drop) {
        JSONObject c = new JSONObject(new LinkedHashMap<>(o));
        for (String d : drop) c.remove(d);
        return c;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
