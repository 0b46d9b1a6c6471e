/*
 * Opens house H101's detail while logged out, follows the payment-way link and checks each pay
 * type's row and both instruction texts against values worked out from the 2200 monthly rent.
 */
package com.valrorio.app.component.house.fragment;

import android.support.v7.widget.RecyclerView;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseSelectPayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.valrorio.app.component.house.fragment.HouseDetailHands.logOut;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.open;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.rows;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.startedFrom;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A house's payment options, opened from its detail: each type's monthly rent and deposit, and the two instructions. */
@RunWith(RobolectricTestRunner.class)
public class HouseSelectPayTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void payTypesWithRentDepositAndInstructions() {
        logOut();
        HouseDetailActivity detail = HouseDetailTest.detail("H101");
        detail.findViewById(R.id.house_detail_payway_tv).performClick();
        HouseSelectPayActivity screen = open(startedFrom(detail));

        // H101 (2200 a month) takes month, quarter and year: 98% and 93% of the rent for the longer ones, deposit two months or one
        RecyclerView list = screen.findViewById(R.id.house_pay_recy);
        assertTrue(until(() -> rows(list).size() == 3));
        List<List<String>> rows = rows(list);
        // Month: rent 2200, deposit two months, 2 × 2200 = 4400; the third cell reads 待定 in every
        // row.
        assertEquals(Arrays.asList("月付", "2200", "待定", "4400"), rows.get(0).subList(0, 4));
        // Quarter: 98% of 2200 is 2156, and the deposit is one month at that rate.
        assertEquals(Arrays.asList("季付", "2156", "待定", "2156"), rows.get(1).subList(0, 4));
        // Year: 93% of 2200 is 2046, again with a deposit of one month.
        assertEquals(Arrays.asList("年付", "2046", "待定", "2046"), rows.get(2).subList(0, 4));

        // The rent text arrives with the rows and is waited for; the deposit text is then read
        // directly.
        assertTrue(until(() -> HouseDetailTest.text(screen, R.id.house_pay_select_rent_tv)
                .startsWith("租金按所选付款方式预付，季付享九八折、半年付九六折、年付九三折")));
        assertTrue(HouseDetailTest.text(screen, R.id.house_pay_select_deposit_tv).startsWith("押金按所选付款方式收取：月付押二"));
    }
}
