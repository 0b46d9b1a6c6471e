// Stand-in for the app's backend: the application flows' paths (talent-apartment applications and their checks, room
// selection, future-housing declarations, talent identification, rental subsidy, living allowance, sensitive words,
// talent levels, employers and their bylaws, materials sent by e-mail).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Applications are rows of houseApplies (key applyId) and of talentApplies, subsidyApplies, allowanceApplies (key
 * matterId), each with memberId and state (stateName beside it). A preview hands the member's draft (state "draft"),
 * made from the member's profile when there is none; each step's save (isApply "no") merges its sections into the
 * draft, and the submit (isApply "yes") checks the whole application and moves it on ("applying" for a housing
 * application, "processing" for the matters). Housing states: draft, applying, passed (approved, rooms may be
 * chosen), complete (a room is taken), failure, cancel. Rooms to choose are rows of selectRooms (area in 1/100 m²),
 * their buildings and floors rows of selectPlans; a taken room carries the applyId that took it.
 */
public class HouseApply implements Routes.Component {
    static final String H = "/talent-room-house/mobile/", MATTER = "/talent-room-matter/mobile/", MEMBER = "/talent-room-member/mobile/",
            ORG = "/talent-room-org/mobile/", CONFIG = "/talent-room-config/mobile/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Housing states that keep the member from applying again. */
    private static final List<String> HOUSE_ACTIVE = Arrays.asList("applying", "passed", "complete");
    /** The text fields of a housing application's sections. */
    private static final JSONObject PREVIEW_FIELDS = new JSONObject(true)
            .fluentPut("baseInfo", "spouseName,applyTypeModify,applyType,applyTypeName,birthDate,canBirthDateModify,canEducationModify,"
                    + "canGraduateSchoolModify,canSexModify,credentialsType,credentialsTypeNo,diplomaCertificateNo,education,educationName,"
                    + "educationSub,educationSubName,ethnicity,ethnicityName,graduateSchool,graduationDate,idCardNo,maritalStatus,"
                    + "maritalStatusName,memberName,nativePlace,nativePlaceCityName,nativePlaceProId,nativePlaceProName,nativePlateCityId,"
                    + "passportNo,phone,politicalStatus,politicalStatusId,sex,spouseCredentialsNo")
            .fluentPut("censusInfo", "censusRegisterType,censusRegisterTypeName,isHangZhouNative,nation,nationName,residencePermitNo")
            .fluentPut("corpInfo", "corpCore,corpId,corpName,isShareHolder,post,socialSecurityTime")
            .fluentPut("talentInfo", "canTalentLevelModify,oneCaseOneProject,talentLevel,talentLevelName,talentProjectName,talentType,talentTypeName")
            .fluentPut("houseInfo", "applyArea,applyAreaName,villageId,villageName");
    private static final List<String> MATTER_ACTIVE = Arrays.asList("processing", "checking", "passed");

    /** One of the three matters: its table, name, the sections its form sends and the dictionaries of coded fields. */
    private static final class Matter {
        final String table, name, sn, attachType;
        final String[] sections;
        /** field → matter dictionary type, where the two names differ */
        final JSONObject dictOf;

        Matter(String table, String name, String sn, String attachType, String[] sections, String... fieldDicts) {
            this.table = table;
            this.name = name;
            this.sn = sn;
            this.attachType = attachType;
            this.sections = sections;
            dictOf = new JSONObject();
            for (String fd : fieldDicts) dictOf.put(fd.split("=")[0], fd.split("=")[1]);
        }
    }

    private static final Matter TALENT = new Matter("talentApplies", "人才认定", "RC", "talentIdentificationInfoAttch",
            new String[]{"basicInfo", "corpInfo", "educationInfo"}, "gender=sex", "nation=ethnicity", "unitCategory=corpCategory",
            "education=highestEducation", "declareCondition=declarecondition", "jobTitleOneId=talentJobTitle", "jobTitleTwoId=talentJobTitle");
    private static final Matter SUBSIDY = new Matter("subsidyApplies", "租房补贴", "ZB", "rentalSubsidyInfoAttch",
            new String[]{"basicInfo", "houseInfo", "spouseInfo"}, "gender=sex", "talentType=declareTalentType", "workTime=xiaoWorkTime",
            "acceptDepartmentId=acceptDepartment", "spouseCredentialsType=credentialsTypeTwo", "relation=relationChildren");
    private static final Matter ALLOWANCE = new Matter("allowanceApplies", "生活津贴", "SJ", "lifeAllowanceInfoAttch",
            new String[]{"basicInfo", "subsidyInfo"}, "gender=sex", "credentialsType=credentialsTypeThree", "education=highestEducation",
            "degree=highestDegree", "talentType=importType", "applyTypeOne=lifeAllowanceApplyType", "applyTypeTwo=lifeAllowanceApplyType");

    @Override
    public void register(Routes r) {
        String A = H + "mobileHouseApply/";
        r.api(A + "checkCanApply", q -> {
            canApplyHouse(q, q.member());
            return "yes";
        });
        r.api(A + "previewNew", this::housePreview);
        r.api(A + "preview", this::housePreview);
        r.api(A + "apply", this::houseApply);
        r.api(A + "applyType", q -> {
            houseApply(q, q.need("applyId", "applyId不能为空"));
            return sorted(q.store.rows("houseApplyTypes")).stream().map(t -> pick(t, "value", "label", "remarks")).collect(Collectors.toList());
        });
        r.api(A + "areaList", this::areaList);
        r.api(A + "editFamilyMember", q -> edit(q, "applyFamilyMembers", "memberId", "name", "姓名不能为空"));
        r.api(A + "deleteFamilyMember", q -> delete(q, "applyFamilyMembers", "memberId"));
        r.api(A + "editJointMember", q -> {
            JSONObject joint = q.store.find("members", "account", q.need("mobile", "请填写合租人手机号"));
            if (joint == null) throw new ApiError(1, "合租人尚未注册");
            if (joint.getString("memberId").equals(q.member().getString("memberId"))) throw new ApiError(1, "合租人不能是本人");
            return edit(q, "applyJointMembers", "jointId", "memberName", "合租人姓名不能为空");
        });
        r.api(A + "deleteJointMember", q -> delete(q, "applyJointMembers", "jointId"));
        r.api(A + "sendMail", this::houseMail);
        r.api(MEMBER + "mobileMember/findMember", q -> {
            q.member();
            JSONObject m = q.store.find("members", "account", q.need("mobile", "请填写手机号"));
            if (m == null) throw new ApiError(1, "该手机号尚未注册");
            return new JSONObject(true).fluentPut("userName", m.getString("userName"));
        });
        r.api(H + "applyCheck/checkSpouse", q -> {
            q.member();
            String no = q.need("credentialsNo", "请填写配偶证件号");
            boolean applied = false;
            for (JSONObject a : q.store.rows("houseApplies")) {
                JSONObject m = q.store.find("members", "memberId", a.getString("memberId"));
                applied |= HOUSE_ACTIVE.contains(a.getString("state")) && m != null && no.equalsIgnoreCase(m.getString("idcardNo"));
            }
            return new JSONObject(true).fluentPut("isApply", applied ? "yes" : "no");
        });
        r.api(H + "applyCheck/checkKeyProjectMember", q -> {
            q.member();
            JSONObject unit = unit(q.store, q.need("corpId", "请选择用人单位"));
            long count = q.store.rows("houseApplies").stream().filter(a -> HOUSE_ACTIVE.contains(a.getString("state"))
                    && unit.getString("unitId").equals(section(a, "corpInfo").getString("corpId"))
                    && "2".equals(section(a, "talentInfo").getString("talentType"))).count();
            int max = unit.getIntValue("keyProjectMax");
            return new JSONObject(true).fluentPut("curCount", String.valueOf(count)).fluentPut("maxCount", String.valueOf(max))
                    .fluentPut("msg", count < max ? "" : unit.getString("name") + "重点项目人才名额已满（" + count + "/" + max + "）");
        });

        String S = H + "mobileHouseSelect/";
        r.api(S + "villageInfo", this::selectVillage);
        r.api(S + "buildingInfo", q -> building(q, selecting(q), plan(q.store, "building", q.need("buildingId", "请选择楼栋"))));
        r.api(S + "floorInfo", q -> floor(q, selecting(q), plan(q.store, "floor", q.need("floorId", "请选择楼层"))));
        r.api(S + "submit", this::selectSubmit);

        r.api(H + "futureHouse/list", q -> {
            String today = LocalDate.now().toString();
            List<JSONObject> list = q.store.where("futureHouses", "memberId", q.member().getString("memberId")).stream()
                    .filter(f -> !"yes".equals(q.str("filterFinished")) || f.getString("handoverDate").compareTo(today) >= 0)
                    .sorted(Comparator.comparing((JSONObject f) -> f.getString("createTime")).reversed()).collect(Collectors.toList());
            return User.slice(list, q).stream().map(f -> Store.view(f, "memberId", "createTime")).collect(Collectors.toList());
        });
        r.api(H + "futureHouse/edit", this::futureEdit);
        r.api(H + "futureHouse/delete", q -> {
            JSONObject f = mine(q, "futureHouses", "futureHouseId", q.need("futureHouseId", "futureHouseId不能为空"), "期房信息不存在");
            q.store.table("futureHouses").remove(f);
            return null;
        });

        String T = MATTER + "mobileMatterTalentIdentification/";
        r.api(T + "checkCredentialsInfo", q -> {
            JSONObject m = q.member();
            boolean card = !str(m, "idcardNo").isEmpty();
            return new JSONObject(true).fluentPut("userName", m.getString("userName")).fluentPut("credentialsType", card ? "1" : "")
                    .fluentPut("credentialsTypeName", card ? "身份证" : "").fluentPut("credentialsNo", str(m, "idcardNo"))
                    .fluentPut("isShowBox", card ? "no" : "yes");
        });
        r.api(T + "checkCanApply", this::talentCanApply);
        r.api(T + "preview", q -> {
            JSONObject m = q.member();
            JSONObject row = draft(q, TALENT, m);
            row.put("isFilingApply", "yes".equals(q.str("isFilingApply")) ? "yes" : "no");
            return matterView(q, row, m);
        });
        r.api(T + "apply", q -> matterApply(q, TALENT));
        r.api(T + "sendMail", this::matterMail);
        r.api(MATTER + "mobileMatterRentalSubsidyInfo/preview", q -> {
            JSONObject m = q.member();
            matterCanApply(q, SUBSIDY, m);
            return matterView(q, draft(q, SUBSIDY, m), m);
        });
        r.api(MATTER + "mobileMatterRentalSubsidyInfo/apply", q -> matterApply(q, SUBSIDY));
        r.api(MATTER + "mobileMatterLifeAllowance/preview", q -> {
            JSONObject m = q.member();
            matterCanApply(q, ALLOWANCE, m);
            return matterView(q, draft(q, ALLOWANCE, m), m);
        });
        r.api(MATTER + "mobileMatterLifeAllowance/apply", q -> matterApply(q, ALLOWANCE));
        r.api(MATTER + "mobileMatterConfigDict/list", q -> {
            JSONArray types = q.body.getJSONArray("typeList");
            return sorted(q.store.rows("matterDicts").stream().filter(d -> types != null && types.contains(d.getString("type")))
                    .collect(Collectors.toList()));
        });
        r.api(MATTER + "mobileMatterConfigDict/info", q -> {
            for (JSONObject d : q.store.where("matterDicts", "type", q.str("type"))) if (q.str("value").equals(d.getString("value"))) return d;
            throw new ApiError(1, "字典不存在");
        });

        r.api(CONFIG + "mobileConfigSensitiveWords/findBatch", q -> {
            List<JSONObject> out = new ArrayList<>();
            JSONArray list = q.body.getJSONArray("orgStrList");
            for (Object s : list == null ? new JSONArray() : list) {
                out.add(new JSONObject(true).fluentPut("orgStr", s).fluentPut("sensitiveWordsList", words(q.store, String.valueOf(s))));
            }
            return out;
        });
        r.api(CONFIG + "mobileConfigSensitiveWords/find", q -> new JSONObject(true).fluentPut("orgStr", q.str("orgStr"))
                .fluentPut("sensitiveWordsList", words(q.store, q.str("orgStr"))));

        r.api(MEMBER + "talentLevel/query", q -> {
            q.member();
            JSONObject level = talentLevel(q);
            return new JSONObject(true).fluentPut("credentialsType", q.str("credentialsType")).fluentPut("credentialsNo", q.str("credentialsNo"))
                    .fluentPut("hasLevel", level == null ? "no" : "yes").fluentPut("talentLevelValue", level == null ? "" : level.getString("talentLevel"))
                    .fluentPut("talentLevelName", level == null ? "" : level.getString("talentLevelName"));
        });
        r.api(MEMBER + "talentLevel/download", q -> {
            q.member();
            JSONObject level = talentLevel(q);
            if (level == null) throw new ApiError(1, "未查询到您的人才等级证书");
            return new JSONObject(true).fluentPut("fileId", level.getString("certificateFileId"));
        });
        UserApplies.register(r);
        r.api(ORG + "mobileOrgUnit/list", q -> units(q, q.str("unitType")));
        r.api(ORG + "mobileOrgUnit/jwtCorpList", q -> units(q, "corp"));
        r.api(ORG + "org/check", q -> {
            q.member();
            String id = unit(q.store, q.need("unitId", "请选择用人单位")).getString("unitId");
            return new JSONObject(true).fluentPut("isUpload", q.store.find("orgBylaws", "unitId", id) != null ? "yes" : "no");
        });
        r.api(ORG + "org/upload", q -> {
            JSONObject m = q.member();
            String id = unit(q.store, q.need("unitId", "请选择用人单位")).getString("unitId");
            JSONArray files = q.body.getJSONArray("bylawList");
            if (files == null || files.isEmpty()) throw new ApiError(1, "请上传公司章程");
            for (Object f : files) if (!q.store.files.containsKey(String.valueOf(f))) throw new ApiError(1, "公司章程文件不存在");
            q.store.table("orgBylaws").removeIf(b -> id.equals(((JSONObject) b).getString("unitId")));
            q.store.table("orgBylaws").add(new JSONObject(true).fluentPut("unitId", id).fluentPut("bylawList", files)
                    .fluentPut("memberId", m.getString("memberId")).fluentPut("uploadTime", now()));
            return null;
        });
    }

    // ---- talent-apartment applications ----

    private static void verified(JSONObject m) {
        if (!"passed".equals(m.getString("realState"))) throw new ApiError(1, "请先完成实名认证");
    }

    static void canApplyHouse(Req q, JSONObject m) {
        verified(m);
        for (JSONObject a : q.store.where("houseApplies", "memberId", m.getString("memberId"))) {
            if (HOUSE_ACTIVE.contains(a.getString("state"))) throw new ApiError(1, "您已有一个人才公寓申请正在办理中，不可重复申请");
        }
    }

    /** The member's draft (the one of applyId, or the draft made anew from a failed or cancelled one of applyId). */
    private Object housePreview(Req q) {
        JSONObject m = q.member();
        canApplyHouse(q, m);
        String memberId = m.getString("memberId");
        JSONObject from = q.str("applyId").isEmpty() ? null : houseApply(q, q.str("applyId"));
        JSONObject row = from != null && "draft".equals(from.getString("state")) ? from : null;
        for (JSONObject a : q.store.where("houseApplies", "memberId", memberId)) if (row == null && "draft".equals(a.getString("state"))) row = a;
        if (row == null) {
            row = from != null ? JSON.parseObject(JSON.toJSONString(from)) : new JSONObject(true);
            if (from == null) {
                row.put("baseInfo", new JSONObject(true).fluentPut("memberName", m.getString("userName")).fluentPut("sex", m.getString("sex"))
                        .fluentPut("canSexModify", "no").fluentPut("birthDate", m.getString("birthDate")).fluentPut("canBirthDateModify", "no")
                        .fluentPut("idCardNo", m.getString("idcardNo")).fluentPut("credentialsType", "1").fluentPut("credentialsTypeNo", m.getString("idcardNo"))
                        .fluentPut("applyTypeModify", "yes").fluentPut("attchList", new JSONArray()));
                row.put("extendDto", new JSONObject(true).fluentPut("talentIdentify", new JSONObject(true).fluentPut("isOpen", "no")
                        .fluentPut("isTalentIdentify", "no").fluentPut("attachList", new JSONArray()))
                        .fluentPut("healthCode", new JSONObject(true).fluentPut("isOpen", "no").fluentPut("healthCodeList", new JSONArray())));
                row.fluentPut("isFamilyRent", "no").fluentPut("isJointRent", "no");
            }
            row.fluentPut("applyId", q.store.nextId("houseApplies", "applyId")).fluentPut("memberId", memberId).fluentPut("state", "draft")
                    .fluentPut("stateName", "未提交").fluentPut("createTime", now());
            for (String k : new String[]{"applyTime", "houseId", "houseName", "selectTime"}) row.remove(k);
            q.store.table("houseApplies").add(row);
        }
        if (!q.str("houseId").isEmpty()) row.put("houseId", q.str("houseId"));
        return previewOf(row);
    }

    /** A draft as the form reads it. */
    static JSONObject previewOf(JSONObject row) {
        JSONObject out = Store.view(row, "memberId", "state", "stateName", "createTime", "applyTime");
        // a field not filled in yet comes as "", as the form reads it
        for (String s : PREVIEW_FIELDS.keySet()) {
            JSONObject section = JSON.parseObject(JSON.toJSONString(section(row, s)));
            for (String f : PREVIEW_FIELDS.getString(s).split(",")) section.putIfAbsent(f, "");
            out.put(s, section);
        }
        return out;
    }

    /** The member's housing application of that id. */
    static JSONObject houseApply(Req q, String applyId) {
        return mine(q, "houseApplies", "applyId", applyId, "申请不存在");
    }

    /** One step saved (isApply "no") or the whole application submitted (isApply "yes"). */
    private Object houseApply(Req q) {
        JSONObject m = q.member(), row = houseApply(q, q.need("applyId", "applyId不能为空"));
        if (!"draft".equals(row.getString("state"))) throw new ApiError(1, "该申请已提交，不能再修改");
        List<String> found = words(q.store, texts(q.body));
        boolean submit = "yes".equals(q.str("isApply"));
        if (submit && !found.isEmpty()) throw new ApiError(1, "申请内容中含有敏感词：" + String.join("、", found));
        for (String s : new String[]{"baseInfo", "censusInfo", "corpInfo", "talentInfo", "houseInfo"}) {
            JSONObject given = q.body.getJSONObject(s);
            if (given != null) section(row, s).putAll(given);
        }
        JSONObject base = section(row, "baseInfo"), census = section(row, "censusInfo"), house = section(row, "houseInfo");
        base.put("applyTypeName", label(q.store.rows("houseApplyTypes"), base.getString("applyType"), base.getString("applyTypeName")));
        base.put("ethnicityName", dict(q.store, "ethnicity", base.getString("ethnicity"), base.getString("ethnicityName")));
        base.put("maritalStatusName", dict(q.store, "maritalStatus", base.getString("maritalStatus"), base.getString("maritalStatusName")));
        census.put("nationName", dict(q.store, "applyNation", census.getString("nation"), census.getString("nationName")));
        census.put("censusRegisterTypeName", dict(q.store, "censusRegisterType", census.getString("censusRegisterType"), census.getString("censusRegisterTypeName")));
        if (!str(house, "villageId").isEmpty()) house.put("villageName", House.village(q.store, house.getString("villageId")).getString("villageName"));
        house.put("applyAreaName", str(house, "applyArea").isEmpty() ? "" : str(house, "applyArea") + "㎡");
        JSONObject extend = q.body.getJSONObject("extendDto");
        if (extend != null) {
            JSONObject mine = section(row, "extendDto");
            mine.put("reletChangeAreaReason", extend.getString("reletChangeAreaReason"));
            for (String s : new String[]{"talentIdentify", "healthCode"}) if (extend.getJSONObject(s) != null) section(mine, s).putAll(extend.getJSONObject(s));
        }
        if (q.body.containsKey("familyMembers")) {
            List<JSONObject> family = new ArrayList<>();
            for (Object o : q.body.getJSONArray("familyMembers")) {
                JSONObject f = (JSONObject) o;
                family.add(f.fluentPut("relationName", dict(q.store, "applyRelation", f.getString("relation"), ""))
                        .fluentPut("censusRegisterTypeName", dict(q.store, "censusRegisterType", f.getString("censusRegisterType"), "")));
            }
            row.put("familyMemberList", family);
        }
        if (q.body.containsKey("jointMembers")) row.put("jointMemberList", q.body.getJSONArray("jointMembers"));
        for (String k : new String[]{"houseId", "isFamilyRent", "isJointRent", "isPrimaryApply", "expectedCheckIn", "expectedCheckInTime", "remarks"}) {
            if (q.body.containsKey(k)) row.put(k, q.body.getString(k));
        }
        if (q.body.containsKey("remarkImages")) row.put("remarkImages", q.body.getJSONArray("remarkImages"));
        if (submit) {
            if (str(row, "originalApplyId").isEmpty()) canApplyHouse(q, m);
            checkHouseApply(q, row);
            row.fluentPut("state", "applying").fluentPut("stateName", "审核中").fluentPut("applyTime", now());
        }
        return new JSONObject(true).fluentPut("applyId", row.getString("applyId"));
    }

    /** What a submitted housing application must hold. */
    private static void checkHouseApply(Req q, JSONObject row) {
        JSONObject base = section(row, "baseInfo"), census = section(row, "censusInfo"), corp = section(row, "corpInfo"),
                talent = section(row, "talentInfo"), house = section(row, "houseInfo");
        need(base, "applyType", "请选择申请类型");
        need(base, "memberName", "请填写姓名");
        need(base, "ethnicity", "请选择民族");
        need(base, "graduateSchool", "请填写最高学历毕业学校");
        needFiles(q, base, "2".equals(base.getString("maritalStatus")) ? "1" : "2", "2".equals(base.getString("maritalStatus")) ? "结婚证及配偶身份证" : "单身申明具结书");
        need(census, "nation", "请选择国籍");
        for (String t : "2".equals(census.getString("nation")) ? new String[]{"3", "5", "7"} : new String[]{"5", "6", "7"}) needFiles(q, census, t, "户籍及住房证明材料");
        need(corp, "corpId", "请选择用人单位");
        need(corp, "post", "请填写职务");
        if (!"yes".equalsIgnoreCase(corp.getString("isShareHolder"))) needFiles(q, corp, "8", "全职正式聘用服务合同");
        need(talent, "talentType", "请选择人才类别");
        need(house, "villageId", "请选择小区");
        need(house, "applyArea", "请选择面积");
        if ("yes".equals(row.getString("isJointRent")) && row.getJSONArray("jointMemberList") == null) throw new ApiError(1, "请添加合租人信息");
        if ("yes".equals(row.getString("isFamilyRent")) && (row.getJSONArray("familyMemberList") == null || row.getJSONArray("familyMemberList").isEmpty())) {
            throw new ApiError(1, "请添加家庭成员信息");
        }
    }

    /** The areas open to this kind of applicant, with the free rooms of each. */
    private Object areaList(Req q) {
        q.member();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : sorted(q.store.rows("houseApplyAreas"))) {
            if (!a.getJSONArray("talentTypes").contains(q.str("talentType")) && !q.str("talentType").isEmpty()) continue;
            if ("yes".equals(a.getString("jointOnly")) && !"yes".equals(q.str("isJoin"))) continue;
            long free = q.store.rows("selectRooms").stream().filter(h -> str(h, "applyId").isEmpty()
                    && h.getLongValue("area") / 100 == a.getLongValue("value")).count();
            out.add(new JSONObject(true).fluentPut("value", a.getString("value"))
                    .fluentPut("label", a.getString("value") + "㎡" + (free == 0 ? "（暂无房源）" : ""))
                    .fluentPut("remainderCountDesc", "剩余" + free + "套").fluentPut("canSelect", free > 0 ? "yes" : "no")
                    .fluentPut("needChangeReason", a.getString("needChangeReason")));
        }
        return out;
    }

    /** A family member or co-tenant: created under a new id, or changed when its id is the member's. */
    private static Object edit(Req q, String table, String key, String nameField, String msg) {
        JSONObject m = q.member();
        q.need(nameField, msg);
        JSONObject row = q.str(key).isEmpty() ? null : mine(q, table, key, q.str(key), "成员不存在");
        if (row == null) {
            row = new JSONObject(true).fluentPut(key, q.store.nextId(table, key)).fluentPut("ownerId", m.getString("memberId"));
            q.store.table(table).add(row);
        }
        for (String k : q.body.keySet()) if (!k.equals(key) && !k.equals("ownerId")) row.put(k, q.body.get(k));
        return new JSONObject(true).fluentPut(key, row.getString(key));
    }

    private static Object delete(Req q, String table, String key) {
        JSONObject row = mine(q, table, key, q.need(key, key + "不能为空"), "成员不存在");
        q.store.table(table).remove(row);
        return null;
    }

    // ---- room selection ----

    /** The member's application of applyId, approved and waiting for its room. */
    private static JSONObject selecting(Req q) {
        JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空"));
        if (!"passed".equals(a.getString("state"))) throw new ApiError(1, "该申请当前不能选房");
        return a;
    }

    private static JSONObject plan(Store store, String kind, String id) {
        for (JSONObject p : store.where("selectPlans", "kind", kind)) if (id.equals(p.getString(kind + "Id"))) return p;
        throw new ApiError(1, "选房信息不存在");
    }

    private static List<JSONObject> rooms(Store store, String field, String id) {
        return store.where("selectRooms", field, id);
    }

    /** A free room of the application's area. */
    private static boolean open(JSONObject room, JSONObject apply) {
        return str(room, "applyId").isEmpty() && String.valueOf(room.getLongValue("area") / 100).equals(section(apply, "houseInfo").getString("applyArea"));
    }

    /** {x, y} points from [[x, y], …]. */
    private static List<JSONObject> points(JSONObject row) {
        List<JSONObject> out = new ArrayList<>();
        for (Object p : row.getJSONArray("points")) {
            JSONArray xy = (JSONArray) p;
            out.add(new JSONObject(true).fluentPut("x", xy.getIntValue(0)).fluentPut("y", xy.getIntValue(1)));
        }
        return out;
    }

    /** Free rooms of a set in all and by area (the app's 50/70/100/120 ㎡ counts). */
    private static JSONObject counts(JSONObject out, List<JSONObject> rooms) {
        List<JSONObject> free = rooms.stream().filter(r -> str(r, "applyId").isEmpty()).collect(Collectors.toList());
        out.put("houseCanSelectCount", String.valueOf(free.size()));
        for (int a : new int[]{50, 70, 100, 120}) {
            out.put("area" + a + "Remainder", String.valueOf(free.stream().filter(r -> r.getLongValue("area") / 100 == a).count()));
        }
        return out;
    }

    private Object selectVillage(Req q) {
        JSONObject a = selecting(q), v = House.village(q.store, section(a, "houseInfo").getString("villageId"));
        JSONObject out = new JSONObject(true).fluentPut("villageId", v.getString("villageId")).fluentPut("villageName", v.getString("villageName"))
                .fluentPut("planImageId", "");
        List<JSONObject> buildings = new ArrayList<>();
        for (JSONObject b : q.store.where("selectPlans", "kind", "building")) {
            if (!v.getString("villageId").equals(b.getString("villageId"))) continue;
            List<JSONObject> rooms = rooms(q.store, "buildingId", b.getString("buildingId"));
            buildings.add(counts(new JSONObject(true).fluentPut("buildingId", b.getString("buildingId")).fluentPut("buildingName", b.getString("buildingName"))
                    .fluentPut("planImageId", "").fluentPut("pointList", points(b))
                    .fluentPut("canSelect", rooms.stream().anyMatch(r -> open(r, a)) ? "yes" : "no"), rooms));
        }
        for (JSONObject p : q.store.where("selectPlans", "kind", "village")) if (v.getString("villageId").equals(p.getString("villageId"))) out.put("pointList", points(p));
        return counts(out.fluentPut("buildingList", buildings), rooms(q.store, "villageId", v.getString("villageId")));
    }

    private static JSONObject building(Req q, JSONObject apply, JSONObject b) {
        if (!b.getString("villageId").equals(section(apply, "houseInfo").getString("villageId"))) throw new ApiError(1, "该楼栋不在您申请的小区");
        List<JSONObject> floors = new ArrayList<>();
        for (JSONObject f : q.store.where("selectPlans", "kind", "floor")) if (b.getString("buildingId").equals(f.getString("buildingId"))) floors.add(floor(q, apply, f));
        List<JSONObject> rooms = rooms(q.store, "buildingId", b.getString("buildingId"));
        return counts(new JSONObject(true).fluentPut("buildingId", b.getString("buildingId")).fluentPut("buildingName", b.getString("buildingName"))
                .fluentPut("pointList", points(b)).fluentPut("canSelect", rooms.stream().anyMatch(r -> open(r, apply)) ? "yes" : "no")
                .fluentPut("floorList", floors), rooms);
    }

    private static JSONObject floor(Req q, JSONObject apply, JSONObject f) {
        List<JSONObject> houses = new ArrayList<>();
        for (JSONObject r : rooms(q.store, "floorId", f.getString("floorId"))) {
            houses.add(pick(r, "houseId", "houseName", "area", "monthPrice").fluentPut("planImageId", "").fluentPut("pointList", points(r))
                    .fluentPut("canSelect", open(r, apply) ? "yes" : "no"));
        }
        return new JSONObject(true).fluentPut("floorId", f.getString("floorId")).fluentPut("floorName", f.getString("floorName"))
                .fluentPut("planImageId", "").fluentPut("pointList", points(f))
                .fluentPut("canSelect", houses.stream().anyMatch(h -> "yes".equals(h.getString("canSelect"))) ? "yes" : "no").fluentPut("houseList", houses);
    }

    /** Takes the room for the application: the room is no longer free, the application is complete. */
    private Object selectSubmit(Req q) {
        JSONObject a = selecting(q), room = q.store.find("selectRooms", "houseId", q.need("houseId", "请选择房源"));
        if (room == null || !room.getString("villageId").equals(section(a, "houseInfo").getString("villageId"))) throw new ApiError(1, "房源不存在");
        if (!str(room, "applyId").isEmpty()) throw new ApiError(1, "该房源已被选择，请重新选择");
        if (!open(room, a)) throw new ApiError(1, "该房源面积与您申请的面积不符");
        JSONObject b = plan(q.store, "building", room.getString("buildingId"));
        room.put("applyId", a.getString("applyId"));
        a.fluentPut("state", "complete").fluentPut("stateName", "已选房").fluentPut("houseId", room.getString("houseId"))
                .fluentPut("houseName", section(a, "houseInfo").getString("villageName") + b.getString("buildingName") + room.getString("houseName"))
                .fluentPut("acreage", room.getString("area")).fluentPut("monthPrice", room.getString("monthPrice")).fluentPut("selectTime", now());
        return null;
    }

    // ---- future housing ----

    private Object futureEdit(Req q) {
        JSONObject m = q.member();
        String buy = q.need("buyDate", "请选择购房时间"), handover = q.need("handoverDate", "请选择交房时间");
        q.need("address", "请填写期房的地址");
        JSONArray contracts = q.body.getJSONArray("contractList");
        if (contracts == null || contracts.isEmpty()) throw new ApiError(1, "请上传期房购房合同附件(需包含交房时间页)");
        if (buy.compareTo(handover) > 0) throw new ApiError(1, "交房时间不能早于购房时间");
        JSONObject f = q.str("futureHouseId").isEmpty() ? null : mine(q, "futureHouses", "futureHouseId", q.str("futureHouseId"), "期房信息不存在");
        if (f == null) {
            f = new JSONObject(true).fluentPut("futureHouseId", q.store.nextId("futureHouses", "futureHouseId"))
                    .fluentPut("memberId", m.getString("memberId")).fluentPut("createTime", now());
            q.store.table("futureHouses").add(f);
        }
        for (String k : new String[]{"address", "buyDate", "handoverDate", "remarks"}) f.put(k, q.str(k));
        f.put("contractList", contracts);
        f.put("attachmentList", q.body.getJSONArray("attachmentList") == null ? new JSONArray() : q.body.getJSONArray("attachmentList"));
        return new JSONObject(true).fluentPut("futureHouseId", f.getString("futureHouseId"));
    }

    // ---- talent identification, rental subsidy, living allowance ----

    private static JSONObject active(Store store, Matter kind, String memberId) {
        for (JSONObject a : store.where(kind.table, "memberId", memberId)) {
            if (MATTER_ACTIVE.contains(a.getString("state")) && !expired(a)) return a;
        }
        return null;
    }

    private static boolean expired(JSONObject a) {
        return !str(a, "expireDate").isEmpty() && a.getString("expireDate").compareTo(LocalDate.now().toString()) < 0;
    }

    private static void matterCanApply(Req q, Matter kind, JSONObject m) {
        verified(m);
        if (active(q.store, kind, m.getString("memberId")) != null) throw new ApiError(1, "您已有正在审核或审核通过的" + kind.name + "申请，不可再次发起");
    }

    private Object talentCanApply(Req q) {
        JSONObject m = q.member();
        String type = q.need("credentialsType", "请选择证件类别"), no = q.need("credentialsNo", "请填写证件号码");
        if ("1".equals(type) && !str(m, "idcardNo").isEmpty() && !no.equalsIgnoreCase(m.getString("idcardNo"))) {
            throw new ApiError(1, "证件号码与实名认证信息不一致");
        }
        JSONObject out = new JSONObject(true).fluentPut("isCanApply", "yes").fluentPut("isFilingApply", "no").fluentPut("isExpired", "no").fluentPut("msg", "");
        if (!"passed".equals(m.getString("realState"))) return out.fluentPut("isCanApply", "no").fluentPut("msg", "请先完成实名认证");
        JSONObject act = active(q.store, TALENT, m.getString("memberId"));
        if (act != null) {
            // a passed identification within a month of its end may be filed again
            boolean near = "passed".equals(act.getString("state")) && !str(act, "expireDate").isEmpty()
                    && act.getString("expireDate").compareTo(LocalDate.now().plusMonths(1).toString()) <= 0;
            if (!near) return out.fluentPut("isCanApply", "no").fluentPut("msg", "已有正在审核或审核通过的人才认定申请，不可再次发起");
            out.put("isFilingApply", "yes");
        }
        for (JSONObject a : q.store.where(TALENT.table, "memberId", m.getString("memberId"))) {
            if ("passed".equals(a.getString("state")) && expired(a)) out.fluentPut("isFilingApply", "yes").fluentPut("isExpired", "yes");
        }
        return out;
    }

    /** The member's draft of the matter, made from the profile (and the last failed or ended application of the kind) when there is none. */
    private static JSONObject draft(Req q, Matter kind, JSONObject m) {
        verified(m);
        JSONObject last = null;
        for (JSONObject a : q.store.where(kind.table, "memberId", m.getString("memberId"))) {
            if ("draft".equals(a.getString("state"))) return a;
            if (Arrays.asList("failure", "end").contains(a.getString("state")) && (last == null || str(a, "applyTime").compareTo(str(last, "applyTime")) > 0)) last = a;
        }
        JSONObject from = last == null ? new JSONObject(true) : JSON.parseObject(JSON.toJSONString(last));
        JSONObject basic = section(from, "basicInfo").fluentPut("userName", m.getString("userName")).fluentPut("credentialsType", "1")
                .fluentPut("credentialsTypeName", "身份证").fluentPut("credentialsNo", m.getString("idcardNo"))
                .fluentPut("gender", m.getString("sex")).fluentPut("birthDate", m.getString("birthDate")).fluentPut("mobile", m.getString("account"))
                .fluentPut("canGenderModify", "no").fluentPut("canBirthDateModify", "no");
        JSONObject row = new JSONObject(true).fluentPut("matterId", q.store.nextId(kind.table, "matterId")).fluentPut("memberId", m.getString("memberId"))
                .fluentPut("state", "draft").fluentPut("stateName", "未提交").fluentPut("matterName", kind.name).fluentPut("userName", m.getString("userName"))
                .fluentPut("basicInfo", basic).fluentPut("attchList", new JSONArray()).fluentPut("createTime", now());
        for (String s : kind.sections) row.putIfAbsent(s, section(from, s));
        q.store.table(kind.table).add(row);
        return row;
    }

    private static JSONObject matterView(Req q, JSONObject row, JSONObject m) {
        return Store.view(row, "memberId", "state", "stateName", "createTime", "applyTime", "matterSn", "expireDate")
                .fluentPut("verifiedInfo", new JSONObject(true).fluentPut("birthDate", m.getString("birthDate")).fluentPut("credentialsType", "1")
                        .fluentPut("idcardNo", m.getString("idcardNo")).fluentPut("sex", m.getString("sex"))
                        .fluentPut("idcardFrontPhoto", m.getString("idcardFrontPhoto")).fluentPut("idcardBackPhoto", m.getString("idcardBackPhoto")));
    }

    /** A step saved or the matter submitted; the names of the coded fields come from the matter dictionaries. */
    private Object matterApply(Req q, Matter kind) {
        JSONObject m = q.member(), row = mine(q, kind.table, "matterId", q.need("matterId", "matterId不能为空"), "申请不存在");
        if (!"draft".equals(row.getString("state"))) throw new ApiError(1, "该申请已提交，不能再修改");
        boolean submit = "yes".equals(q.str("isApply"));
        List<String> found = words(q.store, texts(q.body));
        if (!found.isEmpty()) throw new ApiError(1, "申请内容中含有敏感词：" + String.join("、", found));
        for (String s : kind.sections) {
            JSONObject given = q.body.getJSONObject(s);
            if (given == null) continue;
            JSONObject mine = section(row, s);
            mine.putAll(given);
            for (String k : given.keySet()) {
                JSONObject d = matterDict(q.store, kind.dictOf.containsKey(k) ? kind.dictOf.getString(k) : k, given.getString(k));
                if (d != null) mine.put(k.replaceFirst("Id$", "") + "Name", d.getString("label"));
            }
        }
        JSONArray items = section(row, "basicInfo").getJSONArray("reportingSubsidyList");
        for (Object o : items == null ? new JSONArray() : items) {
            JSONObject d = matterDict(q.store, "reportingSubsidy", ((JSONObject) o).getString("itemId"));
            ((JSONObject) o).put("name", d == null ? "" : d.getString("label"));
        }
        for (String k : new String[]{"familyList", "attchList"}) if (q.body.getJSONArray(k) != null) row.put(k, q.body.getJSONArray(k));
        if (q.body.containsKey("resume")) row.put("resume", q.str("resume"));
        if (submit) {
            matterCanApply(q, kind, m);
            JSONObject basic = section(row, "basicInfo");
            need(basic, "userName", "请填写姓名");
            need(basic, "credentialsNo", "请填写证件号码");
            for (JSONObject need : q.store.where("matterDicts", "type", kind.attachType)) {
                boolean has = row.getJSONArray("attchList").stream().anyMatch(o -> need.getString("value").equals(((JSONObject) o).getString("attchType")));
                if ("no".equals(need.getString("isOptional")) && !has) throw new ApiError(1, "请上传" + need.getString("label") + str(need, "content") + "图片");
            }
            for (Object o : row.getJSONArray("attchList")) {
                if (!q.store.files.containsKey(((JSONObject) o).getString("fileId"))) throw new ApiError(1, "附件未上传完整");
            }
            row.fluentPut("state", "processing").fluentPut("stateName", "审核中").fluentPut("applyTime", now())
                    .fluentPut("matterSn", kind.sn + LocalDate.now().toString().replace("-", "") + row.getString("matterId"));
        }
        return row.getString("matterId");
    }

    /** The entry of a matter dictionary (or of the "sex" pair) for a value. */
    private static JSONObject matterDict(Store store, String type, String value) {
        if (value == null || value.isEmpty()) return null;
        if ("sex".equals(type)) return new JSONObject().fluentPut("label", "woman".equalsIgnoreCase(value) ? "女" : "man".equalsIgnoreCase(value) ? "男" : value);
        for (JSONObject d : store.where("matterDicts", "type", type)) if (value.equals(d.getString("value"))) return d;
        return null;
    }

    // ---- e-mail ----

    /** The application form of an application, or a template (single, noRoom, buildRoom, residencePermit). */
    private Object houseMail(Req q) {
        JSONObject m = q.member();
        String type = q.need("attchType", "attchType不能为空"), email = email(q);
        if ("applyDetail".equals(type)) {
            JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空"));
            if ("draft".equals(a.getString("state"))) throw new ApiError(1, "申请尚未提交");
            mail(q, m, email, "《租赁住房申请表》（申请编号" + a.getString("applyId") + "）", type, a.getString("applyId"));
        } else {
            JSONObject t = q.store.find("mailTemplates", "attchType", type);
            if (t == null) throw new ApiError(1, "模板不存在");
            if ("residencePermit".equals(type)) {
                JSONObject a = houseApply(q, q.need("applyId", "applyId不能为空"));
                if (!"complete".equals(a.getString("state"))) throw new ApiError(1, "准住证尚未生成");
            }
            mail(q, m, email, "《" + t.getString("name") + "》", type, t.getString("fileId"));
        }
        return new JSONObject(true).fluentPut("attchType", type).fluentPut("email", email);
    }

    /** An application form of a matter (by matterId), or a matter template (by attachName). */
    private Object matterMail(Req q) {
        JSONObject m = q.member();
        String type = q.need("attchType", "attchType不能为空"), email = email(q);
        Matter kind = "talentIdentificationApplyDetail".equals(type) ? TALENT : "rentalSubsidyApplyDetail".equals(type) ? SUBSIDY
                : "lifeAllowanceApplyDetail".equals(type) ? ALLOWANCE : null;
        if (kind != null) {
            JSONObject a = mine(q, kind.table, "matterId", q.need("matterId", "matterId不能为空"), "申请不存在");
            mail(q, m, email, "《" + kind.name + "申请表》（" + (str(a, "matterSn").isEmpty() ? "未提交" : a.getString("matterSn")) + "）", type, a.getString("matterId"));
        } else {
            JSONObject t = q.store.find("mailTemplates", "attchType", q.str("attachName").isEmpty() ? type : q.str("attachName"));
            if (t == null) throw new ApiError(1, "模板不存在");
            mail(q, m, email, "《" + t.getString("name") + "》", type, t.getString("fileId"));
        }
        return null;
    }

    private static String email(Req q) {
        String email = q.need("email", "请输入邮箱");
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new ApiError(1, "无效的邮箱地址");
        return email;
    }

    /** The mail as sent: kept in sentMails and printed on the log, as a mailbox would show it. */
    private static void mail(Req q, JSONObject m, String email, String subject, String type, String about) {
        q.store.table("sentMails").add(new JSONObject(true).fluentPut("mailId", q.store.nextId("sentMails", "mailId"))
                .fluentPut("memberId", m.getString("memberId")).fluentPut("email", email).fluentPut("subject", subject)
                .fluentPut("attchType", type).fluentPut("about", about).fluentPut("time", now()));
        System.out.println("[mail] to=" + email + " subject=" + subject);
    }

    // ---- words, levels, units ----

    /** The stored sensitive words that occur in the text, in table order. */
    static List<String> words(Store store, String text) {
        List<String> out = new ArrayList<>();
        for (JSONObject w : store.rows("sensitiveWords")) if (text != null && text.contains(w.getString("word"))) out.add(w.getString("word"));
        return out;
    }

    /** Every text of a request body, joined. */
    private static String texts(Object o) {
        if (o instanceof JSONObject) return ((JSONObject) o).values().stream().map(HouseApply::texts).collect(Collectors.joining("\n"));
        if (o instanceof JSONArray) return ((JSONArray) o).stream().map(HouseApply::texts).collect(Collectors.joining("\n"));
        return o == null ? "" : String.valueOf(o);
    }

    private static JSONObject talentLevel(Req q) {
        String no = q.str("credentialsNo");
        return no.isEmpty() ? null : q.store.find("talentLevels", "credentialsNo", no);
    }

    private static Object units(Req q, String type) {
        return q.store.rows("orgUnits").stream().filter(u -> type.isEmpty() || type.equals(u.getString("unitType")))
                .map(u -> pick(u, "unitId", "name")).collect(Collectors.toList());
    }

    private static JSONObject unit(Store store, String id) {
        JSONObject u = store.find("orgUnits", "unitId", id);
        if (u == null) throw new ApiError(1, "单位不存在");
        return u;
    }

    // ---- helpers ----

    /** A row of the member's own: the table's row with that key whose owner (ownerId, else memberId) is the member. */
    static JSONObject mine(Req q, String table, String key, String id, String msg) {
        String memberId = q.member().getString("memberId");
        for (JSONObject r : q.store.where(table, key, id)) if (memberId.equals(r.containsKey("ownerId") ? r.getString("ownerId") : r.getString("memberId"))) return r;
        throw new ApiError(1, msg);
    }

    /** The object under key (made empty when missing). */
    static JSONObject section(JSONObject row, String key) {
        JSONObject s = row.getJSONObject(key);
        if (s == null) row.put(key, s = new JSONObject(true));
        return s;
    }

    private static void need(JSONObject section, String field, String msg) {
        if (str(section, field).isEmpty()) throw new ApiError(1, msg);
    }

    /** The section holds stored files of the attachment type. */
    private static void needFiles(Req q, JSONObject section, String type, String name) {
        JSONArray list = section.getJSONArray("attchList");
        Set<String> ids = new LinkedHashSet<>();
        for (Object o : list == null ? new JSONArray() : list) {
            if (type.equals(((JSONObject) o).getString("attchType"))) ids.add(((JSONObject) o).getString("fileId"));
        }
        if (ids.isEmpty() || !q.store.files.keySet().containsAll(ids)) throw new ApiError(1, "请上传" + name);
    }

    private static String dict(Store store, String type, String value, String keep) {
        for (JSONObject d : store.where("dicts", "type", type)) if (d.getString("value").equals(value)) return d.getString("label");
        return keep == null ? "" : keep;
    }

    private static String label(List<JSONObject> rows, String value, String keep) {
        for (JSONObject d : rows) if (d.getString("value").equals(value)) return d.getString("label");
        return keep == null ? "" : keep;
    }

    static String str(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null ? "" : v;
    }

    private static JSONObject pick(JSONObject row, String... fields) {
        JSONObject o = new JSONObject(true);
        for (String f : fields) o.put(f, row.get(f));
        return o;
    }

    static List<JSONObject> sorted(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(d -> d.getIntValue("sort")));
        return out;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
