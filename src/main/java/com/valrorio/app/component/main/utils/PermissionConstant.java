/*
 * Collects Android permission and permission-group name strings as constants, so callers can
 * compare or request them without retyping the literals. Each group constant is followed by the
 * single permissions that belong to it.
 */
package com.valrorio.app.component.main.utils;

public interface PermissionConstant {
    /**
     * Values starting with android.permission-group name a group. The rest name single
     * permissions.
     */
    String CALENDAR = "android.permission-group.CALENDAR";

    String READ_CALENDAR = "android.permission.READ_CALENDAR";
    String WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";

    /**
     * CAMERA here is the single permission and the camera group is GROUP_CAMERA. For the other
     * groups, the bare name such as LOCATION or SMS is the group.
     */
    String CAMERA = "android.permission.CAMERA";

    String GROUP_CAMERA = "android.permission-group.CAMERA";

    String CONTACTS = "android.permission-group.CONTACTS";

    String READ_CONTACTS = "android.permission.READ_CONTACTS";
    String WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";
    String GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";

    String LOCATION = "android.permission-group.LOCATION";

    String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";

    String MICROPHONE = "android.permission-group.MICROPHONE";

    String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    String PHONE = "android.permission-group.PHONE";

    String CALL_PHONE = "android.permission.CALL_PHONE";
    String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    String READ_CALL_LOG = "android.permission.READ_CALL_LOG";
    String WRITE_CALL_LOG = "android.permission.WRITE_CALL_LOG";
    /**
     * ADD_VOICEMAIL lies outside the android.permission namespace, so its prefix differs from its
     * neighbours.
     */
    String ADD_VOICEMAIL = "com.android.voicemail.permission.ADD_VOICEMAIL";
    String USE_SIP = "android.permission.USE_SIP";
    String PROCESS_OUTGOING_CALLS = "android.permission.PROCESS_OUTGOING_CALLS";

    String SENSORS = "android.permission-group.SENSORS";

    String BODY_SENSORS = "android.permission.BODY_SENSORS";

    String SMS = "android.permission-group.SMS";

    String READ_SMS = "android.permission.READ_SMS";
    String RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    String RECEIVE_MMS = "android.permission.RECEIVE_MMS";
    String RECEIVE_WAP_PUSH = "android.permission.RECEIVE_WAP_PUSH";
    String SEND_SMS = "android.permission.SEND_SMS";

    /**
     * Storage group: reading and writing external storage are separate permissions.
     */
    String STORAGE = "android.permission-group.STORAGE";

    String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

}
