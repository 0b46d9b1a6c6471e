// Stand-in for the app's backend: the discover component's paths (app types, talent-card services, the member's orders and their QR codes, the merchant's side).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/**
 * Services are priced in points and offered by a shop until their endTime; an order may be used for the service's validDays.
 * Order states: APPLY (to use), COMPLETE (used), CANCEL, OVERDUE (its dueTime passed unused). Lists: state "0" = APPLY,
 * "1" = the others. typeId/appId filters: blank, "0", "-1" or "null" mean any. An order is used when the salesman of its
 * shop sends the QR text it carries now (updateQR renews it). Distances are km from the given point, else the city centre; radius is in metres.
 */
public class Found implements Routes.Component {
    static final String APP = "/talent-room-app/mobile/", USER = APP + "mobileUserAppService/", SHOP = APP + "mobileShopAppService/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RND = new SecureRandom();

    @Override
    public void register(Routes r) {
        r.api(APP + "mobileAppType/list", this::appTypes);
        r.api(APP + "mobileAppInfo/list", q -> User.slice(apps(q.store).stream().filter(a -> a.getString("name").contains(q.str("name")))
                .collect(Collectors.toList()), q).stream().map(a -> new JSONObject(true).fluentPut("id", a.getString("appId"))
                .fluentPut("name", a.getString("name")).fluentPut("icon", a.getString("icon"))).collect(Collectors.toList()));
        r.api(USER + "listService", this::listService);
        r.api(USER + "applyOrder", this::applyOrder);
        r.api(USER + "listOrder", q -> {
            String memberId = q.member().getString("memberId");
            return orders(q, o -> memberId.equals(o.getString("memberId"))).stream().map(o -> orderRow(q, o)).collect(Collectors.toList());
        });
        r.api(USER + "getOrderInfo", this::orderInfo);
        r.api(USER + "cancelOrder", this::cancelOrder);
        r.api(USER + "updateQR", this::updateQr);
        r.api(USER + "getOrderState", q -> new JSONObject().fluentPut("state", myOrder(q).getString("state")));
        r.api(SHOP + "confirmOrder", this::confirmOrder);
        r.api(SHOP + "listOrder", q -> {
            String shopId = salesman(q).getString("shopId");
            return orders(q, o -> shopId.equals(o.getString("shopId"))).stream().map(o -> {
                JSONObject s = service(q.store, o.getString("serviceId"));
                return pick(o, "orderSn", "orderTime", "dueTime", "price", "serviceId", "state", "typeId").fluentPut("id", o.getString("orderId"))
                        .fluentPut("serviceName", s.getString("name")).fluentPut("shopName", shop(q.store, shopId).getString("name"));
            }).collect(Collectors.toList());
        });
        r.api(SHOP + "getOrderInfo", this::shopOrderInfo);
    }

    // ---- app types and services ----

    /** The types in service with the apps online under them, each by sort. */
    private Object appTypes(Req q) {
        List<JSONObject> types = q.store.where("foundAppTypes", "state", "normal");
        types.sort(Comparator.comparingInt(t -> t.getIntValue("sort")));
        List<JSONObject> apps = new ArrayList<>();
        for (JSONObject a : apps(q.store)) {
            JSONObject t = q.store.find("foundAppTypes", "typeId", a.getString("typeId"));
            if (t != null && "normal".equals(t.getString("state"))) {
                apps.add(pick(a, "appId", "name", "icon", "url", "loginRequired", "realNameRequired", "typeId").fluentPut("typeName", t.getString("name")));
            }
        }
        return new JSONObject(true).fluentPut("typeList", types.stream().map(t -> new JSONObject(true).fluentPut("id", t.getString("typeId"))
                .fluentPut("name", t.getString("name"))).collect(Collectors.toList())).fluentPut("appList", apps);
    }

    private static List<JSONObject> apps(Store store) {
        List<JSONObject> apps = store.where("foundApps", "state", "online");
        apps.sort(Comparator.comparingInt(a -> a.getIntValue("sort")));
        return apps;
    }

    /** Services on offer (state normal, endTime not passed) of the type/app, within radius of the city centre, in sortField order. */
    private Object listService(Req q) {
        String now = User.now(), typeId = q.str("typeId"), appId = q.str("appId");
        long radius = q.str("radius").matches("\\d+") ? Long.parseLong(q.str("radius")) : 0;
        double[] centre = centre(q.store);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : q.store.where("foundServices", "state", "normal")) {
            if (s.getString("endTime").compareTo(now) >= 0 && ofType(s, typeId) && (any(appId) || appId.equals(s.getString("appId")))
                    && (radius <= 0 || metres(centre, shop(q.store, s.getString("shopId"))) <= radius)) list.add(s);
        }
        Comparator<JSONObject> byPrice = Comparator.comparingLong(s -> s.getLongValue("price"));
        Comparator<JSONObject> byEnd = Comparator.comparing(s -> s.getString("endTime"));
        Comparator<JSONObject> newest = Comparator.comparing((JSONObject s) -> s.getString("publishTime")).reversed();
        switch (q.str("sortField")) {
            case "NEWSERVICE": list.sort(newest); break;
            case "PRICEASC": list.sort(byPrice); break;
            case "PRICEDESC": list.sort(byPrice.reversed()); break;
            case "ENDTIMEASC": list.sort(byEnd); break;
            case "ENDTIMEDESC": list.sort(byEnd.reversed()); break;
            default: list.sort(Comparator.comparingInt((JSONObject s) -> s.getIntValue("sort")).thenComparing(newest)); // COMPREHENSIVE
        }
        return User.slice(list, q).stream().map(s -> {
            JSONObject shop = shop(q.store, s.getString("shopId"));
            return pick(s, "name", "price", "content", "endTime", "typeId").fluentPut("id", s.getString("serviceId"))
                    .fluentPut("dueTime", LocalDateTime.now().plusDays(s.getLongValue("validDays")).format(TIME))
                    .fluentPut("serviceImagesUrl", urls(s.getJSONArray("images")))
                    .fluentPut("shopId", shop.getString("shopId")).fluentPut("shopName", shop.getString("name"))
                    .fluentPut("shopLogoId", shop.getString("logo")).fluentPut("shopLogoUrl", url(shop.getString("logo")))
                    .fluentPut("phone", shop.getString("phone")).fluentPut("address", shop.getString("address"))
                    .fluentPut("latitude", shop.getString("lat")).fluentPut("longtitud", shop.getString("lng"))
                    .fluentPut("distance", km(metres(centre, shop)));
        }).collect(Collectors.toList());
    }

    private static boolean any(String id) {
        return id.isEmpty() || "0".equals(id) || "-1".equals(id) || "null".equals(id);
    }

    /** A service or order is of typeId when that is its type, its app or its category (the list's filter: 1 机场贵宾, 2 绿色通道). */
    private static boolean ofType(JSONObject row, String typeId) {
        return any(typeId) || typeId.equals(row.getString("typeId")) || typeId.equals(row.getString("appId")) || typeId.equals(row.getString("category"));
    }

    // ---- the member's orders ----

    /** A real-named member redeems a service on offer that he holds no unused order of, while its stock (0 = unlimited) lasts. */
    private Object applyOrder(Req q) {
        JSONObject m = q.member();
        JSONObject s = service(q.store, q.need("serviceId", "serviceId不能为空"));
        if (!"passed".equals(m.getString("realState"))) throw new ApiError(1, "请先完成实名认证");
        if (!"normal".equals(s.getString("state")) || s.getString("endTime").compareTo(User.now()) < 0) throw new ApiError(1, "该服务已结束");
        List<JSONObject> taken = orders(q, o -> s.getString("serviceId").equals(o.getString("serviceId")) && !"CANCEL".equals(o.getString("state")));
        for (JSONObject o : taken) {
            if (m.getString("memberId").equals(o.getString("memberId")) && "APPLY".equals(o.getString("state"))) {
                throw new ApiError(1, "您已兑换该服务，请使用后再兑换");
            }
        }
        if (s.getIntValue("stock") > 0 && taken.size() >= s.getIntValue("stock")) throw new ApiError(1, "该服务已兑完");
        LocalDateTime now = LocalDateTime.now();
        String id = q.store.nextId("foundOrders", "orderId");
        JSONObject o = new JSONObject(true).fluentPut("orderId", id)
                .fluentPut("orderSn", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", Long.parseLong(id) % 10000))
                .fluentPut("memberId", m.getString("memberId")).fluentPut("serviceId", s.getString("serviceId"))
                .fluentPut("shopId", s.getString("shopId")).fluentPut("typeId", s.getString("typeId")).fluentPut("appId", s.getString("appId"))
                .fluentPut("price", s.getString("price")).fluentPut("state", "APPLY").fluentPut("orderTime", now.format(TIME))
                .fluentPut("dueTime", now.plusDays(s.getLongValue("validDays")).format(TIME))
                .fluentPut("tradeTime", "").fluentPut("cancelTime", "").fluentPut("cancelReason", "").fluentPut("cancelTarget", "")
                .fluentPut("qrCode", newQrText(id));
        q.store.table("foundOrders").add(o);
        return pick(o, "orderId", "orderSn", "orderTime", "dueTime", "price", "state");
    }

    /** An order as the member's list shows it (MobileUserAppServiceResListOrderDto). */
    private static JSONObject orderRow(Req q, JSONObject o) {
        JSONObject s = service(q.store, o.getString("serviceId"));
        return pick(o, "orderSn", "orderTime", "dueTime", "price", "serviceId", "shopId", "state", "tradeTime", "typeId", "cancelTime",
                "cancelTarget").fluentPut("id", o.getString("orderId")).fluentPut("requestId", o.getString("orderId"))
                .fluentPut("serviceName", s.getString("name")).fluentPut("serviceContent", s.getString("content"))
                .fluentPut("serviceImagesId", new ArrayList<>(s.getJSONArray("images"))).fluentPut("serviceImagesUrl", urls(s.getJSONArray("images")))
                .fluentPut("shopName", shop(q.store, o.getString("shopId")).getString("name"));
    }

    private Object orderInfo(Req q) {
        JSONObject o = myOrder(q), s = service(q.store, o.getString("serviceId")), shop = shop(q.store, o.getString("shopId"));
        double[] from = q.str("latitude").matches("-?[\\d.]+") && q.str("longtitud").matches("-?[\\d.]+")
                && Double.parseDouble(q.str("latitude")) != 0 ? new double[]{Double.parseDouble(q.str("latitude")), Double.parseDouble(q.str("longtitud"))}
                : centre(q.store);
        return pick(o, "orderId", "orderSn", "orderTime", "state", "price", "tradeTime").fluentPut("serviceName", s.getString("name"))
                .fluentPut("serviceImagesUrl", urls(s.getJSONArray("images"))).fluentPut("serviceTimeEnd", s.getString("endTime"))
                .fluentPut("serviceDuetime", o.getString("dueTime")).fluentPut("shopName", shop.getString("name"))
                .fluentPut("shopAddress", shop.getString("address")).fluentPut("phone", shop.getString("phone"))
                .fluentPut("shopLogoId", shop.getString("logo")).fluentPut("shopLogoUrl", url(shop.getString("logo")))
                .fluentPut("distance", km(metres(from, shop)));
    }

    private Object cancelOrder(Req q) {
        JSONObject o = myOrder(q);
        if (!"APPLY".equals(o.getString("state"))) throw new ApiError(1, "该订单不能取消");
        o.fluentPut("state", "CANCEL").fluentPut("cancelTime", User.now()).fluentPut("cancelReason", q.str("reason"))
                .fluentPut("cancelTarget", "member").fluentPut("qrCode", "");
        return null;
    }

    /** Gives the unused order a new QR text and returns its picture (Base64 PNG); the text before it no longer counts. */
    private Object updateQr(Req q) throws IOException {
        JSONObject o = myOrder(q);
        if (!"APPLY".equals(o.getString("state"))) throw new ApiError(1, "该订单已" + stateName(o.getString("state")));
        String text = newQrText(o.getString("orderId"));
        o.put("qrCode", text);
        return new JSONObject().fluentPut("qrCodeImg", "data:image/png;base64," + Base64.getEncoder().encodeToString(QrCode.png(text)));
    }

    private static String newQrText(String orderId) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 10; i++) key.append(Login.CODE_CHARS.charAt(RND.nextInt(Login.CODE_CHARS.length())));
        return "TALENTCARD:" + orderId + ":" + key;
    }

    private static String stateName(String state) {
        return "COMPLETE".equals(state) ? "使用" : "CANCEL".equals(state) ? "取消" : "OVERDUE".equals(state) ? "过期" : "失效";
    }

    /** The token member's order named by orderId. */
    private static JSONObject myOrder(Req q) {
        JSONObject m = q.member();
        JSONObject o = order(q, q.need("orderId", "orderId不能为空"));
        if (o == null || !m.getString("memberId").equals(o.getString("memberId"))) throw new ApiError(1, "订单不存在");
        return o;
    }

    // ---- the merchant ----

    /** The salesman of the token: code 100 without a token, 101 for a token that is no salesman's. */
    private static JSONObject salesman(Req q) {
        if (q.token().isEmpty()) throw new ApiError(100, "请先登录");
        String[] s = q.store.sessions.get(q.token());
        JSONObject man = s != null && "salesman".equals(s[0]) ? q.store.find("salesmen", "salesmanId", s[1]) : null;
        if (man == null) throw new ApiError(101, "登录已失效，请重新登录");
        return man;
    }

    /** Marks the unused order of the salesman's shop whose current QR text was scanned as used; replies its id. */
    private Object confirmOrder(Req q) {
        JSONObject man = salesman(q);
        String code = q.need("qrCode", "请扫描订单二维码");
        JSONObject o = null;
        for (JSONObject x : orders(q, x -> code.equals(x.getString("qrCode")))) o = x;
        if (o == null) {
            for (JSONObject x : q.store.rows("foundOrders")) {
                if (code.startsWith("TALENTCARD:" + x.getString("orderId") + ":")) {
                    throw new ApiError(1, "APPLY".equals(x.getString("state")) ? "二维码已失效，请刷新后重试" : "该订单已" + stateName(x.getString("state")));
                }
            }
            throw new ApiError(1, "无效的二维码");
        }
        if (!man.getString("shopId").equals(o.getString("shopId"))) throw new ApiError(1, "该订单不属于本店");
        if (!"APPLY".equals(o.getString("state"))) throw new ApiError(1, "该订单已" + stateName(o.getString("state")));
        o.fluentPut("state", "COMPLETE").fluentPut("tradeTime", User.now()).fluentPut("salesmanId", man.getString("salesmanId")).fluentPut("qrCode", "");
        return o.getString("orderId");
    }

    private Object shopOrderInfo(Req q) {
        JSONObject man = salesman(q);
        JSONObject o = order(q, q.need("orderId", "orderId不能为空"));
        if (o == null || !man.getString("shopId").equals(o.getString("shopId"))) throw new ApiError(1, "订单不存在");
        JSONObject s = service(q.store, o.getString("serviceId")), m = q.store.find("members", "memberId", o.getString("memberId"));
        String image = s.getJSONArray("images").isEmpty() ? "" : s.getJSONArray("images").getString(0);
        return pick(o, "orderSn", "orderTime", "price", "state", "tradeTime").fluentPut("serviceDuetime", o.getString("dueTime"))
                .fluentPut("serviceName", s.getString("name")).fluentPut("serviceTime", s.getString("endTime"))
                .fluentPut("serviceImage", image).fluentPut("serviceImageUrl", url(image))
                .fluentPut("memberNickName", m == null ? "" : m.getString("nickName")).fluentPut("memberHead", m == null ? "" : m.getString("head"))
                .fluentPut("memberHeadUrl", m == null ? "" : url(m.getString("head")));
    }

    // ---- helpers ----

    /**
     * Orders passing the test, of the request's typeId/appId, in its list state ("0" unused, "1" the others, else all), newest
     * first and sliced by start/size. Unused orders past their dueTime turn OVERDUE first.
     */
    private static List<JSONObject> orders(Req q, Predicate<JSONObject> test) {
        String now = User.now(), state = q.str("state"), appId = q.str("appId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : q.store.rows("foundOrders")) {
            if ("APPLY".equals(o.getString("state")) && o.getString("dueTime").compareTo(now) < 0) o.fluentPut("state", "OVERDUE").fluentPut("qrCode", "");
            if (test.test(o) && ofType(o, q.str("typeId")) && (any(appId) || appId.equals(o.getString("appId")))
                    && (!"0".equals(state) || "APPLY".equals(o.getString("state"))) && (!"1".equals(state) || !"APPLY".equals(o.getString("state")))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("orderTime")).reversed());
        return User.slice(out, q);
    }

    private static JSONObject order(Req q, String orderId) {
        orders(q, o -> false); // brings the states up to date
        return q.store.find("foundOrders", "orderId", orderId);
    }

    private static JSONObject service(Store store, String id) {
        JSONObject s = store.find("foundServices", "serviceId", id);
        if (s == null) throw new ApiError(1, "服务不存在");
        return s;
    }

    private static JSONObject shop(Store store, String id) {
        JSONObject s = store.find("foundShops", "shopId", id);
        if (s == null) throw new ApiError(1, "商家不存在");
        return s;
    }

    private static String url(String fileId) {
        return fileId == null || fileId.isEmpty() ? "" : "{server}/talent-room-file/mobile/MobileFile/read?fileId=" + fileId;
    }

    private static List<String> urls(JSONArray fileIds) {
        List<String> out = new ArrayList<>();
        for (Object id : fileIds) out.add(url(String.valueOf(id)));
        return out;
    }

    private static JSONObject pick(JSONObject row, String... fields) {
        JSONObject o = new JSONObject(true);
        for (String f : fields) o.put(f, row.get(f));
        return o;
    }

    /** The city centre from dict globale/areaLatLng ("lat,lng"). */
    private static double[] centre(Store store) {
        for (JSONObject d : store.where("dicts", "type", "globale")) {
            if ("areaLatLng".equals(d.getString("value"))) {
                String[] ll = d.getString("label").split(",");
                return new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
            }
        }
        return new double[]{0, 0};
    }

    /** Kilometres with one decimal, as the app shows them (it adds "Km"). */
    private static String km(double metres) {
        return String.format(java.util.Locale.ROOT, "%.1f", metres / 1000);
    }

    /** Great-circle distance in metres from a point to a shop. */
    private static double metres(double[] from, JSONObject shop) {
        double lat = shop.getDoubleValue("lat"), lng = shop.getDoubleValue("lng");
        double dLat = Math.toRadians(lat - from[0]), dLng = Math.toRadians(lng - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A QR code (byte mode, error correction level L, versions 1 to 5, mask 0) drawn as a PNG. */
    static class QrCode {
        private static final int[] DATA = {0, 19, 34, 55, 80, 108}, EC = {0, 7, 10, 15, 20, 26};
        private final int size;
        private final boolean[][] dark, fixed;

        private QrCode(int version) {
            size = 17 + 4 * version;
            dark = new boolean[size][size];
            fixed = new boolean[size][size];
        }

        static byte[] png(String text) throws IOException {
            System.setProperty("java.awt.headless", "true");
            boolean[][] m = encode(text.getBytes(StandardCharsets.UTF_8));
            int scale = 8, quiet = 4, side = (m.length + 2 * quiet) * scale;
            BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    int r = y / scale - quiet, c = x / scale - quiet;
                    boolean on = r >= 0 && c >= 0 && r < m.length && c < m.length && m[r][c];
                    img.setRGB(x, y, on ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }

        /** The modules, [row][column], true = dark. */
        static boolean[][] encode(byte[] data) {
            int v = 1;
            while (v <= 5 && data.length + 2 > DATA[v]) v++;
            if (v > 5) throw new IllegalArgumentException("text too long for a QR code here");
            // bit stream: mode 0100, 8-bit count, the bytes, terminator, padding bytes
            int cap = DATA[v];
            byte[] words = new byte[cap + EC[v]];
            int bit = 0;
            bit = put(words, bit, 4, 4);
            bit = put(words, bit, data.length, 8);
            for (byte b : data) bit = put(words, bit, b & 0xFF, 8);
            bit = put(words, bit, 0, Math.min(4, cap * 8 - bit));
            bit = (bit + 7) / 8 * 8;
            for (int i = bit / 8, pad = 0xEC; i < cap; i++, pad ^= 0xEC ^ 0x11) words[i] = (byte) pad;
            byte[] ec = reedSolomon(words, cap, EC[v]);
            System.arraycopy(ec, 0, words, cap, ec.length);

            QrCode q = new QrCode(v);
            int n = q.size;
            for (int i = 0; i < n; i++) {
                q.set(6, i, i % 2 == 0);
                q.set(i, 6, i % 2 == 0);
            }
            q.finder(3, 3);
            q.finder(n - 4, 3);
            q.finder(3, n - 4);
            if (v > 1) {
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) q.set(n - 7 + dx, n - 7 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
            q.format();
            // codewords in the zigzag, mask 0 ((x + y) even flips)
            int i = 0;
            for (int right = n - 1; right >= 1; right -= 2) {
                if (right == 6) right = 5;
                for (int vert = 0; vert < n; vert++) {
                    for (int j = 0; j < 2; j++) {
                        int x = right - j, y = ((right + 1) & 2) == 0 ? n - 1 - vert : vert;
                        if (q.fixed[y][x]) continue;
                        boolean on = i < words.length * 8 && ((words[i >>> 3] >>> (7 - (i & 7))) & 1) != 0;
                        i++;
                        q.dark[y][x] = on ^ ((x + y) % 2 == 0);
                    }
                }
            }
            return q.dark;
        }

        private static int put(byte[] words, int bit, int value, int len) {
            for (int k = len - 1; k >= 0; k--, bit++) {
                if (((value >>> k) & 1) != 0) words[bit >>> 3] |= (byte) (0x80 >>> (bit & 7));
            }
            return bit;
        }

        /** (x, y) = (column, row); a function module, kept clear of data. */
        private void set(int x, int y, boolean on) {
            dark[y][x] = on;
            fixed[y][x] = true;
        }

        private void finder(int cx, int cy) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int d = Math.max(Math.abs(dx), Math.abs(dy)), x = cx + dx, y = cy + dy;
                    if (x >= 0 && x < size && y >= 0 && y < size) set(x, y, d != 2 && d != 4);
                }
            }
        }

        /** Format information for level L (01) and mask 0, BCH-coded, both copies; plus the dark module. */
        private void format() {
            int data = 1 << 3, rem = data;
            for (int k = 0; k < 10; k++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            int bits = (data << 10 | rem) ^ 0x5412;
            for (int k = 0; k <= 5; k++) set(8, k, bit(bits, k));
            set(8, 7, bit(bits, 6));
            set(8, 8, bit(bits, 7));
            set(7, 8, bit(bits, 8));
            for (int k = 9; k < 15; k++) set(14 - k, 8, bit(bits, k));
            for (int k = 0; k < 8; k++) set(size - 1 - k, 8, bit(bits, k));
            for (int k = 8; k < 15; k++) set(8, size - 15 + k, bit(bits, k));
            set(8, size - 8, true);
        }

        private static boolean bit(int x, int k) {
            return ((x >>> k) & 1) != 0;
        }

        /** The ecLen error-correction codewords of the first len codewords, over GF(256) with 0x11D. */
        private static byte[] reedSolomon(byte[] words, int len, int ecLen) {
            int[] gen = new int[ecLen];
            gen[ecLen - 1] = 1;
            int root = 1;
            for (int i = 0; i < ecLen; i++) {
                for (int j = 0; j < ecLen; j++) {
                    gen[j] = mul(gen[j], root);
                    if (j + 1 < ecLen) gen[j] ^= gen[j + 1];
                }
                root = mul(root, 2);
            }
            int[] rem = new int[ecLen];
            for (int k = 0; k < len; k++) {
                int factor = (words[k] & 0xFF) ^ rem[0];
                System.arraycopy(rem, 1, rem, 0, ecLen - 1);
                rem[ecLen - 1] = 0;
                for (int j = 0; j < ecLen; j++) rem[j] ^= mul(gen[j], factor);
            }
            byte[] out = new byte[ecLen];
            for (int j = 0; j < ecLen; j++) out[j] = (byte) rem[j];
            return out;
        }

        private static int mul(int x, int y) {
            int z = 0;
            for (int i = 7; i >= 0; i--) {
                z = (z << 1) ^ ((z >>> 7) * 0x11D);
                z ^= ((y >>> i) & 1) * x;
            }
            return z;
        }
    }
}
