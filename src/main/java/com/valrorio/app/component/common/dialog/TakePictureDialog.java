/*
 * Builds a wrap-content popup that shows the given hint text in a fixed font color, inflated from
 * the house_apply_dislog layout. The popup is focusable and outside-touchable with a transparent
 * background drawable set, so both a tap outside and the back key can dismiss it.
 */
package com.valrorio.app.component.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrorio.app.component.common.R;

/**
 * 拍照的对话框
 */

public class TakePictureDialog extends PopupWindow{
    private TextView tvHnit;
    Context context;
    String text;
    public TakePictureDialog(Context context,String text){
        super(context);
        this.context=context;
        this.text=text;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The value 0x000000 has an alpha of zero, so this background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        View view= LayoutInflater.from(context).inflate(R.layout.house_apply_dislog,null,false);

        tvHnit= (TextView) view.findViewById(R.id.tv_hint);
        // The text is put inside HTML markup before parsing, so any markup contained in the text
        // is parsed too.
        tvHnit.setText(Html.fromHtml("<font color='#f23030'>"+text+"</font>"));

        setContentView(view);

    }
}
