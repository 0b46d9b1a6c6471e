/*
 * Builds the dialogs of the apply flow and sends each user choice back to ApplyContract.Presenter.
 * The host passes the presenter to the constructor and registers an applyOnclick through
 * setOnclick. Every use of that listener is null-checked, so without it only the host callbacks
 * are skipped. setTalentInfo uses the fetched credentials info to either show the editable
 * talent-info dialog or call presenter.isApply at once. setPeriodRoomInformation hands the same
 * listener to FutureHousePeriodDialogUtil.
 */
package com.valrorio.app.component.applyutil.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.applyutil.contract.ApplyContract;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileMatterResCredentialsInfoDto;

public class applyTool {
    private Context context;
    private ApplyContract.Presenter presenter;
    private FragmentManager fragmentManager;
    private applyOnclick onclick;

    public void setOnclick(applyOnclick onclick) {
        this.onclick = onclick;
    }

    public applyTool(Context context, ApplyContract.Presenter presenter, FragmentManager fragmentManager) {
        this.context = context;
        this.presenter = presenter;
        this.fragmentManager = fragmentManager;
    }

    //申请资格判断弹框



    public void isApplyDialog(String message, String left, String Right,final String type) {
        // The message is shown as the title. The left (neutral) button requests the talent preview
        // with "no" only when the type is "expired"; for any other type it just closes. The right
        // (negative) button requests it with "yes" for every type.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setNeutralButton(left, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("expired".equals(type)){
                    presenter.talentPreviewAppley("no");
                }
                dialog.dismiss();

            }
        });
        builder.setNegativeButton(Right, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("expired".equals(type)){
                    presenter.talentPreviewAppley("yes");
                }else {
                    presenter.talentPreviewAppley("yes");
                }
                dialog.dismiss();

            }
        });
        builder.show();
    }



    //-----人才信息填写---------

    public void setTalentInfo(final MobileMatterResCredentialsInfoDto main) {

        // There are three paths. isShowBox "yes" opens the editable dialog. Any other value checks
        // eligibility at once with the stored number and type and isObtain "no". A null result
        // calls isApply with null fields, which ApplyPresenter rejects with the choose-category
        // toast before any request.
        if (main != null) {
            if ("yes".equals(main.getIsShowBox())) {
                talentInfoDialog(main);
            } else {
                presenter.isApply(main.getCredentialsNo(), "no",main.getCredentialsType());
            }
        } else {
            presenter.isApply(null, "no", null);
        }
    }


    /*
    填写获取的人才信息
     */
    private void talentInfoDialog(final MobileMatterResCredentialsInfoDto talentInfo) {
        View talentInfoDialog = LayoutInflater.from(context).inflate(R.layout.house_talent_info_dialog, null, false);
        ImageView imgClose = talentInfoDialog.findViewById(R.id.img_close);
        final LineViewClearEdit lvtNumber = talentInfoDialog.findViewById(R.id.lvt_number);//证件号码
        final LineViewText lvtCertificateCategory = talentInfoDialog.findViewById(R.id.lvt_certificate_category);//证件类别
        lvtNumber.setText(talentInfo.getCredentialsNo());
        lvtCertificateCategory.setText(talentInfo.getCredentialsTypeName());
        TextView tvSkip = talentInfoDialog.findViewById(R.id.tv_skip);
        final TextView tvGetInfo = talentInfoDialog.findViewById(R.id.tv_get_info);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(talentInfoDialog);
        // The dialog cannot be cancelled, so back or an outside tap cannot close it. Only the
        // close icon, skip or get-info closes it, and the close icon sends no request.
        builder.setCancelable(false);
        final Dialog dialog = builder.show();
        //关闭
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //暂不获取信息
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.isApply(talentInfo.getCredentialsNo(), "no",talentInfo.getCredentialsType());
                dialog.dismiss();
            }
        });


        //获取人才信息
        tvGetInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edited number is written back into the passed DTO before getCategory is
                // called, so both the listener and isApply see it. The credentials type still
                // comes from talentInfo, not from the category row's text.
                String number = lvtNumber.getText().toString().trim();
                talentInfo.setCredentialsNo(number);
                if (onclick != null) {
                    onclick.getCategory(talentInfo);
                }
                presenter.isApply(talentInfo.getCredentialsNo(), "yes",talentInfo.getCredentialsType());
                dialog.dismiss();
            }
        });

        //选择证件类型
        lvtCertificateCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category row itself is passed to the listener; nothing here reads it back.
                if (onclick != null) {
                    onclick.applyDialog(lvtCertificateCategory);

                }

            }
        });
    }

    //人才认定的引导

    public void subsidiesDialog() {
        // Both buttons rely on AlertDialog closing itself after a click. "Not identified" fetches
        // the talent info, and "identified" goes to the subsidy preview.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("您是否已经通过人才认定，如果没有申请人才认定，请先在app通过人才认定。");
        builder.setNeutralButton("未人才认定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.getTalentInfo();

            }
        });
        builder.setPositiveButton("已人才认定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.subsidiesPreviewAppley();
            }



        });
        builder.show();
    }

    /**
     * Extends the future-house listener so one host object can serve both this class and
     * FutureHousePeriodDialogUtil.
     */
    public interface applyOnclick extends FutureHousePeriodDialogUtil.ClickListener {
        void applyDialog(LineViewText lineViewText);

        void getCategory(MobileMatterResCredentialsInfoDto credentialsInfoDto);


    }

    public void setPeriodRoomInformation(MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto, String isSkip ) {
        // Creates a new helper on each call. The registered onclick also serves as its
        // ClickListener; when onclick is null, the helper's buttons only dismiss the dialog.
        FutureHousePeriodDialogUtil futureHousePeriodDialogUtil = new FutureHousePeriodDialogUtil(context,onclick);
        futureHousePeriodDialogUtil.setPeriodRoomInformation(mobileHouseApplyResPreviewDto,isSkip);
    }


}
