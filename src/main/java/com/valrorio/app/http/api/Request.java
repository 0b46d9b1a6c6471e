/*
 * Wraps the app's backend endpoints as methods that each return an RxJava Observable<String>. Most
 * methods hand getService().post three things: the getToken() value, a path under one of the
 * talent-room-* prefixes, and a request DTO, or an empty string when the method takes no input.
 * The rest go through getMapService(), getCommonService() or getUserInfoService(), using /api/...
 * paths, query maps or JSON request bodies. Every endpoint method pipes its call through
 * map(getRespBodyMap()), so callers receive the Strings that shared function produces. The two
 * toRequestBody overloads build JSON bodies for the postMap calls. The class declares no fields
 * and no call here depends on another being made first.
 */
package com.valrorio.app.http.api;

import com.google.gson.Gson;
import com.valrorio.app.http.req.AdReqSenseForPositionListDto;
import com.valrorio.app.http.req.CmsReqArticleInfoDto;
import com.valrorio.app.http.req.CmsReqArticleListDto;
import com.valrorio.app.http.req.CmsReqTypeListDto;
import com.valrorio.app.http.req.ConfigReqAreaListDto;
import com.valrorio.app.http.req.ConfigReqAreaPageDto;
import com.valrorio.app.http.req.ConfigReqDictListDto;
import com.valrorio.app.http.req.ConfigReqSensitiveWordsAddDto;
import com.valrorio.app.http.req.ConfigReqSensitiveWordsDeleteDto;
import com.valrorio.app.http.req.ConfigReqSensitiveWordsFindBatchDto;
import com.valrorio.app.http.req.ConfigReqSensitiveWordsFindDto;
import com.valrorio.app.http.req.ConfigReqSensitiveWordsListDto;
import com.valrorio.app.http.req.FileReqAppCheckVersionDto;
import com.valrorio.app.http.req.MatterConfigReqDictInfoDto;
import com.valrorio.app.http.req.MatterConfigReqDictListDto;
import com.valrorio.app.http.req.MatterConfigReqDictTreeDto;
import com.valrorio.app.http.req.MessageReqInfoAddDto;
import com.valrorio.app.http.req.MessageReqInfoDeleteDto;
import com.valrorio.app.http.req.MessageReqInfoInfoDto;
import com.valrorio.app.http.req.MessageReqInfoListDto;
import com.valrorio.app.http.req.MessageReqInfoReadDto;
import com.valrorio.app.http.req.MessageReqInfoRecListDto;
import com.valrorio.app.http.req.MobileAppHomepageReqListDto;
import com.valrorio.app.http.req.MobileAppInfoReqInfoDto;
import com.valrorio.app.http.req.MobileAppInfoReqListDto;
import com.valrorio.app.http.req.MobileAppInfoReqVisitsDto;
import com.valrorio.app.http.req.MobileConfigReqDictTreeDto;
import com.valrorio.app.http.req.MobileConfigReqInfoDto;
import com.valrorio.app.http.req.MobileHouseApplyCheckReqCheckSpouseDto;
import com.valrorio.app.http.req.MobileHouseApplyJointMemberReqDeleteDto;
import com.valrorio.app.http.req.MobileHouseApplyJointMemberReqEditDto;
import com.valrorio.app.http.req.MobileHouseApplyPublicityReqListDto;
import com.valrorio.app.http.req.MobileHouseApplyPublicityReqNoticeDto;
import com.valrorio.app.http.req.MobileHouseApplyReqApplyDto;
import com.valrorio.app.http.req.MobileHouseApplyReqApplyTypeConfigDto;
import com.valrorio.app.http.req.MobileHouseApplyReqAreaListDto;
import com.valrorio.app.http.req.MobileHouseApplyReqCancelDto;
import com.valrorio.app.http.req.MobileHouseApplyReqFamilyMemberDeleteDto;
import com.valrorio.app.http.req.MobileHouseApplyReqFamilyMemberEditDto;
import com.valrorio.app.http.req.MobileHouseApplyReqInfoDto;
import com.valrorio.app.http.req.MobileHouseApplyReqListDto;
import com.valrorio.app.http.req.MobileHouseApplyReqPreviewDto;
import com.valrorio.app.http.req.MobileHouseApplyReqQueryStateDto;
import com.valrorio.app.http.req.MobileHouseApplyReqSendMailDto;
import com.valrorio.app.http.req.MobileHouseApplyResGiveUpDto;
import com.valrorio.app.http.req.MobileHouseEvictionReqApplyDto;
import com.valrorio.app.http.req.MobileHouseEvictionReqInfoDto;
import com.valrorio.app.http.req.MobileHouseExpectDeliverReqListDto;
import com.valrorio.app.http.req.MobileHouseExpectDeliverReqSelectDto;
import com.valrorio.app.http.req.MobileHouseFutureHouseReqDeleteDto;
import com.valrorio.app.http.req.MobileHouseFutureHouseReqEditDto;
import com.valrorio.app.http.req.MobileHouseFutureHouseReqListDto;
import com.valrorio.app.http.req.MobileHouseKeyProjectReqCheckMemberDto;
import com.valrorio.app.http.req.MobileHousePublicityReqDetailDto;
import com.valrorio.app.http.req.MobileHouseReletReqCancelDto;
import com.valrorio.app.http.req.MobileHouseReletReqReapplyDto;
import com.valrorio.app.http.req.MobileHouseReletReqReletDto;
import com.valrorio.app.http.req.MobileHouseReletReqRequeueDto;
import com.valrorio.app.http.req.MobileHouseReletReqSelectHouseDto;
import com.valrorio.app.http.req.MobileHouseRentalReqInfoDto;
import com.valrorio.app.http.req.MobileHouseRentalReqListDto;
import com.valrorio.app.http.req.MobileHouseReqCheckLimitDto;
import com.valrorio.app.http.req.MobileHouseReqHotHouseListDto;
import com.valrorio.app.http.req.MobileHouseReqHouseInfoDto;
import com.valrorio.app.http.req.MobileHouseReqHouseListDto;
import com.valrorio.app.http.req.MobileHouseReqHousePayTypeListDto;
import com.valrorio.app.http.req.MobileHouseReqHouseVillageInfoDto;
import com.valrorio.app.http.req.MobileHouseReqNearbyHouseListDto;
import com.valrorio.app.http.req.MobileHouseReqViliageHouseListDto;
import com.valrorio.app.http.req.MobileHouseReqViliageNearbyDto;
import com.valrorio.app.http.req.MobileHouseReqVillageListDto;
import com.valrorio.app.http.req.MobileHouseSelectReqBuildingDto;
import com.valrorio.app.http.req.MobileHouseSelectReqFloorDto;
import com.valrorio.app.http.req.MobileHouseSelectReqReselectionDto;
import com.valrorio.app.http.req.MobileHouseSelectReqSubmitDto;
import com.valrorio.app.http.req.MobileHouseSelectReqVillageDto;
import com.valrorio.app.http.req.MobileMatterApplyReqSendMailDto;
import com.valrorio.app.http.req.MobileMatterReqCheckCanApplyInfoDto;
import com.valrorio.app.http.req.MobileMatterReqLifeAllowanceApplyDto;
import com.valrorio.app.http.req.MobileMatterReqLifeAllowanceCancelDto;
import com.valrorio.app.http.req.MobileMatterReqLifeAllowanceInfoDto;
import com.valrorio.app.http.req.MobileMatterReqLifeAllowanceListDto;
import com.valrorio.app.http.req.MobileMatterReqLifeAllowancePublicityLogListDto;
import com.valrorio.app.http.req.MobileMatterReqPublicityListDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyApplyDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyCancelDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyInfoDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyListDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyPublicityLogListDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidySupplementDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidySupplementInfoDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationApplyDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationCancelDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationInfoDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationListDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationPreviewDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationPublicityListDto;
import com.valrorio.app.http.req.MobileMemberFeedBackReqInfoDto;
import com.valrorio.app.http.req.MobileMemberReqChangePhoneDto;
import com.valrorio.app.http.req.MobileMemberReqEditDto;
import com.valrorio.app.http.req.MobileMemberReqEditPwdDto;
import com.valrorio.app.http.req.MobileMemberReqFindMemberDto;
import com.valrorio.app.http.req.MobileMemberReqHouseBrowseRecordsAddDto;
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionAddDto;
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionRemoveDto;
import com.valrorio.app.http.req.MobileMemberReqHouseStoreUpListDto;
import com.valrorio.app.http.req.MobileMemberReqHouseVillageAddDto;
import com.valrorio.app.http.req.MobileMemberReqHouseVillageRemoveDto;
import com.valrorio.app.http.req.MobileMemberReqLoginDto;
import com.valrorio.app.http.req.MobileMemberReqMemberFeedBackAddDto;
import com.valrorio.app.http.req.MobileMemberReqMemberFeedBackListDto;
import com.valrorio.app.http.req.MobileMemberReqPictureCodeDto;
import com.valrorio.app.http.req.MobileMemberReqRealAuthenticationCredentialsDto;
import com.valrorio.app.http.req.MobileMemberReqRealAuthenticationDto;
import com.valrorio.app.http.req.MobileMemberReqRegisterDto;
import com.valrorio.app.http.req.MobileMemberReqSendSmsCodeDto;
import com.valrorio.app.http.req.MobileMemberReqTalentLevelQueryDto;
import com.valrorio.app.http.req.MobileMemberReqThirdBindDto;
import com.valrorio.app.http.req.MobileMemberReqThirdLoginDto;
import com.valrorio.app.http.req.MobileMemberReqUpdatePushTokenDto;
import com.valrorio.app.http.req.MobileMemberReqVillageBrowseRecordsAddDto;
import com.valrorio.app.http.req.MobileMemberReqVillageStoreUpListDto;
import com.valrorio.app.http.req.MobileMemberReqretrievePwdDto;
import com.valrorio.app.http.req.MobileMemberTalentReqDownloadCertificateDto;
import com.valrorio.app.http.req.MobileMessageReqPushSwitchDto;
import com.valrorio.app.http.req.MobileOrgShopReqSalesmanLoginDto;
import com.valrorio.app.http.req.MobileOrgUnitBylawReqCheckDto;
import com.valrorio.app.http.req.MobileOrgUnitBylawReqUploadDto;
import com.valrorio.app.http.req.MobileShopAppServiceReqConfirmOrderDto;
import com.valrorio.app.http.req.MobileShopAppServiceReqListOrderDto;
import com.valrorio.app.http.req.MobileShopAppServiceReqOrderInfoDto;
import com.valrorio.app.http.req.MobileUserAppServiceReqApplyOrderDto;
import com.valrorio.app.http.req.MobileUserAppServiceReqCancelOrderDto;
import com.valrorio.app.http.req.MobileUserAppServiceReqListOrderDto;
import com.valrorio.app.http.req.MobileUserAppServiceReqListServiceDto;
import com.valrorio.app.http.req.MobileUserAppServiceReqOrderInfoDto;
import com.valrorio.app.http.req.MobileUserAppServiceReqOrderStateDto;
import com.valrorio.app.http.req.MobileUserAppServiceReqUpdateQRDto;
import com.valrorio.app.http.req.OrgReqUnitListDto;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Extends BaseRequest, which supplies the service accessors, getToken() and getRespBodyMap(). The
 * class declares no fields of its own, so two instances differ only in what BaseRequest holds.
 */
public class Request extends BaseRequest {

    //会员-房屋租赁-待入住信息
    public Observable<String> getMobileHouseRentalInfo(MobileHouseRentalReqInfoDto dto) {
        // Like every getService() call in this class, getToken() runs when this method is called,
        // not when the Observable is subscribed. The value sent is whatever it returned at that
        // moment. The DTO goes through unchanged as the body argument, and map applies
        // getRespBodyMap() to each emitted item to produce the String.
        return getService().post(getToken(), "/talent-room-house/mobile/rental/info", dto)
                .map(getRespBodyMap());

    }

    //会员-房屋租赁-已签约租约
    public Observable<String> getMobileHouseRentalList(MobileHouseRentalReqListDto dto) {
        // Same shape as the rental info call, but it targets rental/list with
        // MobileHouseRentalReqListDto. Only the path and the DTO type differ between the two.
        return getService().post(getToken(), "/talent-room-house/mobile/rental/list", dto)
                .map(getRespBodyMap());
    }

    //会员-租约续租-选择待续租的房源
    public Observable<String> getMobileHouseReletSelectHouse(MobileHouseReletReqSelectHouseDto dto) {
        // Posts the selection DTO to relet/selectHouse. Any serialisation of the DTO is left to
        // getService().post, since this class passes the object as it is.
        return getService().post(getToken(), "/talent-room-house/mobile/relet/selectHouse", dto)
                .map(getRespBodyMap());
    }

    //会员-续约排队-排队或放弃排队
    public Observable<String> getMobileHouseReletRequeue(MobileHouseReletReqRequeueDto dto) {
        // One path, relet/requeue, serves both joining and leaving the queue. The choice therefore
        // has to travel inside MobileHouseReletReqRequeueDto or be made by the server, because no
        // other input is sent.
        return getService().post(getToken(), "/talent-room-house/mobile/relet/requeue", dto)
                .map(getRespBodyMap());
    }

    //会员-租约续租-放弃续租
    public Observable<String> getMobileHouseReletCancel(MobileHouseReletReqCancelDto dto) {
        // The action segment is cancelRelet, while the method name ends in Cancel. The path
        // string, not the method name, selects the endpoint.
        return getService().post(getToken(), "/talent-room-house/mobile/relet/cancelRelet", dto)
                .map(getRespBodyMap());
    }

    //会员-租约续租-租约重新申请
    public Observable<String> getMobileHouseReletReapply(MobileHouseReletReqReapplyDto dto) {
        // Posts to relet/reapply with its own DTO type. The reply string comes from
        // getRespBodyMap(), as for every call here.
        return getService().post(getToken(), "/talent-room-house/mobile/relet/reapply", dto)
                .map(getRespBodyMap());
    }

    //会员-租约续租-续租
    public Observable<String> getMobileHouseReletRelet(MobileHouseReletReqReletDto dto) {
        // The path has relet twice in a row. The other relet calls use relet/ as their group and
        // relet is the action here, so both segments belong to the endpoint string.
        return getService().post(getToken(), "/talent-room-house/mobile/relet/relet", dto)
                .map(getRespBodyMap());
    }

    //会员-退房信息
    public Observable<String> getMobileHouseEvictionInfo(MobileHouseEvictionReqInfoDto dto) {
        // Eviction calls sit under the mobileEviction/ group, unlike the relet calls above, which
        // sit directly under relet/.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileEviction/info", dto)
                .map(getRespBodyMap());
    }

    //会员-提交退房申请
    public Observable<String> getMobileHouseEvictionApply(MobileHouseEvictionReqApplyDto dto) {
        // The action segment is eviction rather than apply, even though the method name ends in
        // Apply.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileEviction/eviction", dto)
                .map(getRespBodyMap());
    }

    //手机APP-更新检测
    public Observable<String> getFileAppCheckVersion(FileReqAppCheckVersionDto dto) {
        // Version checking targets the talent-room-file prefix rather than the house service. It
        // is still built the same way, with getToken() and a DTO.
        return getService().post(getToken(), "/talent-room-file/mobile/appVersion/checkVersion", dto)
                .map(getRespBodyMap());
    }

    //获取批次详情
    public Observable<String> getPublicityDetail(MobileHousePublicityReqDetailDto dto) {
        // Publicity paths have no mobileXxx group segment; they go straight from mobile/ to
        // publicity/. The batch is selected only by MobileHousePublicityReqDetailDto.
        return getService().post(getToken(), "/talent-room-house/mobile/publicity/detail", dto)
                .map(getRespBodyMap());
    }

    //获取批次信息
    public Observable<String> getPublicityInfo() {
        // Takes no argument and passes "" as the body. Both this and the DTO calls compile against
        // the same post, so its third parameter accepts a String as well as the DTO types.
        return getService().post(getToken(), "/talent-room-house/mobile/publicity/info", "")
                .map(getRespBodyMap());
    }

    //获取批次列表
    public Observable<String> getPublicityList(MobileHouseApplyPublicityReqListDto dto) {
        // The DTO type name says MobileHouseApply, although the path is under publicity/. Go by
        // the path when tracing which endpoint this hits.
        return getService().post(getToken(), "/talent-room-house/mobile/publicity/list", dto)
                .map(getRespBodyMap());
    }

    //获取批次公示
    public Observable<String> getPublicityNotice(MobileHouseApplyPublicityReqNoticeDto dto) {
        // The action is publicityNotice, camel-cased, under the same publicity/ group as the
        // detail, info and list calls.
        return getService().post(getToken(), "/talent-room-house/mobile/publicity/publicityNotice", dto)
                .map(getRespBodyMap());
    }

    //配置字典树
    public Observable<String> getMobileConfigDictTree(MobileConfigReqDictTreeDto dto) {
        // First of the talent-room-config calls. These use three groups: mobileConfigDict,
        // mobileConfigArea and mobileConfigSensitiveWords.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigDict/tree", dto)
                .map(getRespBodyMap());
    }

    //获取区域列表
    public Observable<String> getMobileConfigAreaList(ConfigReqAreaListDto dto) {
        // Area list posted with ConfigReqAreaListDto. The page variant below differs only in its
        // action and DTO type.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigArea/list", dto)
                .map(getRespBodyMap());
    }

    //获取区域分页列表
    public Observable<String> getMobileConfigAreaPage(ConfigReqAreaPageDto dto) {
        // Same mobileConfigArea group as the list call, but with the page action and
        // ConfigReqAreaPageDto.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigArea/page", dto)
                .map(getRespBodyMap());
    }

    //获取区域树
    public Observable<String> getMobileConfigAreaTree() {
        // The tree variant takes no input and posts "". The list and page variants both need a
        // DTO.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigArea/tree", "")
                .map(getRespBodyMap());
    }

    //配置字典列表
    public Observable<String> getMobileConfigDictList(ConfigReqDictListDto dto) {
        // Dictionary list with ConfigReqDictListDto. The tree and info requests for the same group
        // are made by getMobileConfigDictTree and getMobileConfigDictInfo.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigDict/list", dto)
                .map(getRespBodyMap());
    }

    //添加敏感词
    public Observable<String> getMobileConfigSensitiveWordsAdd(ConfigReqSensitiveWordsAddDto dto) {
        // The sensitive-word calls (add, delete, find, findBatch and page) share the
        // mobileConfigSensitiveWords group. They differ only in action and DTO type.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigSensitiveWords/add", dto)
                .map(getRespBodyMap());
    }

    //删除敏感词
    public Observable<String> getMobileConfigSensitiveWordsDelete(ConfigReqSensitiveWordsDeleteDto dto) {
        // Delete request, with ConfigReqSensitiveWordsDeleteDto as the body.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigSensitiveWords/delete", dto)
                .map(getRespBodyMap());
    }

    //根据id查询敏感词
    public Observable<String> getMobileConfigSensitiveWordsFind(ConfigReqSensitiveWordsFindDto dto) {
        // Single-entry lookup. The identifier travels inside ConfigReqSensitiveWordsFindDto rather
        // than in the path.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigSensitiveWords/find", dto)
                .map(getRespBodyMap());
    }

    //根据敏感词类型批量查询敏感词
    public Observable<String> getMobileConfigSensitiveWordsFindBatch(ConfigReqSensitiveWordsFindBatchDto dto) {
        // Batch lookup with ConfigReqSensitiveWordsFindBatchDto, posted to the findBatch action.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigSensitiveWords/findBatch", dto)
                .map(getRespBodyMap());
    }

    //查询敏感词分页列表
    public Observable<String> getMobileConfigSensitiveWordsPage(ConfigReqSensitiveWordsListDto dto) {
        // The method name and path both end in page, but the DTO type sent is
        // ConfigReqSensitiveWordsListDto.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigSensitiveWords/page", dto)
                .map(getRespBodyMap());
    }

    //文件读取
    public Observable<String> getMobileFileRead() {
        // Posts "" to the file service. The group segment here is MobileFile with a capital M,
        // unlike the lower-camel mobileXxx groups elsewhere, and the string is sent exactly as
        // written.
        return getService().post(getToken(), "/talent-room-file/mobile/MobileFile/read", "")
                .map(getRespBodyMap());
    }

    //会员-房屋申请-房屋申请
    public Observable<String> getMobileHouseApplyApply(MobileHouseApplyReqApplyDto dto) {
        // Submits a house application to mobileHouseApply/apply. The same group also holds cancel,
        // info, list, preview and queryState below.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/apply", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-根据申请类型获取相关配置
    public Observable<String> getMobileHouseApplyApplyType(MobileHouseApplyReqApplyTypeConfigDto dto) {
        // Fetches settings for one application type, chosen by what
        // MobileHouseApplyReqApplyTypeConfigDto holds. The action segment is applyType.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/applyType", dto)
                .map(getRespBodyMap());
    }

    //获取配置字典
    public Observable<String> getMobileConfigDictInfo(MobileConfigReqInfoDto dto) {
        // Dictionary info from the config service, in the same mobileConfigDict group as the tree
        // and list calls.
        return getService().post(getToken(), "/talent-room-config/mobile/mobileConfigDict/info", dto)
                .map(getRespBodyMap());
    }

    //手机APP-首页列表信息
    public Observable<String> getHomepageList(MobileAppHomepageReqListDto dto) {
        // Uses the talent-room-app prefix. That prefix holds the homepage, mobileAppInfo,
        // mobileAppType, mobileShopAppService and mobileUserAppService groups used below.
        return getService().post(getToken(), "/talent-room-app/mobile/homepage/list", dto)
                .map(getRespBodyMap());
    }

    //手机APP-我的应用列表信息
    public Observable<String> getMobileAppInfoMineList() {
        // Takes no argument and posts "". The only per-user input sent is the getToken() value.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileAppInfo/mineList", "")
                .map(getRespBodyMap());
    }

    //会员-房屋申请-取消申请
    public Observable<String> getMobileHouseApplyCancel(MobileHouseApplyReqCancelDto dto) {
        // Cancels an application, with MobileHouseApplyReqCancelDto as the body.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/cancel", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-编辑家庭成员
    public Observable<String> getMobileHouseApplyEditFamilyMember(MobileHouseApplyReqFamilyMemberEditDto dto) {
        // Family-member edit: posts MobileHouseApplyReqFamilyMemberEditDto to the editFamilyMember
        // action.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/editFamilyMember", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-删除家庭成员
    public Observable<String> getMobileHouseApplyFamilyMemberDelete(MobileHouseApplyReqFamilyMemberDeleteDto dto) {
        // The method name puts FamilyMember before Delete, while the action is deleteFamilyMember.
        // The path string decides the endpoint.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/deleteFamilyMember", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-编辑联名人
    public Observable<String> getMobileHouseApplyEditJointMember(MobileHouseApplyJointMemberReqEditDto dto) {
        // Joint-member edit. Its DTO type, MobileHouseApplyJointMemberReqEditDto, orders its name
        // parts differently from the family-member DTOs.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/editJointMember", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-删除联名人
    public Observable<String> getMobileHouseApplyJointMemberDelete(MobileHouseApplyJointMemberReqDeleteDto dto) {
        // Mirror of the joint-member edit, using the deleteJointMember action and its own delete
        // DTO.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/deleteJointMember", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-详细信息
    public Observable<String> getMobileHouseApplyInfo(MobileHouseApplyReqInfoDto dto) {
        // Detail of one application, selected by the contents of MobileHouseApplyReqInfoDto.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/info", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-房屋申请列表
    public Observable<String> getMobileHouseApplyList(MobileHouseApplyReqListDto dto) {
        // Application list, posted with MobileHouseApplyReqListDto.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/list", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-预览数据
    public Observable<String> getMobileHouseApplyPreview(MobileHouseApplyReqPreviewDto dto) {
        // This call and getMobileHouseApplyPreviewNew take the same DTO type, so one request
        // object can be sent to either. Only the action segment differs.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/preview", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-预览数据新
    public Observable<String> getMobileHouseApplyPreviewNew(MobileHouseApplyReqPreviewDto dto) {
        // Identical to getMobileHouseApplyPreview except for the previewNew action segment.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/previewNew", dto)
                .map(getRespBodyMap());
    }


    //会员-房屋申请-查询申请状态
    public Observable<String> getMobileHouseApplyQueryState(MobileHouseApplyReqQueryStateDto dto) {
        // Queries application state using MobileHouseApplyReqQueryStateDto, at the queryState
        // action.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/queryState", dto)
                .map(getRespBodyMap());
    }

    //会员-新房信息-发送回执信息到邮箱
    public Observable<String> getMobileHouseApplySendMail(MobileHouseApplyReqSendMailDto dto) {
        // Receipt mail in the house service at mobileHouseApply/sendMail. This is separate from
        // the sendMail endpoint the talent-identification calls use in the matter service.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/sendMail", dto)
                .map(getRespBodyMap());
    }

    //会员-房源选房-楼栋信息
    public Observable<String> getMobileHouseSelectBuildingInfo(MobileHouseSelectReqBuildingDto dto) {
        // Start of the mobileHouseSelect group: building, floor, submit, reselection and village
        // info.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseSelect/buildingInfo", dto)
                .map(getRespBodyMap());
    }

    //会员-房源选房-楼层信息
    public Observable<String> getMobileHouseSelectFloorInfo(MobileHouseSelectReqFloorDto dto) {
        // Floor information, posted with MobileHouseSelectReqFloorDto.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseSelect/floorInfo", dto)
                .map(getRespBodyMap());
    }

    //会员-房源选房-提交选房
    public Observable<String> getMobileHouseSelectSubmit(MobileHouseSelectReqSubmitDto dto) {
        // Submits the chosen house with MobileHouseSelectReqSubmitDto to the submit action.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseSelect/submit", dto)
                .map(getRespBodyMap());
    }

    //会员-房源选房-重新选房
    public Observable<String> getMobileHouseSelectReqSubmit(MobileHouseSelectReqReselectionDto dto) {
        // Despite its name, getMobileHouseSelectReqSubmit posts to reselection with
        // MobileHouseSelectReqReselectionDto. It does not share an endpoint with
        // getMobileHouseSelectSubmit.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseSelect/reselection", dto)
                .map(getRespBodyMap());
    }

    //会员-房源选房-新房信息
    public Observable<String> getMobileHouseSelectVillageInfo(MobileHouseSelectReqVillageDto dto) {
        // Village information for the selection group. General village detail is a separate call,
        // getMobileviliageInfo, under mobileviliage/.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseSelect/villageInfo", dto)
                .map(getRespBodyMap());
    }

    //会员-房源查询-热点房源查询
    public Observable<String> getMobilehouseHotHouseList(MobileHouseReqHotHouseListDto dto) {
        // The mobilehouse group is all lower case, unlike mobileHouseApply and mobileHouseSelect.
        // Keep that casing when copying these paths.
        return getService().post(getToken(), "/talent-room-house/mobile/mobilehouse/hotHouseList", dto)
                .map(getRespBodyMap());
    }

    //会员-房源查询-房源明细
    public Observable<String> getMobilehouseInfo(MobileHouseReqHouseInfoDto dto) {
        // House detail, selected by MobileHouseReqHouseInfoDto.
        return getService().post(getToken(), "/talent-room-house/mobile/mobilehouse/info", dto)
                .map(getRespBodyMap());
    }

    //会员-房源-查询房源列表
    public Observable<String> getMobilehouseList(MobileHouseReqHouseListDto dto) {
        // House list, posted with MobileHouseReqHouseListDto to mobilehouse/list.
        return getService().post(getToken(), "/talent-room-house/mobile/mobilehouse/list", dto)
                .map(getRespBodyMap());
    }

    //会员-房源查询-查询周边房源
    public Observable<String> getMobilehouseNearbyHouse(MobileHouseReqNearbyHouseListDto dto) {
        // Nearby houses, at the nearbyHouse action.
        return getService().post(getToken(), "/talent-room-house/mobile/mobilehouse/nearbyHouse", dto)
                .map(getRespBodyMap());
    }

    //会员-房源-推荐新房
    public Observable<String> getMobilehouseRecommendHouseList() {
        // Takes no argument and sends "" to recommendHouseList.
        return getService().post(getToken(), "/talent-room-house/mobile/mobilehouse/recommendHouseList", "")
                .map(getRespBodyMap());
    }

    //会员-房源查询-楼盘下的房源
    public Observable<String> getMobilehouseViliageHouseList(MobileHouseReqViliageHouseListDto dto) {
        // The spelling viliageHouseList is part of the endpoint string. Changing it targets a
        // different path.
        return getService().post(getToken(), "/talent-room-house/mobile/mobilehouse/viliageHouseList", dto)
                .map(getRespBodyMap());
    }

    //会员-房源查询-房源付款方式
    public Observable<String> getMobilehousepaytypeList(MobileHouseReqHousePayTypeListDto dto) {
        // Pay types live in their own mobilehousepaytype group, not in mobilehouse.
        return getService().post(getToken(), "/talent-room-house/mobile/mobilehousepaytype/list", dto)
                .map(getRespBodyMap());
    }

    //会员-房源查询-房间标签
    public Observable<String> getMobiletagList() {
        // Tag list, with no input and "" as the body.
        return getService().post(getToken(), "/talent-room-house/mobile/mobiletag/list", "")
                .map(getRespBodyMap());
    }

    //会员-房源项目-房源所在行政区
    public Observable<String> getMobileviliageHouseArea() {
        // Areas for villages, with no input and "" as the body, under mobileviliage.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileviliage/houseArea", "")
                .map(getRespBodyMap());
    }

    //会员-房源楼盘-楼盘详细信息
    public Observable<String> getMobileviliageInfo(MobileHouseReqHouseVillageInfoDto dto) {
        // Village detail, posted with MobileHouseReqHouseVillageInfoDto.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileviliage/info", dto)
                .map(getRespBodyMap());
    }

    //会员-房源项目-楼盘列表
    public Observable<String> getMobileviliageList(MobileHouseReqVillageListDto dto) {
        // Village list, posted with MobileHouseReqVillageListDto.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileviliage/list", dto)
                .map(getRespBodyMap());
    }

    //会员-房源楼盘-查询附近楼盘
    public Observable<String> getMobileviliageNearBy(MobileHouseReqViliageNearbyDto dto) {
        // Nearby villages. The action is nearBy with a capital B, unlike nearbyHouse in the
        // mobilehouse group.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileviliage/nearBy", dto)
                .map(getRespBodyMap());
    }

    //手机APP-应用程序信息详细
    public Observable<String> getMobileAppInfoInfo(MobileAppInfoReqInfoDto dto) {
        // The action segment info follows the group mobileAppInfo, which is why the method name
        // ends in InfoInfo.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileAppInfo/info", dto)
                .map(getRespBodyMap());
    }

    //手机APP-应用程序信息列表
    public Observable<String> getMobileAppInfoList(MobileAppInfoReqListDto dto) {
        // App info list, posted with MobileAppInfoReqListDto.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileAppInfo/list", dto)
                .map(getRespBodyMap());
    }

    //手机APP-应用程序信息增量统计
    public Observable<String> getMobileAppInfoVisits(MobileAppInfoReqVisitsDto dto) {
        // Posts MobileAppInfoReqVisitsDto to the visits action. The reply is mapped like any
        // other.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileAppInfo/visits", dto)
                .map(getRespBodyMap());
    }

    //手机APP-应用程序类型列表
    public Observable<String> getMobileAppTypeList() {
        // App type list, with no input and "" as the body.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileAppType/list", "")
                .map(getRespBodyMap());
    }

    //手机APP-商户服务信息确认预约
    public Observable<String> getMobileShopAppServiceConfirmOrder(MobileShopAppServiceReqConfirmOrderDto dto) {
        // The shop-side calls (confirmOrder, getOrderInfo, listOrder) use mobileShopAppService.
        // The user-side counterparts use mobileUserAppService with different DTO types.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileShopAppService/confirmOrder", dto)
                .map(getRespBodyMap());
    }

    //手机APP-商户服务信息预约详细
    public Observable<String> getMobileShopAppServiceGetOrderInfo(MobileShopAppServiceReqOrderInfoDto dto) {
        // Shop-side order detail, at the getOrderInfo action.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileShopAppService/getOrderInfo", dto)
                .map(getRespBodyMap());
    }

    //手机APP-商户服务信息预约列表
    public Observable<String> getMobileShopAppServiceListOrder(MobileShopAppServiceReqListOrderDto dto) {
        // Shop-side order list, at the listOrder action.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileShopAppService/listOrder", dto)
                .map(getRespBodyMap());
    }

    //手机APP-用户服务信息预约
    public Observable<String> getMobileUserAppServiceApplyOrder(MobileUserAppServiceReqApplyOrderDto dto) {
        // User-side booking, at the applyOrder action.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileUserAppService/applyOrder", dto)
                .map(getRespBodyMap());
    }

    //手机APP-用户服务信息取消
    public Observable<String> getMobileUserAppServiceCancelOrder(MobileUserAppServiceReqCancelOrderDto dto) {
        // User-side cancellation, at the cancelOrder action.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileUserAppService/cancelOrder", dto)
                .map(getRespBodyMap());
    }

    //手机APP-用户服务信息预约详细
    public Observable<String> getMobileUserAppServiceGetOrderInfo(MobileUserAppServiceReqOrderInfoDto dto) {
        // User-side order detail. The shop-side method with almost the same name posts to the
        // other group.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileUserAppService/getOrderInfo", dto)
                .map(getRespBodyMap());
    }

    //手机APP-用户服务信息预约状态
    public Observable<String> getMobileUserAppServiceGetOrderState(MobileUserAppServiceReqOrderStateDto dto) {
        // User-side order state, at the getOrderState action.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileUserAppService/getOrderState", dto)
                .map(getRespBodyMap());
    }

    //手机APP-查询用户各种状态订单数量
    public Observable<String> getMobileUserAppServiceListOrder(MobileUserAppServiceReqListOrderDto dto) {
        // Posts MobileUserAppServiceReqListOrderDto to the user-side listOrder action.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileUserAppService/listOrder", dto)
                .map(getRespBodyMap());
    }

    //手机APP-用户服务信息预约列表
    public Observable<String> getMobileUserAppServiceListService(MobileUserAppServiceReqListServiceDto dto) {
        // User-side listService action with its own DTO.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileUserAppService/listService", dto)
                .map(getRespBodyMap());
    }

    //手机APP-用户服务信息二维码更新
    public Observable<String> getMobileUserAppServiceUpdateQR(MobileUserAppServiceReqUpdateQRDto dto) {
        // Posts MobileUserAppServiceReqUpdateQRDto to the updateQR action.
        return getService().post(getToken(), "/talent-room-app/mobile/mobileUserAppService/updateQR", dto)
                .map(getRespBodyMap());
    }

    //会员-文章明细
    public Observable<String> getMobileCmsArticleInfo(CmsReqArticleInfoDto dto) {
        // Content calls use the talent-room-cms prefix. This one asks for one article's detail.
        return getService().post(getToken(), "/talent-room-cms/mobile/mobileCmsArticle/info", dto)
                .map(getRespBodyMap());
    }

    //会员-文章列表
    public Observable<String> getMobileCmsArticleList(CmsReqArticleListDto dto) {
        // Article list, posted with CmsReqArticleListDto.
        return getService().post(getToken(), "/talent-room-cms/mobile/mobileCmsArticle/list", dto)
                .map(getRespBodyMap());
    }

    //会员-文章类别列表
    public Observable<String> getMobileCmsTypeList(CmsReqTypeListDto dto) {
        // Article types come from the separate mobileCmsType group.
        return getService().post(getToken(), "/talent-room-cms/mobile/mobileCmsType/list", dto)
                .map(getRespBodyMap());
    }

    //手机APP-获取广告位对应的广告列表
    public Observable<String> getMobileAdSenseList(AdReqSenseForPositionListDto dto) {
        // The only call in this class to the talent-room-ad prefix. The position is carried in
        // AdReqSenseForPositionListDto.
        return getService().post(getToken(), "/talent-room-ad/mobile/mobileAdSense/list", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-修改手机号
    public Observable<String> getMobileMemberChangePhone(MobileMemberReqChangePhoneDto dto) {
        // Member calls from here use talent-room-member. This one posts the phone-change DTO.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/changePhone", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-编辑会员信息
    public Observable<String> getMobileMemberEdit(MobileMemberReqEditDto dto) {
        // Member edit, posted with MobileMemberReqEditDto.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/edit", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-修改登录密码
    public Observable<String> getMobileMemberEditPwd(MobileMemberReqEditPwdDto dto) {
        // Password change, posted with MobileMemberReqEditPwdDto.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/editPwd", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-系统会员信息
    public Observable<String> getMobileMemberInfo() {
        // Takes no DTO and posts "". The only input that can tell members apart is the getToken()
        // value.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/info", "")
                .map(getRespBodyMap());
    }

    //会员-人才会员-查询系统会员
    public Observable<String> getMobileMemberReqFindMember(MobileMemberReqFindMemberDto dto) {
        // Member lookup, posted with MobileMemberReqFindMemberDto.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/findMember", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-登录
    public Observable<String> getMobileMemberLogin(MobileMemberReqLoginDto dto) {
        // getToken() is still evaluated and passed even for login. Whatever it yields before a
        // login comes from BaseRequest.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/login", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-实名认证
    public Observable<String> getMobileMemberRealAuthentication(MobileMemberReqRealAuthenticationDto dto) {
        // Real-name authentication, posted with its DTO.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/realAuthentication", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-实名认证凭证识别
    public Observable<String> getMobileMemberRealAuthenticationCredentials(MobileMemberReqRealAuthenticationCredentialsDto dto) {
        // Credential recognition. Its DTO type is also used by
        // getMobileIdentifyAlipyRequestCertifyUrl below.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/realAuthenticationCredentials", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-iphone实名认证支付宝认证请求凭证结果查询服务
    public Observable<String> getMobileIdentifyAlipyQueryResult() {
        // Result query under mobileIdentify/alipy, with no input and "" as the body.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileIdentify/alipy/queryResult", "")
                .map(getRespBodyMap());
    }

    //会员-人才会员-iphone实名认证支付宝认证请求凭证服务
    public Observable<String> getMobileIdentifyAlipyRequestCertifyUrl(MobileMemberReqRealAuthenticationCredentialsDto dto) {
        // Reuses MobileMemberReqRealAuthenticationCredentialsDto. One object can therefore be
        // built once and sent to this path or to realAuthenticationCredentials.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileIdentify/alipy/requestCertifyUrl", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-注册
    public Observable<String> getMobileMemberRegister(MobileMemberReqRegisterDto dto) {
        // Registration. Like login, it passes getToken() regardless.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/register", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-找回密码
    public Observable<String> getMobileMemberRetrievePwd(MobileMemberReqretrievePwdDto dto) {
        // Password retrieval. The DTO class name keeps its lower-case retrieve, and the path uses
        // retrievePwd.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/retrievePwd", dto)
                .map(getRespBodyMap());
    }

    //会员-人才会员-更新设备TOKEN
    public Observable<String> getMobileMemberUpdatePushToken(MobileMemberReqUpdatePushTokenDto dto) {
        // Sends the push-token DTO to updatePushToken. That DTO is distinct from the getToken()
        // value passed alongside it.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMember/updatePushToken", dto)
                .map(getRespBodyMap());
    }

    //会员-会员浏览记录-添加房源浏览记录
    public Observable<String> getMobileMemberBrowseRecordsHouseBrowseRecordsAdd(MobileMemberReqHouseBrowseRecordsAddDto dto) {
        // House browse record, posted to houseBrowseRecordsAdd.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMemberBrowseRecords/houseBrowseRecordsAdd", dto)
                .map(getRespBodyMap());
    }

    //会员-会员浏览记录-添加小区浏览记录
    public Observable<String> getMobileMemberBrowseRecordsVillageBrowseRecordsAdd(MobileMemberReqVillageBrowseRecordsAddDto dto) {
        // Village browse record, posted to villageBrowseRecordsAdd.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMemberBrowseRecords/villageBrowseRecordsAdd", dto)
                .map(getRespBodyMap());
    }

    //会员-会员反馈-添加反馈内容
    public Observable<String> getMobileMemberFeedBackFeedBackAdd(MobileMemberReqMemberFeedBackAddDto dto) {
        // Feedback add, posted to the feedBackAdd action.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMemberFeedBack/feedBackAdd", dto)
                .map(getRespBodyMap());
    }

    //会员-会员反馈-获取反馈列表
    public Observable<String> getMobileMemberFeedBackFeedBackList(MobileMemberReqMemberFeedBackListDto dto) {
        // Feedback list, posted to the feedBackList action.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMemberFeedBack/feedBackList", dto)
                .map(getRespBodyMap());
    }

    //会员-会员反馈-获取反馈回复
    public Observable<String> getMobileMemberFeedBackInfo(MobileMemberFeedBackReqInfoDto dto) {
        // Feedback reply, at the info action of mobileMemberFeedBack.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMemberFeedBack/info", dto)
                .map(getRespBodyMap());
    }

    //会员-图片验证码-获取验证码
    public Observable<String> getMobilePictureCodeGetCode(MobileMemberReqPictureCodeDto dto) {
        // The action segment is getCodeEncode, not getCode as the method name suggests.
        return getService().post(getToken(), "/talent-room-member/mobile/mobilePictureCode/getCodeEncode", dto)
                .map(getRespBodyMap());
    }

    //会员-短信验证码-发送短信
    public Observable<String> getMobileSmsCodeSendSms(MobileMemberReqSendSmsCodeDto dto) {
        // SMS send, posted with MobileMemberReqSendSmsCodeDto.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileSmsCode/sendSms", dto)
                .map(getRespBodyMap());
    }

    //会员-会员收藏-添加房源收藏
    public Observable<String> getMobileStoreUpHouseCollectionAdd(MobileMemberReqHouseCollectionAddDto dto) {
        // mobileStoreUp holds add, remove and list calls for houses and for villages. This one
        // adds a house.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileStoreUp/houseCollectionAdd", dto)
                .map(getRespBodyMap());
    }

    //会员-会员收藏-删除房源收藏
    public Observable<String> getMobileStoreUpHouseCollectionRemove(MobileMemberReqHouseCollectionRemoveDto dto) {
        // House collection remove, at the houseCollectionRemove action.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileStoreUp/houseCollectionRemove", dto)
                .map(getRespBodyMap());
    }

    //会员-会员收藏-获取房源收藏
    public Observable<String> getMobileStoreUpHouseList(MobileMemberReqHouseStoreUpListDto dto) {
        // House collection list, at the houseList action.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileStoreUp/houseList", dto)
                .map(getRespBodyMap());
    }

    //会员-会员收藏-添加楼盘收藏
    public Observable<String> getMobileStoreUpHouseVillageAdd(MobileMemberReqHouseVillageAddDto dto) {
        // Village collection add. Its action is houseVillageAdd.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileStoreUp/houseVillageAdd", dto)
                .map(getRespBodyMap());
    }

    //会员-会员收藏-删除楼盘收藏
    public Observable<String> getMobileStoreUpHouseVillageRemove(MobileMemberReqHouseVillageRemoveDto dto) {
        // Village collection remove, at the houseVillageRemove action.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileStoreUp/houseVillageRemove", dto)
                .map(getRespBodyMap());
    }

    //会员-会员收藏-获取楼盘收藏
    public Observable<String> getMobileStoreUpVillageList(MobileMemberReqVillageStoreUpListDto dto) {
        // Village collection list, at the villageList action.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileStoreUp/villageList", dto)
                .map(getRespBodyMap());
    }

    //编办-查询单位
    public Observable<String> getMobileOrgUnitList(OrgReqUnitListDto dto) {
        // Overloaded with the no-argument method below. Passing OrgReqUnitListDto goes to
        // mobileOrgUnit/list; calling with no argument goes to jwtCorpList.
        return getService().post(getToken(), "/talent-room-org/mobile/mobileOrgUnit/list", dto)
                .map(getRespBodyMap());
    }

    //编办-查询edap用户有权限的单位
    public Observable<String> getMobileOrgUnitList() {
        // Posts "" to jwtCorpList. The compiler picks between the two overloads from the argument
        // list.
        return getService().post(getToken(), "/talent-room-org/mobile/mobileOrgUnit/jwtCorpList", "")
                .map(getRespBodyMap());
    }

    //编办-商贸服务平赋码登录
    public Observable<String> getMobileShopOrgSalesmanLogin(MobileOrgShopReqSalesmanLoginDto dto) {
        // Salesman login under mobileShopOrg in the talent-room-org prefix.
        return getService().post(getToken(), "/talent-room-org/mobile/mobileShopOrg/salesmanLogin", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-校验当前登录人可否申请(新增)
    public Observable<String> getMobileHouseApplyCheckCanApply() {
        // Takes no DTO and posts "", so the check runs on nothing but the getToken() value.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/checkCanApply", "")
                .map(getRespBodyMap());
    }

    //会员-房屋申请-申请批次
    public Observable<String> getMobileHouseApplyAreaList(MobileHouseApplyReqAreaListDto dto) {
        // Posts to the house service's mobileHouseApply/areaList. This is a different endpoint
        // from the config service's mobileConfigArea/list.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/areaList", dto)
                .map(getRespBodyMap());
    }

    //会员-人才等级查询
    public Observable<String> getTalentLevelQuery(MobileMemberReqTalentLevelQueryDto dto) {
        // Talent level query in the member service's talentLevel group.
        // getMobileMemberTalentDownloadCertificate also uses that group.
        return getService().post(getToken(), "/talent-room-member/mobile/talentLevel/query", dto)
                .map(getRespBodyMap());
    }

    //编办-法人基本信息校验
    public Observable<String> getOrgCheck(MobileOrgUnitBylawReqCheckDto dto) {
        // Check call under org/ in the talent-room-org prefix.
        return getService().post(getToken(), "/talent-room-org/mobile/org/check", dto)
                .map(getRespBodyMap());
    }

    //编办-上传法人委托信息
    public Observable<String> getOrgUpload(MobileOrgUnitBylawReqUploadDto dto) {
        // Sends its DTO through getService().post like the other calls. Unlike upload() below, it
        // does not use a multipart part.
        return getService().post(getToken(), "/talent-room-org/mobile/org/upload", dto)
                .map(getRespBodyMap());
    }

    //会员-楼盘----重点项目人员校验
    public Observable<String> getHouseKeyProjectCheckMember(MobileHouseKeyProjectReqCheckMemberDto dto) {
        // Key-project member check under applyCheck/, the same group as the spouse check.
        return getService().post(getToken(), "/talent-room-house/mobile/applyCheck/checkKeyProjectMember", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-校验当前配偶信息
    public Observable<String> getHouseApplyCheckCheckSpouse(MobileHouseApplyCheckReqCheckSpouseDto dto) {
        // Spouse check, posted with MobileHouseApplyCheckReqCheckSpouseDto.
        return getService().post(getToken(), "/talent-room-house/mobile/applyCheck/checkSpouse", dto)
                .map(getRespBodyMap());
    }

    //会员-房屋申请-放弃,活动结束,没有选择符合条件的房源
    public Observable<String> getHouseApplyGiveUp(MobileHouseApplyResGiveUpDto dto) {
        // The DTO class name has Res rather than Req, but it is still sent as the request body to
        // giveUp.
        return getService().post(getToken(), "/talent-room-house/mobile/mobileHouseApply/giveUp", dto)
                .map(getRespBodyMap());
    }

    //删除未来人才房屋(逻辑删除)
    public Observable<String> getFutureHouseDelete(MobileHouseFutureHouseReqDeleteDto dto) {
        // The futureHouse group: delete here, with edit and list below.
        return getService().post(getToken(), "/talent-room-house/mobile/futureHouse/delete", dto)
                .map(getRespBodyMap());
    }

    //新增或编辑未来人才房屋
    public Observable<String> getFutureHouseEdit(MobileHouseFutureHouseReqEditDto dto) {
        // Posts MobileHouseFutureHouseReqEditDto to futureHouse/edit.
        return getService().post(getToken(), "/talent-room-house/mobile/futureHouse/edit", dto)
                .map(getRespBodyMap());
    }

    //查询未来人才房屋列表
    public Observable<String> getFutureHouseList(MobileHouseFutureHouseReqListDto dto) {
        // futureHouse list, posted with its list DTO.
        return getService().post(getToken(), "/talent-room-house/mobile/futureHouse/list", dto)
                .map(getRespBodyMap());
    }

    //查询可交房列表
    public Observable<String> getExpectDeliverList(MobileHouseExpectDeliverReqListDto dto) {
        // expectDeliver list, posted with MobileHouseExpectDeliverReqListDto.
        return getService().post(getToken(), "/talent-room-house/mobile/expectDeliver/list", dto)
                .map(getRespBodyMap());
    }

    //可交用房预约选房
    public Observable<String> getExpectDeliverSelect(MobileHouseExpectDeliverReqSelectDto dto) {
        // expectDeliver select, posted with MobileHouseExpectDeliverReqSelectDto.
        return getService().post(getToken(), "/talent-room-house/mobile/expectDeliver/select", dto)
                .map(getRespBodyMap());
    }

    /**
     * Turns a String map into one JSON object. For example, a map holding page to 1 becomes
     * {"page":"1"}, so numbers reach the server as JSON strings. Map-taking callers use this
     * public overload: applyAct, getFilterHireCompanyList, searchCircleList, sendHire,
     * postSuggesstion, sendToEmail and updateUserInfo.
     */
    public RequestBody toRequestBody(Map<String, String> params) {
        // A new Gson is created on every call, so nothing is shared between calls.
        Gson gson = new Gson();
        String parameters = gson.toJson(params);
        // Because the media type names charset=UTF-8, OkHttp encodes the JSON text in UTF-8 when
        // it writes the body.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), parameters);
    }

    /**
     * Private overload for text that is already JSON. It is sent as given with no Gson step, so
     * callers must supply valid JSON. A String argument selects this overload at compile time; a
     * Map selects the public one.
     */
    private RequestBody toRequestBody(String params) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
    }

    /**
     * Builds the path by string concatenation. id is inserted as given, and a null id becomes the
     * text null in the path. The map becomes a JSON body through the public toRequestBody.
     */
    public Observable<String> applyAct(String id, Map<String, String> params) {
        return getMapService().postMap("/api/maps/activities/" + id + "/apply", toRequestBody(params))
                .map(getRespBodyMap());
    }

    /**
     * Unlike the postMap calls, this hands the map to getMap unchanged instead of building a body.
     * No getToken() value is passed to this service.
     */
    public Observable<String> getMarkList(Map<String, String> parmeters) {
        return getMapService().getMap("/api/maps/landmarks", parmeters)
                .map(getRespBodyMap());
    }

    /**
     * Park list, in the same getMap form as the landmark list.
     */
    public Observable<String> getCircleList(Map<String, String> parmeters) {
        return getMapService().getMap("/api/maps/parks", parmeters)
                .map(getRespBodyMap());
    }

    //企业列表
    public Observable<String> getHireCompanyList(Map<String, String> params) {
        // Company list under recruit/corporations. The map goes to getMap unchanged.
        return getMapService().getMap("/api/maps/recruit/corporations", params)
                .map(getRespBodyMap());
    }

    //企业列表 filter
    public Observable<String> getFilterHireCompanyList(Map<String, String> params) {
        // Unlike getHireCompanyList, this posts the map as a JSON body to
        // recruit/company_industry/companies.
        return getMapService().postMap("/api/maps/recruit/company_industry/companies", toRequestBody(params))
                .map(getRespBodyMap());
    }


    /**
     * Takes ready-made JSON text, so it resolves to the private toRequestBody(String) and skips
     * Gson.
     */
    public Observable<String> startAct(String params) {
        return getMapService().postMap("/api/maps/activities", toRequestBody(params))
                .map(getRespBodyMap());
    }

    /**
     * Same form as startAct, but posted to activities/drafts.
     */
    public Observable<String> saveAct(String params) {
        return getMapService().postMap("/api/maps/activities/drafts", toRequestBody(params))
                .map(getRespBodyMap());
    }

    /**
     * Sends one multipart part. The token is appended to the path as a query parameter rather than
     * passed as a separate argument.
     */
    public Observable<String> upload(String token, MultipartBody.Part parts) {
        return getMapService().upload("/api/maps/members/images?token=" + token, parts)
                .map(getRespBodyMap());
    }

    /**
     * Activity list, fetched with the query map from the same activities path that startAct posts
     * to.
     */
    public Observable<String> getActList(Map<String, String> params) {
        return getMapService().getMap("/api/maps/activities", params)
                .map(getRespBodyMap());
    }

    //商圈企业列表
    public Observable<String> getCompanyList(String circleId, Map<String, String> params) {
        // circleId is placed between parks/ and /corporations. The map goes to getMap as query
        // input.
        return getMapService().getMap("/api/maps/parks/" + circleId + "/corporations", params)
                .map(getRespBodyMap());
    }

    //商圈企业列表过滤
    public Observable<String> searchCircleList(Map<String, String> params) {
        // Posts the filter map as JSON to parks/list, instead of using getMap like getCircleList.
        return getMapService().postMap("/api/maps/parks/list", toRequestBody(params))
                .map(getRespBodyMap());
    }

    //投递简历
    public Observable<String> sendHire(Map<String, String> params) {
        // Posted under /api/recruit/ rather than /api/maps/, but still through getMapService(),
        // with a Gson-built body.
        return getMapService().postMap("/api/recruit/deliver", toRequestBody(params))
                .map(getRespBodyMap());
    }

    //个体企业招聘列表
    public Observable<String> getCompanyHireList(String id) {
        // Calls the path-only get with no query map. The id sits between corporations/ and /jobs.
        return getMapService().get("/api/maps/recruit/corporations/" + id + "/jobs")
                .map(getRespBodyMap());
    }

    //filter
    public Observable<String> getFilterList() {
        // Fixed path with no parameters at all.
        return getMapService().get("/api/maps/recruit/company_industry/jobs/labels")
                .map(getRespBodyMap());
    }

    //园区详情
    public Observable<String> getCircleDetail(String id) {
        // Park detail, with the id appended after parks/.
        return getMapService().get("/api/maps/parks/" + id)
                .map(getRespBodyMap());
    }

    //特色地标详情
    public Observable<String> getMarkDetail(String id) {
        // Landmark detail, with the id appended after landmarks/.
        return getMapService().get("/api/maps/landmarks/" + id)
                .map(getRespBodyMap());
    }

    //活动详情
    public Observable<String> getActDetail(String id, Map<String, String> params) {
        // Unlike the other detail calls, this one also sends a query map through getMap.
        return getMapService().getMap("/api/maps/activities/" + id, params)
                .map(getRespBodyMap());
    }

    /**
     * Takes a String, so the private overload wraps it unchanged and it must already be JSON.
     * postSuggesstion below takes a map instead.
     */
    public Observable<String> postComment(String id, String params) {
        return getMapService().postMap("/api/maps/activities/" + id + "/comments", toRequestBody(params))
                .map(getRespBodyMap());
    }

    /**
     * Takes a map, which Gson serialises. The method name is spelled as declared.
     */
    public Observable<String> postSuggesstion(String id, Map<String, String> params) {
        return getMapService().postMap("/api/maps/activities/" + id + "/suggestions", toRequestBody(params))
                .map(getRespBodyMap());
    }

    /**
     * Email request for one activity. The map is serialised to a JSON body.
     */
    public Observable<String> sendToEmail(String id, Map<String, String> params) {
        return getMapService().postMap("/api/maps/activities/" + id + "/email", toRequestBody(params))
                .map(getRespBodyMap());
    }

    /**
     * Reads comments with getMap from the same path that postComment posts to.
     */
    public Observable<String> getActDetailComment(String id, Map<String, String> params) {
        return getMapService().getMap("/api/maps/activities/" + id + "/comments", params)
                .map(getRespBodyMap());
    }

    /**
     * Appliers for one activity, fetched with a query map.
     */
    public Observable<String> getActAppliers(String id, Map<String, String> params) {
        return getMapService().getMap("/api/maps/activities/" + id + "/appliers", params)
                .map(getRespBodyMap());
    }


    /**
     * The only call here that uses deleteMap. The id follows activities/ and the map is its second
     * argument.
     */
    public Observable<String> cancelAct(String id, Map<String, String> params) {
        return getMapService().deleteMap("api/maps/activities/" + id, params)
                .map(getRespBodyMap());
    }

    /**
     * Reads suggestions with getMap from the path that postSuggesstion posts to.
     */
    public Observable<String> getActDetailSuggestion(String id, Map<String, String> params) {
        return getMapService().getMap("/api/maps/activities/" + id + "/suggestions", params)
                .map(getRespBodyMap());
    }

    /**
     * Company detail under /api/maps/corporations. getHireCompanyDetail uses a different path,
     * /api/maps/recruit/corporations.
     */
    public Observable<String> getCompanyDetail(String id) {
        return getMapService().get("/api/maps/corporations/" + id)
                .map(getRespBodyMap());
    }

    //招聘详情
    public Observable<String> getHireDetail(String id) {
        // Job detail, with the id appended after recruit/jobs/.
        return getMapService().get("/api/maps/recruit/jobs/" + id)
                .map(getRespBodyMap());
    }

    //企业详情
    public Observable<String> getHireCompanyDetail(String id) {
        // Recruit-side company detail. See getCompanyDetail for the other path.
        return getMapService().get("/api/maps/recruit/corporations/" + id)
                .map(getRespBodyMap());
    }

    //----------------------------------------- 事项 ---------------------------------------


    //事项-事项配置字典详情
    public Observable<String> getMobileMatterConfigDictInfo(MatterConfigReqDictInfoDto dto) {
        // Matter calls use the talent-room-matter prefix. This one fetches dictionary info.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterConfigDict/info", dto)
                .map(getRespBodyMap());
    }

    //事项-事项配置字典列表
    public Observable<String> getMobileMatterConfigDictList(MatterConfigReqDictListDto dto) {
        // This call and getMobileMatterConfigDictList1 take the same DTO type. Only the action
        // differs: list here, allList there.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterConfigDict/list", dto)
                .map(getRespBodyMap());
    }

    //事项-事项配置字典列表
    public Observable<String> getMobileMatterConfigDictList1(MatterConfigReqDictListDto dto) {
        // Same as getMobileMatterConfigDictList except for the allList action.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterConfigDict/allList", dto)
                .map(getRespBodyMap());
    }

    //事项-事项配置字典树
    public Observable<String> getMobileMatterConfigDictTree(MatterConfigReqDictTreeDto dto) {
        // Dictionary tree. The same DTO type is also sent by getMobileMatterConfigDictTreeNew.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterConfigDict/tree", dto)
                .map(getRespBodyMap());
    }

    //事项-事项配置字典树 新
    public Observable<String> getMobileMatterConfigDictTreeNew(MatterConfigReqDictTreeDto dto) {
        // Differs from getMobileMatterConfigDictTree only in the newTree action.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterConfigDict/newTree", dto)
                .map(getRespBodyMap());
    }

    //会员-市级人才认定-申请
    public Observable<String> getMobileMatterTalentIdentificationApply(MobileMatterReqTalentIdentificationApplyDto dto) {
        // Talent identification apply, under mobileMatterTalentIdentification.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterTalentIdentification/apply", dto)
                .map(getRespBodyMap());
    }

    //会员-市级人才认定-预览
    public Observable<String> getMobileMatterTalentIdentificationPreview(MobileMatterReqTalentIdentificationPreviewDto dto) {
        // Talent identification preview. Unlike the allowance previews, it takes a DTO.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterTalentIdentification/preview", dto)
                .map(getRespBodyMap());
    }

    //会员-市级人才认定-查询是否符合市级人才认定申办条件
    public Observable<String> getMobileMatterTalentIdentificationCheckCanApply(MobileMatterReqCheckCanApplyInfoDto dto) {
        // The DTO type is MobileMatterReqCheckCanApplyInfoDto, not a TalentIdentification-named
        // class. The action is checkCanApply.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterTalentIdentification/checkCanApply", dto)
                .map(getRespBodyMap());
    }

    //会员-市级人才认定-详情
    public Observable<String> getMobileMatterTalentIdentificationInfo(MobileMatterReqTalentIdentificationInfoDto dto) {
        // Talent identification detail, at the info action.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterTalentIdentification/info", dto)
                .map(getRespBodyMap());
    }

    //会员-市级人才认定-列表
    public Observable<String> getMobileMatterTalentIdentificationList(MobileMatterReqTalentIdentificationListDto dto) {
        // Talent identification list, at the list action.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterTalentIdentification/list", dto)
                .map(getRespBodyMap());
    }

    //会员-市级人才认定-取消申请
    public Observable<String> getMobileMatterTalentIdentificationCancel(MobileMatterReqTalentIdentificationCancelDto dto) {
        // Talent identification cancel, at the cancel action.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterTalentIdentification/cancel", dto)
                .map(getRespBodyMap());
    }


    //会员-市级人才认定-获取市级人才申请批次
    public Observable<String> getMobileMatterTalentIdentificationPublicityList(MobileMatterReqTalentIdentificationPublicityListDto dto) {
        // Batch list in its own group, mobileMatterTalentIdentificationPublicity.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterTalentIdentificationPublicity/list", dto)
                .map(getRespBodyMap());
    }

    //会员-市级人才认定-人才认定发送回执信息到邮箱
    public Observable<String> getMobileMatterApplySendMail(MobileMatterApplyReqSendMailDto dto) {
        // Uses the same path and DTO type as getMobileMatterTalentIdentificationSendMail below, so
        // both methods reach one endpoint.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterTalentIdentification/sendMail", dto)
                .map(getRespBodyMap());
    }


    //会员-人才认定-下载证书
    public Observable<String> getMobileMemberTalentDownloadCertificate(MobileMemberTalentReqDownloadCertificateDto dto) {
        // Certificate download goes to the member service's talentLevel/download, not the matter
        // service. Its reply is a String from getRespBodyMap() like the rest.
        return getService().post(getToken(), "/talent-room-member/mobile/talentLevel/download", dto)
                .map(getRespBodyMap());
    }


    //会员-我的消息-添加消息
    public Observable<String> getMobileMessageAdd(MessageReqInfoAddDto dto) {
        // Message calls use mobileMessage in talent-room-member. This one adds a message.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/add", dto)
                .map(getRespBodyMap());
    }

    //会员-我的消息-删除消息
    public Observable<String> getMobileMessageDelete(MessageReqInfoDeleteDto dto) {
        // Message delete, posted with MessageReqInfoDeleteDto.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/delete", dto)
                .map(getRespBodyMap());
    }

    //会员-我的消息-获取消息
    public Observable<String> getMobileMessageInfo(MessageReqInfoInfoDto dto) {
        // Single message, posted with MessageReqInfoInfoDto.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/info", dto)
                .map(getRespBodyMap());
    }

    //会员-我的消息-获取消息列表 系统已发送消息
    public Observable<String> getMobileMessageList(MessageReqInfoListDto dto) {
        // This call and getMobileMessagePage share MessageReqInfoListDto. Only the action differs.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/list", dto)
                .map(getRespBodyMap());
    }

    //后台-我的消息-获取消息分页列表  系统已发送消息分页
    public Observable<String> getMobileMessagePage(MessageReqInfoListDto dto) {
        // Same DTO type as getMobileMessageList, with the page action.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/page", dto)
                .map(getRespBodyMap());
    }

    //会员-我的消息-修改消息已读
    public Observable<String> getMobileMessageRead(MessageReqInfoReadDto dto) {
        // Marks messages read, with MessageReqInfoReadDto.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/read", dto)
                .map(getRespBodyMap());
    }

    //会员-我的消息-获取会员消息列表 已接收
    public Observable<String> getMobileMessageRecList(MessageReqInfoRecListDto dto) {
        // This call and getMobileMessageRecPage share MessageReqInfoRecListDto.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/recList", dto)
                .map(getRespBodyMap());
    }

    //后台-我的消息-获取会员消息分页列表 已接收分页
    public Observable<String> getMobileMessageRecPage(MessageReqInfoRecListDto dto) {
        // Same DTO type as getMobileMessageRecList, with the recPage action.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/recPage", dto)
                .map(getRespBodyMap());
    }

    //会员-我的消息-获取未读消息数
    public Observable<String> getMobileMessageUnreadCount() {
        // Unread count, with no input and "" as the body.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/unreadCount", "")
                .map(getRespBodyMap());
    }


    //会员-租房补贴-申办
    public Observable<String> getMobileMatterRentalSubsidyInfoApply(MobileMatterReqRentalSubsidyApplyDto dto) {
        // Rental subsidy apply under mobileMatterRentalSubsidyInfo.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterRentalSubsidyInfo/apply", dto)
                .map(getRespBodyMap());
    }

    //会员-租房补贴-取消申请
    public Observable<String> getMobileMatterRentalSubsidyInfoCancel(MobileMatterReqRentalSubsidyCancelDto dto) {
        // Rental subsidy cancel, posted with its cancel DTO.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterRentalSubsidyInfo/cancel", dto)
                .map(getRespBodyMap());
    }

    //会员-租房补贴-查询
    public Observable<String> getMobileMatterRentalSubsidyInfoInfo(MobileMatterReqRentalSubsidyInfoDto dto) {
        // The group and the action both say info, which is why the method name ends in InfoInfo.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterRentalSubsidyInfo/info", dto)
                .map(getRespBodyMap());
    }

    //会员-租房补贴-列表
    public Observable<String> getMobileMatterRentalSubsidyInfoList(MobileMatterReqRentalSubsidyListDto dto) {
        // Rental subsidy list, posted with its list DTO.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterRentalSubsidyInfo/list", dto)
                .map(getRespBodyMap());
    }

    //会员-租房补贴-预览
    public Observable<String> getMobileMatterRentalSubsidyInfoPreview() {
        // Takes no argument and posts "", unlike the talent identification preview.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterRentalSubsidyInfo/preview", "")
                .map(getRespBodyMap());
    }

    //会员-租房补贴-补录
    public Observable<String> getMobileMatterRentalSubsidyInfoSupplement(MobileMatterReqRentalSubsidySupplementDto dto) {
        // The action is supplementEdit, while the method name ends in Supplement.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterRentalSubsidyInfo/supplementEdit", dto)
                .map(getRespBodyMap());
    }

    //会员-市级人才认定-人才认定发送回执信息到邮箱
    public Observable<String> getMobileMatterTalentIdentificationSendMail(MobileMatterApplyReqSendMailDto dto) {
        // Same path and DTO type as getMobileMatterApplySendMail above.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterTalentIdentification/sendMail", dto)
                .map(getRespBodyMap());
    }

    //会员-事项证照信息-查询
    public Observable<String> getMobileMatterTalentIdentificationCheckCredentialsInfo() {
        // Credentials check with no input and "" as the body, under the talent identification
        // group.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterTalentIdentification/checkCredentialsInfo", "")
                .map(getRespBodyMap());
    }


    //会员-租房补贴-补录信息
    public Observable<String> getMobileMatterRentalSubsidyInfoSupplementInfo(MobileMatterReqRentalSubsidySupplementInfoDto dto) {
        // Supplement details, posted to supplementInfo with its own DTO.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterRentalSubsidyInfo/supplementInfo", dto)
                .map(getRespBodyMap());
    }


    //会员-生活补助-申办
    public Observable<String> getMobileMatterLifeAllowanceApply(MobileMatterReqLifeAllowanceApplyDto dto) {
        // Life allowance apply under mobileMatterLifeAllowance.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterLifeAllowance/apply", dto)
                .map(getRespBodyMap());
    }

    //会员-生活补助-取消申请
    public Observable<String> getMobileMatterLifeAllowanceCancel(MobileMatterReqLifeAllowanceCancelDto dto) {
        // Life allowance cancel, posted with its cancel DTO.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterLifeAllowance/cancel", dto)
                .map(getRespBodyMap());
    }

    //会员-生活补助-查询
    public Observable<String> getMobileMatterLifeAllowanceInfo(MobileMatterReqLifeAllowanceInfoDto dto) {
        // Life allowance detail, at the info action.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterLifeAllowance/info", dto)
                .map(getRespBodyMap());
    }

    //会员-生活补助-列表
    public Observable<String> getMobileMatterLifeAllowanceList(MobileMatterReqLifeAllowanceListDto dto) {
        // Life allowance list, at the list action.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterLifeAllowance/list", dto)
                .map(getRespBodyMap());
    }

    //会员-生活补助-申请预览
    public Observable<String> getMobileMatterLifeAllowancePreview() {
        // Takes no argument and posts "" to the preview action.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterLifeAllowance/preview", "")
                .map(getRespBodyMap());
    }


    //会员-生活补助-公示列表
    public Observable<String> getMobileMatterPublicityLifeAllowancePublicityLogList(MobileMatterReqLifeAllowancePublicityLogListDto dto) {
        // Publicity logs for both allowances live under mobileMatterPublicity, not under the
        // allowance groups.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterPublicity/lifeAllowancePublicityLogList", dto)
                .map(getRespBodyMap());
    }

    //会员-事项公示批次-查询事项公示批次列表
    public Observable<String> getMobileMatterPublicityList(MobileMatterReqPublicityListDto dto) {
        // Batch list in mobileMatterPublicity, posted with MobileMatterReqPublicityListDto.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterPublicity/list", dto)
                .map(getRespBodyMap());
    }

    //会员-租房补贴-公示列表
    public Observable<String> getMobileMatterPublicityRentalSubsidyPublicityLogList(MobileMatterReqRentalSubsidyPublicityLogListDto dto) {
        // Rental subsidy log list, in the same mobileMatterPublicity group.
        return getService().post(getToken(), "/talent-room-matter/mobile/mobileMatterPublicity/rentalSubsidyPublicityLogList", dto)
                .map(getRespBodyMap());
    }


    //会员-第三方绑定
    public Observable<String> getMobileMemberThirdThirdBind(MobileMemberReqThirdBindDto dto) {
        // Third-party bind under mobileMemberThird.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMemberThird/thirdBind", dto)
                .map(getRespBodyMap());
    }

    //会员-第三方登录
    public Observable<String> getMobileMemberThirdThirdLogin(MobileMemberReqThirdLoginDto dto) {
        // Third-party login. Like the other login calls, it still passes getToken().
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMemberThird/thirdLogin", dto)
                .map(getRespBodyMap());
    }

    //会员-消息通知-查询推送消息配置
    public Observable<String> getMobileMessagePushConfigure() {
        // Push configuration, with no input and "" as the body.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/pushConfigure", "")
                .map(getRespBodyMap());
    }

    //会员-消息通知-开启/关闭推送消息
    public Observable<String> getMobileMessagePushSwitch(MobileMessageReqPushSwitchDto dto) {
        // Push switch, posted with MobileMessageReqPushSwitchDto.
        return getService().post(getToken(), "/talent-room-member/mobile/mobileMessage/pushSwitch", dto)
                .map(getRespBodyMap());
    }

    //会员-参加选房条件校验
    public Observable<String> getMobileHouseCheckLimit(MobileHouseReqCheckLimitDto dto) {
        // checkLimit sits in the lower-case mobilehouse group with the house queries.
        return getService().post(getToken(), "/talent-room-house/mobile/mobilehouse/checkLimit", dto)
                .map(getRespBodyMap());
    }


    // 获取已经报名的活动
    public Observable<String> getAppliedAct(Map<String, String> params) {
        // Applied activities for the member, fetched through getMap with the given map.
        return getMapService().getMap("/api/maps/members/activities/applied", params)
                .map(getRespBodyMap());
    }

    //获取用户等级
    public Observable<String> getUserLevel(Map<String, String> params) {
        // A portrait path on the map service, sent with a query map.
        return getMapService().getMap("/api/portrait/talent_id2contribution_values", params)
                .map(getRespBodyMap());
    }

    //获取词云
    public Observable<String> getWordCloud(Map<String, String> params) {
        // Word cloud path, in the same getMap form as getUserLevel.
        return getMapService().getMap("/api/portrait/talent_wordcloud", params)
                .map(getRespBodyMap());
    }

    //获取基因图片
    public Observable<String> getCloudImg(Map<String, String> params) {
        // The only call through getCommonService(). The map goes straight to its post, without
        // toRequestBody and without getToken().
        return getCommonService().post("/api/talents/gene/pic", params)
                .map(getRespBodyMap());
    }

    //获取已经发起的活动
    public Observable<String> getCreatedAct(Map<String, String> params) {
        // Same base path as getAppliedAct but without the /applied segment.
        return getMapService().getMap("/api/maps/members/activities", params)
                .map(getRespBodyMap());
    }

    //获取枚举
    public Observable<String> getUserInfoEnum(String type) {
        // The only call through getUserInfoService(). The type string is handed to its get as a
        // second argument alongside the path.
        return getUserInfoService().get("/api/configure/enums", type)
                .map(getRespBodyMap());
    }

    //更新基本信息
    public Observable<String> updateUserInfo(Map<String, String> params) {
        // Posts the map as a Gson-built JSON body to /api/base/post/all/infos through the map
        // service.
        return getMapService().postMap("/api/base/post/all/infos", toRequestBody(params))
                .map(getRespBodyMap());
    }


}
