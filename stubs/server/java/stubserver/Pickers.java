// Stand-in for the app's backend: the pickers' paths (matter dictionary trees, handover time slots).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Pickers implements Routes.Component {
    static final String MATTER = "/talent-room-matter/mobile/mobileMatterConfigDict/";

    @Override
    public void register(Routes r) {
        r.api(MATTER + "tree", this::matterTree);
        r.api(MATTER + "newTree", this::matterTree);
        r.api("/talent-room-house/mobile/expectDeliver/list", this::deliverList);
    }

    private Object matterTree(Req q) {
        List<JSONObject> rows = q.store.where("matterDicts", "type", q.need("type", "type不能为空"));
        rows.sort(Comparator.comparingInt(d -> d.getIntValue("sort")));
        return tree(rows, "");
    }

    /** Matter dictionary rows nested by parentValue: {value, label, children}. */
    private static List<JSONObject> tree(List<JSONObject> rows, String parent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : rows) {
            if (parent.equals(d.getString("parentValue"))) {
                out.add(new JSONObject(true).fluentPut("value", d.getString("value")).fluentPut("label", d.getString("label"))
                        .fluentPut("children", tree(rows, d.getString("value"))));
            }
        }
        return out;
    }

    /** The slots by year, month and day (levels YEAR, MONTH, DAY); each slot's remainder is its maximum less its bookings. */
    private Object deliverList(Req q) {
        q.need("applyId", "applyId不能为空");
        Map<String, Map<String, Map<String, List<JSONObject>>>> years = new LinkedHashMap<>();
        List<JSONObject> slots = q.store.rows("deliverSlots");
        slots.sort(Comparator.comparing((JSONObject s) -> s.getString("date")).thenComparing(s -> s.getString("startTime")));
        for (JSONObject s : slots) {
            String[] ymd = s.getString("date").split("-");
            int booked = q.store.where("deliverBookings", "timeConfigId", s.getString("timeConfigId")).size();
            years.computeIfAbsent(ymd[0], k -> new LinkedHashMap<>()).computeIfAbsent(ymd[1], k -> new LinkedHashMap<>())
                    .computeIfAbsent(ymd[2], k -> new ArrayList<>()).add(new JSONObject(true)
                            .fluentPut("timeConfigId", s.getString("timeConfigId"))
                            .fluentPut("startTime", s.getString("startTime")).fluentPut("endTime", s.getString("endTime"))
                            .fluentPut("maxCount", s.getString("maxCount")).fluentPut("selectedCount", String.valueOf(booked))
                            .fluentPut("remainderCount", String.valueOf(Math.max(0, s.getIntValue("maxCount") - booked))));
        }
        List<JSONObject> yearNodes = new ArrayList<>();
        years.forEach((y, months) -> {
            List<JSONObject> monthNodes = new ArrayList<>();
            months.forEach((m, days) -> {
                List<JSONObject> dayNodes = new ArrayList<>();
                days.forEach((d, times) -> dayNodes.add(node("DAY", d, "日").fluentPut("timeConfigList", times)));
                monthNodes.add(node("MONTH", m, "月").fluentPut("dateConfigList", dayNodes));
            });
            yearNodes.add(node("YEAR", y, "年").fluentPut("dateConfigList", monthNodes));
        });
        String address = slots.isEmpty() ? "" : slots.get(0).getString("address");
        return new JSONObject(true).fluentPut("address", address).fluentPut("dateConfigList", yearNodes);
    }

    private static JSONObject node(String level, String name, String unit) {
        return new JSONObject(true).fluentPut("level", level).fluentPut("name", String.valueOf(Integer.parseInt(name))).fluentPut("unit", unit);
    }
}
