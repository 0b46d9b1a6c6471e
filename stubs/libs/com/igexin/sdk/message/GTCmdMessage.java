// Stand-in for GeTui push (com.igexin, not served here): the receipt of a push command; the app only logs it.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
