/*
 * Builds the message centre overview from two requests made in parallel. One returns
 * message-centre entities, the other detailed message entries. Observable.zip joins them into one
 * Pair, getOneData keeps one entity per known message type in a fixed order, and isAllRead marks
 * that entity unread if any detailed entry of the same type is unread. The presenter also forwards
 * mark-all-read and clear-all requests, each built by the view, and reports their completion to
 * the view.
 */
package com.valrorio.app.component.user.contract.impl;

import android.util.Pair;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.MessageContract;
import com.valrorio.app.component.user.entity.MessageCenterEntity;
import com.valrorio.app.component.user.model.MessageModel;
import com.valrorio.app.component.user.model.impl.MessageModelImpl;
import com.valrorio.app.http.res.MessageResInfoListDto;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter extends AbsPresenter<MessageContract.View, MessageModel>
        implements MessageContract.Presenter {

    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    protected MessageModel createModel() {
        return new MessageModelImpl();
    }

    //消息列表
    @Override
    public void getMessagData() {
        // zip emits only once both requests have emitted, pairing their first items; if either
        // fails, the error goes to the observer and the view gets no list.
        Observable.zip(getModel().loadMessagList(getView().getInfoRecList()),
                getModel().loadMessagDetailList(getView().getInfoList()),
                new BiFunction<List<MessageCenterEntity>, List<MessageResInfoListDto>, Pair<List<MessageCenterEntity>, List<MessageResInfoListDto>>>() {
            @Override
            public Pair<List<MessageCenterEntity>, List<MessageResInfoListDto>> apply(List<MessageCenterEntity> messageCenterEntities, List<MessageResInfoListDto> listDtos) throws Exception {
                return new Pair<>(messageCenterEntities,listDtos);
            }
        })
                .compose(tranMain())
                .subscribe(new HttpObserver<Pair<List<MessageCenterEntity>, List<MessageResInfoListDto>>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Pair<List<MessageCenterEntity>, List<MessageResInfoListDto>> pair) {
                        // The empty string is passed as the type argument, so the view receives it
                        // as the type for this load.
                        getView().setMessageData(getOneData(pair), "");
                    }
                });
    }

    /**
     * 获取一类消息
     * @param pair
     * @return
     */
    private List<MessageCenterEntity> getOneData(Pair<List<MessageCenterEntity>, List<MessageResInfoListDto>> pair){
        List<MessageCenterEntity> infoListDtos = new ArrayList<>();
        List<MessageCenterEntity> system = new ArrayList<>();                    //系统通知
        List<MessageCenterEntity> house = new ArrayList<>();                    //房源申请记录
        List<MessageCenterEntity> talent = new ArrayList<>();                   //人才申请记录
        List<MessageCenterEntity> housing = new ArrayList<>();                  //住房补贴
        List<MessageCenterEntity> living = new ArrayList<>();                   //生活补贴
        List<MessageCenterEntity> banner = new ArrayList<>();                   //banner
        List<MessageCenterEntity> policy = new ArrayList<>();                   //政策消息
        List<MessageCenterEntity> notice = new ArrayList<>();                   //公示消息
        List<MessageCenterEntity> activity = new ArrayList<>();                 //活动消息
        // Each entity goes to at most one bucket by exact, case-sensitive type match; an entity
        // with any other type, or a null type, is dropped.
        for (int i = 0; i < pair.first.size(); i++) {
            if ("system".equals(pair.first.get(i).getType()))
                system.add(pair.first.get(i));
            else if ("houseApply".equals(pair.first.get(i).getType()))
                house.add(pair.first.get(i));
            else if ("talentIdentification".equals(pair.first.get(i).getType()))
                talent.add(pair.first.get(i));
            else if ("rentAllowance".equals(pair.first.get(i).getType()))
                housing.add(pair.first.get(i));
            else if ("livingAllowance".equals(pair.first.get(i).getType()))
                living.add(pair.first.get(i));
            else if ("banner".equals(pair.first.get(i).getType()))
                banner.add(pair.first.get(i));
            else if ("policy".equals(pair.first.get(i).getType()))
                policy.add(pair.first.get(i));
            else if ("notice".equals(pair.first.get(i).getType()))
                notice.add(pair.first.get(i));
            else if ("activity".equals(pair.first.get(i).getType()))
                activity.add(pair.first.get(i));
        }
        // Only the first entity of each bucket is kept, and the output order is fixed by these
        // checks rather than by server order; for example, input [notice A, system B, notice C]
        // yields [B, A].
        if(!system.isEmpty())
            infoListDtos.add(isAllRead(system.get(0),system.get(0).getType(),pair.second));
        if(!house.isEmpty())
            infoListDtos.add(isAllRead(house.get(0),house.get(0).getType(),pair.second));
        if(!talent.isEmpty())
            infoListDtos.add(isAllRead(talent.get(0),talent.get(0).getType(),pair.second));
        if(!housing.isEmpty())
            infoListDtos.add(isAllRead(housing.get(0),housing.get(0).getType(),pair.second));
        if(!living.isEmpty())
            infoListDtos.add(isAllRead(living.get(0),living.get(0).getType(),pair.second));
        if(!banner.isEmpty())
            infoListDtos.add(isAllRead(banner.get(0),banner.get(0).getType(),pair.second));
        if(!policy.isEmpty())
            infoListDtos.add(isAllRead(policy.get(0),policy.get(0).getType(),pair.second));
        if(!notice.isEmpty())
            infoListDtos.add(isAllRead(notice.get(0),notice.get(0).getType(),pair.second));
        if(!activity.isEmpty())
            infoListDtos.add(isAllRead(activity.get(0),activity.get(0).getType(),pair.second));
        return infoListDtos;
    }

    /**
     * Counts unread detail entries whose type equals the given type, and marks the entity unread
     * if the count is above zero; for type "policy" and entries [policy "no", policy "yes", system
     * "no"], num is 1, so the entity gets "no".
     */
    private MessageCenterEntity isAllRead(MessageCenterEntity infoListDto,String type, List<MessageResInfoListDto> list){
        int num = 0;
        // A null or empty detail list leaves num at 0, so the entity is returned unchanged.
        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if(type.equals(list.get(i).getType())){
                    if("no".equals(list.get(i).getIsReaded())){
                        num++;
                    }
                }
            }
        }
        // The flag is only ever set to "no", never to "yes", so an entity the server already sent
        // as unread stays unread even when no detail entry matches.
        if(num>0){
            if(infoListDto!=null)
                infoListDto.setIsReaded("no");
        }
        // The same entity instance is modified in place and returned, so the bucket list and the
        // result list share it.
        return infoListDto;
    }

    //全部已读
    @Override
    public void getMessageAllRed() {
        // The read-all request is built by the view; the reply body is ignored and any successful
        // emission signals completion.
        getModel().readAll(getView().getInfoRead())
                .compose(tranMain())
                .subscribe(new HttpObserver<Object>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Object o) {
                        getView().setMessageAllRedResults();
                    }
                });
    }

    //清空
    @Override
    public void getMessageClean() {
        // Clearing works like read-all: the view builds the delete request, and the view is
        // notified only after a successful reply.
        getModel().deleteAll(getView().getInfoDelete())
                .compose(tranMain())
                .subscribe(new HttpObserver<Object>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Object o) {
                        getView().setMessageCleanResults();
                    }
                });
    }

    /**
     * Builds two sample entities with fixed titles and content; the first is marked read "yes" and
     * the second unread "no".
     */
    private List<MessageCenterEntity> getMessageData() {
        List<MessageCenterEntity> list = new ArrayList<>();
        MessageCenterEntity dto = new MessageCenterEntity();
        dto.setIsReaded("yes");
        dto.setTitle("测试消息");
        dto.setContent("测试消息-----内容");
        list.add(dto);

        MessageCenterEntity dto1 = new MessageCenterEntity();
        dto1.setIsReaded("no");
        dto1.setTitle("测试消息2");
        dto1.setContent("测试消息2-----内容");
        list.add(dto1);
        return list;
    }

    /**
     * Only delegates to the base class, so whatever clean-up the base detach performs applies
     * unchanged.
     */
    @Override
    public void detach() {
        super.detach();
    }
}
