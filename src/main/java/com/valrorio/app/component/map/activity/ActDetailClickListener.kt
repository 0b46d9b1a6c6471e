/*
 * Opens a bottom dialog for writing a suggestion about a circle detail. It focuses the text field
 * and raises the soft keyboard right away. On send, empty text is rejected with a toast; otherwise
 * the detail id, the field and the dialog go to the activity's addSuggesstion.
 */
package com.valrorio.app.component.map.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.valrorio.app.component.map.BaseDialog
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleDetailEntity

class ActDetailClickListener(private val view: View, private val activity: SecondActivity, private val detail: CircleDetailEntity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialogView = LayoutInflater.from(view.context).inflate(R.layout.map_dialog_advice, null)
        val dialog = BaseDialog(view.context, dialogView, Gravity.BOTTOM)
        dialogView.findViewById<EditText>(R.id.detailAdviceEdit).requestFocus()
        KeyboardUtils.showSoftInput(activity)
        dialogView.findViewById<SuperTextView>(R.id.detailAdviceSend).setOnClickListener {
            if (dialogView.findViewById<EditText>(R.id.detailAdviceEdit).text.toString().isEmpty()) {
                ToastUtils.showShort("请输入建议内容")
                return@setOnClickListener
            }
            // This handler never dismisses the dialog, so closing it is left to addSuggesstion;
            // text made only of spaces passes the empty check.
            activity.addSuggesstion(detail.id.toString(), dialogView.findViewById<EditText>(R.id.detailAdviceEdit), dialog)
        }
        dialog.show()
    }
}
