package com.valrorio.app.component.login.utils

import java.util.concurrent.TimeUnit

/**
 * 辅助Rxjava倒计时的帮助类
 */
class TimeCountHelper (val start: Int, val end: Int, val unit: TimeUnit)
