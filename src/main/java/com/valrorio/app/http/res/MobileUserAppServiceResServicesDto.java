package com.valrorio.app.http.res;

/**
 * PKG: com.valrorio.app.http.res
 * Description: APP后台配置-服务建议
 */
public class MobileUserAppServiceResServicesDto {
}
