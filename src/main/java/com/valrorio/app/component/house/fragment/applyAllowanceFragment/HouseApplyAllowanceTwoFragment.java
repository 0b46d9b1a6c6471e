/*
 * Drives the second step of a housing allowance application: it fills money and month rows from a
 * shared application entity, keeps two price-times-month subtotals and their grand total in step
 * as the user types, and writes the rows back into the entity with amounts as whole-cent strings.
 * newInstance hands in the entity and the matter list, setData copies the entity's subsidy info
 * into the views, and setEvent wires the dialogs, clicks and text watchers that recompute amounts.
 * Both the save button and the back arrow call saveData before asking the hosting activity to
 * apply. The next step is added only when the activity reports success through the listener
 * registered in onStart.
 */
package com.valrorio.app.component.house.fragment.applyAllowanceFragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.app.component.common.entitiy.DictEntity;
import com.valrorio.app.component.common.utils.BigDecimalUtils;
import com.valrorio.app.component.common.utils.PriceUtil;
import com.valrorio.app.component.common.view.LineApplyEdit;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseAllowanceApplyActivity;
import com.valrorio.app.component.house.entity.HouseAllowanceApplyEntity;
import com.valrorio.app.component.house.entity.HouseAllowanceAubsidyInfoEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.DictSelectListener3;
import com.valrorio.app.component.house.utils.HouseAllowanceApplyDialogs;
import com.valrorio.app.component.house.utils.MoneyTextWatcher;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 生活津贴申请
 * 声明 包含生活津贴申请业务逻辑
 */
public class HouseApplyAllowanceTwoFragment extends ApplyFragment {
    private LineViewClearEdit lvtLivingAllowances;//生活津贴
    private LineViewClearEdit lvtRelocationAllowance;//博士后资助
    private LineViewClearEdit lvtRentHousePurchaseAllowances;//租房购房补贴
    private TextView tvSimple;//简约城际（dialog）
    private EditText etAggregateAmount;//应届毕业生资助(总金额)
    private LineViewClearEdit lvtDiscountLoanse;//应届毕业生贷款利息补贴（总金额）
    private LineViewClearEdit lvtTalentsAllowance;//高层次人才补助（总金额）
    private LineApplyEdit laeApplyUnitMonth;//申请单价（元）
    private LineApplyEdit laeApplyMonth;//申请月份（月份）
    private LineApplyEdit laeApplyUnit;//申请总金额（元）(单价*月份)
    /**
     * Shows 是 or 否. A choice in its dialog enables or clears the replenishment rows below through
     * setIsGearSenders.
     */
    private LineViewText lvtLiftGearSenders;//（dialog）
    private LineApplyEdit laeSendersUnitMonth;//单价（元）
    private LineApplyEdit laeSendersMonth;//月份（月）
    private LineApplyEdit laeSendersUnit;//小计（元）（单价*月份）
    /**
     * Normally shows applyUnit plus sendersUnit, written by the four price and month watchers, but
     * setData loads the stored total directly.
     */
    private LineViewClearEdit lvtTotalAmount;//总计（申请总金额+小计）
    private LineViewClearEdit lvtBankAccount;//开户银行账号
    private TextView tvSaveAndNext;

    /**
     * Its back arrow saves and leaves this step; see setEvent.
     */
    private TitleView titleView;

    /**
     * Created in setEvent and stays null until then. saveData reads the choices made in the two
     * dialogs from it.
     */
    private HouseAllowanceApplyDialogs applyDialogs;
    /**
     * The same object is passed on to the step-three fragment, and saveData changes its subsidy
     * info in place.
     */
    private HouseAllowanceApplyEntity allowanceApplyEntity;

    /**
     * Passed unchanged to the step-three fragment when a save succeeds.
     */
    private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();

    /**
     * Stores the data in fields and gives the fragment an empty argument Bundle. A null entity is
     * replaced by a fresh one so later steps always have an object to fill. matters is copied into
     * the fragment's own list, so it must not be null.
     */
    public static HouseApplyAllowanceTwoFragment newInstance(List<MatterConfigResDictListDto> matters, HouseAllowanceApplyEntity allowance) {
        Bundle arg = new Bundle();
        HouseApplyAllowanceTwoFragment fragment = new HouseApplyAllowanceTwoFragment();
        fragment.matterInfo.clear();
        if (allowance == null) {
            fragment.allowanceApplyEntity = new HouseAllowanceApplyEntity();
        } else {
            fragment.allowanceApplyEntity = allowance;
        }
        fragment.matterInfo.addAll(matters);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_allowance_two_fragment;
    }

    /**
     * Binds the views and gives the free amount rows decimal input with a two-digit
     * MoneyTextWatcher. The price and month rows get their input type and watchers later, in
     * setEvent.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = (TitleView) view.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("生活津贴申请");
        lvtLivingAllowances = (LineViewClearEdit) view.findViewById(R.id.lvt_living_allowances);
        initEdit(lvtLivingAllowances);
        lvtRelocationAllowance = (LineViewClearEdit) view.findViewById(R.id.lvt_relocation_allowance);
        initEdit(lvtRelocationAllowance);
        lvtRentHousePurchaseAllowances = (LineViewClearEdit) view.findViewById(R.id.lvt_rent_house_purchase_allowances);
        initEdit(lvtRentHousePurchaseAllowances);
        tvSimple = (TextView) view.findViewById(R.id.tv_simple);
        etAggregateAmount = (EditText) view.findViewById(R.id.et_aggregate_amount);
        etAggregateAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etAggregateAmount.addTextChangedListener(new MoneyTextWatcher(etAggregateAmount).setDigits(2));
        lvtDiscountLoanse = (LineViewClearEdit) view.findViewById(R.id.lvt_discount_loanse);
        initEdit(lvtDiscountLoanse);
        lvtTalentsAllowance = (LineViewClearEdit) view.findViewById(R.id.lvt_talents_allowance);
        initEdit(lvtTalentsAllowance);
        laeApplyUnitMonth = (LineApplyEdit) view.findViewById(R.id.lae_apply_unit_month);
        laeApplyMonth = (LineApplyEdit) view.findViewById(R.id.lae_apply_month);
        laeApplyUnit = (LineApplyEdit) view.findViewById(R.id.lae_apply_unit);
        lvtLiftGearSenders = (LineViewText) view.findViewById(R.id.lvt_lift_gear_senders);
        laeSendersUnitMonth = (LineApplyEdit) view.findViewById(R.id.lae_senders_unit_month);
        laeSendersMonth = (LineApplyEdit) view.findViewById(R.id.lae_senders_month);
        laeSendersUnit = (LineApplyEdit) view.findViewById(R.id.lae_senders_unit);
        lvtTotalAmount = (LineViewClearEdit) view.findViewById(R.id.lvt_total_amount);
        // The total row gets its own money watcher. Its text is written by the four price and
        // month watchers and by setData.
        lvtTotalAmount.getContentTextView().addTextChangedListener(new MoneyTextWatcher(lvtTotalAmount.getContentTextView()).setDigits(2).setType("lvtTotalAmount"));
        lvtTotalAmount.getContentTextView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        lvtBankAccount = (LineViewClearEdit) view.findViewById(R.id.lvt_bank_account);
        tvSaveAndNext = (TextView) view.findViewById(R.id.tv_save_and_next);
    }

    /**
     * Shared setup for the plain amount rows: it limits decimals through MoneyTextWatcher and
     * switches the keyboard to decimal number input.
     */
    private void initEdit(LineViewEdit chooseTextView) {
        chooseTextView.getContentTextView().addTextChangedListener(new MoneyTextWatcher(chooseTextView.getContentTextView()).setDigits(2));
        chooseTextView.getContentTextView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Runs on each start, so coming back to this step marks the activity as page 2 again and
     * registers this fragment's success listener again.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HouseAllowanceApplyActivity) getHoldingActivity()).page(2);
        ((HouseAllowanceApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseAllowanceApplyActivity.AllowanceApplySuccessListener() {
            @Override
            public void success(@NotNull String whetherSaveTwo, int page) {
                // Moves forward only when page is non-zero and the activity reports "no". The
                // step-three fragment then gets the same matter list and entity, which the click
                // handlers fill through saveData before calling apply.
                if (page != 0) {
                    if ("no".equals(whetherSaveTwo)) {
                        addFragment(HouseApplyAllowanceThreeFragment.newInstance(matterInfo, allowanceApplyEntity));
                        showToast("保存成功");
                    }
                }
            }
        });
    }

    /**
     * Value "no" empties both replenishment inputs and the subtotal, and disables the inputs. Any
     * other value, including null or empty, re-enables them without restoring old text. The
     * subtotal row is cleared, but its enabled state is left as it is. Once setEvent has attached
     * the senders watchers, emptying these rows resets sendersPrice and sendersMonth to 0 and
     * recomputes the total.
     */
    private void setIsGearSenders(String value) {
        if ("no".equals(value)) {
            laeSendersUnitMonth.getmEditText().setText("");
            laeSendersUnitMonth.setEnabled(false);
            laeSendersMonth.getmEditText().setText("");
            laeSendersMonth.setEnabled(false);
            laeSendersUnit.getmEditText().setText("");
        } else {
            laeSendersUnitMonth.setEnabled(true);
            laeSendersMonth.setEnabled(true);
        }
    }

    @Override
    public void setData() {
        if (allowanceApplyEntity != null) {
            HouseAllowanceAubsidyInfoEntity subsidyInfo = allowanceApplyEntity.getSubsidyInfo();
            if (subsidyInfo != null) {
                // conversionPrice returns "" for missing amounts, so those rows show blank rather
                // than 0.
                lvtLivingAllowances.setText(conversionPrice(subsidyInfo.getLifeSubsidyAmount()));
                lvtRelocationAllowance.setText(conversionPrice(subsidyInfo.getPostdoctoralSupportAmount()));
                lvtRentHousePurchaseAllowances.setText(conversionPrice(subsidyInfo.getRentBuySubsidyAmount()));
                // An empty grade name falls back to a fixed district label, the same default
                // saveData stores when no dialog choice was made.
                tvSimple.setText(!TextUtils.isEmpty(subsidyInfo.getGraduatesSupportGradeName()) ? subsidyInfo.getGraduatesSupportGradeName() : "萧山区");
                etAggregateAmount.setText(conversionPrice(subsidyInfo.getGraduatesSupportTotalAmount()));
                lvtDiscountLoanse.setText(conversionPrice(subsidyInfo.getGraduatesSubsidizedInterestTotalAmount()));
                lvtTalentsAllowance.setText(conversionPrice(subsidyInfo.getHighLevelTalentSubsidyAmount()));
                laeApplyUnitMonth.getmEditText().setText(conversionPrice(subsidyInfo.getCurApplyPrice()));
                laeApplyMonth.getmEditText().setText(subsidyInfo.getCurApplyMonth());
                laeApplyUnit.getmEditText().setText(conversionPrice(subsidyInfo.getCurApplyTotalAmount()));
                // The running values are rebuilt from the same text the rows receive, so later
                // watcher sums start from the loaded amounts even if the watchers were not yet
                // attached when these rows were filled. An empty price or month counts as 0.
                price = !TextUtils.isEmpty(conversionPrice(subsidyInfo.getCurApplyPrice())) ? conversionPrice(subsidyInfo.getCurApplyPrice()) : "0";
                // Month text must be a plain integer for Integer.valueOf; for example "3" gives 3.
                // Months are shown unformatted, unlike the amounts.
                month = Integer.valueOf(!TextUtils.isEmpty(subsidyInfo.getCurApplyMonth()) ? subsidyInfo.getCurApplyMonth() : "0");
                // Example: price 1500 and month 3 give applyUnit 4500, with a scale argument of 2.
                applyUnit = BigDecimalUtils.mul("" + price, "" + month, 2);
                // Only an exact "no" shows 否. Null, empty or any other value shows 是, which
                // matches saveData's "yes" default.
                lvtLiftGearSenders.setText(!TextUtils.isEmpty(subsidyInfo.getIsReplenishment()) && "no".equals(subsidyInfo.getIsReplenishment()) ? "否" : "是");
                laeSendersUnitMonth.getmEditText().setText(conversionPrice(subsidyInfo.getReplenishmentPrice()));
                laeSendersMonth.getmEditText().setText(subsidyInfo.getReplenishmentMonth());
                laeSendersUnit.getmEditText().setText(conversionPrice(subsidyInfo.getReplenishmentTotalAmount()));
                sendersPrice = !TextUtils.isEmpty(conversionPrice(subsidyInfo.getReplenishmentPrice())) ? conversionPrice(subsidyInfo.getReplenishmentPrice()) : "0";
                sendersMonth = Integer.valueOf(!TextUtils.isEmpty(subsidyInfo.getReplenishmentMonth()) ? subsidyInfo.getReplenishmentMonth() : "0");
                sendersUnit = BigDecimalUtils.mul("" + sendersPrice, "" + sendersMonth, 2);
                // Called after the replenishment rows are filled, so a stored "no" empties and
                // disables them again.
                setIsGearSenders(subsidyInfo.getIsReplenishment());
                // Set last, so the stored grand total replaces any total the watchers recomputed
                // while the rows above were filled.
                lvtTotalAmount.setText(conversionPrice(subsidyInfo.getAllTotalAmount()));
                lvtBankAccount.setText(subsidyInfo.getBankAccount());
            }
        }
    }

    /**
     * Running state for the totals, shared by setData and the watchers in setEvent. price times
     * month gives applyUnit, sendersPrice times sendersMonth gives sendersUnit, and the total row
     * is set to their sum after each change. Prices are yuan text and months are whole numbers.
     */
    String applyUnit = "0";
    String price = "0";
    int month = 0;
    String sendersUnit = "0";
    String sendersPrice = "0";
    int sendersMonth = 0;

    @Override
    public void setEvent() {
        // The fragment is held through a weak reference. This helper must exist before either
        // click handler runs, because both pass it to saveData.
        applyDialogs = new HouseAllowanceApplyDialogs(new WeakReference<>(this), getChildFragmentManager());
        tvSaveAndNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is filled before apply, so the activity receives the current input.
                // Going on to step three waits for the success listener set in onStart.
                saveData(applyDialogs);
                ((HouseAllowanceApplyActivity) getHoldingActivity()).apply("no");
            }
        });
        // The dialog receives tvSimple. The chosen item is read back later through
        // applyDialogs.getSimple() in saveData.
        RxView.clicks(tvSimple).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showSimpleDialog(tvSimple);
            }
        });
        RxView.clicks(lvtLiftGearSenders).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The selected value drives setIsGearSenders at once, while saveData later reads
                // the same choice through getLiftGearSenders().
                applyDialogs.showLiftGearSendersDialog(lvtLiftGearSenders.getContentTextView(), new DictSelectListener3() {
                    @Override
                    public void onSelect(@NotNull DictEntity selected) {
                        setIsGearSenders(selected.getValue());
                    }
                });
            }
        });
        // Leaving this step still saves the input. It then sets page 5, gives the activity an
        // empty matter list and calls apply before the fragment removes itself.
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HouseAllowanceApplyActivity) getHoldingActivity()).page(5);
                saveData(applyDialogs);
                ((HouseAllowanceApplyActivity) getHoldingActivity()).matterInfos(new ArrayList<MatterConfigResDictListDto>());
                ((HouseAllowanceApplyActivity) getHoldingActivity()).apply("no");
                // Removal comes after saveData, so the shared entity keeps this step's edits.
                removeFragment();
            }
        });
        laeApplyUnitMonth.getmEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        laeApplyUnitMonth.getmEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty price text counts as 0, so clearing the row zeroes the subtotal instead of
                // failing. Example: price 1500 with month 3 gives applyUnit 4500, and with a
                // senders subtotal of 1600 the total row shows 6100.
                price = !TextUtils.isEmpty(s.toString()) ? s.toString() : "0";
                applyUnit = BigDecimalUtils.mul("" + price, "" + month, 2);
                // The subtotal and total rows only display results. Nothing here reads them back
                // into the running fields.
                laeApplyUnit.getmEditText().setText(applyUnit);
                lvtTotalAmount.setText(BigDecimalUtils.add("" + applyUnit, "" + sendersUnit, 2));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the text to two decimals, removes a stray leading zero and caps it at
                // 9999999 before afterTextChanged uses it. Any setText inside runs this watcher
                // again with the corrected text.
                setTwoNumber(s, laeApplyUnitMonth.getmEditText(), 2);
            }
        });
        // The month row gets no decimal input type here, and its text goes straight to
        // Integer.valueOf, so it must hold whole digits. Empty text counts as 0.
        laeApplyMonth.getmEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                month = Integer.valueOf(!TextUtils.isEmpty(s.toString()) ? s.toString() : "0");//月
                applyUnit = BigDecimalUtils.mul("" + price, "" + month, 2);
                laeApplyUnit.getmEditText().setText(applyUnit);
                lvtTotalAmount.setText(BigDecimalUtils.add("" + applyUnit, "" + sendersUnit, 2));
            }
        });
        // The replenishment price row gets the same decimal input and correction as the apply
        // price row.
        laeSendersUnitMonth.getmEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        laeSendersUnitMonth.getmEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTwoNumber(s, laeSendersUnitMonth.getmEditText(), 2);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the price watcher for the replenishment row, and empty text counts as 0.
                // Example: 800 per month for 2 months gives sendersUnit 1600, which is added to
                // applyUnit for the total.
                sendersPrice = !TextUtils.isEmpty(s.toString()) ? s.toString() : "0";
                sendersUnit = BigDecimalUtils.mul("" + sendersPrice, "" + sendersMonth, 2);
                laeSendersUnit.getmEditText().setText(sendersUnit);
                lvtTotalAmount.setText(BigDecimalUtils.add("" + applyUnit, "" + sendersUnit, 2));
            }
        });
        laeSendersMonth.getmEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs when setIsGearSenders empties this row. That resets sendersMonth to 0
                // and drops the replenishment part from the total.
                sendersMonth = Integer.valueOf(!TextUtils.isEmpty(s.toString()) ? s.toString() : "0");//月
                sendersUnit = BigDecimalUtils.mul("" + sendersPrice, "" + sendersMonth, 2);
                laeSendersUnit.getmEditText().setText(sendersUnit);
                lvtTotalAmount.setText(BigDecimalUtils.add("" + applyUnit, "" + sendersUnit, 2));
            }
        });
    }

    //限制 两位小数
    private void setTwoNumber(CharSequence s, EditText editText, int count) {
        // Corrects amount text in place. Text that is a lone "." or parses to at most 9999999 is
        // cut to count decimals, a lone "." becomes "0.", and a leading zero not followed by "."
        // leaves just "0". Larger values become 9999999. With count 2, "12.345" becomes "12.34",
        // "05" becomes "0", and "0.5" stays.
        if (!TextUtils.isEmpty(s)) {
            // The lone-dot test comes first, so Float.valueOf never receives a text that is just
            // ".".
            if (".".equals(s.toString().trim()) || Float.valueOf(s.toString()) <= 9999999) {
                if (s.toString().contains(".")) {
                    // This counts the digits after the dot. For "12.345" that is 6 - 1 - 2 = 3,
                    // which is above 2, so the text is cut at index 2 + 2 + 1 = 5.
                    if (s.length() - 1 - s.toString().indexOf(".") > count) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + count + 1);
                        editText.setText(!TextUtils.isEmpty(s) ? s.toString() : "0");
                        editText.setSelection(s.length());
                    }
                }

                // substring(0) is the whole trimmed text, so this matches only a lone dot. The
                // cursor goes after "0.".
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(!TextUtils.isEmpty(s) ? s.toString() : "0");
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero followed by another digit, as in "05", keeps only the "0" and
                    // returns early.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            } else {
                // Text above the cap, such as "12345678", is replaced by "9999999" with the cursor
                // at the end.
                editText.setText("9999999");
                editText.setSelection("9999999".length());
            }
        }
    }

    /**
     * 保存数据
     *
     * @param allowanceApplyDialogs
     */
    private void saveData(HouseAllowanceApplyDialogs allowanceApplyDialogs) {
        // Assumes the entity's subsidy info is non-null, unlike setData, which checks. Amounts go
        // through setPrice as whole cents, or become "" when empty. Months and the bank account
        // are stored as typed. The locals applyUnit, sendersMonth and sendersUnit shadow the
        // running fields and leave them unchanged.
        HouseAllowanceAubsidyInfoEntity subsidyInfo = allowanceApplyEntity.getSubsidyInfo();
        //改变  生活津贴
        String text = lvtLivingAllowances.getText().toString();
        subsidyInfo.setLifeSubsidyAmount(!TextUtils.isEmpty(text) ? setPrice(text) : "");
        //改变  修改  博士后资助
        String text1 = lvtRelocationAllowance.getText().toString();
        subsidyInfo.setPostdoctoralSupportAmount(!TextUtils.isEmpty(text1) ? setPrice(text1) : "");
        //改变  租房购房补贴
        String subsidy = lvtRentHousePurchaseAllowances.getText().toString();
        subsidyInfo.setRentBuySubsidyAmount(!TextUtils.isEmpty(subsidy) ? setPrice(subsidy) : "");
        //改变 城际简约
        if (allowanceApplyDialogs.getSimple() != null) {
            subsidyInfo.setGraduatesSupportGrade(!TextUtils.isEmpty(allowanceApplyDialogs.getSimple().getValue()) ? allowanceApplyDialogs.getSimple().getValue() : "");
            subsidyInfo.setGraduatesSupportGradeName(!TextUtils.isEmpty(allowanceApplyDialogs.getSimple().getLabel()) ? allowanceApplyDialogs.getSimple().getLabel() : "");
        } else {
            subsidyInfo.setGraduatesSupportGrade(!TextUtils.isEmpty(subsidyInfo.getGraduatesSupportGrade()) ? subsidyInfo.getGraduatesSupportGrade() : "1");
            subsidyInfo.setGraduatesSupportGradeName(!TextUtils.isEmpty(subsidyInfo.getGraduatesSupportGradeName()) ? subsidyInfo.getGraduatesSupportGradeName() : "萧山区");
        }
        //修改  应届毕业生资助(总金额)
        String aggregateAmount = etAggregateAmount.getText().toString().trim();
        subsidyInfo.setGraduatesSupportTotalAmount(!TextUtils.isEmpty(aggregateAmount) ? setPrice(aggregateAmount) : "");
        //修改  应届毕业生贷款利息补贴（总金额）
        String subsidizedInterestTotalAmount = lvtDiscountLoanse.getText().toString();
        subsidyInfo.setGraduatesSubsidizedInterestTotalAmount(!TextUtils.isEmpty(subsidizedInterestTotalAmount) ? setPrice(subsidizedInterestTotalAmount) : "");
        //修改  高层次人才补助（总金额）
        String text2 = lvtTalentsAllowance.getText().toString();
        subsidyInfo.setHighLevelTalentSubsidyAmount(!TextUtils.isEmpty(text2) ? setPrice(text2) : "");
        //------------------------------申请
        //修改 申请单价（元）
        String applyUnitMonth = laeApplyUnitMonth.getmEditText().getText().toString().trim();
        subsidyInfo.setCurApplyPrice(!TextUtils.isEmpty(applyUnitMonth) ? setPrice(applyUnitMonth) : "");
        //修改 申请月份（月）
        String applyMonth = laeApplyMonth.getmEditText().getText().toString().trim();
        // The month is kept as typed text and is not converted to cents.
        subsidyInfo.setCurApplyMonth(TextUtils.isEmpty(applyMonth) ? "" : applyMonth);
        //修改 申请总金额（元）
        String applyUnit = laeApplyUnit.getmEditText().getText().toString().trim();
        subsidyInfo.setCurApplyTotalAmount(!TextUtils.isEmpty(applyUnit) ? setPrice(applyUnit) : "");
        //是否申请补齐状态
        if (allowanceApplyDialogs.getLiftGearSenders() != null) {
            subsidyInfo.setIsReplenishment(!TextUtils.isEmpty(allowanceApplyDialogs.getLiftGearSenders().getValue()) ? allowanceApplyDialogs.getLiftGearSenders().getValue() : "yes");
        } else {
            subsidyInfo.setIsReplenishment(!TextUtils.isEmpty(subsidyInfo.getIsReplenishment()) ? subsidyInfo.getIsReplenishment() : "yes");
        }
        //补齐单价
        String sendersUnitMonth = laeSendersUnitMonth.getmEditText().getText().toString().trim();
        subsidyInfo.setReplenishmentPrice(!TextUtils.isEmpty(sendersUnitMonth) ? setPrice(sendersUnitMonth) : "");
        //补齐月份
        String sendersMonth = laeSendersMonth.getmEditText().getText().toString().trim();
        subsidyInfo.setReplenishmentMonth(TextUtils.isEmpty(sendersMonth) ? "" : sendersMonth);
        //补齐总金额（元）
        String sendersUnit = laeSendersUnit.getmEditText().getText().toString().trim();
        subsidyInfo.setReplenishmentTotalAmount(!TextUtils.isEmpty(sendersUnit) ? setPrice(sendersUnit) : "");
        //总计
        String allTotalAmount = lvtTotalAmount.getText().toString().trim();
        // The total is read from the row, not recomputed from the running fields. A total loaded
        // by setData is saved as it stands unless a watcher has rewritten it.
        subsidyInfo.setAllTotalAmount(!TextUtils.isEmpty(allTotalAmount) ? "" + setPrice(allTotalAmount) : "");
        //银行账号
        String bankAccount = lvtBankAccount.getText().toString().trim();
        subsidyInfo.setBankAccount(TextUtils.isEmpty(bankAccount) ? "" : bankAccount);
    }

    //格式化value 元*100
    private String setPrice(String price) {
        // Converts yuan text to whole cents for the entity, e.g. "12.34" becomes "1234". The text
        // must parse as a double; every caller skips empty text and stores "" instead.
        return "" + Math.round(Double.parseDouble(price) * 100);
    }

    //格式化 打印效果
    private String conversionPrice(String price) {
        // Missing amounts display as empty text. Non-empty stored values go to PriceUtil.format
        // for display.
        return !TextUtils.isEmpty(price) ? PriceUtil.format(price) : "";
    }
}
