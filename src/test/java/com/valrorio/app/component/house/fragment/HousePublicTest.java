/*
 * Checks the public-notice screens against the backend started once for the class. The first test
 * opens the notice table by deep link, finds each tab's list inside nested fragments, searches the
 * housing notices and follows rows to the notice screen or to web pages that carry the notice's
 * text. The second opens a notice directly, then its name list, then two tables through the CC
 * action tableDateils. Rows are compared as lists of cell texts, so both the order and each cell
 * count.
 */
package com.valrorio.app.component.house.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HousePublicNoticeActivity;
import com.valrorio.app.component.house.activity.HousePublicTable;
import com.valrorio.app.component.house.activity.HousePublicTableDetailsActivity;
import com.valrorio.app.component.house.activity.HouseTableDateilsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.valrorio.app.component.house.fragment.HouseDetailHands.deepLink;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.first;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.open;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.row;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.rows;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.startedFrom;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.texts;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.until;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The public notices in four tabs, a housing notice's sheet and name list, the subsidy and allowance tables (CC tableDateils). */
@RunWith(RobolectricTestRunner.class)
public class HousePublicTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void fourTabsOfNoticesSearchedAndOpened() {
        // Opened through the URI, so routing from the link is part of what is checked.
        HousePublicTable screen = deepLink("talenthome://house/publicity");
        View root = screen.getWindow().getDecorView();
        // The first five texts are the title followed by the four tab labels, in tab order.
        assertEquals(Arrays.asList("公示表", "申请人才房", "租房补贴", "生活津贴", "人才认定"), texts(root).subList(0, 5));

        // housing notices, newest first; the search keeps the titles that contain the words, and a row opens its sheet
        RecyclerView house = list(screen, HousePublicTableFragment.class);
        // The list fills only after the request returns; reading it earlier would give no rows.
        assertTrue(until(() -> rows(house).size() == 3));
        assertEquals(titles("2026年第三批人才公寓配租结果公示", "2026年第二批人才公寓配租结果公示", "2026年第一批人才公寓配租结果公示"), rows(house));
        EditText search = screen.findViewById(R.id.et_search);
        search.requestFocus();
        // Focus is set before typing and cleared after; the filtered rows are read with no wait,
        // so the search is expected to have applied by the time focus leaves.
        search.setText("第一批");
        search.clearFocus();
        assertEquals(titles("2026年第一批人才公寓配租结果公示"), rows(house));
        row(house, 0).performClick();
        Intent notice = startedFrom(screen);
        assertEquals(HousePublicNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // The first batch travels as publicity id P1, together with its title.
        assertEquals("P1", notice.getStringExtra("publicityId"));
        assertEquals("2026年第一批人才公寓配租结果公示", notice.getStringExtra("title"));

        // rental subsidy notices open their text, with the kind and id of the table
        withText(root, "租房补贴").performClick();
        RecyclerView subsidy = list(screen, HouseSubsidiesPublicTableFragment.class);
        assertTrue(until(() -> rows(subsidy).size() == 3));
        assertEquals(titles("2026年第三季度租房补贴拟发放名单公示", "2026年第二季度租房补贴拟发放名单公示", "2026年第一季度租房补贴拟发放名单公示"), rows(subsidy));
        // Row 2 is the oldest quarter because the list is newest first.
        row(subsidy, 2).performClick();
        WebEntity page = (WebEntity) startedFrom(screen).getSerializableExtra("webEntity");
        assertEquals("2026年第一季度租房补贴拟发放名单公示", page.getTitle());
        assertTrue(page.getContent(), page.getContent().contains("以下人员符合租房补贴发放条件"));
        // The entity also carries the table kind and id, the same pair the tableDateils action
        // takes as type and id.
        assertEquals("rentalSubsidy", page.getType());
        assertEquals("P11", page.getPublicityId());

        withText(root, "生活津贴").performClick();
        RecyclerView allowance = list(screen, HouseAllowancePublicTableFragment.class);
        assertTrue(until(() -> rows(allowance).size() == 2));
        assertEquals(titles("2026年下半年人才生活补贴拟发放公示", "2026年上半年人才生活补贴拟发放公示"), rows(allowance));

        // talent identification notices open their text (a table of names)
        withText(root, "人才认定").performClick();
        RecyclerView talent = list(screen, HouseTalentPublicTableFragment.class);
        assertTrue(until(() -> rows(talent).size() == 3));
        // A talent notice row has a single cell, its title.
        assertEquals(Collections.singletonList("2026年第三批F类人才认定结果公示"), rows(talent).get(0));
        row(talent, 2).performClick();
        Intent talentPage = startedFrom(screen);
        assertEquals(CommonWebActivity.class.getName(), talentPage.getComponent().getClassName());
        page = (WebEntity) talentPage.getSerializableExtra("webEntity");
        assertEquals("2026年第一批高层次人才认定结果公示", page.getTitle());
        // The content is HTML, and the check looks for one whole table row of three cells.
        assertTrue(page.getContent(), page.getContent().contains("<td>陈一鸣</td><td>之江实验室</td><td>B类</td>"));
    }

    @Test
    public void aNoticesSheetItsNamesAndTheSubsidyTables() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HousePublicNoticeActivity notice = open(new Intent(caller, HousePublicNoticeActivity.class)
                .putExtra("title", "2026年第二批人才公寓配租结果公示").putExtra("publicityId", "P2"));
        assertTrue(texts(notice.getWindow().getDecorView()).contains("2026年第二批人才公寓配租结果公示"));
        // the notice sheet (160 x 220, scaled to the screen) comes from the file store
        ImageView sheet = notice.findViewById(R.id.img_public_notice);
        // Cross products are compared instead of dividing, so any scale passes: a 320 × 440 bitmap
        // gives 320 × 220 = 70400 and 440 × 160 = 70400; while no bitmap is set the wait goes on.
        assertTrue(until(() -> sheet.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) sheet.getDrawable()).getBitmap().getWidth() * 220 == ((BitmapDrawable) sheet.getDrawable()).getBitmap().getHeight() * 160));

        notice.findViewById(R.id.tv_look_notice).performClick();
        HousePublicTableDetailsActivity names = open(startedFrom(notice));
        RecyclerView list = first(names.getWindow().getDecorView(), RecyclerView.class);
        // Row 0 holds the four headers and the first person's cells, so headers and data share the
        // first row of this list.
        assertTrue(until(() -> rows(list).size() == 4));
        assertEquals(Arrays.asList("序号", "姓名", "身份证号", "人才类别", "2026020001", "周静怡", "330104********0027", "D类人才"), rows(list).get(0));
        assertEquals(Arrays.asList("2026020004", "吴晓东", "330110********0011", "F类人才"), rows(list).get(3));

        // CC tableDateils: the rental subsidy table of P11 ...
        assertTrue(CC.obtainBuilder("ComponentHouse").setContext(caller).setActionName("tableDateils").addParam("type", "rentalSubsidy")
                .addParam("id", "P11").addParam("title", "2026年第一季度租房补贴拟发放名单").build().call().isSuccess());
        // The action starts the table from caller's context, and open takes that started intent.
        HouseTableDateilsActivity subsidy = open(startedFrom(caller));
        View table = subsidy.findViewById(R.id.pl_root);
        // The table makes its cells at layout, so every poll lays it out again; the wait ends once
        // the third id appears.
        assertTrue(until(() -> texts(laidOut(table)).contains("ZF2026Q1003")));
        // The texts come out as five headers, then the id column, then the first row's other
        // cells, so the ids are kept apart from the rest of the table.
        assertEquals(Arrays.asList("姓名", "性别", "婚否", "工作单位", "人才类别", "ZF2026Q1001", "ZF2026Q1002", "ZF2026Q1003",
                "张三", "男", "未婚", "杭州云栖科技有限公司", "新引进本科"), texts(table).subList(0, 13));
        assertTrue(texts(subsidy.getWindow().getDecorView()).contains("2026年第一季度租房补贴拟发放名单"));

        // ... and the living-allowance table of P22, with the amounts worked out
        CC.obtainBuilder("ComponentHouse").setContext(caller).setActionName("tableDateils").addParam("type", "lifeAllowance")
                .addParam("id", "P22").addParam("title", "2026年下半年人才生活补贴拟发放名单").build().call();
        HouseTableDateilsActivity allowance = open(startedFrom(caller));
        View allowanceTable = allowance.findViewById(R.id.pl_root);
        assertTrue(until(() -> texts(laidOut(allowanceTable)).contains("SH2026H2003")));
        List<String> cells = texts(allowanceTable);
        // The row is found by its name cell, so the check does not depend on where it falls among
        // the cells.
        int row = cells.indexOf("郑可欣");
        // Among the amounts, 12000 is 2000 a month times 6 months, and 36000 is 12000 times 3.
        assertEquals(Arrays.asList("郑可欣", "女", "西湖大学", "硕士研究生", "二档", "3", "2000", "6", "12000", "36000", "6222***********4999", "西湖区人社局"),
                cells.subList(row, row + 12));
        // Cell 6 is the monthly amount header, so this table's header row differs from the subsidy
        // table's.
        assertEquals("本次申请金额（元/月）", cells.get(6));
    }

    /** The list of the tab of that kind. */
    private static RecyclerView list(HousePublicTable screen, Class<? extends Fragment> tab) {
        // Polls until the tab's fragment, a child of a HousePublicTableFragments host, has a view;
        // null is returned while it has none yet.
        return until(() -> {
            for (Fragment host : screen.getSupportFragmentManager().getFragments()) {
                if (!(host instanceof HousePublicTableFragments)) continue;
                for (Fragment f : host.getChildFragmentManager().getFragments()) {
                    if (tab.isInstance(f) && f.getView() != null) return first(f.getView(), RecyclerView.class);
                }
            }
            return null;
        });
    }

    /**
     * Each title becomes a one-cell row, the same shape rows returns for these lists.
     */
    private static List<List<String>> titles(String... titles) {
        List<List<String>> rows = new java.util.ArrayList<>();
        for (String t : titles) rows.add(Collections.singletonList(t));
        return rows;
    }

    /** The view laid out on a phone-sized screen (the table's rows are made at layout). */
    private static View laidOut(View v) {
        View root = v.getRootView();
        // The root is measured exactly at 1080 × 1920 and laid out, so the view gets real sizes
        // even though no window draws it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return v;
    }
}
