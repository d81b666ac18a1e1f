/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps to one server path,
 * POST methods take a RequestBody the caller has already built, and GET methods take their
 * parameters as a query map. Relative paths resolve against the base URL of the Retrofit instance
 * that creates this service, while methods with @Url take a full address on each call. Replies
 * typed as a bean are parsed by the registered converter, such as the GsonConverterFactory in this
 * package, and replies typed as ResponseBody come back raw for the caller to read.
 */
package app.data;

import com.tordevio.ds.domain.AdPicDomain;
import com.tordevio.ds.domain.AppSiteConfigBean;
import com.tordevio.ds.domain.BankListBean;
import com.tordevio.ds.domain.BankOnlineListBean;
import com.tordevio.ds.domain.BankSetListDomain;
import com.tordevio.ds.domain.BaseUrlBean;
import com.tordevio.ds.domain.BetRecordBean;
import com.tordevio.ds.domain.BetRecordFourBean;
import com.tordevio.ds.domain.CheckVersionBean;
import com.tordevio.ds.domain.CommitMyBean;
import com.tordevio.ds.domain.CommitTakeBean;
import com.tordevio.ds.domain.CountUnreadMessage;
import com.tordevio.ds.domain.DepositCheckBean;
import com.tordevio.ds.domain.GameListBean;
import com.tordevio.ds.domain.GameMyfavoriteBean;
import com.tordevio.ds.domain.HongBaoActivityDomain;
import com.tordevio.ds.domain.HongbaoPicBean;
import com.tordevio.ds.domain.JDCGameBean;
import com.tordevio.ds.domain.KefuBean;
import com.tordevio.ds.domain.MainBalanceBean;
import com.tordevio.ds.domain.MessageBean;
import com.tordevio.ds.domain.MoneyUserDetailBean;
import com.tordevio.ds.domain.NewsTagBean;
import com.tordevio.ds.domain.NoticeBean;
import com.tordevio.ds.domain.NoticePicBean;
import com.tordevio.ds.domain.OnlineDepositDomain;
import com.tordevio.ds.domain.PayStatusBean;
import com.tordevio.ds.domain.PlatfromPermitDomain;
import com.tordevio.ds.domain.PrizeBean;
import com.tordevio.ds.domain.PromosBean;
import com.tordevio.ds.domain.PromotionDetailBean;
import com.tordevio.ds.domain.QipaiDomain;
import com.tordevio.ds.domain.QuanZhanTuiSongDomain;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.domain.RotateBean;
import com.tordevio.ds.domain.ThireGameBean;
import com.tordevio.ds.domain.TransacyionRecordBean;
import com.tordevio.ds.domain.UsdtBean;
import com.tordevio.ds.domain.UserBean;
import com.tordevio.ds.domain.UserDatailBean;
import com.tordevio.ds.domain.VerificationBean;
import com.tordevio.ds.domain.WalletBean;
import com.tordevio.ds.domain.WalletListBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Method names do not always match their paths, so go by the path: queryAccount calls
 * member/loginOut, deleteRecord calls wallet/getPrizesOut and enterGame calls report/gameFav.
 */
public interface ApiService {


    @POST("siteconfig/getWebConfig")
    Observable<AppSiteConfigBean> getSiteConfig(@Body RequestBody hash);

    /**
     * img/getPic30 is shared by nine methods here, and the shown code tells them apart only by the
     * bean each one declares, so the path alone does not say which content comes back; the body
     * the caller builds is the only per-call input.
     */
    @POST("img/getPic30")
    Observable<RotateBean> getRotateConfig(@Body RequestBody hash);

    /**
     * Same path and body type as getRotateConfig; only the reply bean, QuanZhanTuiSongDomain,
     * differs.
     */
    @POST("img/getPic30")
    Observable<QuanZhanTuiSongDomain> getAllPushMessages(@Body RequestBody hash);

    /**
     * Parsed into GameListBean; favorites are handled separately through report/gameFav and
     * report/gameFavList.
     */
    @POST("report/dsgame")
    Observable<GameListBean> getGameList(@Body RequestBody hash);

    // 绑定数字钱包
    @POST("wallet/bindDigitalWallet")
    Observable<ResultData> addBankCard(@Body RequestBody params);

    /**
     * 退出登陆
     */
    @GET("member/loginOut")
    Observable<ResultData> queryAccount(@QueryMap Map<String, String> map);

    /**
     * 交易记录
     */
    @POST("wallet/sys800")
    Observable<TransacyionRecordBean> getTransactionRecords(@Body RequestBody hash);

    /**
     * 银行列表
     */
    @GET("wallet/getBanks")
    Observable<BankListBean> getBankList(@QueryMap Map<String, String> map);

    /**
     * usdt
     */
    @POST("wallet/getUserVirtualMoneyList")
    Observable<UsdtBean> getUsdtInfo(@Body RequestBody hash);

    /**
     * 钱包列表
     */
    @POST("wallet/getDigitalWalletList")
    Observable<WalletListBean> getWalletList(@Body RequestBody hash);

    /**
     * 提交提现
     */
    @POST("wallet/takeSubmit")
    Observable<ResultData> submitWithdraw(@Body RequestBody hash);

    /**
     * 获取我的提现信息
     */
    @POST("wallet/getMoneyTake")
    Observable<CommitTakeBean> getCommitTake(@Body RequestBody hash);

    /**
     * 存款银行设置
     */
    @POST("wallet/getBankSet")
    Observable<BankSetListDomain> getBankSetList(@Body RequestBody hash);

    /**
     * 领取
     */
    @POST("wallet/getPrizesOut")
    Observable<ResultData> deleteRecord(@Body RequestBody hash);


    /**
     * 获取网银
     */
    @POST("wallet/getOnlineBankDetail")
    Observable<BankOnlineListBean> getOnlineBanks(@Body RequestBody hash);

    /**
     * Posts to member/checpwd and gets back only a ResultData status, as do the other password
     * calls.
     */
    @POST("member/checpwd")
    Observable<ResultData> setPayPassword(@Body RequestBody hash);

    @GET("member/getVarcode")
    Observable<VerificationBean> getVerification(@QueryMap Map<String, String> map);

    @Headers("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.132 Safari/537.36")
    @GET
    Observable<ResponseBody> getTextByUrl(@Url String url);

    /**
     * 公告信息
     */
    @GET("agent/getNotice")
    Observable<NoticeBean> getNotices(@QueryMap Map<String, String> params);

    /**
     * 获取客服图片
     */
    @POST("img/getPic30")
    Observable<KefuBean> getKefu(@Body RequestBody hash);

    @GET
    Observable<ResponseBody> getFileByUrl(@Url String url);

    @POST("member/openPlatformPermit")
    Observable<ResultData> bindPlatform(@Body RequestBody hash);

    /**
     * Parsed into HongBaoActivityDomain; the matching pictures come from getHongbaoPics.
     */
    @POST("siteconfig/getActStatus")
    Observable<HongBaoActivityDomain> getRedPacketActivity(@Body RequestBody hash);

    /**
     * 注册
     */
    @POST("/member/register")
    Observable<UserBean> register(@Body RequestBody params);

    /**
     * 免转设置
     */
    @POST("member/freeTransferSet")
    Observable<ResultData> setFreeTransfer(@Body RequestBody hash);

    /**
     * 检查代理注册
     */
    @POST("agent/checkAgentReg")
    Observable<ResultData> verifyRealName(@Body RequestBody params);

    /**
     * 查询投注记录分类
     */
    @POST("report/getRecordGroupType")
    Observable<ResponseBody> getBetRecordFile(@Body RequestBody hash);

    /**
     * 获取域名
     */
    @GET
    Observable<BaseUrlBean> getBaseUrl(@Url String url);

    /**
     * 投注记录
     */
    @POST("report/getRecordDetailNew")
    Observable<BetRecordFourBean> getBetRecordDetail(@Body RequestBody hash);

    /**
     * 站内信
     */
    @GET("member/getMessage")
    Observable<MessageBean> getMessages(@QueryMap Map<String, String> map);

    @POST("siteconfig/getPlatformIsPermit")
    Observable<PlatfromPermitDomain> getPlatformPermit(@Body RequestBody hash);

    /**
     * Posts to wallet/updateUserDepositDetail; only a ResultData status comes back.
     */
    @POST("wallet/updateUserDepositDetail")
    Observable<ResultData> updateBankInfo(@Body RequestBody params);

    /**
     * getLottoGame posts to the same path but parses the reply as JDCGameBean.
     */
    @POST("member/loginBusinessAgent")
    Observable<ThireGameBean> getThirdGame(@Body RequestBody params);

    /**
     * 获取用户资金明细
     */
    @POST("wallet/getMoneyUserDetail")
    Observable<MoneyUserDetailBean> getMoneyUserDetail(@Body RequestBody hash);

    /**
     * 获取用户数字钱包
     */
    @POST("wallet/getUserDigitalWallet")
    Observable<WalletBean> getWallet(@Body RequestBody hash);

    /**
     * 获取Ad Pic
     */
    @POST("img/getPic30")
    Observable<AdPicDomain> getAdPics(@Body RequestBody hash);

    /**
     * 请求域名
     */
    @GET
    Observable<BaseUrlBean> getLineBaseUrl(@Url String url);

    /**
     * 获取未读消息数量
     */
    @POST("member/getCountMessage")
    Observable<CountUnreadMessage> getUnreadCount(@Body RequestBody hash);

    /**
     * 更改密码
     */
    @POST("member/changePassword")
    Observable<ResultData> changePassword(@Body RequestBody params);

    /**
     * 获取主页余额
     */
    @GET("/wallet/getBalance")
    Observable<MainBalanceBean> getMainBalance(@QueryMap Map<String, String> map);

    /**
     * 获取是否有彩金
     */
    @GET("wallet/getPrize")
    Observable<PrizeBean> getPrizes(@QueryMap Map<String, String> map);

    /**
     * 公告图片
     */
    @POST("img/getPic30")
    Observable<NoticePicBean> getNoticePics(@Body RequestBody hash);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL; register, getMainBalance and getTagContent do the same, while the
     * other paths are appended to the base URL.
     */
    @POST("/member/login")
    Observable<UserBean> login(@Body RequestBody params);

    /**
     * 获取用户详情
     */
    @GET("member/getUserDetail")
    Observable<UserDatailBean> getUserDetail(@QueryMap Map<String, String> map);

    /**
     * 查看是否可充值
     */
    @POST("wallet/depositCheck")
    Observable<DepositCheckBean> checkDeposit(@Body RequestBody hash);

    /**
     * 收藏游戏
     */
    @POST("report/gameFav")
    Observable<ResultData> enterGame(@Body RequestBody hash);

    /**
     * 获取棋牌游戏列表
     */
    @GET("report/getChessList")
    Observable<QipaiDomain> getQipaiList(@QueryMap Map<String, String> map);

    /**
     * The reply carries only a ResultData status, so the new balances have to be fetched
     * separately, for example with getMainBalance.
     */
    @POST("wallet/transfer")
    Observable<ResultData> transferGameMoney(@Body RequestBody params);

    /**
     * Records grouped by day; per-record detail comes from getBetRecordDetail and the grouping
     * types from getBetRecordFile.
     */
    @POST("report/getRecordGroupDay")
    Observable<BetRecordBean> getBetRecords(@Body RequestBody hash);

    /**
     * 获取数字钱包列表
     */
    @POST("wallet/getUserDigitalWalletList")
    Observable<CommitMyBean> getCommitMy(@Body RequestBody hash);

    /**
     * Retrofit's built-in converter handles ResponseBody before any added factory, so this reply
     * skips ResponseConverter and its code check; the same holds for every other ResponseBody
     * method here.
     */
    @POST("/siteconfig/protect")
    Observable<ResponseBody> getTagContent(@Body RequestBody params);

    /**
     * Posts to agent/agentRegister, which is separate from the member/register call made by
     * register.
     */
    @POST("agent/agentRegister")
    Observable<ResultData> registerUser(@Body RequestBody hash);

    /**
     * member/checkReg, like agent/checkAgentReg above, answers with only a ResultData status.
     */
    @POST("member/checkReg")
    Observable<ResultData> verifyUserDetails(@Body RequestBody hash);

    /**
     * 游戏收藏列表
     */
    @POST("report/gameFavList")
    Observable<GameMyfavoriteBean> getGameFavorites(@Body RequestBody hash);

    /**
     * Posts to member/checpwdget; setPayPassword at member/checpwd and changeGetPassword at
     * member/changeGetpassword are separate paths, so do not swap them.
     */
    @POST("member/checpwdget")
    Observable<ResultData> changeLoginPassword(@Body RequestBody hash);

    /**
     * Same image path as the bean-typed picture calls, but the raw body is returned for the caller
     * to parse.
     */
    @POST("img/getPic30")
    Observable<ResponseBody> getPromotionTypes(@Body RequestBody hash);

    /**
     * Bank transfer orders go to wallet/saveBankOrder, while online payment uses
     * submitOnlineDeposit and digital currency uses submitDeposit.
     */
    @POST("wallet/saveBankOrder")
    Observable<ResultData> submitBankTransfer(@Body RequestBody params);

    @POST("member/changeGetpassword")
    Observable<ResultData> changeGetPassword(@Body RequestBody params);

    @POST("img/getPic30")
    Observable<HongbaoPicBean> getHongbaoPics(@Body RequestBody hash);

    @POST("img/getPic30")
    Observable<NewsTagBean> getNewsTags(@Body RequestBody hash);

    /**
     * 检测app是否需要升级
     */
    @GET
    Observable<CheckVersionBean> checkVersion(@Url String url);

    /**
     * 更新用户资料
     */
    @POST("member/updateUserDetail")
    Observable<ResultData> updateUserInfo(@Body RequestBody params);

    /**
     * 进入第三方游戏
     */
    @POST("member/loginBusinessAgent")
    Observable<JDCGameBean> getLottoGame(@Body RequestBody hash);

    @POST("wallet/getPayStatus")
    Observable<PayStatusBean> getPayStatus(@Body RequestBody hash);

    /**
     * 获取优惠图片
     */
    @POST("img/getPic30")
    Observable<PromotionDetailBean> getPromotionDetail(@Body RequestBody hash);

    /**
     * 在线存款
     */
    @POST("wallet/onlineDeposit")
    Observable<OnlineDepositDomain> submitOnlineDeposit(@Body RequestBody params);

    /**
     * 推广活动
     */
    @POST("promoto/getSpreadPromos")
    Observable<PromosBean> getPromos(@Body RequestBody hash);

    /**
     * 提交数字货币订单
     */
    @POST("wallet/submitDigitalOrder")
    Observable<ResultData> submitDeposit(@Body RequestBody params);
}
