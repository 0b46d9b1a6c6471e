package com.valrorio.service;

import com.igexin.sdk.PushService;

/**
 * 继承 PushService 使用新托管模式需要在 AndroidManifest 配置 PushService <br>
 */
public class DemoPushService extends PushService {

}
