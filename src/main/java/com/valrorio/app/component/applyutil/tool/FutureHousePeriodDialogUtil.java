/*
 * Shows the future-house declaration dialog and turns its buttons into ClickListener callbacks.
 * setPeriodRoomInformation builds a DialogView with a title, a message and two labelled buttons,
 * shows it, and then wires three controls. The left "has a future house" button calls
 * periodRoomIntent, the right "no future house" button may call isSkipOnclick, and the delete
 * control only dismisses. Each callback checks for a null listener, and every control closes the
 * dialog.
 */
package com.valrorio.app.component.applyutil.tool;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.view.DialogView;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;

/**
 * 期房信息
 */

public class FutureHousePeriodDialogUtil {
    private Context context;
    private FutureHousePeriodDialogUtil.ClickListener listener;

    /**
     * A host implements both choices. Only the skip path gives it the stored operation-manual
     * flag.
     */
    public interface ClickListener {
        void periodRoomIntent();

        void isSkipOnclick(String houseIncomeFlag);
    }


    public FutureHousePeriodDialogUtil(Context context, ClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 期房信息申报
     */
    public void setPeriodRoomInformation(final MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto, final String isSkip) {

        final DialogView dialogView = new DialogView(context, "期房信息申报", "如果已购买期房，请选择有期房。未购买期房，请选择无期房进入下一步。请如实填写如下信息，否则会影响申请审核。", "有期房", "无期房");

        dialogView.setView(LayoutInflater.from(context).inflate(R.layout.dialog_view, null, false));
        // The Dialog returned by show() is kept so each click handler can dismiss it.
        final Dialog dialog = dialogView.show();
        dialogView.OnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.periodRoomIntent();
                }
                dialog.dismiss();

            }
        });

        dialogView.OnRigth(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an isSkip of exactly "yes" reads the flag stored under "operationManual"
                // and notifies the listener. "no", null or any other value just closes the dialog.
                if ("yes".equals(isSkip)) {
                    String houseIncomeFlag = StorageHelper.Companion.getOperationManual("operationManual");
                    if (listener != null) {
                        listener.isSkipOnclick(houseIncomeFlag);
                    }
                }
                dialog.dismiss();
            }
        });

        dialogView.OnDetele(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }


}
