/*
 * Shows a bottom dialog for choosing an external map app to open the detail's location. Each
 * option checks by package name whether its app is installed. If so, the activity receives the
 * latitude, longitude and address; if not, a toast appears. The dialog closes after either
 * outcome.
 */
package com.valrorio.app.component.map.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.valrorio.app.component.map.BaseDialog
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleDetailEntity

class MarkDetailClickListener(private val view: View, private val activity: SecondActivity, private val detail: CircleDetailEntity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialogView = LayoutInflater.from(view.context).inflate(R.layout.map_view_select_map, null)
        val dialog = BaseDialog(view.context, dialogView, Gravity.BOTTOM)
        dialogView.findViewById<TextView>(R.id.selectMapBaidu).setOnClickListener {
            if (activity.isInstalled(activity,"com.baidu.BaiduMap")) {
                // Latitude and longitude go out as strings, and the non-null assertion makes a
                // null address throw here.
                activity.jumpToBaidu(detail.latitude.toString(),  detail.longitude.toString(),  detail.address!!)
            } else {
                ToastUtils.showShort("请安装百度地图")
            }
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.selectMapGaode).setOnClickListener {
            if (activity.isInstalled(activity,"com.autonavi.minimap")) {
                activity.jumpToGaode(detail.latitude.toString(),  detail.longitude.toString(),  detail.address!!)
            } else {
                ToastUtils.showShort("请安装高德地图")
            }
            // Dismissal runs after both branches, so a missing app still closes the dialog.
            dialog.dismiss()
        }
        dialog.show()
    }
}
