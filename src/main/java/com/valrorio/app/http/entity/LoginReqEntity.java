package com.valrorio.app.http.entity;

import com.valrorio.app.http.req.MobileMemberReqLoginDto;

/**
 * 登录接口请求实体
 */

public class LoginReqEntity extends MobileMemberReqLoginDto {}
