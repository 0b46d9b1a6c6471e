package com.valrorio.app.http.entity;

import com.valrorio.app.http.res.MobileOrgShopResSalesmanLoginDto;

/**
 * 销售团队登录接口返回实体
 */

public class SalesmanLoginEntity extends MobileOrgShopResSalesmanLoginDto {}
