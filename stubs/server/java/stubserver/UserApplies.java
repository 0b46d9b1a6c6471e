// Stand-in for the app's backend: the member's own applications in the user centre (housing applications, their state actions,
// rental records, checkout; the talent-identification, rental-subsidy and living-allowance applications), from the stored rows.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.HouseApply.houseApply;
import static stubserver.HouseApply.mine;
import static stubserver.HouseApply.now;
import static stubserver.HouseApply.section;
import static stubserver.HouseApply.str;

/**
 * Housing applications are rows of houseApplies (see HouseApply); a renewal carries originalApplyId, a given-up one givenUp.
 * A taken house is rented from rentStartTime to rentEndTime (else from its selectTime for a year): that is its rental record
 * (rentalId = applyId). Checkout requests are rows of evictions (auditState auditing, agree, end); the last one of an
 * application gives its evictionState. Matter rows (talentApplies, subsidyApplies, allowanceApplies) carry logs, the
 * steps dealt with after the submit.
 */
final class UserApplies {
    private static final String H = HouseApply.H, MATTER = HouseApply.MATTER;
    private static final List<String> ACTIVE = Arrays.asList("applying", "passed", "complete");
    private static final JSONObject COLOR = new JSONObject().fluentPut("applying", "#ff9900").fluentPut("passed", "#3d4dff")
            .fluentPut("complete", "#19be6b").fluentPut("failure", "#f23030").fluentPut("cancel", "#999999")
            .fluentPut("auditing", "#ff9900").fluentPut("agree", "#999999").fluentPut("end", "#f23030");
    private static final JSONObject RENTAL = new JSONObject().fluentPut("", "租住中").fluentPut("auditing", "退房审核中")
            .fluentPut("agree", "已退房").fluentPut("end", "退房被驳回");

    private UserApplies() {
    }

    static void register(Routes r) {
        String A = H + "mobileHouseApply/";
        r.api(A + "list", q -> {
            List<JSONObject> rows = q.store.where("houseApplies", "memberId", q.member().getString("memberId")).stream()
                    .filter(a -> !"draft".equals(a.getString("state"))).collect(Collectors.toList());
            User.sort(rows, "applyTime", "DESC");
            return User.slice(rows, q).stream().map(a -> listRow(q, a)).collect(Collectors.toList());
        });
        r.api(A + "info", q -> info(q, houseApply(q, q.need("applyId", "applyId不能为空"))));
        r.api(A + "cancel", q -> {
            JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空"));
            if (!"applying".equals(a.getString("state")) || !str(a, "originalApplyId").isEmpty()) throw new ApiError(1, "该申请当前不能取消");
            return cancel(a, "已取消");
        });
        r.api(A + "giveUp", q -> {
            JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空"));
            String remarks = q.need("remarks", "请填写备注");
            if (!canGiveUp(q, a)) throw new ApiError(1, "一个注册账号只有一次放弃申请机会");
            free(q.store, a);
            return cancel(a, "已放弃").fluentPut("givenUp", "yes").fluentPut("giveUpRemarks", remarks);
        });
        r.api(H + "relet/relet", q -> {
            JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空"));
            if (!canRelet(q.store, a)) throw new ApiError(1, "当前租约不能续租");
            return HouseApply.previewOf(renewal(q, a));
        });
        r.api(H + "relet/reapply", q -> {
            JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空"));
            if (!canReapply(q.store, a) || str(a, "originalApplyId").isEmpty()) throw new ApiError(1, "该续租申请不能重新申请");
            return HouseApply.previewOf(renewal(q, houseApply(q, a.getString("originalApplyId"))));
        });
        r.api(H + "relet/cancelRelet", q -> cancel(renewal(q, "applying"), "已取消"));
        r.api(H + "relet/requeue", q -> renewal(q, "passed").fluentPut("queueTime", now()));
        r.api(H + "relet/selectHouse", q -> {
            JSONObject a = renewal(q, "passed"), from = houseApply(q, a.getString("originalApplyId"));
            String start = rentEnd(from).plusDays(1).toString();
            for (String k : new String[]{"houseId", "houseName", "acreage", "monthPrice", "buildingName", "roomName"}) a.put(k, from.get(k));
            from.put("reletBy", a.getString("applyId"));
            return a.fluentPut("state", "complete").fluentPut("stateName", "已选房").fluentPut("selectTime", now())
                    .fluentPut("rentStartTime", start).fluentPut("rentEndTime", LocalDate.parse(start).plusYears(1).minusDays(1).toString());
        });
        r.api(H + "mobileHouseSelect/reselection", q -> {
            JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空"));
            if (!"yes".equals(canReselect(q.store, a))) throw new ApiError(1, "您已没有重新选房的机会");
            free(q.store, a);
            for (String k : new String[]{"houseId", "houseName", "acreage", "monthPrice", "selectTime"}) a.remove(k);
            return a.fluentPut("state", "passed").fluentPut("stateName", "待选房").fluentPut("reselected", "yes").getString("applyId");
        });
        r.api(H + "expectDeliver/select", q -> {
            JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空"));
            JSONObject slot = q.store.find("deliverSlots", "timeConfigId", q.need("timeConfigId", "请选择交房时间"));
            if (!"yes".equals(canBook(q.store, a)) || slot == null) throw new ApiError(1, "当前不能预约交房");
            if (q.store.where("deliverBookings", "timeConfigId", slot.getString("timeConfigId")).size() >= slot.getIntValue("maxCount")) {
                throw new ApiError(1, "该时间段已约满，请重新选择");
            }
            q.store.table("deliverBookings").add(new JSONObject(true).fluentPut("applyId", a.getString("applyId")).fluentPut("timeConfigId", slot.getString("timeConfigId")));
            return null;
        });
        r.api(H + "rental/list", q -> {
            List<JSONObject> rows = q.store.where("houseApplies", "memberId", q.member().getString("memberId")).stream()
                    .filter(a -> "complete".equals(a.getString("state"))).collect(Collectors.toList());
            User.sort(rows, "selectTime", "DESC");
            return User.slice(rows, q).stream().map(a -> rentalRow(q.store, a)).collect(Collectors.toList());
        });
        r.api(H + "rental/info", q -> {
            JSONObject a = houseApply(q, q.need("rentalId", "rentalId不能为空"));
            if (!"complete".equals(a.getString("state"))) throw new ApiError(1, "租房记录不存在");
            String ev = evictionState(q.store, a);
            return info(q, a).fluentPut("rentalId", a.getString("applyId")).fluentPut("rentalStateDesc", RENTAL.getString(ev))
                    .fluentPut("rentalStateDescColor", COLOR.getString(ev.isEmpty() ? "complete" : ev))
                    .fluentPut("evictionTips", "退房日期不得晚于租期结束日期" + rentEnd(a));
        });
        r.api(H + "mobileEviction/eviction", q -> {
            JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空")), m = q.member();
            String time = q.need("evictionTime", "请选择退房日期"), reason = q.need("reason", "请填写退房原因");
            if (!"yes".equals(canEviction(q.store, a))) throw new ApiError(1, "当前不能发起退房");
            if (time.compareTo(rentEnd(a).toString()) > 0) throw new ApiError(1, "退房日期不能晚于租期结束日期");
            if (reason.length() < 10) throw new ApiError(1, "退房原因不能少于10个字");
            JSONArray files = q.body.getJSONArray("attchList") == null ? new JSONArray() : q.body.getJSONArray("attchList");
            for (Object f : files) if (!q.store.files.containsKey(String.valueOf(f))) throw new ApiError(1, "证明材料未上传完整");
            JSONObject e = new JSONObject(true).fluentPut("evictionId", q.store.nextId("evictions", "evictionId")).fluentPut("applyId", a.getString("applyId"))
                    .fluentPut("applyMemberName", m.getString("userName")).fluentPut("applyTime", now()).fluentPut("evictionTime", time)
                    .fluentPut("reason", reason).fluentPut("applyAttchs", files).fluentPut("auditState", "auditing");
            q.store.table("evictions").add(e);
            return e.getString("evictionId");
        });
        r.api(H + "mobileEviction/info", q -> {
            JSONObject e = eviction(q.store, houseApply(q, q.need("applyId", "applyId不能为空")));
            if (e == null) throw new ApiError(1, "没有退房记录");
            return Store.view(e).fluentPut("houseSelectId", e.getString("applyId"));
        });

        matter(r, "mobileMatterTalentIdentification/", "talentApplies");
        matter(r, "mobileMatterRentalSubsidyInfo/", "subsidyApplies");
        matter(r, "mobileMatterLifeAllowance/", "allowanceApplies");
        String S = MATTER + "mobileMatterRentalSubsidyInfo/";
        r.api(S + "supplementInfo", q -> {
            JSONObject a = supplementing(q);
            List<String> types = q.store.where("matterDicts", "type", "rentalAgreementInfoAttch").stream().map(d -> d.getString("value")).collect(Collectors.toList());
            return new JSONObject(true).fluentPut("matterId", a.getString("matterId")).fluentPut("bankCardNo", str(a, "bankCardNo"))
                    .fluentPut("rentAmount", str(a, "rentAmount")).fluentPut("attchList", attachments(q.store, a).stream()
                            .filter(f -> types.contains(((JSONObject) f).getString("attchType"))).collect(Collectors.toList()));
        });
        r.api(S + "supplementEdit", q -> {
            JSONObject a = supplementing(q);
            String rent = q.need("rentAmount", "请填写每月房租金额"), card = q.need("bankCardNo", "请填写银行账号");
            if (!rent.matches("\\d+") || Long.parseLong(rent) <= 0) throw new ApiError(1, "月租金金额不正确");
            if (!card.matches("\\d{12,19}")) throw new ApiError(1, "银行账号格式不正确");
            JSONArray files = q.body.getJSONArray("attchList") == null ? new JSONArray() : q.body.getJSONArray("attchList");
            for (JSONObject need : q.store.where("matterDicts", "type", "rentalAgreementInfoAttch")) {
                boolean has = files.stream().anyMatch(o -> need.getString("value").equals(((JSONObject) o).getString("attchType"))
                        && q.store.files.containsKey(((JSONObject) o).getString("fileId")));
                if ("no".equals(need.getString("isOptional")) && !has) throw new ApiError(1, "请上传" + need.getString("label") + "图片");
            }
            JSONArray kept = new JSONArray();
            for (Object o : a.getJSONArray("attchList")) if (files.stream().noneMatch(f -> ((JSONObject) f).getString("attchType").equals(((JSONObject) o).getString("attchType")))) kept.add(o);
            kept.addAll(files);
            log(a.fluentPut("rentAmount", rent).fluentPut("bankCardNo", card).fluentPut("attchList", kept).fluentPut("canSupplement", "no"),
                    "supplement", "补充资料", "申请人");
            return null;
        });
        r.api(MATTER + "mobileMatterConfigDict/allList", q -> {
            JSONArray types = q.body.getJSONArray("typeList");
            return HouseApply.sorted(q.store.rows("matterDicts").stream().filter(d -> types != null && types.contains(d.getString("type"))).collect(Collectors.toList()));
        });
    }

    // ---- housing applications ----

    private static JSONObject cancel(JSONObject a, String name) {
        return a.fluentPut("state", "cancel").fluentPut("stateName", name).fluentPut("cancelTime", now());
    }

    /** The room the application holds is free again, and its handover booking dropped. */
    private static void free(Store store, JSONObject a) {
        for (JSONObject room : store.where("selectRooms", "applyId", a.getString("applyId"))) room.put("applyId", "");
        store.table("deliverBookings").removeIf(b -> a.getString("applyId").equals(((JSONObject) b).getString("applyId")));
    }

    private static JSONObject eviction(Store store, JSONObject a) {
        List<JSONObject> l = store.where("evictions", "applyId", a.getString("applyId"));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private static String evictionState(Store store, JSONObject a) {
        JSONObject e = eviction(store, a);
        return e == null ? "" : e.getString("auditState");
    }

    private static LocalDate rentStart(JSONObject a) {
        String s = str(a, "rentStartTime").isEmpty() ? str(a, "selectTime") : str(a, "rentStartTime");
        return s.isEmpty() ? LocalDate.now() : LocalDate.parse(s.substring(0, 10));
    }

    private static LocalDate rentEnd(JSONObject a) {
        return str(a, "rentEndTime").isEmpty() ? rentStart(a).plusYears(1).minusDays(1) : LocalDate.parse(str(a, "rentEndTime"));
    }

    private static boolean gaveUpBefore(Store store, JSONObject a) {
        return store.where("houseApplies", "memberId", a.getString("memberId")).stream().anyMatch(o -> "yes".equals(o.getString("givenUp")));
    }

    private static boolean canGiveUp(Req q, JSONObject a) {
        return ACTIVE.contains(a.getString("state")) && evictionState(q.store, a).isEmpty() && !gaveUpBefore(q.store, a);
    }

    /** A failed or cancelled application may be made again when nothing else is pending (for a renewal: its lease still runs). */
    private static boolean canReapply(Store store, JSONObject a) {
        if (!Arrays.asList("failure", "cancel").contains(a.getString("state"))) return false;
        String from = str(a, "originalApplyId");
        for (JSONObject o : store.where("houseApplies", "memberId", a.getString("memberId"))) {
            boolean renewal = !str(o, "originalApplyId").isEmpty();
            if (from.isEmpty() ? ACTIVE.contains(o.getString("state")) : renewal && Arrays.asList("applying", "passed").contains(o.getString("state"))) return false;
        }
        JSONObject original = from.isEmpty() ? null : store.find("houseApplies", "applyId", from);
        return from.isEmpty() || original != null && "complete".equals(original.getString("state")) && str(original, "reletBy").isEmpty();
    }

    /** A lease may be renewed in its last 3 months, once. */
    private static boolean canRelet(Store store, JSONObject a) {
        if (!"complete".equals(a.getString("state")) || !str(a, "reletBy").isEmpty()) return false;
        if (!Arrays.asList("", "end").contains(evictionState(store, a))) return false;
        for (JSONObject o : store.where("houseApplies", "originalApplyId", a.getString("applyId"))) {
            if (Arrays.asList("applying", "passed").contains(o.getString("state"))) return false;
        }
        return !rentEnd(a).isAfter(LocalDate.now().plusMonths(3));
    }

    private static String canEviction(Store store, JSONObject a) {
        return yes("complete".equals(a.getString("state")) && Arrays.asList("", "end").contains(evictionState(store, a)));
    }

    private static String canBook(Store store, JSONObject a) {
        return yes("complete".equals(a.getString("state")) && evictionState(store, a).isEmpty() && store.find("deliverBookings", "applyId", a.getString("applyId")) == null);
    }

    private static String canReselect(Store store, JSONObject a) {
        return yes("complete".equals(a.getString("state")) && evictionState(store, a).isEmpty() && str(a, "reselected").isEmpty()
                && str(a, "originalApplyId").isEmpty());
    }

    private static String yes(boolean b) {
        return b ? "yes" : "no";
    }

    /** The member's renewal of applyId in that state. */
    private static JSONObject renewal(Req q, String state) {
        JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空"));
        if (str(a, "originalApplyId").isEmpty() || !state.equals(a.getString("state"))) throw new ApiError(1, "该续租申请当前不能办理此操作");
        return a;
    }

    /** The draft renewing a lease: the one there is, else a copy of the original application. */
    private static JSONObject renewal(Req q, JSONObject from) {
        for (JSONObject a : q.store.where("houseApplies", "originalApplyId", from.getString("applyId"))) if ("draft".equals(a.getString("state"))) return a;
        JSONObject row = JSON.parseObject(JSON.toJSONString(from));
        for (String k : new String[]{"applyTime", "houseId", "houseName", "acreage", "monthPrice", "selectTime", "rentStartTime", "rentEndTime",
                "cancelTime", "givenUp", "reletBy", "reselected", "buildingName", "roomName", "failureReason", "failureLog"}) row.remove(k);
        row.fluentPut("applyId", q.store.nextId("houseApplies", "applyId")).fluentPut("originalApplyId", from.getString("applyId"))
                .fluentPut("state", "draft").fluentPut("stateName", "未提交").fluentPut("createTime", now());
        q.store.table("houseApplies").add(row);
        return row;
    }

    private static String names(JSONArray list, String field) {
        return list == null ? "" : list.stream().map(o -> ((JSONObject) o).getString(field)).collect(Collectors.joining("、"));
    }

    private static String desc(Store store, JSONObject a) {
        String ev = evictionState(store, a);
        return "complete".equals(a.getString("state")) && !ev.isEmpty() ? RENTAL.getString(ev) : a.getString("stateName");
    }

    private static JSONObject listRow(Req q, JSONObject a) {
        JSONObject out = new JSONObject(true), house = section(a, "houseInfo");
        for (String k : new String[]{"applyId", "applyTime", "houseId", "houseName", "acreage", "bedroom", "toilet", "floor", "orientation", "thumb",
                "tagList", "residencePermit", "houseSelectionNotice", "applyDetailFile"}) out.put(k, str(a, k));
        String ev = evictionState(q.store, a);
        return out.fluentPut("applyState", a.getString("state")).fluentPut("applyStateDesc", desc(q.store, a))
                .fluentPut("applyStateDescColor", COLOR.getString(ev.isEmpty() ? a.getString("state") : ev))
                .fluentPut("monthPrice", str(a, "monthPrice").isEmpty() ? "0" : a.getString("monthPrice"))
                .fluentPut("villageName", str(house, "villageName")).fluentPut("applyArea", str(house, "applyAreaName"))
                .fluentPut("isRentWhole", yes(!"yes".equals(a.getString("isJointRent")))).fluentPut("isRentCombine", yes("yes".equals(a.getString("isJointRent"))))
                .fluentPut("familyMembers", names(a.getJSONArray("familyMemberList"), "name"))
                .fluentPut("jointMembers", names(a.getJSONArray("jointMemberList"), "memberName"))
                .fluentPut("canSelectHouse", yes("passed".equals(a.getString("state")))).fluentPut("evictionState", ev)
                .fluentPut("canReapply", yes(canReapply(q.store, a)));
    }

    /** The taken house: its estate, building and room. */
    private static JSONObject houseInfo(Store store, JSONObject a) {
        JSONObject room = str(a, "houseId").isEmpty() ? null : store.find("selectRooms", "houseId", a.getString("houseId"));
        JSONObject v = store.find("houseVillages", "villageId", section(a, "houseInfo").getString("villageId"));
        JSONObject b = room == null ? null : store.where("selectPlans", "kind", "building").stream()
                .filter(p -> room.getString("buildingId").equals(p.getString("buildingId"))).findFirst().orElse(null);
        return new JSONObject(true).fluentPut("address", str(v, "address")).fluentPut("villageName", str(v, "villageName"))
                .fluentPut("buildingName", b != null ? b.getString("buildingName") : str(a, "buildingName"))
                .fluentPut("roomName", room != null ? room.getString("houseName") : str(a, "roomName"));
    }

    private static JSONObject info(Req q, JSONObject a) {
        Store s = q.store;
        String state = a.getString("state"), ev = evictionState(s, a);
        JSONObject e = eviction(s, a);
        JSONArray joint = a.getJSONArray("jointMemberList");
        JSONObject out = new JSONObject(true);
        for (String k : new String[]{"applyId", "applyTime", "cancelTime", "selectTime", "failureReason", "residencePermit", "shopPhone",
                "houseSelectionNotice", "applyDetailFile"}) out.put(k, str(a, k));
        out.fluentPut("applyState", state).fluentPut("applyStateDesc", desc(s, a)).fluentPut("applyStateDescColor", COLOR.getString(ev.isEmpty() ? state : ev))
                .fluentPut("hasJointMembers", yes(joint != null && !joint.isEmpty())).fluentPut("isAllJointMemberPass", "yes")
                .fluentPut("canCancel", yes("applying".equals(state))).fluentPut("canGiveUp", yes(canGiveUp(q, a)))
                .fluentPut("canRelet", yes(canRelet(s, a))).fluentPut("canReapply", yes(canReapply(s, a)))
                .fluentPut("canEviction", canEviction(s, a)).fluentPut("canReselection", canReselect(s, a)).fluentPut("canSelectDeliverTime", canBook(s, a))
                .fluentPut("evictionState", ev).fluentPut("evictionTime", e == null ? "" : e.getString("evictionTime"))
                .fluentPut("evictionMsg", e == null ? "" : str(e, "dealMsg")).fluentPut("remainderSelectTime", "")
                .fluentPut("houseInfo", houseInfo(s, a))
                .fluentPut("permitInfoDto", new JSONObject(true).fluentPut("isPermitInvalid", "no").fluentPut("permitRemainderTime", "").fluentPut("residencePermit", str(a, "residencePermit")))
                .fluentPut("noticeInfo", new JSONObject(true).fluentPut("isNotified", "no").fluentPut("queueCount", "0").fluentPut("waitRemainderTime", ""))
                .fluentPut("failureLog", a.get("failureLog"));
        if ("complete".equals(state)) {
            // before the lease starts the room may still be changed
            long left = java.time.Duration.between(java.time.LocalDateTime.now(), rentStart(a).atStartOfDay()).getSeconds();
            out.fluentPut("rentStartTime", rentStart(a).toString()).fluentPut("rentEntTime", rentEnd(a).toString()).fluentPut("remainderSelectTime", left > 0 ? String.valueOf(left) : "");
        }
        JSONObject from = str(a, "originalApplyId").isEmpty() ? null : s.find("houseApplies", "applyId", a.getString("originalApplyId"));
        if ("passed".equals(state)) {
            List<JSONObject> queue = s.rows("houseApplies").stream().filter(o -> "passed".equals(o.getString("state"))
                    && section(o, "houseInfo").getString("villageId").equals(section(a, "houseInfo").getString("villageId")))
                    .sorted(Comparator.comparing(o -> str(o, "queueTime").isEmpty() ? str(o, "applyTime") : str(o, "queueTime"))).collect(Collectors.toList());
            out.put("electionQueue", new JSONObject(true).fluentPut("round", "1").fluentPut("queueNumber", String.valueOf(queue.indexOf(a) + 1))
                    .fluentPut("tips", "请按选房顺序号留意商家的选房通知。"));
            // a renewal may choose until its lease ends; requeued, it waits behind the others
            long left = from == null ? -1 : java.time.Duration.between(java.time.LocalDateTime.now(), rentEnd(from).plusDays(1).atStartOfDay()).getSeconds();
            out.getJSONObject("noticeInfo").fluentPut("isNotified", yes(str(a, "queueTime").isEmpty())).fluentPut("queueCount", String.valueOf(queue.indexOf(a)))
                    .fluentPut("waitRemainderTime", left >= 0 ? String.valueOf(left) : "");
        }
        for (JSONObject b : s.where("deliverBookings", "applyId", a.getString("applyId"))) {
            JSONObject slot = s.find("deliverSlots", "timeConfigId", b.getString("timeConfigId"));
            if (slot != null) out.put("bookDeliverTime", new JSONObject(true).fluentPut("address", slot.getString("address"))
                    .fluentPut("startTime", slot.getString("date") + " " + slot.getString("startTime") + ":00")
                    .fluentPut("endTime", slot.getString("date") + " " + slot.getString("endTime") + ":00"));
        }
        if (from != null) out.put("originalApplyInfoDto", new JSONObject(true).fluentPut("originalApplyId", from.getString("applyId"))
                .fluentPut("expirationDate", rentEnd(from).toString()).fluentPut("canReApply", yes(canReapply(s, a)))
                .fluentPut("canSelectOriginal", yes("passed".equals(state))).fluentPut("canSelectOther", yes("passed".equals(state) && str(a, "queueTime").isEmpty()))
                .fluentPut("reletTipMsg", "您的原租约将于" + rentEnd(from) + "到期，请选择续租方式"));
        return out;
    }

    private static JSONObject rentalRow(Store s, JSONObject a) {
        JSONObject h = houseInfo(s, a);
        String ev = evictionState(s, a);
        JSONObject e = eviction(s, a);
        long area = str(a, "acreage").isEmpty() ? 0 : Long.parseLong(a.getString("acreage")) / 100;
        return new JSONObject(true).fluentPut("rentalId", a.getString("applyId")).fluentPut("applyId", a.getString("applyId"))
                .fluentPut("address", h.getString("villageName") + h.getString("buildingName")).fluentPut("roomName", h.getString("roomName"))
                .fluentPut("area", area + "㎡").fluentPut("rentalType", "yes".equals(a.getString("isJointRent")) ? "合租" : "整租")
                .fluentPut("rentalBeginDate", rentStart(a).toString()).fluentPut("rentalEndDate", rentEnd(a).toString())
                .fluentPut("rentalDateDesc", rentStart(a) + "至" + rentEnd(a)).fluentPut("selectedDate", str(a, "selectTime"))
                .fluentPut("stateDesc", RENTAL.getString(ev)).fluentPut("stateColor", COLOR.getString(ev.isEmpty() ? "complete" : ev))
                .fluentPut("evictionState", ev).fluentPut("evictionTime", e == null ? "" : e.getString("evictionTime")).fluentPut("evictionMsg", e == null ? "" : str(e, "dealMsg"));
    }

    // ---- talent identification, rental subsidy, living allowance ----

    private static void matter(Routes r, String service, String table) {
        String P = MATTER + service;
        r.api(P + "list", q -> {
            List<JSONObject> rows = q.store.where(table, "memberId", q.member().getString("memberId")).stream()
                    .filter(a -> !"draft".equals(a.getString("state"))).collect(Collectors.toList());
            User.sort(rows, "applyTime", "DESC");
            return User.slice(rows, q).stream().map(a -> matterView(q.store, a)).collect(Collectors.toList());
        });
        r.api(P + "info", q -> matterView(q.store, mine(q, table, "matterId", q.need("matterId", "matterId不能为空"), "申请不存在")));
        r.api(P + "cancel", q -> {
            JSONObject a = mine(q, table, "matterId", q.need("matterId", "matterId不能为空"), "申请不存在");
            if (!"processing".equals(a.getString("state"))) throw new ApiError(1, "该申请已受理，不能取消");
            log(a.fluentPut("state", "cancel").fluentPut("stateName", "已撤销").fluentPut("canSupplement", "no"), "cancel", "已撤销", "申请人");
            return null;
        });
    }

    private static void log(JSONObject a, String status, String name, String unit) {
        JSONArray logs = a.getJSONArray("logs");
        if (logs == null) a.put("logs", logs = new JSONArray());
        logs.add(new JSONObject(true).fluentPut("dealStatus", status).fluentPut("dealStatusName", name).fluentPut("dealStatusDesc", name)
                .fluentPut("dealTime", now()).fluentPut("unitName", unit));
    }

    /** The attachments with the names of their types. */
    private static List<Object> attachments(Store store, JSONObject a) {
        JSONArray list = a.getJSONArray("attchList") == null ? new JSONArray() : a.getJSONArray("attchList");
        return list.stream().map(o -> {
            JSONObject f = Store.view((JSONObject) o);
            store.rows("matterDicts").stream().filter(d -> d.getString("type").endsWith("Attch") && d.getString("value").equals(f.getString("attchType")))
                    .findFirst().ifPresent(d -> f.put("attchTypeName", d.getString("label")));
            return f;
        }).collect(Collectors.toList());
    }

    private static JSONObject matterView(Store store, JSONObject a) {
        String state = a.getString("state");
        JSONArray steps = new JSONArray();
        steps.add(new JSONObject(true).fluentPut("dealStatus", "submit").fluentPut("dealStatusName", "提交申请").fluentPut("dealStatusDesc", "已提交")
                .fluentPut("dealTime", str(a, "applyTime")).fluentPut("unitName", "申请人"));
        if (a.getJSONArray("logs") != null) steps.addAll(a.getJSONArray("logs"));
        boolean near = "passed".equals(state) && !str(a, "expireDate").isEmpty() && a.getString("expireDate").compareTo(LocalDate.now().plusMonths(1).toString()) <= 0;
        return Store.view(a, "memberId", "state", "stateName", "createTime", "logs").fluentPut("matterState", state).fluentPut("matterStateName", a.getString("stateName"))
                .fluentPut("canCancel", yes("processing".equals(state))).fluentPut("canSupplement", yes("processing".equals(state) && "yes".equals(a.getString("canSupplement"))))
                .fluentPut("isFilingApply", str(a, "isFilingApply").isEmpty() ? "no" : a.getString("isFilingApply")).fluentPut("canFilingApply", yes(near))
                .fluentPut("applyIdentificationTypeName", str(section(a, "educationInfo"), "applyIdentificationTypeName"))
                .fluentPut("dealType", "matter").fluentPut("dealStatus", state).fluentPut("dealProcesslogList", steps).fluentPut("attchList", attachments(store, a));
    }

    private static JSONObject supplementing(Req q) {
        JSONObject a = mine(q, "subsidyApplies", "matterId", q.need("matterId", "matterId不能为空"), "申请不存在");
        if (!"processing".equals(a.getString("state")) || !"yes".equals(a.getString("canSupplement"))) throw new ApiError(1, "该申请无需补充资料");
        return a;
    }
}
