/*
 * Opens the rent detail screen either by application id or by rental id. The two start overloads
 * write different subsets of four string extras. handleIntent copies all four keys into fields,
 * leaving absent ones null, and getFirstFragment hands them to the fragment in the order house,
 * apply, village name, rental.
 */
package com.valrorio.app.component.user.activity.applyAcivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.user.fragment.applyfragment.UserRentDetailFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserRentDetailActivity extends AppActivity {

    /**
     * Set only in handleIntent from the launching intent. A field stays null when the start
     * overload used did not write its key.
     */
    private String houseId;
    private String applyId;
    private String villageName;
    private String rentalId;


    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserRentDetailFragment.newInstance(houseId,applyId,villageName,rentalId);
    }

    /**
     * The key strings read here must match the ones the start overloads put.
     */
    @Override
    public void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        houseId = intent.getStringExtra("houseId");
        applyId = intent.getStringExtra("applyId");
        villageName = intent.getStringExtra("villageName");
        rentalId = intent.getStringExtra("rentalId");
    }


    /**
     * A null or empty applyId throws NullPointerException before the intent exists. Only houseId,
     * applyId and villageName become extras, so rentalId reaches the fragment as null.
     */
    public static void start(Context context, String applyId, String houseId, String rentId, String villageName, String arg) throws NullPointerException {
        if (TextUtils.isEmpty(applyId)) {
            throw new NullPointerException("参数错误");
        }
        Intent intent = new Intent(context, UserRentDetailActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("applyId", applyId);
        intent.putExtra("villageName", villageName);
        context.startActivity(intent);
    }

    /**
     * Rental-only entry: an empty or null id throws NullPointerException. Otherwise just the
     * rentalId extra is written, and the other three fields end up null.
     */
    public static void start(Context context,String reattalId) throws NullPointerException{
        if (TextUtils.isEmpty(reattalId)) {
            throw new NullPointerException("参数错误");
        }
        Intent intent = new Intent(context, UserRentDetailActivity.class);
        intent.putExtra("rentalId", reattalId);
        context.startActivity(intent);
    }







}
