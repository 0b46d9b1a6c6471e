/*
 * Inflates the same hint layout as TakePictureDialog and wraps it in a focusable PopupWindow of
 * the caller's width and height, kept in a private field.
 */
package com.valrorio.app.component.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.valrorio.app.component.common.R;

public class TakePictureDialogSecondDialog {
    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    public TakePictureDialogSecondDialog( Context context,  int width, int height){
        this.context=context;
         contentView= LayoutInflater.from(context).inflate(R.layout.house_apply_dislog,null,false);
        popupWindow=new PopupWindow(contentView,width,height,true);


    }
}
