/*
 * Declares the Retrofit endpoints for the user's own area: coins, sign-in and missions, redeem
 * codes and coupons, and the wallet with bank cards and withdrawals. It also covers invitations
 * and earnings, exam and college lookups, schedules, messages and attendance. Reads are GET with
 * an optional query map, writes are form-encoded POST with a field map, and calls tied to the user
 * also take a header map. Each method returns an RxJava Observable wrapping either HttpResponse or
 * HttpResponseListData. The chosen wrapper and bean decide how the body is parsed, and the request
 * is sent only on subscription.
 */
package com.velvanex.cloudclassroom.api;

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
import com.youyan.net.model.HttpResponse;
import com.youyan.net.model.HttpResponseListData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface WkMyApi {
    /**
     * 签到余额
     * @param headers 请求头
     */
    @GET("/api/mission/coinBalance")
    Observable<HttpResponse<CoinBalanceBean>> coinBalance(@HeaderMap Map<String, Object> headers);

    /**
     * 金币记录
     * @param headers 请求头
     * @param map 页码
     * @return
     */
    @GET("/api/mission/coinRecord")
    Observable<HttpResponse<CoinChangeListBean>> coinChangeList(@HeaderMap Map<String, Object> headers, @QueryMap HttpRequestMap map);

    /**
     * 兑换码兑换课程页面计费
     * @param headers 请求头
     * @param map exchange_type 兑换类型(1:兑换码转课程兑换 2:兑换码转免费课  3:微信扫码转免费课)
     * @return
     */
    @FormUrlEncoded
    @POST("/api/course/doExchangeCode")
    Observable<HttpResponse<RedeemCodeBean>> doExchangeCode(@HeaderMap Map<String,Object> headers, @FieldMap HttpRequestMap map);

    /**
     * 兑换码兑换记录
     * @param headers 请求头
     * @return
     */
    @GET("/api/course/getExchangeRecord")
    Observable<HttpResponseListData<RedeemCodeListBean>> getExchangeRecord(@HeaderMap Map<String,Object> headers);


    /**
     * 签到列表
     * @param headers 请求头
     * @return
     */
    @GET("/api/mission/signList")
    Observable<HttpResponse<SignListBean>> getSignList(@HeaderMap Map<String, Object> headers);

    /**
     * 任务列表
     * @param headers 请求头
     * @return
     */
    @GET("/api/mission/lists")
    Observable<HttpResponse<ListsDataBean>> getLists(@HeaderMap Map<String, Object> headers);

    /**
     * 兑换券兑换
     * @param headers 请求头
     * @param map code 课程券码 type 兑换类型
     * @return
     */
    @FormUrlEncoded
    @POST("/api/coupon/exchange")
    Observable<HttpResponse<CouponConversionBean>> exchange(@HeaderMap Map<String, Object> headers, @FieldMap HttpRequestMap map);

    /**
     * 领取优惠券
     * @param headers 请求头
     * @param map coupon_id 优惠券id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/coupon/receive")
    Observable<HttpResponse<Object>> receive(@HeaderMap Map<String, Object> headers,@FieldMap HttpRequestMap map);

    /**
     * 可领取优惠券列表
     * @param headers 请求头
     * @return
     */
    @GET("/api/coupon/getLists")
    Observable<HttpResponse<CouponBean>> getMyCouponList(@HeaderMap Map<String, Object> headers);

    /**
     * 一键签到
     * @param headers 请求头
     * @return
     */
    @POST("/api/mission/signIn")
    Observable<HttpResponse<SignInBean>> signIn(@HeaderMap Map<String, Object> headers);

    /**
     * 签到状态
     * @param headers 请求头
     * @return
     */
    @GET("/api/mission/signStatus")
    Observable<HttpResponse<SignStatusBean>> signStatus(@HeaderMap Map<String, Object> headers);

    /**
     * 我的余额
     * @param headers 请求头
     * @return
     */
    @GET("/api/wallet/getBalances")
    Observable<HttpResponse<BalanceBean>> getBalance(@HeaderMap Map<String, Object> headers);


    /**
     * 全局搜索
     */
    @GET("/api/home/globalSearch")
    Observable<HttpResponse<RecommendBean>> getGlobalSearch();

    /**
     * 全局搜索查询
     */
    @FormUrlEncoded
    @POST("/api/home/globalSearch")
    Observable<HttpResponseListData<GlobalSearchBean>> globalSearch(@FieldMap HttpRequestMap map);
    /**
     * 收益提佣金记录
     * @param headers
     * @param map count 页码
     * @return
     */
    @GET("/api/wallet/withdrawRecode")
    Observable<HttpResponse<WithdrawalRecordBean>> withdrawRecode(@HeaderMap Map<String, Object> headers, @QueryMap HttpRequestMap map);
    /**
     * @param
     * handle_fee 手续费
     * status 提现状态
     * create_time 提现时间
     * @description 提取手续费
     */
    @GET("/api/wallet/withdrawProgress")
    Observable<HttpResponse<WithdrawDeposit>> withdrawProgress(@HeaderMap Map<String, Object> headers, @QueryMap HttpRequestMap map);
    /**
     *
     * @param
     * @description 提取余额
     */
    @FormUrlEncoded
    @POST("/api/wallet/withdraw")
    Observable<HttpResponse<WithdrawDeposit>> withdraw(@HeaderMap Map<String, Object> headers, @FieldMap HttpRequestMap map);
    /**
     * @param
     * @return 邀请列表
     */
    @GET("/api/share/getInviteList")
    Observable<HttpResponse<InviteOutBean>> getInviteList(@HeaderMap Map<String, Object> headers, @QueryMap HttpRequestMap map);
    /**
     * @param
     * @return 邀请注册海报
     */
    @GET("/api/Share/getPoster")
    Observable<HttpResponse<ShareBean>> getPoster(@HeaderMap Map<String, Object> headers);
    /**
     * @param
     * @return 分销商信息
     */
    @GET("/api/wallet/getMyTotalProfit")
    Observable<HttpResponse<EarningsBean>> getMyTotalProfit(@HeaderMap Map<String, Object> headers);
    /**
     * 新增银行卡
     * @param headers map bank_card_number 银行卡号  fullname 真实姓名 phone 手机号 sms_code 验证码（短信）
     * @return
     */
    @FormUrlEncoded
    @POST("/api/wallet/bankCard")
    Observable<HttpResponse<Object>> bankCard(@HeaderMap Map<String, Object> headers, @FieldMap HttpRequestMap map);
    /**
     * 我的银行卡
     * @param headers 请求头
     * @return
     */
    @GET("/api/wallet/myBankCard")
    Observable<HttpResponse<MyWalletBean>> myBankCard(@HeaderMap Map<String, Object> headers);

    /**
     * 银行列表
     * @param headers 请求头
     * @return
     */
    @GET("/api/wallet/getBankList")
    Observable<HttpResponseListData<MyWalletListBean>> getBankList(@HeaderMap Map<String, Object> headers);

    /**
     * 设置支付密码
     * @param headers 请求头
     * @return
     */
    @FormUrlEncoded
    @POST("/api/wallet/setPassword")
    Observable<HttpResponse<Object>> getSetPassword(@HeaderMap Map<String, Object> headers, @FieldMap HttpRequestMap map);

    /**
     * 历史账单
     * @param headers 请求头
     * @return
     */
    @GET("/api/wallet/balanceHistory")
    Observable<HttpResponse<BillBean>> balanceHistory(@HeaderMap Map<String, Object> headers, @QueryMap HttpRequestMap map);


    /**
     * 获取考试类别
     * @param headers 请求头
     * @return
     */
    @GET("/api/system/getExamMajor")
    Observable<HttpResponseListData<CommSelectBean>> getExamMajor(@HeaderMap Map<String, Object> headers, @QueryMap HttpRequestMap map);



    /**
     * 取最新的一个学习记录
     * @param headers 请求头
     * @return
     */
    @GET("/api/course/lastRecord")
    Observable<HttpResponse<LastRecordBean>> lastRecord(@HeaderMap Map<String, Object> headers);


    /**
     * 修改个人信息
     * @param headers 请求头
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/saveExamCustom")
    Observable<HttpResponse<Object>> saveExamCustom(@HeaderMap Map<String, Object> headers, @FieldMap HttpRequestMap map);


    /**
     * 查询省
     * @return
     */
    @GET("/api/system/getProvince")
    Observable<HttpResponseListData<ProvinceBean>> getProvince();


    /**
     * 查询全部院校分类
     * @return
     */
    @GET("/api/system/getCollegeType")
    Observable<HttpResponseListData<CollegeTypeBean>> getCollegeType();

    /**
     * 查询一级学院
     * @return
     */
    @GET("/api/system/getCollegeAttrs")
    Observable<HttpResponseListData<CollegeAttrsBean>> getCollegeAttrs();

    /**
     * 院校列表
     * @return
     */
    @FormUrlEncoded
    @POST("/api/system/getCollegeList")
    Observable<HttpResponse<CollegeListBean>> getCollegeList(@FieldMap HttpRequestMap map);


    /*
     * 日历列表底部
     * @return
     */

    @GET("/api/course/schedule")
    Observable<HttpResponseListData<ScheduleBean>> getSchedule(@QueryMap HttpRequestMap map);

    /*
     * 日历列表头部
     * @return
     */
    @GET("/api/course/scheduleDetail")
    Observable<HttpResponse<AmCalenderBean>> getScheduleDetail(@QueryMap HttpRequestMap map);

    /**
     * 获取我的通知
     * @param headers
     * @return
     */
    @GET("/api/message/getUserMsg")
    Observable<HttpResponseListData<NotificationBean>> getUserMsg(@HeaderMap Map<String, Object> headers);

    /**
     * 获取我的消息列表
     * @param headers
     * @param map
     * @return
     */
    @GET("/api/message/getMsgList")
    Observable<HttpResponseListData<NotificationBean>> getMsgList(@HeaderMap Map<String, Object> headers, @QueryMap HttpRequestMap map);

    /**
     * 获取消息详情
     * @param headers
     * @param map
     * @return
     */
    @GET("/api/message/getMsgDetail")
    Observable<HttpResponse<MsgDetailBean>> getMsgDetail(@HeaderMap Map<String, Object> headers, @QueryMap HttpRequestMap map);

    /**
     * 获取未读消息
     * @param headers
     * @return
     */
    @GET("/api/message/getMsgUnreadCount")
    Observable<HttpResponse<MsgUnreadCountBean>> getMsgUnreadCount(@HeaderMap Map<String, Object> headers);

    /**
     * 设置消息已读
     * @param headers
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/message/setMsgRead")
    Observable<HttpResponse<Object>> setMsgRead(@HeaderMap Map<String, Object> headers, @FieldMap HttpRequestMap map);

    /**
     * 验证旧密码
     * @param headers
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/wallet/verifyOldPwd")
    Observable<HttpResponse<Object>> verifyOldPwd(@HeaderMap Map<String, Object> headers, @FieldMap HttpRequestMap map);

    /**
     * 设置支付密码验证短信验证码
     * @param headers
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/wallet/verifySmsCode")
    Observable<HttpResponse<Object>> getVerifySmsCode(@HeaderMap Map<String, Object> headers, @FieldMap HttpRequestMap map);

    /**
     * 提现解绑
     * @param headers
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/wallet/unbindCard")
    Observable<HttpResponse<Object>> unbindCard(@HeaderMap Map<String, Object> headers, @FieldMap HttpRequestMap map);


    /**
     * 获取考勤根据月
     * @param headers 请求头
     * @return
     */
    @GET("/api/schedule/collegesPlan")
    Observable<HttpResponse<AcademyBean>> getCollegesPlan(@HeaderMap Map<String, Object> headers,@QueryMap HttpRequestMap map);
    /**
     * 获取考勤根据章节
     * @param headers 请求头
     * @return
     */
    @GET("/api/schedule/collegesPlanDetail")
    Observable<HttpResponseListData<CollegesPlanDetailBean>> getCollegesPlanDetail(@HeaderMap Map<String, Object> headers, @QueryMap HttpRequestMap map);

    /**
     * 获取考勤记录
     * @param headers 请求头
     * @return
     */
    @GET("/api/schedule/getList")
    Observable<HttpResponse<CheckingInBean>> getCheckingInList(@HeaderMap Map<String, Object> headers,@QueryMap HttpRequestMap map);
    /**
     * 获取考勤根据详情
     * @param headers 请求头
     * @return
     */
    @GET("/api/schedule/getDetail")
    Observable<HttpResponse<CheckingInDetailsBean>> getDetail(@HeaderMap Map<String, Object> headers,@QueryMap HttpRequestMap map);
    /**
     * 获取新版课程表-课程分类
     * @param headers 请求头
     * @return
     */
    @GET("/api/schedule/getTimetableCate")
    Observable<HttpResponseListData<ClassBean>> getTimetableCate(@HeaderMap Map<String, Object> headers);
    /**
     * 获取新版课程表
     * @param headers 请求头
     * @return
     */
    @GET("/api/schedule/getTimetableList")
    Observable<HttpResponseListData<CheckingInOhterBean>> getTimetableList(@HeaderMap Map<String, Object> headers,@QueryMap HttpRequestMap map);
}
