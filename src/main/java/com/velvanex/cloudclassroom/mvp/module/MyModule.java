/*
 * Wraps the requests of the WkMyApi service returned by getService() as RxJava Observables, one
 * thin method per endpoint, and declares no fields of its own. Most methods pass getToken(context)
 * as the first service argument. Each result either comes back as the raw HttpResponse for the
 * caller to unwrap, or goes through ResponseListDataFunc so subscribers get an ArrayList directly.
 * Some methods build a small HttpRequestMap from typed arguments, and others forward a map the
 * caller has already filled. getSearchHistory alone makes no network call: it reads a JSON list
 * from ACache.
 */
package com.velvanex.cloudclassroom.mvp.module;

import android.content.Context;

import com.velvanex.cloudclassroom.api.WkMyApi;
import com.velvanex.cloudclassroom.base.BaseHttpModule;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeListBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CommSelectBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.ProvinceBean;
import com.velvanex.cloudclassroom.mvp.modle.calendar.AcademyBean;
import com.velvanex.cloudclassroom.mvp.modle.calendar.AmCalenderBean;
import com.velvanex.cloudclassroom.mvp.modle.calendar.CollegesPlanDetailBean;
import com.velvanex.cloudclassroom.mvp.modle.calendar.ScheduleBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInDetailsBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInOhterBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.ClassBean;
import com.velvanex.cloudclassroom.mvp.modle.coupon.CouponBean;
import com.velvanex.cloudclassroom.mvp.modle.coupon.CouponConversionBean;
import com.velvanex.cloudclassroom.mvp.modle.home.GlobalSearchBean;
import com.velvanex.cloudclassroom.mvp.modle.my.LastRecordBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgDetailBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.NotificationBean;
import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeBean;
import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeListBean;
import com.velvanex.cloudclassroom.mvp.modle.search.RecommendBean;
import com.velvanex.cloudclassroom.mvp.modle.search.SearchHistoryBean;
import com.velvanex.cloudclassroom.mvp.modle.share.EarningsBean;
import com.velvanex.cloudclassroom.mvp.modle.share.InviteOutBean;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinBalanceBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinChangeListBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.ListsDataBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignInBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignListBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignStatusBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BalanceBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BillBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletListBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawDeposit;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawalRecordBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.support.net.ResponseListDataFunc;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.utils.ACache;
import com.youyan.gear.utils.GsonUtil;
import com.youyan.net.model.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding the generic parameter to WkMyApi is what makes every getService() call below return that
 * interface.
 */
public class MyModule extends BaseHttpModule<WkMyApi> {
    /**
     * The Context is handed straight to the base constructor; each request method still takes its
     * own Context to get the token.
     */
    public MyModule(Context context) {
        super(context);
    }

    /**
     * Sends only the token with no body, and returns the response wrapper unchanged, so the caller
     * checks its status and data.
     */
    public Observable<HttpResponse<LastRecordBean>> lastRecord(Context context) {
        return getService().lastRecord(getToken(context));
    }

    public Observable<HttpResponse<CouponBean>> getMyCouponList(Context context) {
        return getService().getMyCouponList(getToken(context));
    }

    /**
     * Builds a fresh map holding one entry, so couponId 12 is sent as {coupon_id=12} together with
     * the token.
     */
    public Observable<HttpResponse<Object>> receive(Context context, int couponId) {
        HttpRequestMap postParam = new HttpRequestMap();
        postParam.put("coupon_id", couponId);
        return getService().receive(getToken(context), postParam);
    }

    /**
     * The code string goes into the map under "code" as given; it is not trimmed or null-checked
     * here.
     */
    public Observable<HttpResponse<CouponConversionBean>> exchange(Context context, String code) {
        HttpRequestMap postParam = new HttpRequestMap();
        postParam.put("code", code);
        return getService().exchange(getToken(context), postParam);
    }

    //我的账户余额
    public Observable<HttpResponse<BalanceBean>> getBalance(Context context) {
        return getService().getBalance(getToken(context));
    }

    //获取验证码
    public Observable<HttpResponse<Object>> getVerifySmsCode(Context context, HttpRequestMap httpRequestMap) {
        // Only the token is added here, so every key the endpoint needs must already be in the
        // caller's map.
        return getService().getVerifySmsCode(getToken(context), httpRequestMap);
    }

    //忘记密码
    public Observable<HttpResponse<Object>> getSetPassword(Context context, HttpRequestMap httpRequestMap) {
        return getService().getSetPassword(getToken(context), httpRequestMap);
    }

    //验证旧密码
    public Observable<HttpResponse<Object>> verifyOldPwd(Context context,HttpRequestMap httpRequestMap) {
        // Follows the same pattern as the two calls above: the caller fills the map and this
        // method adds the token.
        return getService().verifyOldPwd(getToken(context), httpRequestMap);
    }

    /**
     * 我的银行卡
     *
     * @param context
     * @return
     */
    public Observable<HttpResponse<MyWalletBean>> myBankCard(Context context) {
        return getService().myBankCard(getToken(context));
    }

    /**
     * 解绑
     */
    public Observable<HttpResponse<Object>> unbindCard(Context context, HttpRequestMap param) {
        return getService().unbindCard(getToken(context), param);
    }

    /**
     * 获取银行列表
     *
     * @param context
     * @return
     */
    public Observable<ArrayList<MyWalletListBean>> getBankList(Context context) {
        // ResponseListDataFunc turns the HttpResponse into its list payload, so subscribers
        // receive ArrayList<MyWalletListBean> rather than the wrapper.
        return getService().getBankList(getToken(context)).map(new ResponseListDataFunc<>());
    }

    /**
     * 绑定支付宝和银行卡
     *
     * @param httpRequestMap
     * @return
     */
    public Observable<HttpResponse<Object>> bankCard(Context context, HttpRequestMap httpRequestMap) {
        return getService().bankCard(getToken(context), httpRequestMap);
    }


    /**
     * Shares its response type with withdrawProgress, but each calls its own service method with
     * the caller's params.
     */
    public Observable<HttpResponse<WithdrawDeposit>> withdraw(Context context, HttpRequestMap params) {
        return getService().withdraw(getToken(context), params);
    }

    public Observable<HttpResponse<WithdrawDeposit>> withdrawProgress(Context context, HttpRequestMap params) {
        return getService().withdrawProgress(getToken(context), params);
    }

    /**
     * The method name is kept identical to the service method it calls.
     */
    public Observable<HttpResponse<WithdrawalRecordBean>> withdrawRecode(Context context, HttpRequestMap params) {
        return getService().withdrawRecode(getToken(context), params);
    }

    /**
     * 获取名片
     */
    public Observable<HttpResponse<ShareBean>> getPoster(Context context) {
        return getService().getPoster(getToken(context));
    }

    /**
     * 余额明细
     */
    public Observable<HttpResponse<BillBean>> balanceHistory(Context context, HttpRequestMap params) {
        // The caller's params are forwarded unchanged with the token, and the BillBean wrapper is
        // returned as is.
        return getService().balanceHistory(getToken(context), params);
    }

    /**
     * 邀请列表
     */
    public Observable<HttpResponse<InviteOutBean>> getInviteList(Context context, HttpRequestMap params) {
        return getService().getInviteList(getToken(context), params);
    }

    /**
     * 累计收益
     */
    public Observable<HttpResponse<EarningsBean>> getMyTotalProfit(Context context) {
        return getService().getMyTotalProfit(getToken(context));
    }

    /**
     * 个人中心行事历
     */
    public Observable<ArrayList<ScheduleBean>> getSchedule(HttpRequestMap params) {
        // No token is attached, so the request carries only what the caller put into params, and
        // the list payload is unwrapped.
        return getService().getSchedule(params).map(new ResponseListDataFunc<>());
    }

    /**
     * 个人中心计划详情
     */
    public Observable<HttpResponse<AmCalenderBean>> getScheduleDetail(HttpRequestMap params) {
        // Like getSchedule this call has no Context or token, but here the response wrapper is
        // returned rather than unwrapped.
        return getService().getScheduleDetail(params);
    }

    /**
     * 学习码兑换
     */
    public Observable<HttpResponse<RedeemCodeBean>> doExchangeCode(Context context,HttpRequestMap params) {
        return getService().doExchangeCode(getToken(context),params);
    }

    /**
     * 兑换记录
     */
    public Observable<ArrayList<RedeemCodeListBean>> getExchangeRecord(Context context) {
        // A token-only request whose list payload is unwrapped into ArrayList<RedeemCodeListBean>.
        return getService().getExchangeRecord(getToken(context)).map(new ResponseListDataFunc<>());
    }


    //测评推荐列表
    public Observable<HttpResponse<CheckingInBean>> getCheckingInList(Context context, HttpRequestMap params) {
        return getService().getCheckingInList(getToken(context), params);
    }

    //测评推荐详情
    public Observable<HttpResponse<CheckingInDetailsBean>> getDetail(Context context, HttpRequestMap params) {
        return getService().getDetail(getToken(context), params);
    }

    //获取课表分类
    public Observable<ArrayList<ClassBean>> getTimetableCate(Context context) {
        // The explicit type argument on ResponseListDataFunc is the same as the diamond used
        // elsewhere in this class.
        return getService().getTimetableCate(getToken(context)).map(new ResponseListDataFunc<ClassBean>());
    }

    //获取课表
    public Observable<ArrayList<CheckingInOhterBean>> getTimetableList(Context context, HttpRequestMap params) {
        return getService().getTimetableList(getToken(context), params).map(new ResponseListDataFunc<CheckingInOhterBean>());
    }

    /**
     * 获取服务通知列表
     */
    public Observable<ArrayList<NotificationBean>> getUserMsg(Context context) {
        return getService().getUserMsg(getToken(context)).map(new ResponseListDataFunc<>());
    }

    /**
     * 获取消息列表
     *
     * @param context
     * @param type
     * @return
     */
    public Observable<ArrayList<NotificationBean>> getMsgList(Context context, int type) {
        // Puts the int argument under "type"; for example type 1 sends {type=1} and the returned
        // list is unwrapped.
        HttpRequestMap params = new HttpRequestMap();
        params.put("type", type);
        return getService().getMsgList(getToken(context), params).map(new ResponseListDataFunc<>());
    }

    public Observable<HttpResponse<MsgDetailBean>> getMsgDetail(Context context, int msgId, int msgType) {
        // Both ids are sent together, so msgId 5 and msgType 2 become {msg_id=5, msg_type=2}.
        HttpRequestMap params = new HttpRequestMap();
        params.put("msg_id", msgId);
        params.put("msg_type", msgType);
        return getService().getMsgDetail(getToken(context), params);
    }

    public Observable<HttpResponse<Object>> setMsgRead(Context context, int msgId) {
        // Unlike getMsgDetail, only msg_id is sent; no message type goes with it.
        HttpRequestMap params = new HttpRequestMap();
        params.put("msg_id", msgId);
        return getService().setMsgRead(getToken(context), params);
    }

    public Observable<HttpResponse<MsgUnreadCountBean>> getMsgUnreadCount(Context context) {
        return getService().getMsgUnreadCount(getToken(context));
    }

    /**
     * 获取我的签到列表
     * @param context
     * @return
     */
    public Observable<HttpResponse<SignListBean>> getSignList(Context context) {
        // Token-only request; the SignListBean wrapper is returned for the caller to unwrap.
        return getService().getSignList(getToken(context));
    }

    /**
     *获取补签列表
     * @param context
     * @return
     */
    public Observable<HttpResponse<ListsDataBean>> getLists(Context context){
        return getService().getLists(getToken(context));
    }

    /**
     * 签到
     * @param context
     * @return
     */
    public Observable<HttpResponse<SignInBean>> signIn(Context context){
        // Takes no parameters beyond the token; the SignInBean wrapper comes back as received.
        return getService().signIn(getToken(context));
    }

    /**
     * 金币变动明细
     * @param context
     * @param params
     * @return
     */
    public Observable<HttpResponse<CoinChangeListBean>> coinChangeList(Context context, HttpRequestMap params){
        // Forwards the caller's params with the token and returns the CoinChangeListBean wrapper.
        return getService().coinChangeList(getToken(context), params);
    }

    public Observable<HttpResponse<SignStatusBean>> signStatus(Context context){
        // Another token-only call whose response wrapper is passed through unchanged.
        return getService().signStatus(getToken(context));
    }

    /**
     * 获取金币余额
     * @param context
     * @return
     */
    public Observable<HttpResponse<CoinBalanceBean>> getCoinBalanceBean(Context context){
        // The public name differs from the service method it calls, coinBalance.
        return getService().coinBalance(getToken(context));
    }

    /**
     * This overload writes a log line, then sends the keyword under "keyword" with no token and
     * unwraps the list of results.
     */
    public Observable<ArrayList<GlobalSearchBean>> globalSearch(String key) {
        LogUtil.i("getDataList我调用了首页数据");
        HttpRequestMap params = new HttpRequestMap();
        params.put("keyword", key);
        return getService().globalSearch(params).map(new ResponseListDataFunc<GlobalSearchBean>());
    }
    //获取全站搜索
    public Observable<HttpResponse<RecommendBean>> globalSearch() {
        // The no-argument overload calls a different endpoint, getGlobalSearch, and returns the
        // RecommendBean wrapper instead of a list.
        return getService().getGlobalSearch();
    }

    /**
     * 获取搜索历史
     */
    public Observable<List<SearchHistoryBean>> getSearchHistory(Context context, String keySave) {
        // Observable.create is lazy, so the cache is read again on every subscription, on the
        // subscribing thread, and not when this method is called.
        return Observable.create(emitter -> {
            // keySave picks which cache entry is read, so separate keys hold separate histories.
            String string = ACache.get(context).getAsString(keySave);
            // When the entry is absent, an empty list is emitted instead of nothing, so
            // subscribers still receive one value.
            if (string != null)
                emitter.onNext(GsonUtil.fromJsonList(string, SearchHistoryBean.class));
            else
                emitter.onNext(new ArrayList<>());
            // Completing right after the single onNext makes this source emit one list and then
            // finish.
            emitter.onComplete();
        });
    }

    /**
     * 获取志愿计划列表
     *
     * @param context
     * @param params
     * @return
     */
    public Observable<HttpResponse<AcademyBean>> getCollegesPlan(Context context, HttpRequestMap params) {
        // Forwards the caller's params with the token and returns the AcademyBean wrapper
        // unchanged.
        return getService().getCollegesPlan(getToken(context), params);
    }

    /**
     * 志愿详情
     *
     * @param context
     * @param params
     * @return
     */
    public Observable<ArrayList<CollegesPlanDetailBean>> getCollegesPlanDetail(Context context, HttpRequestMap params) {
        // Sends the token and the caller's params, and unwraps the response into
        // ArrayList<CollegesPlanDetailBean>.
        return getService().getCollegesPlanDetail(getToken(context), params).map(new ResponseListDataFunc<>());
    }

    /**
     * 大学列表
     *
     * @param params
     * @return
     */
    public Observable<HttpResponse<CollegeListBean>> getCollegeList(HttpRequestMap params) {
        // No Context or token is taken; only the caller's params are sent.
        return getService().getCollegeList(params);
    }

    /**
     * 获取省份
     *
     * @return
     */
    public Observable<ArrayList<ProvinceBean>> getProvince() {
        // Sends no parameters or token; the list payload is unwrapped into
        // ArrayList<ProvinceBean>.
        return getService().getProvince().map(new ResponseListDataFunc<>());
    }


    /**
     * 获取院校类别
     *
     * @return
     */
    public Observable<ArrayList<CollegeTypeBean>> getCollegeType() {
        // Built the same way as getProvince: no arguments, no token, list unwrapped.
        return getService().getCollegeType().map(new ResponseListDataFunc<>());
    }

    /**
     * 获取院校属性
     *
     * @return
     */
    public Observable<ArrayList<CollegeAttrsBean>> getCollegeAttrs() {
        // Also parameterless and token-free, with its list payload unwrapped for the subscriber.
        return getService().getCollegeAttrs().map(new ResponseListDataFunc<>());
    }


    /**
     * 修改成绩单
     *
     * @param context
     * @param params
     * @return
     */
    public Observable<HttpResponse<Object>> saveExamCustom(Context context, HttpRequestMap params) {
        // The caller builds the whole map; only the token is added, and the Object-typed response
        // carries no typed payload.
        return getService().saveExamCustom(getToken(context), params);
    }

    /**
     * 获取学科下的专业
     *
     * @param subjectId
     * @return
     */
    public Observable<ArrayList<CommSelectBean>> getExamMajor(Context context, int subjectId) {
        // Wraps the int under "subject_id", so subjectId 3 sends {subject_id=3}, and the list
        // payload is unwrapped.
        HttpRequestMap params = new HttpRequestMap();
        params.put("subject_id", subjectId);
        return getService().getExamMajor(getToken(context), params).map(new ResponseListDataFunc<>());
    }

}
