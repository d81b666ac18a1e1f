// Stands in for the site server's state and API replies (members, wallets, orders, records); read-only parts come from stub-data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Every API path of app.data.ApiService, answered from in-memory state. Replies are shaped as the
 * beans in com.tordevio.ds.domain: {code, message, data}; 100000 is success, 21013 a dead session.
 */
public class Store {
    public static final int OK = 100000, FAIL = 200000, EXPIRED = 21013, INCOMPLETE = 910000, REFUSED = 920000;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String TRIAL_REFUSED = "试玩账号不支持此操作";

    public static class Card {
        public String bankId, bankName, bankAccount, bankAdress, bankStatus = "0";
    }

    public static class Msg {
        public String addTime, messageCn;
        public transient boolean read;
    }

    public static class Prize {
        public int id, status;
        public String addTime, endTime, bonusMoney, bonusMoneyCode;
    }

    /** One line of wallet/sys800; key is the app's fromKeyType (b deposit/withdraw, d transfer, e bonus). */
    public static class Rec {
        public String mtype, transType, mnowmoney, mtime, mnote, mgold, billno;
        public transient String key;
    }

    public static class Member {
        public String username, password, fundPassword, oid, id, userType = "0", mustChangePw = "0";
        public String realname = "", mobile = "", email = "", qq = "", wechat = "", registerAddress = "", dateOfBirth = "", lastLoginTime = "";
        public int freeTran, ulevel = 1;
        /** The id of the member whose referral link (sp) this one registered with; joined in seconds. */
        public String sp = "";
        public final long joined = System.currentTimeMillis() / 1000;
        public final Map<String, BigDecimal> wallets = new LinkedHashMap<>();
        public final Map<String, Integer> permits = new LinkedHashMap<>();
        public final List<Card> cards = new ArrayList<>();
        public final Map<String, String> digital = new LinkedHashMap<>();
        public final List<Msg> messages = new ArrayList<>();
        public final List<Prize> prizes = new ArrayList<>();
        public final Set<Integer> favs = new LinkedHashSet<>();
        public final List<Rec> records = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();

        public boolean trial() {
            return userType.endsWith("1");
        }

        public BigDecimal balance(String wallet) {
            BigDecimal b = wallets.get(wallet);
            return b == null ? BigDecimal.ZERO : b;
        }
    }

    public final Map<String, Member> members = new LinkedHashMap<>();
    public final List<JsonObject> agents = new ArrayList<>();
    final Map<String, String> captchas = new LinkedHashMap<>();
    volatile String lastCaptcha;
    final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    Store(JsonObject data) {
        this.data = data;
    }

    // ---------------------------------------------------------------- replies

    static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        if (data != null) r.add("data", data);
        return r;
    }

    static JsonObject ok(JsonElement data) {
        return reply(OK, "成功", data);
    }

    static JsonObject ok(String message) {
        return reply(OK, message, null);
    }

    static JsonObject fail(String message) {
        return reply(FAIL, message, null);
    }

    JsonElement d(String key) {
        JsonElement e = data.get(key);
        return e == null ? new JsonObject() : e.deepCopy();
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    static String empty(String s) {
        return s == null ? "" : s;
    }

    /** The app's clock is GMT-4 (app.util.DateUtil), so times and date filters use it too. */
    static String now() {
        return time(System.currentTimeMillis());
    }

    /** A betDays entry's date: daysAgo days before today. */
    static String betDate(JsonObject day) {
        return time(System.currentTimeMillis() - day.get("daysAgo").getAsLong() * 86400000L).substring(0, 10);
    }

    static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
        return f.format(new Date(millis));
    }

    // ---------------------------------------------------------------- members

    Member auth(Map<String, String> p) {
        Member m = members.get(p.get("username"));
        return m != null && m.oid != null && m.oid.equals(p.get("oid")) ? m : null;
    }

    Member newMember(String username, String password, String userType) {
        Member m = new Member();
        m.username = username;
        m.password = password;
        m.userType = userType;
        m.id = "" + (++seq);
        m.wallets.put("main", amount(data.get(m.trial() ? "trialBalance" : "startBalance").getAsString()));
        JsonArray closed = data.getAsJsonArray("closedPlatforms");
        for (String liveId : data.getAsJsonObject("platforms").keySet()) {
            m.permits.put(liveId, closed.contains(new com.google.gson.JsonPrimitive(liveId)) ? 2 : 1);
        }
        long sec = System.currentTimeMillis() / 1000;
        for (JsonElement e : data.getAsJsonArray("messages")) {
            Msg msg = new Msg();
            msg.addTime = "" + sec;
            msg.messageCn = e.getAsString();
            m.messages.add(msg);
        }
        for (JsonElement e : data.getAsJsonArray("prizes")) {
            Prize prize = GSON.fromJson(e, Prize.class);
            prize.id = ++seq;
            prize.addTime = now();
            prize.endTime = time(System.currentTimeMillis() + 7 * 86400000L);
            m.prizes.add(prize);
        }
        members.put(username, m);
        return m;
    }

    JsonObject login(Member m) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder oid = new StringBuilder();
        for (byte x : b) oid.append(String.format("%02x", x));
        m.oid = oid.toString();
        JsonObject u = new JsonObject();
        u.addProperty("id", m.id);
        u.addProperty("username", m.username);
        u.addProperty("realname", m.realname);
        u.addProperty("mobile", m.mobile);
        u.addProperty("oid", m.oid);
        u.addProperty("agent", "");
        u.addProperty("corprator", "");
        u.addProperty("super", "");
        u.addProperty("ulevel", m.ulevel);
        u.addProperty("upoints", "0");
        u.addProperty("uviplevel", "" + m.ulevel);
        u.addProperty("uvipname", "VIP" + m.ulevel);
        u.addProperty("uvip", m.ulevel);
        u.addProperty("loginip", "127.0.0.1");
        u.addProperty("logintime", now());
        u.addProperty("lastLoginTime", m.lastLoginTime);
        int deposited = 0;
        for (Rec r : m.records) if ("b".equals(r.key) && "in".equals(r.transType)) deposited = 1;
        u.addProperty("deposit", deposited);
        u.addProperty("userType", m.userType);
        u.addProperty("expireat", 0);
        u.addProperty("mustChangePw", m.mustChangePw);
        u.addProperty("moneyStatus", 1);
        u.addProperty("loginChannel", "");
        u.addProperty("freeTran", m.freeTran);
        for (String type : new String[]{"trc20", "erc20", "omni"}) {
            JsonObject kind = walletKind("type", type);
            u.addProperty(type + "Status", kind != null && m.digital.containsKey(kind.get("bankCode").getAsString()) ? "1" : "0");
        }
        m.lastLoginTime = now();
        return ok(u);
    }

    /** Slide (type 2) and Tencent (type 4) checks need their token; an image code is checked only when the app sends its id back (LoginActivity/RegisterActivity do so for type 1). */
    String captchaError(Map<String, String> p) {
        JsonObject kind = data.getAsJsonObject("captcha");
        if ("1".equals(kind.get("status").getAsString())) {
            if ("2".equals(kind.get("type").getAsString()) && empty(p.get("sign")).isEmpty()) return "请滑动验证";
            if ("4".equals(kind.get("type").getAsString()) && empty(p.get("ticket")).isEmpty()) return "请完成验证";
        }
        String id = p.get("varcodeId");
        if (id == null || id.isEmpty()) return null;
        String code = captchas.remove(id);
        return code != null && code.equalsIgnoreCase(empty(p.get("varcode")).trim()) ? null : "验证码错误";
    }

    boolean taken(String username) {
        for (JsonObject a : agents) if (a.get("username").getAsString().equals(username)) return true;
        return members.containsKey(username);
    }

    String fundError(Member m, String password) {
        if (password == null || password.isEmpty()) return "请输入资金密码";
        if (m.fundPassword != null && !m.fundPassword.equals(password)) return "资金密码错误";
        return null;
    }

    boolean cardTaken(String account) {
        for (Member m : members.values()) {
            for (Card c : m.cards) if (c.bankAccount.equals(account)) return true;
        }
        return false;
    }

    JsonObject walletKind(String field, String value) {
        for (JsonElement e : data.getAsJsonArray("wallets")) {
            JsonObject k = e.getAsJsonObject();
            if (k.has(field) && k.get(field).getAsString().equalsIgnoreCase(value)) return k;
        }
        return null;
    }

    String liveIdOf(String platform) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("platforms").entrySet()) {
            if (e.getValue().getAsString().equals(platform)) return e.getKey();
        }
        return null;
    }

    void record(Member m, String key, String mtype, String transType, BigDecimal amount, String note) {
        Rec r = new Rec();
        r.key = key;
        r.mtype = mtype;
        r.transType = transType;
        r.mgold = money(amount);
        r.mnowmoney = money(m.balance("main"));
        r.mtime = now();
        r.mnote = note;
        r.billno = "B" + System.currentTimeMillis() + (++seq);
        m.records.add(r);
    }

    void move(Member m, String from, String to, BigDecimal amount) {
        m.wallets.put(from, m.balance(from).subtract(amount));
        m.wallets.put(to, m.balance(to).add(amount));
        record(m, "d", "额度转换 " + from + "→" + to, "main".equals(to) ? "in" : "out", amount, from + " → " + to);
    }

    /** The rate of the receiving account (wallet/getBankSet) with this id, 1 when none has it. */
    BigDecimal rate(String bankSetId) {
        for (Map.Entry<String, JsonElement> sets : data.getAsJsonObject("bankSets").entrySet()) {
            for (JsonElement e : sets.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsString().equals(bankSetId)) return amount(e.getAsJsonObject().get("rate").getAsString());
            }
        }
        return BigDecimal.ONE;
    }

    /**
     * Every deposit order is recorded and, this being a stand-in, approved and credited at once. A digital
     * order's money counts coins, worth money times the rate of the receiving account (inBankSetId) in yuan.
     */
    JsonObject deposit(Member m, String kind, Map<String, String> p) {
        BigDecimal amount = amount(empty(p.get("money")));
        if (amount.signum() <= 0) return null;
        JsonObject order = GSON.toJsonTree(p).getAsJsonObject();
        order.remove("oid");
        order.addProperty("orderId", "D" + System.currentTimeMillis() + (++seq));
        order.addProperty("kind", kind);
        order.addProperty("time", now());
        m.orders.add(order);
        BigDecimal worth = "digital".equals(kind) ? amount.multiply(rate(p.get("inBankSetId"))) : amount;
        m.wallets.put("main", m.balance("main").add(worth));
        record(m, "b", "存款", "in", worth, kind + " " + order.get("orderId").getAsString());
        return order;
    }

    JsonArray allGames() {
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> pt : data.getAsJsonObject("games").entrySet()) {
            for (JsonElement group : pt.getValue().getAsJsonArray()) {
                all.addAll(group.getAsJsonObject().getAsJsonArray("list"));
            }
        }
        return all;
    }

    // ---------------------------------------------------------------- routes

    /** Returns the reply for an API path (no leading slash), or null when the path is unknown. */
    synchronized JsonObject handle(String path, Map<String, String> p) {
        Member m = auth(p);
        switch (path) {
            // ---- account
            case "member/getVarcode": {
                String id = "V" + System.currentTimeMillis() + (++seq);
                String code = String.format("%04d", random.nextInt(10000));
                if (captchas.size() > 50) captchas.remove(captchas.keySet().iterator().next());
                captchas.put(id, code);
                lastCaptcha = code;
                JsonObject c = d("captcha").getAsJsonObject();
                c.addProperty("varcodeId", id);
                c.addProperty("varcode", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(StubServer.digitsPng(code)));
                c.addProperty("isVarCode", c.get("status").getAsString());
                c.addProperty("aliyunCode", "");
                return ok(c);
            }
            case "member/login": {
                String u = empty(p.get("username")), pw = empty(p.get("password"));
                if ("-1".equals(u) && "-1".equals(pw)) return login(newMember("guest" + (++seq), "-1", "1"));
                String err = captchaError(p);
                if (err != null) return fail(err);
                Member found = members.get(u);
                if (found == null || found.trial() || !found.password.equals(pw)) return fail("用户名或密码错误");
                return login(found);
            }
            case "member/register": {
                String u = empty(p.get("username")).trim(), pw = empty(p.get("password"));
                if (u.isEmpty() || pw.isEmpty()) return fail("用户名和密码不能为空");
                if (taken(u)) return fail("该用户名已被注册");
                String err = captchaError(p);
                if (err != null) return fail(err);
                Member n = newMember(u, pw, "0");
                n.realname = empty(p.get("realname"));
                n.mobile = empty(p.get("mobile"));
                n.email = empty(p.get("email"));
                n.qq = empty(p.get("qq"));
                n.wechat = empty(p.get("wechat"));
                n.sp = empty(p.get("sp"));
                return login(n);
            }
            case "member/loginOut":
                if (m != null) m.oid = null;
                return ok("退出成功");
            case "member/checkReg":
                if (p.containsKey("ausername") && taken(p.get("ausername"))) return fail("该用户名已被注册");
                if (p.containsKey("abankaccount") && cardTaken(empty(p.get("abankaccount")).replace(" ", ""))) return fail("该银行卡已被绑定");
                return ok("可以使用");
            case "agent/checkAgentReg":
                return taken(p.get("ausername")) ? fail("该用户名已被注册") : ok("可以使用");
            case "agent/agentRegister": {
                String err = captchaError(p);
                if (err != null) return fail(err);
                if (empty(p.get("username")).isEmpty() || empty(p.get("password")).isEmpty()) return fail("用户名和密码不能为空");
                if (taken(p.get("username"))) return fail("该用户名已被注册");
                JsonObject a = new JsonObject();
                for (String k : new String[]{"username", "realname", "mobile"}) a.addProperty(k, empty(p.get(k)));
                a.addProperty("time", now());
                agents.add(a);
                return ok("代理申请已提交，请等待审核");
            }
        }
        // ---- what the app only reads
        switch (path) {
            case "siteconfig/getWebConfig":
                return ok(d("webConfig"));
            case "siteconfig/protect":
                return ok(d("protect"));
            case "siteconfig/getActStatus": {
                long sec = System.currentTimeMillis() / 1000;
                JsonObject list = d("activities").getAsJsonObject();
                for (String act : list.keySet()) {
                    JsonObject a = list.getAsJsonObject(act);
                    for (String k : new ArrayList<>(a.keySet())) {
                        if (k.endsWith("Time")) a.addProperty(k, sec + a.get(k).getAsLong());
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("cTime", sec);
                r.add("list", list);
                return ok(r);
            }
            case "img/getPic30": {
                String classify = empty(p.get("classify"));
                if ("promotiondetail".equals(classify)) {
                    JsonObject details = data.getAsJsonObject("promotionDetails");
                    JsonElement one = details.get(empty(p.get("tag")));
                    return one == null ? fail("活动不存在") : ok(one.deepCopy());
                }
                JsonElement pic = data.getAsJsonObject("pics").get(classify);
                return pic == null ? fail("没有图片") : ok(pic.deepCopy());
            }
            case "agent/getNotice": {
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("notices")) {
                    if (e.getAsJsonObject().get("noteType").getAsString().equals(p.get("noteType"))) out.add(e.deepCopy());
                }
                return ok(out);
            }
            case "report/getChessList": {
                JsonArray list = data.getAsJsonObject("chess").has(empty(p.get("pt"))) ? data.getAsJsonObject("chess").getAsJsonArray(p.get("pt")).deepCopy() : new JsonArray();
                for (JsonElement e : list) e.getAsJsonObject().addProperty("imageHost", data.get("gameImgHost").getAsString());
                return ok(list);
            }
            case "report/dsgame": {
                JsonArray groups = data.getAsJsonObject("games").has(empty(p.get("pt"))) ? data.getAsJsonObject("games").getAsJsonArray(p.get("pt")).deepCopy() : new JsonArray();
                int count = 0;
                for (JsonElement g : groups) {
                    for (JsonElement e : g.getAsJsonObject().getAsJsonArray("list")) {
                        JsonObject game = e.getAsJsonObject();
                        game.addProperty("favStatus", m != null && m.favs.contains(game.get("id").getAsInt()) ? "1" : "2");
                        count++;
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("totalNumber", count);
                r.addProperty("total", count);
                r.addProperty("host", data.get("gameImgHost").getAsString());
                r.addProperty("code", OK);
                r.add("data", groups);
                return ok(r);
            }
            case "wallet/getBanks":
                return ok(d("banks"));
            case "wallet/getPayStatus":
                return ok(d("payStatus"));
            case "wallet/getBankSet": {
                JsonObject r = new JsonObject();
                JsonElement sets = data.getAsJsonObject("bankSets").get(empty(p.get("bankCode")));
                r.add("bankset", sets == null ? new JsonArray() : sets.deepCopy());
                return ok(r);
            }
            case "wallet/getOnlineBankDetail": {
                JsonElement list = data.getAsJsonObject("onlineBanks").get(empty(p.get("bankCode")));
                return ok(list == null ? new JsonArray() : list.deepCopy());
            }
            case "wallet/getDigitalWalletList": {
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("wallets")) {
                    JsonObject k = e.getAsJsonObject(), o = new JsonObject();
                    o.add("bankCode", k.get("bankCode"));
                    o.add("bankName", k.get("bankName"));
                    o.add("status", k.get("status"));
                    out.add(o);
                }
                return ok(out);
            }
        }
        if (!SESSION_PATHS.contains(path)) return null;
        if (m == null) return reply(EXPIRED, "登录已失效，请重新登录", null);
        switch (path) {
            // ---- profile and passwords
            case "member/getUserDetail": {
                JsonObject u = new JsonObject();
                Card first = m.cards.isEmpty() ? null : m.cards.get(0);
                u.addProperty("username", m.username);
                u.addProperty("realName", m.realname);
                u.addProperty("mobile", m.mobile);
                u.addProperty("email", m.email);
                u.addProperty("qq", m.qq);
                u.addProperty("wechat", m.wechat);
                u.addProperty("registerAddress", m.registerAddress);
                u.addProperty("dateOfBirth", m.dateOfBirth);
                u.addProperty("zipCode", "");
                u.addProperty("super", "");
                u.addProperty("upoints", "0");
                u.addProperty("bankAccount", first == null ? "" : first.bankAccount);
                u.addProperty("bankName", first == null ? "" : first.bankName);
                u.addProperty("isSetDrawPwd", m.fundPassword == null ? "0" : "1");
                u.add("banks", GSON.toJsonTree(m.cards));
                return ok(u);
            }
            case "member/updateUserDetail":
                if (p.containsKey("registerAddress")) m.registerAddress = empty(p.get("registerAddress"));
                if (p.containsKey("qq")) m.qq = empty(p.get("qq"));
                if (p.containsKey("wechat")) m.wechat = empty(p.get("wechat"));
                if (p.containsKey("email")) m.email = empty(p.get("email"));
                if (p.containsKey("dateOfBirth")) m.dateOfBirth = empty(p.get("dateOfBirth"));
                if (p.containsKey("mobile")) m.mobile = empty(p.get("mobile"));
                return ok("修改成功");
            case "member/checpwd":
                return m.password.equals(p.get("ypassword")) ? ok("密码正确") : fail("原登录密码错误");
            case "member/checpwdget":
                if (m.fundPassword == null) return fail("尚未设置资金密码");
                return m.fundPassword.equals(p.get("oldPassword")) ? ok("密码正确") : fail("原资金密码错误");
            case "member/changePassword":
                if (m.trial()) return fail(TRIAL_REFUSED);
                if (!m.password.equals(p.get("oldUserPass"))) return fail("原登录密码错误");
                if (empty(p.get("userPass")).isEmpty()) return fail("新密码不能为空");
                m.password = p.get("userPass");
                m.mustChangePw = "0";
                return ok("修改成功");
            case "member/changeGetpassword":
                if (m.trial()) return fail(TRIAL_REFUSED);
                if (m.fundPassword != null && !m.fundPassword.equals(p.get("oldGetPassword"))) return fail("原资金密码错误");
                if (empty(p.get("getPassword")).isEmpty()) return fail("新密码不能为空");
                m.fundPassword = p.get("getPassword");
                return ok("修改成功");
            case "member/freeTransferSet":
                m.freeTran = "1".equals(p.get("freeTran")) ? 1 : 0;
                return ok("设置成功");
            // ---- messages and prizes
            case "member/getMessage": {
                List<Msg> list = new ArrayList<>(m.messages);
                Collections.reverse(list);
                // The app has no mark-read call: NoticeMessageActivity fetches this list when it opens and
                // NoticeMessageContentActivity sends nothing, so the listed messages count as read.
                for (Msg msg : m.messages) msg.read = true;
                return ok(GSON.toJsonTree(list));
            }
            case "member/getCountMessage": {
                int unread = 0;
                for (Msg msg : m.messages) if (!msg.read) unread++;
                return reply(OK, "成功", new com.google.gson.JsonPrimitive("" + unread));
            }
            case "wallet/getPrize": {
                JsonObject r = new JsonObject();
                r.add("prizes", GSON.toJsonTree(m.prizes));
                return ok(r);
            }
            case "wallet/getPrizesOut":
                for (Prize prize : m.prizes) {
                    if (("" + prize.id).equals(p.get("id"))) {
                        if (prize.status != 2) return fail("该奖金不可提取");
                        prize.status = 3;
                        BigDecimal bonus = amount(prize.bonusMoney);
                        m.wallets.put("main", m.balance("main").add(bonus));
                        record(m, "e", "优惠奖金", "in", bonus, "奖金 " + prize.id);
                        return ok("提取成功");
                    }
                }
                return fail("奖金不存在");
            // ---- games and platforms
            case "report/gameFav": {
                int id = (int) amount(empty(p.get("gameId"))).longValue();
                boolean known = false;
                for (JsonElement g : allGames()) known |= g.getAsJsonObject().get("id").getAsInt() == id;
                if (!known) return fail("游戏不存在");
                if (m.favs.remove(id)) return ok("已取消收藏");
                m.favs.add(id);
                return ok("收藏成功");
            }
            case "report/gameFavList": {
                JsonArray out = new JsonArray();
                for (JsonElement g : allGames()) {
                    JsonObject game = g.getAsJsonObject().deepCopy();
                    if (!m.favs.contains(game.get("id").getAsInt())) continue;
                    game.addProperty("favStatus", "1");
                    game.addProperty("hostImage", data.get("gameImgHost").getAsString());
                    out.add(game);
                }
                return ok(out);
            }
            case "siteconfig/getPlatformIsPermit": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Integer> e : m.permits.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("liveId", e.getKey());
                    o.addProperty("permitStatus", e.getValue());
                    list.add(o);
                }
                JsonObject r = new JsonObject();
                r.add("data", list);
                r.addProperty("status", "1");
                r.addProperty("message", "");
                return ok(r);
            }
            case "member/openPlatformPermit": {
                String liveId = liveIdOf(empty(p.get("platform")));
                if (liveId == null) return fail("平台不存在");
                m.permits.put(liveId, 1);
                return ok("开通成功");
            }
            case "member/loginBusinessAgent": {
                String platform = empty(p.get("platform"));
                boolean lotto = platform.endsWith("_lotto");
                if (!lotto && "1".equals(p.get("freeTran")) && m.balance("main").signum() > 0) {
                    move(m, "main", platform, m.balance("main"));
                }
                String base = data.get("base").getAsString();
                String page = "game/" + platform + ".html?user=" + m.username + "&gameType=" + empty(p.get("gameType")) + "&gameCode=" + empty(p.get("gameCode"));
                if (!lotto) return reply(OK, "成功", new com.google.gson.JsonPrimitive(base + page));
                JsonObject g = new JsonObject(), params = new JsonObject();
                JsonArray url = new JsonArray();
                url.add((empty(p.get("line")).startsWith("http") ? p.get("line") : base) + "game/" + platform + ".html");
                params.addProperty("r", "" + random.nextInt(1000000));
                params.addProperty("param", m.username);
                params.addProperty("encrypt", m.oid);
                g.addProperty("platformURL", base);
                g.addProperty("clientType", "MP");
                g.addProperty("lid", empty(p.get("lid")));
                g.add("params", params);
                g.add("url", url);
                return ok(g);
            }
            case "promoto/getSpreadPromos": { // the members who registered with this one's link, their deposits and the bonus on them
                JsonArray list = new JsonArray();
                for (Member f : members.values()) {
                    if (!m.id.equals(f.sp)) continue;
                    BigDecimal saved = BigDecimal.ZERO;
                    for (Rec r : f.records) if ("b".equals(r.key) && "in".equals(r.transType)) saved = saved.add(amount(r.mgold));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", f.id);
                    o.addProperty("username", f.username);
                    o.addProperty("saveMoney", money(saved));
                    o.addProperty("spreadPromos", money(saved.multiply(amount(data.get("spreadRate").getAsString()))));
                    o.addProperty("addTime", f.joined);
                    list.add(o);
                }
                JsonObject r = new JsonObject();
                r.addProperty("allpage", 1);
                r.addProperty("page", 1);
                r.add("list", list);
                return ok(r);
            }
            case "report/getRecordGroupDay": {
                JsonArray days = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("betDays")) {
                    JsonObject day = e.getAsJsonObject().deepCopy();
                    String t = betDate(day);
                    day.remove("daysAgo");
                    day.addProperty("time", t);
                    day.addProperty("betTime", t);
                    if (t.compareTo(empty(p.get("beginTime"))) >= 0 && t.compareTo(empty(p.get("endTime"))) <= 0) days.add(day);
                }
                return ok(days);
            }
            case "report/getRecordGroupType": { // the one day asked for (beginTime = endTime)
                long day = LocalDate.parse(empty(p.get("beginTime"))).toEpochDay();
                JsonElement types = data.getAsJsonObject("betTypes").get("" + (LocalDate.parse(now().substring(0, 10)).toEpochDay() - day));
                return ok(types == null ? new JsonObject() : types.deepCopy());
            }
            case "report/getRecordDetailNew": {
                JsonElement detail = data.getAsJsonObject("betDetails").get(empty(p.get("gameType")));
                JsonObject r = detail == null ? GSON.fromJson("{\"dataList\":[]}", JsonObject.class) : detail.deepCopy().getAsJsonObject();
                long noon = LocalDate.parse(empty(p.get("beginTime"))).atTime(12, 0).toInstant(ZoneOffset.ofHours(-4)).toEpochMilli();
                int i = 0;
                for (JsonElement row : r.getAsJsonArray("dataList")) row.getAsJsonObject().addProperty("betTime", noon + 60000L * i++);
                return ok(r);
            }
            // ---- wallets and transfers
            case "wallet/getBalance": {
                JsonObject r = new JsonObject();
                r.addProperty("money", money(m.balance(empty(p.get("platform")).isEmpty() ? "main" : p.get("platform"))));
                return ok(r);
            }
            case "wallet/transfer": {
                // tin is the wallet paid into, tout the one paid from (BalanceChangeSecondActivity, BalanceChooseDialog)
                String from = empty(p.get("tout")), to = empty(p.get("tin"));
                if ("34".equals(to) && "12".equals(from)) { // BalanceChangeActivity's "recycle all"
                    for (String w : new ArrayList<>(m.wallets.keySet())) {
                        if (!"main".equals(w) && m.balance(w).signum() > 0) move(m, w, "main", m.balance(w));
                    }
                    return ok("回收成功");
                }
                BigDecimal amount = amount(empty(p.get("money")));
                if (amount.signum() <= 0) return fail("转账金额必须大于0");
                if (from.equals(to) || from.isEmpty() || to.isEmpty()) return fail("转出和转入账户不能相同");
                for (String w : new String[]{from, to}) {
                    String liveId = liveIdOf(w);
                    if (!"main".equals(w) && liveId != null && Integer.valueOf(2).equals(m.permits.get(liveId))) return fail("请先开通该平台");
                }
                if (m.balance(from).compareTo(amount) < 0) return fail("余额不足");
                move(m, from, to, amount);
                return ok("转账成功");
            }
            case "wallet/sys800": {
                String type = empty(p.get("fromKeyType")), begin = empty(p.get("beginTime")), end = empty(p.get("endTime"));
                List<Rec> hits = new ArrayList<>();
                for (Rec r : m.records) {
                    if (("all".equals(type) || type.isEmpty() || type.equals(r.key))
                            && (begin.isEmpty() || r.mtime.compareTo(begin) >= 0) && (end.isEmpty() || r.mtime.compareTo(end) <= 0)) hits.add(r);
                }
                Collections.reverse(hits);
                int size = Math.max(1, (int) amount(empty(p.get("pageSize"))).longValue());
                int page = Math.max(1, (int) amount(empty(p.get("page"))).longValue());
                JsonObject pagation = new JsonObject(), r = new JsonObject();
                pagation.addProperty("totalNumber", hits.size());
                pagation.addProperty("pageSize", size);
                pagation.addProperty("page", page);
                pagation.addProperty("allPage", (hits.size() + size - 1) / size);
                r.add("pagation", pagation);
                r.add("list", GSON.toJsonTree(hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size))));
                return ok(r);
            }
            // ---- deposits
            case "wallet/saveBankOrder":
            case "wallet/submitDigitalOrder":
                if (m.trial()) return fail(TRIAL_REFUSED);
                return deposit(m, path.endsWith("saveBankOrder") ? "bank" : "digital", p) == null ? fail("请输入正确的金额") : ok("提交成功");
            case "wallet/onlineDeposit": {
                if (m.trial()) return fail(TRIAL_REFUSED);
                BigDecimal amount = amount(empty(p.get("money")));
                // bankCode is the chosen bank's code (e.g. ICBC), so the channel is found by its tongdao
                for (Map.Entry<String, JsonElement> channels : data.getAsJsonObject("onlineBanks").entrySet()) {
                    for (JsonElement e : channels.getValue().getAsJsonArray()) {
                        JsonObject c = e.getAsJsonObject();
                        if (c.get("tongdao").getAsString().equals(p.get("tongdao"))
                                && (amount.doubleValue() < c.get("limitDown").getAsDouble() || amount.doubleValue() > c.get("limitUp").getAsDouble())) {
                            return fail("金额超出通道限额");
                        }
                    }
                }
                JsonObject order = deposit(m, "online", p);
                if (order == null) return fail("请输入正确的金额");
                String id = order.get("orderId").getAsString(), base = data.get("base").getAsString();
                boolean qr = "sm".equals(p.get("transferType"));
                JsonObject r = new JsonObject();
                r.addProperty("status", "1");
                r.addProperty("order_id", id);
                r.addProperty("payname", empty(p.get("bankCode")));
                r.addProperty("isPicture", qr ? "1" : "0");
                r.addProperty("info", qr ? base + "img/qr/" + id + ".png" : base + "pay/" + id + ".html");
                r.addProperty("qrcode_url", base + "img/qr/" + id + ".png");
                r.addProperty("query_url", base + "pay/" + id + ".html");
                r.addProperty("message", "订单已生成");
                return ok(r);
            }
            // ---- withdrawals and withdrawal accounts
            case "wallet/depositCheck": {
                if (m.trial()) return reply(REFUSED, TRIAL_REFUSED, null);
                // The valid bets (betDays, dated as report/getRecordGroupDay dates them) since the first deposit
                // after the last withdrawal, and the fee (replyFeeNum) once replyTime withdrawals fell within replyHours
                JsonObject r = d("depositCheck").getAsJsonObject();
                String since = time(System.currentTimeMillis() - 3600000L * r.get("replyHours").getAsLong());
                Rec first = null;
                int withdrawals = 0;
                for (Rec rec : m.records) {
                    if ("存款".equals(rec.mtype) && first == null) first = rec;
                    if ("提款".equals(rec.mtype)) {
                        first = null;
                        if (rec.mtime.compareTo(since) > 0) withdrawals++;
                    }
                }
                BigDecimal bets = BigDecimal.ZERO;
                for (JsonElement e : data.getAsJsonArray("betDays")) {
                    JsonObject day = e.getAsJsonObject();
                    if (first != null && betDate(day).compareTo(first.mtime.substring(0, 10)) >= 0) bets = bets.add(amount(day.get("validamount").getAsString()));
                }
                r.addProperty("allMoney", money(bets));
                r.addProperty("replyFree", withdrawals >= r.get("replyTime").getAsInt() ? r.get("replyFeeNum").getAsString() : "0");
                r.addProperty("checkTime", now());
                return ok(r);
            }
            case "wallet/getMoneyTake": {
                JsonObject r = d("moneyTake").getAsJsonObject();
                Card first = m.cards.isEmpty() ? null : m.cards.get(0);
                r.addProperty("realName", m.realname);
                r.addProperty("bankAccount", first == null ? "" : first.bankAccount);
                r.addProperty("bankName", first == null ? "" : first.bankName);
                r.addProperty("bankAdress", first == null ? "" : first.bankAdress);
                return ok(r);
            }
            case "wallet/takeSubmit": {
                if (m.trial()) return fail(TRIAL_REFUSED);
                if (m.fundPassword == null) return fail("请先设置资金密码");
                String err = fundError(m, p.get("getPassword"));
                if (err != null) return fail(err);
                BigDecimal amount = amount(empty(p.get("money")));
                JsonObject limits = data.getAsJsonObject("moneyTake");
                if (amount.signum() <= 0) return fail("请输入正确的金额");
                if (amount.compareTo(amount(limits.get("takeMoneyMin").getAsString())) < 0) return fail("提款金额不能小于" + limits.get("takeMoneyMin").getAsString() + "元");
                if (amount.compareTo(amount(limits.get("takeMoneyMax").getAsString())) > 0) return fail("提款金额不能大于" + limits.get("takeMoneyMax").getAsString() + "元");
                if (m.balance("main").compareTo(amount) < 0) return fail("余额不足");
                m.wallets.put("main", m.balance("main").subtract(amount));
                JsonObject order = GSON.toJsonTree(p).getAsJsonObject();
                order.remove("oid");
                order.remove("getPassword");
                order.addProperty("orderId", "W" + System.currentTimeMillis() + (++seq));
                order.addProperty("kind", "withdraw");
                order.addProperty("time", now());
                m.orders.add(order);
                record(m, "b", "提款", "out", amount, empty(p.get("bankCode")) + " " + empty(p.get("bankAccount")));
                return ok("提交成功");
            }
            case "wallet/getMoneyUserDetail": {
                if (m.trial()) return reply(REFUSED, TRIAL_REFUSED, null);
                Card first = m.cards.isEmpty() ? null : m.cards.get(0);
                JsonObject r = new JsonObject();
                r.addProperty("realname", m.realname);
                r.addProperty("mobile", m.mobile);
                r.addProperty("bankId", first == null ? "" : first.bankId);
                r.addProperty("bankName", first == null ? "" : first.bankName);
                r.addProperty("bankAccount", first == null ? "" : first.bankAccount);
                r.addProperty("bankAdress", first == null ? "" : first.bankAdress);
                r.addProperty("getPassword", "");
                boolean complete = !m.realname.isEmpty() && first != null && m.fundPassword != null;
                return reply(complete ? OK : INCOMPLETE, complete ? "成功" : "请先完善出款资料", r);
            }
            case "wallet/updateUserDepositDetail": {
                if (m.trial()) return fail(TRIAL_REFUSED);
                String err = fundError(m, p.get("getPassword"));
                if (err != null) return fail(err);
                String account = empty(p.get("bankAccount")).replace(" ", "");
                if (account.isEmpty()) return fail("请输入银行卡号");
                String bankName = null;
                for (JsonElement e : data.getAsJsonArray("banks")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.get("bankId"))) bankName = e.getAsJsonObject().get("bank_name").getAsString();
                }
                if (bankName == null) return fail("请选择银行");
                if (cardTaken(account)) return fail("该银行卡已被绑定");
                if (m.cards.size() >= 3) return fail("最多绑定3张银行卡");
                if (m.realname.isEmpty()) m.realname = empty(p.get("realname"));
                if (m.mobile.isEmpty()) m.mobile = empty(p.get("mobile"));
                m.fundPassword = p.get("getPassword");
                Card c = new Card();
                c.bankId = p.get("bankId");
                c.bankName = bankName;
                c.bankAccount = account;
                c.bankAdress = empty(p.get("bankAddress"));
                m.cards.add(c);
                return ok("绑定成功");
            }
            case "wallet/getUserDigitalWallet": {
                JsonObject r = new JsonObject();
                r.addProperty("account", empty(m.digital.get(empty(p.get("bankCode")))));
                r.addProperty("isSetDrawPwd", m.fundPassword == null ? "0" : "1");
                return ok(r);
            }
            case "wallet/getUserDigitalWalletList": {
                JsonArray banks = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("wallets")) {
                    JsonObject k = e.getAsJsonObject(), o = new JsonObject();
                    String account = m.digital.get(k.get("bankCode").getAsString());
                    o.add("bankCode", k.get("bankCode"));
                    o.add("bankName", k.get("bankName"));
                    o.addProperty("account", empty(account));
                    o.addProperty("bindStatus", account == null ? 2 : 1);
                    o.add("status", k.get("status"));
                    o.add("rate", k.get("rate"));
                    banks.add(o);
                }
                JsonObject r = new JsonObject();
                r.add("banks", banks);
                return ok(r);
            }
            case "wallet/getUserVirtualMoneyList": {
                String currency = empty(p.get("currencyType"));
                JsonArray list = new JsonArray();
                int order = 0;
                for (JsonElement e : data.getAsJsonArray("wallets")) {
                    JsonObject k = e.getAsJsonObject(), o = new JsonObject();
                    String kc = k.get("currency").getAsString();
                    if (kc.isEmpty() || !currency.isEmpty() && !"0".equals(currency) && !currency.equals(kc)) continue;
                    String account = m.digital.get(k.get("bankCode").getAsString());
                    o.add("type", k.get("type"));
                    o.addProperty("accountAddress", empty(account));
                    o.addProperty("status", account == null ? 2 : 1);
                    o.add("siteStatus", k.get("status"));
                    o.addProperty("order", order++);
                    o.add("siteRate", k.get("rate"));
                    list.add(o);
                }
                JsonObject r = new JsonObject();
                r.add("virtualMoneyList", list);
                return ok(r);
            }
            case "wallet/bindDigitalWallet": {
                if (m.trial()) return fail(TRIAL_REFUSED);
                JsonObject kind = p.containsKey("bankCode") ? walletKind("bankCode", p.get("bankCode")) : null;
                if (kind == null && p.containsKey("currencyType")) {
                    for (JsonElement e : data.getAsJsonArray("wallets")) {
                        JsonObject k = e.getAsJsonObject();
                        if (k.get("currency").getAsString().equals(p.get("currencyType"))
                                && (k.get("protocol").getAsString().isEmpty() || k.get("protocol").getAsString().equals(p.get("protocolType")))) kind = k;
                    }
                }
                if (kind == null) return fail("不支持的钱包类型");
                String account = empty(p.get("bankAccount")).trim();
                if (account.isEmpty()) return fail("请输入钱包地址");
                if (m.digital.containsKey(kind.get("bankCode").getAsString())) return fail("该钱包已绑定");
                String err = fundError(m, p.get("bankPassword"));
                if (err != null) return fail(err);
                m.fundPassword = p.get("bankPassword");
                m.digital.put(kind.get("bankCode").getAsString(), account);
                return ok("绑定成功");
            }
        }
        return null;
    }

    /** The paths answered above only for a live session (username + oid of the last login). */
    static final Set<String> SESSION_PATHS = new java.util.HashSet<>(java.util.Arrays.asList(
            "member/getUserDetail", "member/updateUserDetail", "member/checpwd", "member/checpwdget",
            "member/changePassword", "member/changeGetpassword", "member/freeTransferSet",
            "member/getMessage", "member/getCountMessage", "wallet/getPrize", "wallet/getPrizesOut",
            "report/gameFav", "report/gameFavList", "siteconfig/getPlatformIsPermit",
            "member/openPlatformPermit", "member/loginBusinessAgent", "promoto/getSpreadPromos",
            "report/getRecordGroupDay", "report/getRecordGroupType", "report/getRecordDetailNew",
            "wallet/getBalance", "wallet/transfer", "wallet/sys800", "wallet/saveBankOrder",
            "wallet/submitDigitalOrder", "wallet/onlineDeposit", "wallet/depositCheck",
            "wallet/getMoneyTake", "wallet/takeSubmit", "wallet/getMoneyUserDetail",
            "wallet/updateUserDepositDetail", "wallet/getUserDigitalWallet",
            "wallet/getUserDigitalWalletList", "wallet/getUserVirtualMoneyList", "wallet/bindDigitalWallet"));
}
