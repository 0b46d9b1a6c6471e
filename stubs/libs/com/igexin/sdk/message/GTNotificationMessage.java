// Stand-in for GeTui push (com.igexin, not served here): a notification message; the app only logs it.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
