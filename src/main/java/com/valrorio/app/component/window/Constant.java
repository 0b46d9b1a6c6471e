/*
 * Shared intent keys and codes for the window screens. The adapters put BUSINESS_ID,
 * BUSINESS_Title, BUSINESS_MATERIAL and RECORD_ID into intents, and the activities read them back,
 * falling back to -1000.
 */
package com.valrorio.app.component.window;

public class Constant {

    public static final String BUSINESS_DETAIL_URL = "http://process.window-portal.example/service/detail";

    /**
     * Sent under BUSINESS_MATERIAL when a row's material icon, rather than its title, opens the
     * original screen.
     */
    public static final int VALUE_BUSINESS_MATERIAL_CLICKED = 1;
    public static final String BUSINESS_ID = "bus_id";
    public static final String BUSINESS_Title = "bus_title";
    public static final String BUSINESS_MATERIAL = "bus_material";

    public static final String RECORD_ID = "rec_id";

    public static final int STATUS_NOT_START = 1 ;// 待开始
    public static final int STATUS_PROCESSING = 2;// 办理中
    public static final int STATUS_FINISH = 3;// 办理结束
    public static final int STATUS_INVALID = 4;// 已失效

    /**
     * Codes 5 to 8 share their values with the operation codes 5 to 8 that RecordProcessAdapter
     * turns into step labels.
     */
    public static final int STATUS_TAKE_NUMBER = 5 ; // 取号
    public static final int STATUS_CALL_NUMBER = 6 ; //叫号
    public static final int STATUS_FINISH_NUMBER = 7 ; // 办理完成
    public static final int STATUS_INVALID_NUMBER = 8 ; // 号码失效

    /**
     * Same value as the -1000 fallback the activities use for missing int extras.
     * MyBusinessAdapter hides a record's serial number when its id equals this.
     */
    public static final int DEFAULT_VALUE = -1000 ;

}
