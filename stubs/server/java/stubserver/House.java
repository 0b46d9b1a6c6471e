// Stand-in for the app's backend: the house component's paths (houses, estates, tags, pay types, ads, home entries, CMS lists, collections, public notices).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Lists take start (an offset) and size (blank or below 1 = all). Prices are in fen, acreage in 1/100 m².
 * "Nearby" is measured from the estate the caller viewed last (mobilehouse/info, mobileviliage/info), else
 * from the city centre (dict globale/areaLatLng); the list's distance filter is measured from the centre.
 */
public class House implements Routes.Component {
    static final String H = "/talent-room-house/mobile/", MATTER = "/talent-room-matter/mobile/";
    private static final String[] LIST_FIELDS = {"houseId", "houseName", "acreage", "bedroom", "parlour", "toilet", "floor",
            "orientation", "monthPrice", "isRentWhole", "isRentCombine", "thumb"};
    private static final String[] INFO_FIELDS = {"customService", "decorationTypeName", "descriptions", "expectCheckinDate", "govId",
            "rangeLease", "rentObject", "requirement", "talent"};
    private static final String[] VILLAGE_FIELDS = {"villageId", "villageName", "address", "buildingAge", "buildingType", "proId", "proName",
            "cityId", "cityName", "countyId", "countyName", "developer", "electricityType", "fixationVehicleNum", "floorCehiclePrice",
            "garageCehiclePrice", "gasPrice", "greeningRate", "heatingPrice", "heatingType", "images", "lat", "lng", "peripheralLife",
            "propertyCompany", "propertyPhone", "propertyRice", "publicTransportation", "radius", "thumb", "transactionType",
            "volumetricRate", "waterType"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** viewer → how many batches of recommended houses it has been shown */
    private final Map<String, Integer> recommendTurns = new HashMap<>();

    @Override
    public void register(Routes r) {
        r.api(H + "mobilehouse/list", this::houseList);
        r.api(H + "mobilehouse/info", this::houseInfo);
        r.api(H + "mobilehouse/hotHouseList", q -> slice(sorted(available(q.store, h -> true),
                Comparator.comparingLong((JSONObject h) -> -h.getLongValue("viewCount"))), q).stream()
                .map(h -> pick(h, "houseId", "houseName", "monthPrice", "thumb")).collect(Collectors.toList()));
        r.api(H + "mobilehouse/recommendHouseList", this::recommend);
        r.api(H + "mobilehouse/nearbyHouse", this::nearby);
        r.api(H + "mobilehouse/viliageHouseList", this::villageHouses);
        r.api(H + "mobilehouse/checkLimit", this::checkLimit);
        r.api(H + "mobilehousepaytype/list", this::payTypes);
        r.api(H + "mobiletag/list", q -> sorted(q.store.rows("houseTags"), Comparator.comparingInt(t -> t.getIntValue("sort"))).stream()
                .map(t -> pick(t, "tagId", "tabName")).collect(Collectors.toList()));
        r.api(H + "mobileviliage/houseArea", q -> {
            Map<String, JSONObject> areas = new LinkedHashMap<>();
            for (JSONObject v : q.store.where("houseVillages", "state", "normal")) areas.putIfAbsent(v.getString("countyId"), pick(v, "countyId", "countyName"));
            return new ArrayList<>(areas.values());
        });
        r.api(H + "mobileviliage/info", this::villageInfo);
        r.api(H + "mobileviliage/list", this::villageList);
        r.api(H + "mobileviliage/nearBy", this::villagesNearBy);
        r.api(H + "publicity/list", q -> slice(publicities(q.store, "house", q.str("name")), q).stream()
                .map(p -> pick(p, "publicityId", "title")).collect(Collectors.toList()));
        r.api(H + "publicity/publicityNotice", q -> new JSONObject(true).fluentPut("fileId", publicity(q, "house").getString("noticeFileId")));
        r.api(H + "publicity/detail", q -> logs(q, "house").stream().map(l -> pick(l, "sn", "name", "talentType")
                .fluentPut("credentialNo", mask(l.getString("credentialNo"), 6, 4))).collect(Collectors.toList()));
        r.api(MATTER + "mobileMatterPublicity/list", q -> {
            String type = q.str("matterType");
            List<JSONObject> all = publicities(q.store, type.isEmpty() ? "rentalSubsidy|lifeAllowance" : type, q.str("searchKey"));
            return slice(all, q).stream().map(p -> pick(p, "publicityId", "title", "content")).collect(Collectors.toList());
        });
        r.api(MATTER + "mobileMatterPublicity/rentalSubsidyPublicityLogList", q -> logs(q, "rentalSubsidy").stream()
                .map(l -> pick(l, "publicitySn", "userName", "gender", "applyUnit", "applyUnitName", "applyType")).collect(Collectors.toList()));
        r.api(MATTER + "mobileMatterPublicity/lifeAllowancePublicityLogList", q -> logs(q, "lifeAllowance").stream().map(l -> {
            long applyAmount = l.getLongValue("applyMonthMoney") * l.getLongValue("applyMonth");
            return pick(l, "logId", "publicityId", "publicitySn", "userName", "gender", "applyUnitName", "applyTypeName", "applyGrade",
                    "applyNum", "applyMonthMoney", "applyMonth", "departmentName")
                    .fluentPut("idCard", mask(l.getString("idCard"), 6, 4)).fluentPut("banckAccount", mask(l.getString("banckAccount"), 4, 4))
                    .fluentPut("applyAmount", String.valueOf(applyAmount)).fluentPut("amount", String.valueOf(applyAmount * l.getLongValue("applyNum")));
        }).collect(Collectors.toList()));
        r.api(MATTER + "mobileMatterTalentIdentificationPublicity/list", q -> slice(publicities(q.store, "talent", q.str("searchKey")), q).stream()
                .map(p -> pick(p, "publicityId", "title", "author", "content", "publicityBeginTime", "publicityEndTime", "releaseTime", "sort"))
                .collect(Collectors.toList()));
        r.api("/talent-room-ad/mobile/mobileAdSense/list", q -> {
            List<JSONObject> ads = new ArrayList<>();
            for (JSONObject a : q.store.where("adSenses", "position", q.need("position", "position不能为空"))) {
                if ("normal".equals(a.getString("state"))) ads.add(a);
            }
            return slice(sorted(ads, Comparator.comparingInt(a -> a.getIntValue("sort"))), q).stream()
                    .map(a -> pick(a, "name", "type", "media", "url")).collect(Collectors.toList());
        });
        r.api("/talent-room-app/mobile/homepage/list", q -> slice(sorted(q.store.where("homepageEntries", "state", "normal"),
                Comparator.comparingInt(e -> e.getIntValue("sort"))), q).stream()
                .map(e -> pick(e, "name", "icon", "url", "loginRequired", "realNameRequired")).collect(Collectors.toList()));
        r.api(Common.CMS + "mobileCmsArticle/list", this::articleList);
        r.api(Common.CMS + "mobileCmsType/list", q -> {
            List<JSONObject> types = new ArrayList<>();
            for (JSONObject t : q.store.where("cmsTypes", "parentCode", q.str("queryCode"))) {
                if (q.str("state").isEmpty() || q.str("state").equals(t.getString("state"))) types.add(t);
            }
            return slice(sorted(types, Comparator.comparingInt(t -> t.getIntValue("sort"))), q).stream()
                    .map(t -> pick(t, "typeId", "queryCode", "name")).collect(Collectors.toList());
        });
        r.api(Login.M + "mobileStoreUp/houseCollectionAdd", q -> collect(q, "houseCollections", "houseId", house(q.store, q.need("houseId", "houseId不能为空"))));
        r.api(Login.M + "mobileStoreUp/houseCollectionRemove", q -> uncollect(q, "houseCollections", "houseId", q.need("houseId", "houseId不能为空")));
        r.api(Login.M + "mobileStoreUp/houseVillageAdd", q -> collect(q, "villageCollections", "villageId", village(q.store, q.need("houseViliageId", "楼盘id不能为空"))));
        r.api(Login.M + "mobileStoreUp/houseVillageRemove", q -> uncollect(q, "villageCollections", "villageId", q.need("houseViliageId", "楼盘id不能为空")));
        r.api(Login.M + "mobileStoreUp/houseList", q -> slice(collected(q, "houseCollections"), q).stream().map(c -> {
            JSONObject h = q.store.find("houses", "houseId", c.getString("houseId"));
            return houseRow(q.store, h).fluentPut("state", h.getString("state")).fluentPut("isDelete", "online".equals(h.getString("state")) ? "no" : "yes");
        }).collect(Collectors.toList()));
        r.api(Login.M + "mobileStoreUp/villageList", q -> slice(collected(q, "villageCollections"), q).stream()
                .map(c -> pick(q.store.find("houseVillages", "villageId", c.getString("villageId")), "villageId", "villageName", "images", "address"))
                .collect(Collectors.toList()));
        r.api(Login.M + "mobileMemberBrowseRecords/houseBrowseRecordsAdd", q -> {
            browse(q, house(q.store, q.need("houseId", "houseId不能为空")));
            return null;
        });
        r.api(Login.M + "mobileMemberBrowseRecords/villageBrowseRecordsAdd", q -> {
            browse(q, village(q.store, q.need("villageId", "villageId不能为空")));
            return null;
        });
    }

    // ---- houses ----

    private Object houseList(Req q) {
        String rentType = q.str("rentType"), key = q.str("searchKey");
        long min = num(q.str("minPrice")), max = num(q.str("maxPrice")), distance = num(q.str("distance"));
        JSONArray tags = q.body.getJSONArray("tags");
        double[] centre = centre(q.store);
        List<JSONObject> list = available(q.store, h -> {
            JSONObject v = village(q.store, h.getString("villageId"));
            return ("rentWhole".equals(rentType) ? "yes".equals(h.getString("isRentWhole"))
                    : !"rentCombine".equals(rentType) || "yes".equals(h.getString("isRentCombine")))
                    && (min <= 0 || h.getLongValue("monthPrice") >= min) && (max <= 0 || h.getLongValue("monthPrice") <= max)
                    && (distance <= 0 || metres(centre, v) <= distance)
                    && (tags == null || h.getJSONArray("tagIds").containsAll(tags))
                    && (!"yes".equals(q.str("reservations")) || "yes".equals(h.getString("reservations")))
                    && (!"yes".equals(q.str("immediateCheckIn")) || "yes".equals(h.getString("immediateCheckIn")))
                    && (key.isEmpty() || (h.getString("houseName") + v.getString("villageName") + v.getString("address")
                    + v.getString("countyName") + tagList(q.store, h)).contains(key));
        });
        String type = q.str("sortType");
        boolean desc = "DESC".equalsIgnoreCase(q.str("sortOrder"));
        Comparator<JSONObject> order = "price".equals(type) ? Comparator.comparingLong(h -> h.getLongValue("monthPrice"))
                : "acreage".equals(type) ? Comparator.comparingLong(h -> h.getLongValue("acreage"))
                : "new".equals(type) ? Comparator.comparing((JSONObject h) -> h.getString("publishTime")).reversed()
                : Comparator.comparingLong((JSONObject h) -> -h.getLongValue("viewCount")); // comprehensive: most viewed first
        return slice(sorted(list, desc ? order.reversed() : order), q).stream().map(h -> houseRow(q.store, h)).collect(Collectors.toList());
    }

    private Object houseInfo(Req q) {
        JSONObject h = house(q.store, q.need("houseId", "houseId不能为空"));
        JSONObject v = village(q.store, h.getString("villageId"));
        h.put("viewCount", h.getLongValue("viewCount") + 1);
        browse(q, h);
        JSONObject o = houseRow(q.store, h);
        for (String f : INFO_FIELDS) o.put(f, h.getString(f));
        List<JSONObject> rooms = new ArrayList<>();
        if (!h.getString("flat").isEmpty()) {
            for (JSONObject room : q.store.where("houses", "villageId", h.getString("villageId"))) {
                if (h.getString("flat").equals(room.getString("flat"))) {
                    rooms.add(pick(room, "houseId", "houseName", "monthPrice", "acreage", "isRented"));
                }
            }
        }
        return o.fluentPut("housevillage", pick(v, "villageId", "villageName", "buildingType", "electricityType", "gasPrice", "greeningRate",
                        "volumetricRate", "waterType"))
                .fluentPut("mediaList", h.getJSONArray("media")).fluentPut("matchingsList", v.getJSONArray("matchings"))
                .fluentPut("privateFacilities", facilities(q.store, h.getJSONArray("privateFacilities"), h.getString("houseId")))
                .fluentPut("publicFacilities", facilities(q.store, v.getJSONArray("publicFacilities"), h.getString("houseId")))
                .fluentPut("roomList", rooms).fluentPut("isCollection", collectedBy(q, "houseCollections", "houseId", h.getString("houseId")));
    }

    /** The next batch of 4 recommended houses for this caller (each call moves on, so "换一换" shows others). */
    private Object recommend(Req q) {
        List<JSONObject> all = sorted(available(q.store, h -> "yes".equals(h.getString("recommend"))),
                Comparator.comparing((JSONObject h) -> h.getString("publishTime")).reversed());
        if (all.isEmpty()) return all;
        int turn = recommendTurns.merge(viewer(q), 1, Integer::sum) - 1, batches = (all.size() + 3) / 4;
        int from = turn % batches * 4;
        return all.subList(from, Math.min(all.size(), from + 4)).stream().map(h -> houseRow(q.store, h)).collect(Collectors.toList());
    }

    /** Houses by distance from the estate the caller viewed last, without the house viewed last. */
    private Object nearby(Req q) {
        JSONObject last = null;
        for (JSONObject b : q.store.where("houseBrowseRecords", "viewer", viewer(q))) last = b;
        String lastHouse = last == null ? "" : last.getString("houseId");
        double[] from = last == null ? centre(q.store) : point(village(q.store, last.getString("villageId")));
        List<JSONObject> list = sorted(available(q.store, h -> !h.getString("houseId").equals(lastHouse)),
                Comparator.comparingDouble(h -> metres(from, village(q.store, h.getString("villageId")))));
        return slice(list, q).stream().map(h -> houseRow(q.store, h)).collect(Collectors.toList());
    }

    private Object villageHouses(Req q) {
        JSONObject v = village(q.store, q.need("viliageId", "viliageId不能为空"));
        List<JSONObject> list = sorted(available(q.store, h -> v.getString("villageId").equals(h.getString("villageId"))),
                Comparator.comparing((JSONObject h) -> h.getString("publishTime")).reversed());
        return new JSONObject(true).fluentPut("viliageId", v.getString("villageId")).fluentPut("viliageName", v.getString("villageName"))
                .fluentPut("count", String.valueOf(list.size()))
                .fluentPut("houseList", slice(list, q).stream().map(h -> houseRow(q.store, h)).collect(Collectors.toList()));
    }

    /** Passes a verified member, not older than the house's limitAge (0 = any age), for a house not rented. */
    private Object checkLimit(Req q) {
        JSONObject m = q.member();
        JSONObject h = house(q.store, q.need("houseId", "houseId不能为空"));
        String birth = m.getString("birthDate");
        int age = birth == null || birth.isEmpty() ? -1 : Period.between(LocalDate.parse(birth), LocalDate.now()).getYears();
        int limit = h.getIntValue("limitAge");
        boolean pass = "passed".equals(m.getString("realState")) && "no".equals(h.getString("isRented"))
                && (limit == 0 || age >= 0 && age <= limit);
        return new JSONObject(true).fluentPut("pass", pass);
    }

    private Object payTypes(Req q) {
        JSONObject h = house(q.store, q.need("houseId", "houseId不能为空"));
        List<String> accepted = Arrays.asList(h.getString("payTypes").split("\\|"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : sorted(q.store.rows("housePayTypes"), Comparator.comparingInt(t -> t.getIntValue("sort")))) {
            if (!accepted.contains(t.getString("payType"))) continue;
            long price = h.getLongValue("monthPrice") * t.getLongValue("discount") / 100;
            out.add(new JSONObject(true).fluentPut("payType", t.getString("payType")).fluentPut("monthPrice", String.valueOf(price))
                    .fluentPut("deposit", String.valueOf(price * t.getLongValue("depositMonths"))));
        }
        return out;
    }

    // ---- estates ----

    private Object villageInfo(Req q) {
        JSONObject v = village(q.store, q.need("villageId", "villageId不能为空"));
        browse(q, v);
        JSONObject o = pick(v, VILLAGE_FIELDS);
        List<JSONObject> media = new ArrayList<>();
        for (Object f : v.getJSONArray("media")) media.add(new JSONObject(true).fluentPut("thumb", f).fluentPut("type", "other"));
        List<JSONObject> policy = new ArrayList<>();
        for (JSONObject h : q.store.where("houses", "villageId", v.getString("villageId"))) if (!h.getString("govId").isEmpty()) policy.add(h);
        return o.fluentPut("mediaList", media).fluentPut("matchingsList", v.getJSONArray("matchings"))
                .fluentPut("policyHouseCount", String.valueOf(policy.size()))
                .fluentPut("policyHouseUnselectCount", String.valueOf(policy.stream().filter(House::open).count()))
                .fluentPut("isCollection", collectedBy(q, "villageCollections", "villageId", v.getString("villageId")));
    }

    private Object villageList(Req q) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : q.store.rows("houseVillages")) {
            if (!q.str("state").isEmpty() && !q.str("state").equals(v.getString("state"))) continue;
            List<JSONObject> houses = q.store.where("houses", "villageId", v.getString("villageId"));
            out.add(pick(v, "villageId", "address", "state").fluentPut("name", v.getString("villageName"))
                    .fluentPut("houseCount", String.valueOf(houses.size()))
                    .fluentPut("houseCanSelectCount", String.valueOf(houses.stream().filter(h -> open(h) && !h.getString("govId").isEmpty()).count())));
        }
        return slice(out, q);
    }

    /** Estates in service within radis metres (0 = any) of lat/lng, nearest first; houseNum counts their open houses. */
    private Object villagesNearBy(Req q) {
        double[] at = q.str("lat").isEmpty() ? centre(q.store) : new double[]{Double.parseDouble(q.str("lat")), Double.parseDouble(q.str("lng"))};
        long radius = num(q.str("radis"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject v : q.store.where("houseVillages", "state", "normal")) if (radius <= 0 || metres(at, v) <= radius) list.add(v);
        return slice(sorted(list, Comparator.comparingDouble(v -> metres(at, v))), q).stream()
                .map(v -> pick(v, "lat", "lng").fluentPut("vlliageId", v.getString("villageId")).fluentPut("name", v.getString("villageName"))
                        .fluentPut("houseNum", String.valueOf(available(q.store, h -> v.getString("villageId").equals(h.getString("villageId"))).size())))
                .collect(Collectors.toList());
    }

    // ---- CMS lists ----

    /**
     * Articles of a type (typeId) or of a type code or its ancestors (typeCode), in a state (none = "normal"), with title containing
     * "title"; an article's type is cmsTypes' by its typeId, else by its typeCode. Articles without a type in service are single pages.
     */
    private Object articleList(Req q) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : q.store.rows("articles")) {
            JSONObject type = a.containsKey("typeId") ? q.store.find("cmsTypes", "typeId", a.getString("typeId"))
                    : q.store.find("cmsTypes", "queryCode", a.getString("typeCode"));
            if (type == null || !"normal".equals(type.getString("state"))) continue;
            List<String> codes = new ArrayList<>();
            for (JSONObject t = type; t != null; t = q.store.find("cmsTypes", "queryCode", t.getString("parentCode"))) codes.add(t.getString("queryCode"));
            if ((q.str("state").isEmpty() || q.str("state").equals(a.getString("state") == null ? "normal" : a.getString("state")))
                    && (q.str("typeId").isEmpty() || q.str("typeId").equals(type.getString("typeId")))
                    && (q.str("typeCode").isEmpty() || codes.contains(q.str("typeCode")))
                    && (q.str("title").isEmpty() || a.getString("title").contains(q.str("title")))) {
                String created = a.containsKey("createTime") ? a.getString("createTime") : a.getString("publishTime");
                list.add(pick(a, "articleId", "title", "author", "cover", "sortOrder", "showType", "linkUrl")
                        .fluentPut("createTime", created).fluentPut("updataTime", a.containsKey("updataTime") ? a.getString("updataTime") : created)
                        .fluentPut("cmsId", a.getString("articleId")).fluentPut("typeId", type.getString("typeId"))
                        .fluentPut("typeCode", type.getString("queryCode")).fluentPut("channelName", type.getString("name"))
                        .fluentPut("channelIcon", type.getString("icon")));
            }
        }
        // sortField as the app sends it (create_time, createTime, updateTime, sortOrder); by default the newest first
        String field = q.str("sortField").replace("_", "").toLowerCase();
        Comparator<JSONObject> order = field.equals("sortorder") ? Comparator.comparingInt(a -> a.getIntValue("sortOrder"))
                : Comparator.comparing(a -> a.getString(field.equals("updatetime") ? "updataTime" : "createTime"));
        return slice(sorted(list, "ASC".equalsIgnoreCase(q.str("sortType")) ? order : order.reversed()), q);
    }

    // ---- collections and browse records ----

    private static Object collect(Req q, String table, String field, JSONObject row) {
        String memberId = q.member().getString("memberId"), id = row.getString(field);
        if (!"yes".equals(collectedBy(q, table, field, id))) {
            q.store.table(table).add(new JSONObject(true).fluentPut("memberId", memberId).fluentPut(field, id)
                    .fluentPut("createTime", LocalDateTime.now().format(TIME)));
        }
        return null;
    }

    private static Object uncollect(Req q, String table, String field, String id) {
        String memberId = q.member().getString("memberId");
        q.store.table(table).removeIf(o -> memberId.equals(((JSONObject) o).getString("memberId")) && id.equals(((JSONObject) o).getString(field)));
        return "取消收藏成功";
    }

    /** The member's collections, newest first. */
    private static List<JSONObject> collected(Req q, String table) {
        return sorted(q.store.where(table, "memberId", q.member().getString("memberId")),
                Comparator.comparing((JSONObject c) -> c.getString("createTime")).reversed());
    }

    /** "yes"/"no" for the member of the token; "no" without one. */
    private static String collectedBy(Req q, String table, String field, String id) {
        String[] s = q.store.sessions.get(q.token());
        if (s == null || !"member".equals(s[0])) return "no";
        for (JSONObject c : q.store.where(table, field, id)) if (s[1].equals(c.getString("memberId"))) return "yes";
        return "no";
    }

    /** Records that the caller viewed a house or an estate (the row carries villageId, and houseId for a house). */
    private static void browse(Req q, JSONObject row) {
        q.store.table("houseBrowseRecords").add(new JSONObject(true).fluentPut("viewer", viewer(q))
                .fluentPut("houseId", row.getString("houseId") == null ? "" : row.getString("houseId"))
                .fluentPut("villageId", row.getString("villageId")).fluentPut("time", LocalDateTime.now().format(TIME)));
    }

    /** The member of the token, else the token itself (anonymous callers share the empty one). */
    private static String viewer(Req q) {
        String[] s = q.store.sessions.get(q.token());
        return s != null && "member".equals(s[0]) ? "member:" + s[1] : "token:" + q.token();
    }

    // ---- public notices ----

    /** Notices of the kinds (separated by |) whose title contains key, newest first. */
    private static List<JSONObject> publicities(Store store, String kinds, String key) {
        List<String> k = Arrays.asList(kinds.split("\\|"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : store.rows("publicities")) if (k.contains(p.getString("kind")) && p.getString("title").contains(key)) out.add(p);
        return sorted(out, Comparator.comparing((JSONObject p) -> p.getString("releaseTime")).reversed());
    }

    private static JSONObject publicity(Req q, String kind) {
        JSONObject p = q.store.find("publicities", "publicityId", q.need("publicityId", "publicityId不能为空"));
        if (p == null || !kind.equals(p.getString("kind"))) throw new ApiError(1, "公示不存在");
        return p;
    }

    private static List<JSONObject> logs(Req q, String kind) {
        return q.store.where("publicityLogs", "publicityId", publicity(q, kind).getString("publicityId"));
    }

    /** Keeps the first head and last tail characters, stars in between. */
    private static String mask(String s, int head, int tail) {
        if (s == null || s.length() <= head + tail) return s;
        return s.substring(0, head) + "*".repeat(s.length() - head - tail) + s.substring(s.length() - tail);
    }

    // ---- helpers ----

    static JSONObject house(Store store, String id) {
        JSONObject h = store.find("houses", "houseId", id);
        if (h == null) throw new ApiError(1, "房源不存在");
        return h;
    }

    static JSONObject village(Store store, String id) {
        JSONObject v = store.find("houseVillages", "villageId", id);
        if (v == null) throw new ApiError(1, "楼盘不存在");
        return v;
    }

    private static boolean open(JSONObject h) {
        return "online".equals(h.getString("state")) && "no".equals(h.getString("isRented"));
    }

    /** Houses online, not rented, in an estate in service, that pass the test. */
    private static List<JSONObject> available(Store store, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : store.rows("houses")) {
            if (open(h) && "normal".equals(village(store, h.getString("villageId")).getString("state")) && test.test(h)) out.add(h);
        }
        return out;
    }

    /** A house as the lists show it (MobileHouseResHouseListDto). */
    static JSONObject houseRow(Store store, JSONObject h) {
        return pick(h, LIST_FIELDS).fluentPut("tagList", tagList(store, h));
    }

    private static String tagList(Store store, JSONObject h) {
        List<String> names = new ArrayList<>();
        for (Object id : h.getJSONArray("tagIds")) {
            JSONObject t = store.find("houseTags", "tagId", String.valueOf(id));
            if (t != null) names.add(t.getString("tabName"));
        }
        return String.join("|", names);
    }

    private static List<JSONObject> facilities(Store store, JSONArray codes, String houseId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object c : codes) {
            JSONObject f = store.find("houseFacilities", "code", String.valueOf(c));
            if (f != null) out.add(pick(f, "name", "icon").fluentPut("houseId", houseId));
        }
        return out;
    }

    private static JSONObject pick(JSONObject row, String... fields) {
        JSONObject o = new JSONObject(true);
        for (String f : fields) o.put(f, row.get(f));
        return o;
    }

    private static <T> List<T> sorted(List<T> list, Comparator<? super T> order) {
        List<T> out = new ArrayList<>(list);
        out.sort(order);
        return out;
    }

    /** The items from offset "start", at most "size" of them (blank or below 1 = all). */
    private static <T> List<T> slice(List<T> all, Req q) {
        int from = (int) Math.max(0, num(q.str("start"))), size = (int) num(q.str("size"));
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, size <= 0 ? all.size() : Math.min(all.size(), from + size)));
    }

    private static long num(String s) {
        try {
            return s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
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

    private static double[] point(JSONObject village) {
        return new double[]{village.getDoubleValue("lat"), village.getDoubleValue("lng")};
    }

    /** Great-circle distance in metres from a point to an estate. */
    private static double metres(double[] from, JSONObject village) {
        double[] to = point(village);
        double dLat = Math.toRadians(to[0] - from[0]), dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
