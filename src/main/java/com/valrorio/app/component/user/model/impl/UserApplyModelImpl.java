/*
 * Loads a user's housing applications and rentals and sends the actions a user takes on them. Each
 * method builds a request DTO, issues it through a fresh Request and returns an RxJava Observable.
 * Reads for lists and details parse the valrorioData output and copy it field by field into
 * UserMyApplyEntity or UserApplyStateEntity. Action calls such as cancel, give up, requeue or time
 * selection hand back that string for the caller to interpret. The only shared state is
 * globalConfigModel, used for service contact details; previewApply is passed to a separate
 * ApplyModelImpl, and no method here needs another to have run first.
 */
package com.valrorio.app.component.user.model.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.user.entity.UserApplyStateEntity;
import com.valrorio.app.component.user.entity.UserMyApplyEntity;
import com.valrorio.app.component.user.model.UserApplyModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileHouseApplyReqCancelDto;
import com.valrorio.app.http.req.MobileHouseApplyReqInfoDto;
import com.valrorio.app.http.req.MobileHouseApplyReqListDto;
import com.valrorio.app.http.req.MobileHouseApplyReqQueryStateDto;
import com.valrorio.app.http.req.MobileHouseApplyResGiveUpDto;
import com.valrorio.app.http.req.MobileHouseExpectDeliverReqSelectDto;
import com.valrorio.app.http.req.MobileHouseReletReqCancelDto;
import com.valrorio.app.http.req.MobileHouseReletReqReapplyDto;
import com.valrorio.app.http.req.MobileHouseReletReqReletDto;
import com.valrorio.app.http.req.MobileHouseReletReqRequeueDto;
import com.valrorio.app.http.req.MobileHouseReletReqSelectHouseDto;
import com.valrorio.app.http.req.MobileHouseRentalReqInfoDto;
import com.valrorio.app.http.req.MobileHouseRentalReqListDto;
import com.valrorio.app.http.req.MobileHouseSelectReqReselectionDto;
import com.valrorio.app.http.res.MobileHouseApplyResInfoDto;
import com.valrorio.app.http.res.MobileHouseApplyResListDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseApplyResQueryStateDto;
import com.valrorio.app.http.res.MobileHouseRentalResInfoDto;
import com.valrorio.app.http.res.MobileHouseRentalResListDto;
import com.valrorio.app.model.GlobalConfigModel;
import com.valrorio.app.model.impl.ApplyModelImpl;
import com.valrorio.app.model.impl.GlobalConfigModelImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Every request method here follows one order: fill a request DTO, send it through a new Request,
 * pass the raw response string through valrorioData, and only then parse it. Methods returning
 * Observable<String> stop after valrorioData and hand that string back unparsed.
 */
public class UserApplyModelImpl extends AbsModel implements UserApplyModel {

    /**
     * Created once per model instance and read only by getServicePhone and getServiceTime. Those
     * two values therefore come through GlobalConfigModelImpl rather than through a Request built
     * in this class.
     */
    GlobalConfigModel globalConfigModel = new GlobalConfigModelImpl();

    /**
     * Pages through the user's applications. Each parsed list element is turned by the Function1
     * below into one UserMyApplyEntity, so the result has the element type callers use, not the
     * response DTO.
     */
    @Override
    public Observable<List<UserMyApplyEntity>> getApplyList(int size,int start) {
        MobileHouseApplyReqListDto mMobileHouseApplyReqListDto = new MobileHouseApplyReqListDto();
        // size and start are sent as decimal strings, so size 10 and start 20 go out as "10" and
        // "20". Negative or very large values are sent as given, since there is no range check
        // here.
        mMobileHouseApplyReqListDto.setSize(size + "");
        mMobileHouseApplyReqListDto.setStart(start + "");
        // The three map steps must keep this order. toArray parses the output of valrorioData, and
        // tranArray converts the list that toArray produced.
        return new Request().getMobileHouseApplyList(mMobileHouseApplyReqListDto)
                .map((Function<String, String>) s -> valrorioData(s))
                .map((Function<String, List<MobileHouseApplyResListDto>>) s -> {
                    return toArray(s,MobileHouseApplyResListDto.class);
                })
                .map((Function<List<MobileHouseApplyResListDto>, List<UserMyApplyEntity>>) mobileHouseApplyResListDtos -> {
                   // The invoke body of this Function1 is the only place where list fields reach
                   // UserMyApplyEntity. A field added to MobileHouseApplyResListDto stays
                   // invisible to callers until a matching setter line is added here.
                   return  tranArray(mobileHouseApplyResListDtos, new Function1<MobileHouseApplyResListDto, UserMyApplyEntity>() {
                        @Override
                        public UserMyApplyEntity invoke(MobileHouseApplyResListDto mobileHouseApplyResListDto) {
                            // A fresh entity is built for every element, so entries in the
                            // returned list never share an instance.
                            UserMyApplyEntity mUserMyApplyentity = new UserMyApplyEntity();
                            mUserMyApplyentity.setApplyTime(mobileHouseApplyResListDto.getApplyTime());
                            mUserMyApplyentity.setApplyState(mobileHouseApplyResListDto.getApplyState());
                            mUserMyApplyentity.setHouseId(mobileHouseApplyResListDto.getHouseId());
                            mUserMyApplyentity.setApplyId(mobileHouseApplyResListDto.getApplyId());
                            mUserMyApplyentity.setAcreage(mobileHouseApplyResListDto.getAcreage());
                            mUserMyApplyentity.setTagList(mobileHouseApplyResListDto.getTagList());
                            mUserMyApplyentity.setBedroom(mobileHouseApplyResListDto.getBedroom());
                            mUserMyApplyentity.setFloor(mobileHouseApplyResListDto.getFloor());
                            mUserMyApplyentity.setHouseName(mobileHouseApplyResListDto.getHouseName());
                            mUserMyApplyentity.setIsRentCombine(mobileHouseApplyResListDto.getIsRentCombine());
                            mUserMyApplyentity.setIsRentWhole(mobileHouseApplyResListDto.getIsRentWhole());
                            mUserMyApplyentity.setMonthPrice(mobileHouseApplyResListDto.getMonthPrice());
                            mUserMyApplyentity.setOrientation(mobileHouseApplyResListDto.getOrientation());
                            mUserMyApplyentity.setResidencePermit(mobileHouseApplyResListDto.getResidencePermit());
                            mUserMyApplyentity.setThumb(mobileHouseApplyResListDto.getThumb());
                            mUserMyApplyentity.setToilet(mobileHouseApplyResListDto.getToilet());
                            mUserMyApplyentity.setFamilyMembers(mobileHouseApplyResListDto.getFamilyMembers());
                            mUserMyApplyentity.setJointMembers(mobileHouseApplyResListDto.getJointMembers());
                            mUserMyApplyentity.setVillageName(mobileHouseApplyResListDto.getVillageName());
                            mUserMyApplyentity.setApplyArea(mobileHouseApplyResListDto.getApplyArea());
                            mUserMyApplyentity.setApplyDetailFile(mobileHouseApplyResListDto.getApplyDetailFile());
                            mUserMyApplyentity.setHouseSelectionNotice(mobileHouseApplyResListDto.getHouseSelectionNotice());
                            mUserMyApplyentity.setCanSelectHouse(mobileHouseApplyResListDto.getCanSelectHouse());
                            mUserMyApplyentity.setEvictionState(mobileHouseApplyResListDto.getEvictionState());
                            // The state description and its colour are taken as the server sends
                            // them; nothing here derives them from applyState.
                            mUserMyApplyentity.setApplyStateDesc(mobileHouseApplyResListDto.getApplyStateDesc());
                            mUserMyApplyentity.setApplyStateDescColor(mobileHouseApplyResListDto.getApplyStateDescColor());
                            mUserMyApplyentity.setCanReapply(mobileHouseApplyResListDto.getCanReapply());
                            return mUserMyApplyentity;
                        }
                    });
                });
    }

    /**
     * Loads one application by id and flattens MobileHouseApplyResInfoDto into
     * UserApplyStateEntity, the same type getRentDetail and getState return. This method fills the
     * widest set of fields; rentalStateDesc and evictionTips are the ones it leaves unset, because
     * only getRentDetail writes them.
     */
    @Override
    public Observable<UserApplyStateEntity> getDetail(String applyId) {
        MobileHouseApplyReqInfoDto infoDto = new MobileHouseApplyReqInfoDto();
        infoDto.setApplyId(applyId);
        // The response is parsed with toObject into a single DTO, not with toArray, since one
        // applyId yields one record.
        return new Request().getMobileHouseApplyInfo(infoDto)
                .map((Function<String, String>) s -> valrorioData(s))
                .map((Function<String, MobileHouseApplyResInfoDto>) s -> toObject(s, MobileHouseApplyResInfoDto.class))
                .map((Function<MobileHouseApplyResInfoDto, UserApplyStateEntity>) mobileHouseApplyResInfoDto -> {
                    UserApplyStateEntity entity = new UserApplyStateEntity();
                    entity.setApplyId(mobileHouseApplyResInfoDto.getApplyId());
                    entity.setApplyState(mobileHouseApplyResInfoDto.getApplyState());
                    entity.setFailureReason(mobileHouseApplyResInfoDto.getFailureReason());
                    entity.setResidencePermit(mobileHouseApplyResInfoDto.getResidencePermit());
                    entity.setHasJointMembers(mobileHouseApplyResInfoDto.getHasJointMembers());
                    entity.setIsAllJointMemberPass(mobileHouseApplyResInfoDto.getIsAllJointMemberPass());
                    entity.setShopPhone(mobileHouseApplyResInfoDto.getShopPhone());
                    entity.setCanReselection(mobileHouseApplyResInfoDto.getCanReselection());
                    entity.setCanRelet(mobileHouseApplyResInfoDto.getCanRelet());
                    //获取是否可点击腾退
                    entity.setCanEviction(mobileHouseApplyResInfoDto.getCanEviction());
                    //审核日志
                    entity.setFailureLog(mobileHouseApplyResInfoDto.getFailureLog());
                    //房源信息
                    entity.setHouseInfo(mobileHouseApplyResInfoDto.getHouseInfo());
                    //报名时间
                    entity.setApplyTime(mobileHouseApplyResInfoDto.getApplyTime());
                    //撤销时间
                    entity.setCancelTime(mobileHouseApplyResInfoDto.getCancelTime());
                    //选房序号
                    entity.setElectionQueue(mobileHouseApplyResInfoDto.getElectionQueue());
                    //腾退时间
                    entity.setEvictionTime(mobileHouseApplyResInfoDto.getEvictionTime());
                    //选房时间
                    entity.setSelectTime(mobileHouseApplyResInfoDto.getSelectTime());
                    //查看申请详情
                    entity.setApplyDetailFile(mobileHouseApplyResInfoDto.getApplyDetailFile());
                    //选房须知
                    entity.setHouseSelectionNotice(mobileHouseApplyResInfoDto.getHouseSelectionNotice());
                    //剩余选房时间
                    entity.setRemainderSelectTime(mobileHouseApplyResInfoDto.getRemainderSelectTime());
                    //选房通知
                    entity.setNoticeInfo(mobileHouseApplyResInfoDto.getNoticeInfo());
                    //领证信息
                    entity.setPermitInfoDto(mobileHouseApplyResInfoDto.getPermitInfoDto());
                    //腾迁信息
                    entity.setEvictionState(mobileHouseApplyResInfoDto.getEvictionState());
                    entity.setEvictionMsg(mobileHouseApplyResInfoDto.getEvictionMsg());
                    //申请信息
                    entity.setOriginalApplyInfoDto(mobileHouseApplyResInfoDto.getOriginalApplyInfoDto());
                    entity.setRentStartTime(mobileHouseApplyResInfoDto.getRentStartTime());
                    entity.setRentEntTime(mobileHouseApplyResInfoDto.getRentEntTime());
                    // canCancel and canGiveUp are copied as the server sends them. getRentDetail
                    // sets both to empty strings instead, so code that reads them sees values from
                    // either source.
                    entity.setCanCancel(mobileHouseApplyResInfoDto.getCanCancel());
                    entity.setCanGiveUp(mobileHouseApplyResInfoDto.getCanGiveUp());
                    // Among the three methods that build UserApplyStateEntity, only this one sets
                    // bookDeliverTime and canReapply.
                    entity.setBookDeliverTime(mobileHouseApplyResInfoDto.getBookDeliverTime());
                    entity.setCanSelectDeliverTime(mobileHouseApplyResInfoDto.getCanSelectDeliverTime());
                    entity.setApplyStateDesc(mobileHouseApplyResInfoDto.getApplyStateDesc());
                    entity.setApplyStateDescColor(mobileHouseApplyResInfoDto.getApplyStateDescColor());
                    entity.setCanReapply(mobileHouseApplyResInfoDto.getCanReapply());
                    return entity;
                });
    }

    /**
     * Builds the same UserApplyStateEntity from a rental record, keyed by rentalId rather than
     * applyId. The applyId in the result is read from the rental response, not passed in.
     */
    @Override
    public Observable<UserApplyStateEntity> getRentDetail(String rentalId) {
        MobileHouseRentalReqInfoDto mobileHouseRentalReqInfoDto = new MobileHouseRentalReqInfoDto();
        mobileHouseRentalReqInfoDto.setRentalId(rentalId);
        return new Request().getMobileHouseRentalInfo(mobileHouseRentalReqInfoDto).map((Function<String, String>) s -> valrorioData(s))
                .map((Function<String, MobileHouseRentalResInfoDto>) s -> toObject(s, MobileHouseRentalResInfoDto.class))
                .map((Function<MobileHouseRentalResInfoDto, UserApplyStateEntity>) mobileHouseRentalResInfoDto -> {
                    UserApplyStateEntity entity = new UserApplyStateEntity();
                    entity.setApplyId(mobileHouseRentalResInfoDto.getApplyId());
                    entity.setApplyState(mobileHouseRentalResInfoDto.getApplyState());
                    // Fields not read from the rental response are set explicitly to empty strings
                    // here and below, not left untouched. An entity built by this method therefore
                    // differs from one built by getState, where such fields keep the entity's
                    // defaults.
                    entity.setFailureReason("");
                    entity.setResidencePermit(mobileHouseRentalResInfoDto.getResidencePermit());
                    entity.setHasJointMembers("");
                    entity.setIsAllJointMemberPass("");
                    entity.setShopPhone(mobileHouseRentalResInfoDto.getShopPhone());
                    entity.setCanReselection("");
                    entity.setCanRelet(mobileHouseRentalResInfoDto.getCanRelet());
                    //获取是否可点击腾退
                    entity.setCanEviction(mobileHouseRentalResInfoDto.getCanEviction());
                    //房源信息
                    entity.setHouseInfo(mobileHouseRentalResInfoDto.getHouseInfo());
                    //报名时间
                    entity.setApplyTime("");
                    //撤销时间
                    entity.setCancelTime("");
                    //腾退时间
                    entity.setEvictionTime(mobileHouseRentalResInfoDto.getEvictionTime());
                    //选房时间
                    entity.setSelectTime(mobileHouseRentalResInfoDto.getSelectTime());
                    //选房须知
                    entity.setHouseSelectionNotice("");
                    //剩余选房时间
                    entity.setRemainderSelectTime("");
                    //领证信息
                    entity.setPermitInfoDto(mobileHouseRentalResInfoDto.getPermitInfoDto());
                    //腾迁信息
                    entity.setEvictionState(mobileHouseRentalResInfoDto.getEvictionState());
                    entity.setEvictionMsg(mobileHouseRentalResInfoDto.getEvictionMsg());
                    entity.setRentStartTime(mobileHouseRentalResInfoDto.getRentStartTime());
                    entity.setRentEntTime(mobileHouseRentalResInfoDto.getRentEntTime());
                    entity.setCanCancel("");
                    entity.setCanGiveUp("");
                    entity.setCanSelectDeliverTime("");
                    // rentalStateDesc and evictionTips, set here and at the end, are written only
                    // by this method; getDetail never sets them.
                    entity.setRentalStateDesc(mobileHouseRentalResInfoDto.getRentalStateDesc());
                    entity.setApplyStateDesc(mobileHouseRentalResInfoDto.getApplyStateDesc());
                    entity.setApplyStateDescColor(mobileHouseRentalResInfoDto.getApplyStateDescColor());
                    entity.setEvictionTips(mobileHouseRentalResInfoDto.getEvictionTips());
                    // This method never sets failureLog, electionQueue, applyDetailFile,
                    // noticeInfo, originalApplyInfoDto, bookDeliverTime or canReapply, so those
                    // keep whatever default UserApplyStateEntity gives them.
                    return entity;
                });
    }

    /**
     * Light status check for one application. Only six fields are copied (applyId, applyState,
     * failureReason, residencePermit, hasJointMembers and isAllJointMemberPass), and every other
     * field of the returned entity keeps its default.
     */
    @Override
    public Observable<UserApplyStateEntity> getState(String applyId) {
        MobileHouseApplyReqQueryStateDto houseApplyReqQueryStateDto = new MobileHouseApplyReqQueryStateDto();
        houseApplyReqQueryStateDto.setApplyId(applyId);
        return new Request().getMobileHouseApplyQueryState(houseApplyReqQueryStateDto)
                .map((Function<String, String>) s -> valrorioData(s))
                .map((Function<String, MobileHouseApplyResQueryStateDto>) s -> toObject(s, MobileHouseApplyResQueryStateDto.class))
                .map((Function<MobileHouseApplyResQueryStateDto, UserApplyStateEntity>) mobileHouseApplyResQueryStateDto -> {
                    UserApplyStateEntity entity = new UserApplyStateEntity();
                    entity.setApplyId(mobileHouseApplyResQueryStateDto.getApplyId());
                    entity.setApplyState(mobileHouseApplyResQueryStateDto.getApplyState());
                    entity.setFailureReason(mobileHouseApplyResQueryStateDto.getFailureReason());
                    entity.setResidencePermit(mobileHouseApplyResQueryStateDto.getResidencePermit());
                    entity.setHasJointMembers(mobileHouseApplyResQueryStateDto.getHasJointMembers());
                    entity.setIsAllJointMemberPass(mobileHouseApplyResQueryStateDto.getIsAllJointMemberPass());

                    return entity;
                });
    }

    /**
     * Both service getters pass straight through to globalConfigModel and do no parsing in this
     * class, so whatever that model emits reaches the caller unchanged.
     */
    @Override
    public Observable<String> getServicePhone() {
        return globalConfigModel.getServicePhone();
    }

    @Override
    public Observable<String> getServiceTime() {
        return globalConfigModel.getServiceTime();
    }


    /**
     * Only applyId is sent, in a MobileHouseSelectReqReselectionDto passed to
     * getMobileHouseSelectReqSubmit. The reply is left as the valrorioData string, so the caller
     * decides how to read it.
     */
    @Override
    public Observable<String> getToChooseRoom(String applyId) {
        MobileHouseSelectReqReselectionDto mobileHouseSelectReqReselectionDto = new MobileHouseSelectReqReselectionDto();
        mobileHouseSelectReqReselectionDto.setApplyId(applyId);
        return new Request().getMobileHouseSelectReqSubmit(mobileHouseSelectReqReselectionDto)
                .map((Function<String, String>) s -> valrorioData(s));
    }

    /**
     * Cancels by applyId alone and returns the valrorioData output unparsed.
     */
    @Override
    public Observable<String> cancleApply(String applyId) {
        MobileHouseApplyReqCancelDto mobileHouseApplyReqCancelDto = new MobileHouseApplyReqCancelDto();
        mobileHouseApplyReqCancelDto.setApplyId(applyId);
        return new Request().getMobileHouseApplyCancel(mobileHouseApplyReqCancelDto)
                .map((Function<String, String>) s -> valrorioData(s));
    }

    /**
     * 通用的预览
     */
    @NotNull
    @Override
    public Observable<MobileHouseApplyResPreviewDto> previewApply(@NotNull String applyId, String houseId) {
        // A new ApplyModelImpl is made on every call, so no preview state is kept in this model.
        // houseId is forwarded as given and, unlike applyId, carries no @NotNull marker.
        return new ApplyModelImpl().previewApply(applyId, houseId);
    }


    /**
     * Reads relet information and parses it into MobileHouseApplyResPreviewDto, the same type
     * previewApply and chooseApplyRelet return. The DTO is returned as parsed, with no conversion
     * into an entity.
     */
    @NotNull
    @Override
    public Observable<MobileHouseApplyResPreviewDto> getReletInfo(@NotNull String applyId) {
        MobileHouseReletReqReletDto mobileHouseReletReqReletDto = new MobileHouseReletReqReletDto();
        mobileHouseReletReqReletDto.setApplyId(applyId);
        return new Request().getMobileHouseReletRelet(mobileHouseReletReqReletDto)
                .map((Function<String, String>) s -> valrorioData(s))
               .map(s -> toObject(s,MobileHouseApplyResPreviewDto.class));
    }

    /**
     * Only applyId is sent; the response string is returned after valrorioData without parsing.
     */
    @Override
    public Observable<String> cancleRelet(String applyId) {
        MobileHouseReletReqCancelDto mobileHouseReletReqCancelDto = new MobileHouseReletReqCancelDto();
        mobileHouseReletReqCancelDto.setApplyId(applyId);
        return  new Request().getMobileHouseReletCancel(mobileHouseReletReqCancelDto)
                .map((Function<String, String>) s -> valrorioData(s));
    }

    /**
     * Like getReletInfo, this parses the reply into MobileHouseApplyResPreviewDto instead of
     * returning the raw string; the two differ only in the request DTO and the endpoint called.
     */
    @Override
    public Observable<MobileHouseApplyResPreviewDto> chooseApplyRelet(String applyId) {
        MobileHouseReletReqReapplyDto mobileHouseReletReqReapplyDto = new MobileHouseReletReqReapplyDto();
        mobileHouseReletReqReapplyDto.setApplyId(applyId);
        return  new Request().getMobileHouseReletReapply(mobileHouseReletReqReapplyDto)
                .map((Function<String, String>) s -> valrorioData(s))
                .map(s -> toObject(s,MobileHouseApplyResPreviewDto.class));
    }

    /**
     * Returns the valrorioData output unparsed; only applyId goes into the request.
     */
    @Override
    public Observable<String> selectAlreadyLived(String applyId) {
        MobileHouseReletReqSelectHouseDto mobileHouseReletReqSelectHouseDto = new MobileHouseReletReqSelectHouseDto();
        mobileHouseReletReqSelectHouseDto.setApplyId(applyId);
        return  new Request().getMobileHouseReletSelectHouse(mobileHouseReletReqSelectHouseDto)
                .map((Function<String, String>) s -> valrorioData(s));

    }

    /**
     * Sends applyId to getMobileHouseReletRequeue and returns the valrorioData output unparsed, as
     * the other relet actions that return a string do.
     */
    @Override
    public Observable<String> reletLineUp(String applyId) {
        MobileHouseReletReqRequeueDto mobileHouseReletReqRequeueDto = new MobileHouseReletReqRequeueDto();
        mobileHouseReletReqRequeueDto.setApplyId(applyId);
        return    new Request().getMobileHouseReletRequeue(mobileHouseReletReqRequeueDto)
                .map((Function<String, String>) s -> valrorioData(s));
    }

    /**
     * applyId and the free-text remarks go into the DTO unchanged; there is no check for null or
     * empty remarks here.
     */
    @Override
    public Observable<String> giveUpApply(String applyId, String remarks) {
        MobileHouseApplyResGiveUpDto mMobileHouseApplyResGiveUpDto = new MobileHouseApplyResGiveUpDto();
        mMobileHouseApplyResGiveUpDto.setApplyId(applyId);
        mMobileHouseApplyResGiveUpDto.setRemarks(remarks);
        return new Request().getHouseApplyGiveUp(mMobileHouseApplyResGiveUpDto)
                .map((Function<String, String>) s -> valrorioData(s));
    }

    /**
     * Both ids go into the DTO as given, with no check here. The map below needs no Function cast
     * because the lambda's types are inferred from the Observable<String> return type.
     */
    @Override
    public Observable<String> submitTime(String applyId, String timeConfigId) {
        MobileHouseExpectDeliverReqSelectDto mobileHouseExpectDeliverReqSelectDto = new MobileHouseExpectDeliverReqSelectDto();
        mobileHouseExpectDeliverReqSelectDto.setApplyId(applyId);
        mobileHouseExpectDeliverReqSelectDto.setTimeConfigId(timeConfigId);

        return  new Request().getExpectDeliverSelect(mobileHouseExpectDeliverReqSelectDto)
                .map(s -> valrorioData(s));
    }

    /**
     * Unlike getApplyList, size and start arrive already as strings and are sent unchanged. The
     * parsed MobileHouseRentalResListDto list is returned without conversion into an entity type,
     * so callers work with the response DTO directly.
     */
    @Override
    public Observable<List<MobileHouseRentalResListDto>> getRentList(String size,String start) {
        MobileHouseRentalReqListDto mobileHouseRentalReqListDto = new MobileHouseRentalReqListDto();
        mobileHouseRentalReqListDto.setSize(size);
        mobileHouseRentalReqListDto.setStart(start);
        return  new Request().getMobileHouseRentalList(mobileHouseRentalReqListDto)
                .map((Function<String, String>) s -> valrorioData(s))
                .map((Function<String, List<MobileHouseRentalResListDto>>) s -> toArray(s,MobileHouseRentalResListDto.class));
    }

    /**
     * 检测是否可以报名
     */
    @NotNull
    @Override
    public Observable<String> checkCanApply() {
          // Takes no parameters, so the request carries no fields set here. The result is the
          // valrorioData output, unparsed.
          return  new Request().getMobileHouseApplyCheckCanApply()
                 .map((Function<String, String>) s -> valrorioData(s));
    }

}
