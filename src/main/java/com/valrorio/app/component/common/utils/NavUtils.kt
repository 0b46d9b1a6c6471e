package com.valrorio.app.component.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

class NavUtils {

    /**
     *
     * @param context 上下文
     * @param mode  功能是使用哪种模式，可选择的参数：driving（驾车）、walking（步行）、riding（骑行）、transit(公交)
     * @param elat  终点纬度
     * @param elon  终点经度
     * @param eName 终点名称
     * @param coordType     坐标类型;'wgs84ll':gps经纬度;'gcj02ll':国测局加密经纬度坐标;'bd09ll':百度加密经纬度坐标;'bd09mc':百度加密米制坐标
     */
    fun toBaiduMap(context: Context,mode: String = "driving",elat:Double,elon:Double,eName:String,coordType:String) {
        // Without Baidu Map installed, startActivity throws ActivityNotFoundException; any
        // exception here ends in the install toast.
        try {
            val stringBuilder    =   StringBuilder("baidumap://map/direction?")
                    .append("destination=")
            stringBuilder.apply {
                //终点纬度不为 0 时使用经纬度查找，否则使用终点名称
                if (elat != 0.0) {
                    append(elat).append(",").append(elon).append("&")
                } else {
                    append(eName).append("&")
                }
            }.append("coord_type=")
                    .append(coordType)
                    .append("&")
                    .append("mode=")
                    .append(mode)
                    .append("&")
                    .append("src=")
                    .append(context.packageName)
            val intent = Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()))
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "请安装百度地图！", Toast.LENGTH_SHORT).show()
        }

    }


    /**
     *
     * @param context 上下文
     * @param sourceApplication 第三方调用应用名称
     * @param poiname 终点名称
     * @param lat  终点纬度
     * @param lon  终点经度
     * @param dev       0:导航的起点是gps点;1:起点是用户指定的关键字对应的地点
     * @param style      0 速度快;1 费用少;2 时间短;3 不走高速;4 躲避拥堵;5 不走高速且避免收费;6 不走高速且躲避拥堵;7 躲避收费和拥堵;8 不走高速躲避收费和拥堵
     */
    fun toGaoDeMap(context: Context,sourceApplication: String,poiname: String,
                   lat: String,lon: String,dev: String,style: String) {
        val stringBuffer = StringBuffer("androidamap://navi?sourceApplication=")
        stringBuffer.append(sourceApplication)
        // poiname is left out of the URI when null or empty.
        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=").append(poiname)
        }
        stringBuffer.append("&lat=").append(lat).append("&lon=").append(lon).append("&dev=").append(dev).append("&style=").append(style)
        val intent = Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()))
        // Restricts the intent to the Amap app package.
        intent.setPackage("com.autonavi.minimap")
        // Unlike toBaiduMap, no exception is caught here, so a missing app reaches the caller.
        context.startActivity(intent)
    }
}
