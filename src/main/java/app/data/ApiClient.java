package app.data;

import com.tordevio.ds.base.DSApplication;
import com.tordevio.ds.domain.AdPicDomain;
import com.tordevio.ds.domain.AppSiteConfigBean;
import com.tordevio.ds.domain.BankListBean;
import com.tordevio.ds.domain.BankOnlineListBean;
import com.tordevio.ds.domain.BankSetListDomain;
import com.tordevio.ds.domain.BaseUrlBean;
import com.tordevio.ds.domain.BetRecordBean;
import com.tordevio.ds.domain.BetRecordFourBean;
import com.tordevio.ds.domain.BetRecordTwoBean;
import com.tordevio.ds.domain.CheckVersionBean;
import com.tordevio.ds.domain.CommitMyBean;
import com.tordevio.ds.domain.CommitTakeBean;
import com.tordevio.ds.domain.CountUnreadMessage;
import com.tordevio.ds.domain.DepositCheckBean;
import com.tordevio.ds.domain.GameListBean;
import com.tordevio.ds.domain.GameMyfavoriteBean;
import com.tordevio.ds.domain.HongBaoActivityDomain;
import com.tordevio.ds.domain.HongbaoPicBean;
import com.tordevio.ds.domain.HuaDongBean;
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
import com.tordevio.ds.domain.PostLogin;
import com.tordevio.ds.domain.PostRegister;
import com.tordevio.ds.domain.PrizeBean;
import com.tordevio.ds.domain.PromosBean;
import com.tordevio.ds.domain.PromotionDetailBean;
import com.tordevio.ds.domain.QipaiDomain;
import com.tordevio.ds.domain.QuanZhanTuiSongDomain;
import com.tordevio.ds.domain.ResultData;
import com.tordevio.ds.domain.RotateBean;
import com.tordevio.ds.domain.TengXunYanzhengBean;
import com.tordevio.ds.domain.ThireGameBean;
import com.tordevio.ds.domain.TransacyionRecordBean;
import com.tordevio.ds.domain.UsdtBean;
import com.tordevio.ds.domain.UserBean;
import com.tordevio.ds.domain.UserDatailBean;
import com.tordevio.ds.domain.VerificationBean;
import com.tordevio.ds.domain.WalletBean;
import com.tordevio.ds.domain.WalletListBean;
import com.google.gson.Gson;

import app.channel.ChannelConfig;
import app.channel.ShareConfig;
import app.request.RequestObserver;
import app.session.AppPrefs;
import app.session.Logger;
import app.session.UserSession;
import app.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

    /**
     * Mutable gateway address the Retrofit instance is built against. It is not passed through
     * server(), so the ds.server property leaves it as is, and assigning a new value affects
     * requests only once rebuildApiService has run, or when the assignment happens before the
     * first getInstance call.
     */
    public static String baseUrl = "http://gateway.example:8500/";
    /**
     * Default mirror address copied into lineUrlList below when this class initialises;
     * reassigning this field later does not change the array, which keeps the string it held at
     * that moment.
     */
    public static String primaryUrl = "https://mirror-one.example:1443/";
    /**
     * Second default mirror, used the same way as primaryUrl: it is the second element of
     * lineUrlList and is never read again by the code shown here.
     */
    public static String backupUrl = "https://mirror-two.example:1443/";
    // set before the first read of ChannelConfig, whose static init overwrites it with the channel's lines
    public static String[] lineUrlList = {primaryUrl, backupUrl};
    /**
     * First place in this class's static initialisation that reads ChannelConfig, so
     * ChannelConfig's own static initialisation can start here, after lineUrlList already holds
     * its defaults. The result is the bare file name, for example channel tag t gives line_t.json.
     */
    public static String lineFileName = "line_" + ChannelConfig.channelTag + ".json";
    /**
     * The same file name under a remote directory. When ds.server is set, server() replaces the
     * scheme and host part with the property value and keeps the path, so the file is fetched from
     * the local server under the same name.
     */
    public static String lineFileUrl = server("https://files.example/line_" + ChannelConfig.channelTag + ".json");
    // UDP hosts take only the host of ds.server; UdpClient keeps its own port
    public static String[] lineHosts = {serverHost("mirror-one.example"), serverHost("mirror-two.example")};
    /**
     * A root address with nothing after its slash, so with ds.server set the whole match is
     * replaced and the result is exactly the local server root with a trailing slash.
     */
    public static String ossUrl = server("https://oss.example/");
    /**
     * Final OkHttp client shared by every request; rebuildApiService builds from the existing
     * Retrofit instance, so the same client, interceptors and timeouts carry over to the new base
     * URL.
     */
    private final OkHttpClient httpClient;
    /**
     * Replaced together with apiService by rebuildApiService. Every request method reads
     * apiService at call time, so calls made after a rebuild go to the new base URL while requests
     * already subscribed keep their old one.
     */
    private Retrofit retrofit;
    private ApiService apiService;

    /**
     * The holder class is initialised by the JVM only on the first call, so the private
     * constructor, and with it the read of baseUrl, runs at that moment and exactly once for the
     * process.
     */
    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    // -Dds.server=http://127.0.0.1:PORT/ points every server address at this machine: scheme://host:port is replaced, the path kept
    public static String server(String url) {
        String local = System.getProperty("ds.server");
        return local == null || url == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]*/?", local.endsWith("/") ? local : local + "/");
    }

    public static String serverHost(String host) {
        // Keeps the given host while the property is unset. Otherwise the property is parsed as a
        // URI and only its host is returned, dropping scheme, port and path, so every entry of
        // lineHosts collapses to the same local host. A value URI.create cannot parse throws
        // IllegalArgumentException during this class's static initialisation.
        String local = System.getProperty("ds.server");
        return local == null ? host : java.net.URI.create(local).getHost();
    }

    private <T> void subscribeIo(Observable<T> observable, Observer<T> observer) {
        // Subscription and the network call run on the IO scheduler and every callback, onError
        // included, reaches the observer on the Android main thread, so observers may touch views
        // directly. Cancelling goes through the Disposable the observer receives in onSubscribe,
        // and the disposal itself also runs on the IO scheduler.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches one group of images chosen by classify. imageType comes from ChannelConfig.weight,
     * and this is the only image query in the class that also sends usepic.
     */
    public void getNoticePics(Observer<NoticePicBean> observer) {
        Map<String, String> params = buildBaseParams();
        // siteType and siteId were already put by buildBaseParams from the same ChannelConfig
        // fields; HashMap.put replaces them with the same text, so these repeated puts, common
        // below, leave the request unchanged.
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("classify", "notice");
        params.put("imageType", "" + ChannelConfig.weight);
        params.put("usepic", "1");
        String noticePics = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), noticePics);
        subscribeIo(apiService.getNoticePics(body), observer);
    }


    /**
     * Sends no parameter map: the url goes to the service exactly as given and the raw
     * ResponseBody reaches the observer, which must read and close it itself.
     */
    public void downloadFile(Observer<ResponseBody> observer, String url) {
        subscribeIo(apiService.getFileByUrl(url), observer);
    }

    /**
     * The username key carries the session's access token, not a login name, and channel carries
     * ShareConfig.deviceInfo. The session must be logged in, since its getters supply every
     * identity value sent.
     */
    public void bindPlatform(Observer<ResultData> observer, UserSession session, String platform) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("platform", platform);
        params.put("userType", session.getUserType2());
        params.put("channel", ShareConfig.deviceInfo);

        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.bindPlatform(body), observer);
    }

    /**
     * Same request shape as getNoticePics, with classify kefu and without the usepic key.
     */
    public void getKefu(Observer<KefuBean> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("classify", "kefu");
        params.put("imageType", "" + ChannelConfig.weight);
        String kefuJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), kefuJson);
        subscribeIo(apiService.getKefu(body), observer);
    }

    /**
     * Sends only the identity and site keys, with username and oid taken from the passed session,
     * which replace whatever the singleton session contributed through buildBaseParams.
     */
    public void getPlatformPermit(Observer<PlatfromPermitDomain> observer, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());

        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getPlatformPermit(body), observer);
    }

    /**
     * Writes the app's version name into postLogin before serialising, so callers need not set it.
     * A null postLogin skips that step, and Gson turns null into the text null, which is then sent
     * as the body.
     */
    public void login(Observer<UserBean> observer, PostLogin postLogin) {
        if (postLogin != null) {
            postLogin.setVersion(AppUtils.getVersionName(DSApplication.getInstance()));
        }
        String loginJson = new Gson().toJson(postLogin);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), loginJson);
        subscribeIo(apiService.login(body), observer);
    }

    /**
     * Pages through the records with page and pageSize. The caller's type value goes out under
     * fromKeyType, and both times are sent as the strings given, without parsing or checks.
     */
    public void getTransactionRecords(Observer<TransacyionRecordBean> observer, UserSession userSession,
                                      int pageNum, int pageSize, String startTime, String endTime, String type) {
        Map<String, String> params = buildBaseParams();
        params.put("username", userSession.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", userSession.getOid2());
        params.put("page", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        params.put("beginTime", startTime);
        params.put("endTime", endTime);
        params.put("fromKeyType", type);
        // userType is reduced to one digit by its last character: 01 or 11 gives 1, while 10 or 00
        // gives 0. Other methods such as changePassword send the raw value instead.
        if (userSession.getUserType2().endsWith("1")) {
            params.put("userType", "1");
        } else {
            params.put("userType", "0");
        }
        String transactionJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), transactionJson);
        subscribeIo(apiService.getTransactionRecords(body), observer);

    }

    public void queryAccount(Observer<ResultData> observer, UserSession userSession) {
        // Hands the base map itself to the service rather than a JSON body, so the identity keys
        // come only from the singleton session and appear only while it is logged in.
        Map<String, String> params = buildBaseParams();
        subscribeIo(apiService.queryAccount(params), observer);
    }

    public void rebuildApiService() {
        // Copies the current Retrofit setup, client, converter and call adapter included, with the
        // current baseUrl swapped in, then creates a fresh service proxy. Retrofit's builder
        // rejects a base URL whose path does not end in '/', throwing IllegalArgumentException
        // before either field changes.
        retrofit = retrofit.newBuilder().baseUrl(baseUrl).build();
        apiService = retrofit.create(ApiService.class);

    }

    /**
     * Runs once, through SingletonHolder, and wires the HTTP client to the Retrofit service used
     * by every method.
     */
    private ApiClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // request bodies carry passwords, so only request lines are logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order added, so the custom interceptor sees each
        // request before HttpLoggingInterceptor does. Only the connect timeout is raised, to 60
        // seconds; read and write timeouts keep OkHttp's defaults.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // baseUrl is read here, on the first getInstance call, so a value assigned before that
        // takes effect without a rebuild. RxJava2CallAdapterFactory.create() runs each call
        // synchronously when subscribed, which is why subscribeIo's IO scheduler decides the
        // network thread.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The JVM initialises this class under its class-initialisation lock the first time instance
     * is read, which yields one ApiClient across threads without explicit locking in this code.
     */
    private static class SingletonHolder {
        private static final ApiClient instance = new ApiClient();
    }


    public void getMainBalance(Observer<MainBalanceBean> observer, UserSession session, String platform) {
        // Sends the base map plus platform as a plain map. Identity comes from
        // UserSession.getInstance() through buildBaseParams, so username and oid are absent
        // whenever that singleton is not logged in.
        Map<String, String> params = buildBaseParams();
        params.put("platform", platform);
        subscribeIo(apiService.getMainBalance(params), observer);
    }


    /**
     * Every amount, time and id travels as the exact string passed; nothing is checked, trimmed or
     * formatted here, so the caller owns validation.
     */
    public void submitBankTransfer(Observer<ResultData> observer, UserSession session, String money,
                                   String userAddTime, String cardUser, String smbillno, String inBankSetId,
                                   String outBankId, String payType) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("money", money);
        params.put("userAddTime", userAddTime);
        params.put("cardUser", cardUser);
        params.put("smbillno", smbillno);
        params.put("outBankId", outBankId);
        params.put("inBankSetId", inBankSetId);
        params.put("payType", payType);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.submitBankTransfer(body), observer);
    }

    public void getMessages(Observer<MessageBean> observer, UserSession session) {
        // Like getMainBalance, passes the base map directly, so only a logged-in singleton session
        // contributes username and oid to the query.
        Map<String, String> params = buildBaseParams();
        subscribeIo(apiService.getMessages(params), observer);
    }

    /**
     * Bank fields come from dataBean: the bankAddress key is filled from getBankAdress and the
     * getPassword key from the bean's getPassword value. userType is sent raw from the session.
     */
    public void updateBankInfo(Observer<ResultData> observer, UserSession userSession,
                               MoneyUserDetailBean.DataBean dataBean) {
        Map<String, String> params = buildBaseParams();
        params.put("username", userSession.getAccessToken());
        params.put("oid", userSession.getOid2());
        params.put("userType", userSession.getUserType2());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("bankId", dataBean.getBankId());
        params.put("bankAccount", dataBean.getBankAccount());
        params.put("bankAddress", dataBean.getBankAdress());
        params.put("getPassword", dataBean.getGetPassword());
        params.put("mobile", dataBean.getMobile());
        params.put("realname", dataBean.getRealname());
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.updateBankInfo(body), observer);
    }

    /**
     * ulevel is turned into text by concatenation, so a numeric level becomes its digits and a
     * null level becomes the text null.
     */
    public void getCommitTake(Observer<CommitTakeBean> observer, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("ulevel", "" + session.getUlevel2());
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getCommitTake(body), observer);
    }

    /**
     * Posts through the service's submitDeposit call; remark and bankCode are sent as given, with
     * no default when they are null or empty.
     */
    public void submitDepositRequest(Observer<ResultData> observer, UserSession session, String money,
                                     String userAddTime, String cardUser, String inBankSetId,
                                     String remark, String bankCode) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("inBankSetId", inBankSetId);
        params.put("cardUser", cardUser);
        params.put("money", money);
        params.put("userAddTime", userAddTime);
        params.put("remark", remark);
        params.put("bankCode", bankCode);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.submitDeposit(body), observer);
    }

    /**
     * Sends only the identity and site keys from the passed session; the returned bean is the
     * source of the fields updateBankInfo later sends.
     */
    public void getMoneyUserDetail(Observer<MoneyUserDetailBean> observer, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getMoneyUserDetail(body), observer);
    }

    /**
     * freeTran carries the opposite of the session's current flag: a session with free transfer on
     * sends 0 and one with it off sends 1, whereas the game-link methods below send the current
     * flag, on as 1 and off as 0.
     */
    public void setFreeTransfer(RequestObserver<ResultData> observer, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("freeTran", session.isFreeTransfer() ? "0" : "1");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.setFreeTransfer(body), observer);
    }

    /**
     * Accepts a RequestObserver, which subscribeIo takes as an ordinary Observer; the request
     * carries only the identity and site keys.
     */
    public void getGameFavorites(RequestObserver<GameMyfavoriteBean> observer, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getGameFavorites(body), observer);
    }

    /**
     * The request goes to the service's submitWithdraw call, as do submitAccountCreateV2 and
     * submitAccountCreateAlt. This variant sends bankName and bankAddress and no protocolType.
     */
    public void submitAccountCreate(Observer<ResultData> observer, UserSession session, String money, String gold,
                                    String getPassword, String currencyType, String bankAccount, String bankName,
                                    String bankAddress, String bankCode) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("money", money);
        params.put("gold", gold);
        params.put("getPassword", getPassword);
        params.put("ulevel", "" + session.getUlevel2());
        // agent and ulevel come from the session, so a logged-in session with those values filled
        // is required for them to be meaningful.
        params.put("agent", session.getAgent2());
        params.put("currencyType", currencyType);
        params.put("bankAccount", bankAccount);
        params.put("bankName", bankName);
        params.put("bankAddress", bankAddress);
        params.put("bankCode", bankCode);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.submitWithdraw(body), observer);
    }

    /**
     * Same shape as the other classify queries, with classify newstag and imageType from
     * ChannelConfig.weight.
     */
    public void getNewsTags(Observer<NewsTagBean> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("classify", "newstag");
        params.put("imageType", "" + ChannelConfig.weight);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getNewsTags(body), observer);
    }

    /**
     * Sends protocolType in place of bankName and bankAddress; its key set and values match
     * submitAccountCreateAlt exactly.
     */
    public void submitAccountCreateV2(Observer<ResultData> observer, UserSession session, String money, String gold,
                                      String getPassword, String currencyType, String protocolType, String bankAccount,
                                      String bankCode) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("money", money);
        params.put("gold", gold);
        params.put("getPassword", getPassword);
        params.put("ulevel", "" + session.getUlevel2());
        params.put("agent", session.getAgent2());
        params.put("protocolType", protocolType);
        params.put("bankAccount", bankAccount);
        params.put("currencyType", currencyType);
        params.put("bankCode", bankCode);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.submitWithdraw(body), observer);
    }

    /**
     * Starting map for most requests, built fresh on each call so callers can add to it freely.
     * username (the access token) and oid come from the UserSession singleton only while it is
     * logged in; siteType and siteId come from ChannelConfig and version from the app's version
     * name. A caller that later puts the same key overwrites the entry, so a passed session's
     * values win over the singleton's.
     */
    public Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();
        if (UserSession.getInstance().isLoggedIn()) {
            params.put("username", UserSession.getInstance().getAccessToken());
            params.put("oid", UserSession.getInstance().getOid2());
        }
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("version", AppUtils.getVersionName(DSApplication.getInstance()));
        return params;
    }

    /**
     * Builds the same keys from the same arguments as submitAccountCreateV2 and posts them to the
     * same submitWithdraw call.
     */
    public void submitAccountCreateAlt(Observer<ResultData> observer, UserSession session, String money, String gold, String getPassword,
                                       String currencyType, String protocolType, String bankAccount,
                                       String bankCode) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("money", money);
        params.put("gold", gold);
        params.put("getPassword", getPassword);
        params.put("ulevel", "" + session.getUlevel2());
        params.put("agent", session.getAgent2());
        params.put("protocolType", protocolType);
        params.put("bankAccount", bankAccount);
        params.put("currencyType", currencyType);
        params.put("bankCode", bankCode);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.submitWithdraw(body), observer);
    }

    /**
     * noteType is passed through as given, and the map goes to the service as is rather than as a
     * JSON body.
     */
    public void getNotices(Observer<NoticeBean> observer, String noteType) {
        Map<String, String> params = buildBaseParams();
        params.put("noteType", noteType);
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        subscribeIo(apiService.getNotices(params), observer);
    }

    /**
     * Sends the identity and site keys only; the answer arrives as a PayStatusBean.
     */
    public void getPayStatus(Observer<PayStatusBean> observer, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getPayStatus(body), observer);
    }

    /**
     * Passes the map directly, with identity taken from the passed session on top of the base
     * keys.
     */
    public void getPrizes(Observer<PrizeBean> observer, UserSession userSession) {
        Map<String, String> params = buildBaseParams();
        params.put("username", userSession.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", userSession.getOid2());
        subscribeIo(apiService.getPrizes(params), observer);
    }

    /**
     * id is sent as given; an empty or null id is not checked here and reaches the service
     * unchanged.
     */
    public void deleteRecord(Observer<ResultData> observer, UserSession session, String id) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("id", id);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.deleteRecord(body), observer);
    }

    /**
     * Hands back the raw ResponseBody, so the caller parses it and must close it; classify is
     * promotiontype.
     */
    public void getPromotionTypes(Observer<ResponseBody> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("classify", "promotiontype");
        params.put("imageType", "" + ChannelConfig.weight);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getPromotionTypes(body), observer);
    }

    /**
     * tag is sent next to classify promotiondetail, and the reply is parsed into a
     * PromotionDetailBean.
     */
    public void getPromotionDetail(Observer<PromotionDetailBean> observer, String tag) {
        Map<String, String> params = buildBaseParams();
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("classify", "promotiondetail");
        params.put("tag", tag);
        params.put("imageType", "" + ChannelConfig.weight);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getPromotionDetail(body), observer);
    }

    /**
     * Sends tag with the base keys but no classify, and hands back the raw body for the caller to
     * read.
     */
    public void getTagContent(Observer<ResponseBody> observer, String tag) {
        Map<String, String> params = buildBaseParams();
        params.put("tag", tag);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("siteType", "" + ChannelConfig.variant);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getTagContent(body), observer);
    }

    /**
     * platform goes out under the short key pt, and the map is passed to the service directly.
     */
    public void getQipaiList(RequestObserver<QipaiDomain> observer, String platform) {
        Map<String, String> params = buildBaseParams();
        params.put("pt", platform);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        subscribeIo(apiService.getQipaiList(params), observer);
    }

    /**
     * Same classify query shape, with classify AllSend.
     */
    public void getAllPushMessages(Observer<QuanZhanTuiSongDomain> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("classify", "AllSend");
        params.put("imageType", "" + ChannelConfig.weight);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getAllPushMessages(body), observer);
    }

    /**
     * gameKind and gameType come from the chosen listBean and are turned into text by
     * concatenation; the page size goes out under pageLimit, not pageSize as in
     * getTransactionRecords.
     */
    public void getBetRecordDetail(Observer<BetRecordFourBean> observer, UserSession session, String beginTime, String endTime,
                                   String page, String pageSize, BetRecordTwoBean.ListBean listBean) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("gameKind", "" + listBean.getGameKind());
        params.put("gameType", "" + listBean.getGameType());
        params.put("page", page);
        params.put("pageLimit", pageSize);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getBetRecordDetail(body), observer);
    }

    /**
     * Mirrors login: the version name is written into the bean's public field before serialising,
     * and a null bean is sent as the text null.
     */
    public void register(Observer<UserBean> observer, PostRegister postRegister) {
        if (postRegister != null) {
            postRegister.version = AppUtils.getVersionName(DSApplication.getInstance());
        }
        String registerJson = new Gson().toJson(postRegister);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), registerJson);
        subscribeIo(apiService.register(body), observer);
    }

    /**
     * username here is the name being registered and overwrites the token entry buildBaseParams
     * adds for a logged-in session. The password goes out twice, under password and passwd, and
     * channel carries ShareConfig.deviceInfo.
     */
    public void registerUser(Observer<ResultData> observer, String username, String password, String realname, String mobile
            , String agree, String varcode, String varcodeId,
                             HuaDongBean huaDongBean, TengXunYanzhengBean tengXunBean) {
        Map<String, String> params = buildBaseParams();
        params.put("username", username);
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("password", password);
        params.put("passwd", password);
        params.put("realname", realname);
        params.put("mobile", mobile);
        params.put("agree", agree);
        params.put("varcode", varcode);
        params.put("varcodeId", varcodeId);
        params.put("channel", ShareConfig.deviceInfo);
        // These four fields are added only when huaDongBean is non-null, mapped from its getters
        // to token, scene, sessionId and sign.
        if (huaDongBean != null) {
            params.put("token", huaDongBean.getNc_token());
            params.put("scene", huaDongBean.getScene());
            params.put("sessionId", huaDongBean.getSessionid());
            params.put("sign", huaDongBean.getSig());
        }
        // region, ticket and randstr are added only when tengXunBean is non-null; both beans may
        // be given at once and their keys do not collide.
        if (tengXunBean != null) {
            params.put("region", tengXunBean.region);
            params.put("ticket", tengXunBean.ticket);
            params.put("randstr", tengXunBean.randstr);
        }
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.registerUser(body), observer);
    }

    /**
     * Same classify query shape, with classify rotate.
     */
    public void getRotateConfig(Observer<RotateBean> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("classify", "rotate");
        params.put("imageType", "" + ChannelConfig.weight);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getRotateConfig(body), observer);
    }

    /**
     * bankCode picks which list the service returns; identity comes from the passed session.
     */
    public void getOnlineBanks(Observer<BankOnlineListBean> observer, UserSession session, String bankCode) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("bankCode", bankCode);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getOnlineBanks(body), observer);
    }

    /**
     * Posts to the service's addBankCard call, which addProtocolBankCard also uses with
     * protocolType and currencyType in place of bankCode.
     */
    public void addBankCard(Observer<ResultData> observer, UserSession session, String bankCode, String bankAccount,
                            String bankPassword) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("bankCode", bankCode);
        params.put("bankAccount", bankAccount);
        params.put("bankPassword", bankPassword);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.addBankCard(body), observer);
    }

    /**
     * page and count are strings chosen by the caller and are not checked for range here.
     */
    public void getPromos(Observer<PromosBean> observer, UserSession session, String page, String count) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("page", page);
        params.put("count", count);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getPromos(body), observer);
    }

    /**
     * Shares the addBankCard service call with addBankCard; the server tells the two apart only by
     * which keys are present.
     */
    public void addProtocolBankCard(Observer<ResultData> observer, UserSession session, String protocolType, String bankAccount,
                                    String bankPassword, String currencyType) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("protocolType", protocolType);
        params.put("bankAccount", bankAccount);
        params.put("bankPassword", bankPassword);
        params.put("currencyType", currencyType);

        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.addBankCard(body), observer);
    }

    /**
     * The caller's gameid is sent under gameId; identity comes from the passed session.
     */
    public void enterGame(RequestObserver<ResultData> observer, UserSession session, String gameid) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("gameId", gameid);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.enterGame(body), observer);
    }

    /**
     * userType is sent raw from getUserType2 here, unlike getTransactionRecords, which reduces it
     * to one digit.
     */
    public void changePassword(Observer<ResultData> observer, UserSession session, String oldUserPass, String userPass) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("userType", session.getUserType2());
        params.put("oldUserPass", oldUserPass);
        params.put("userPass", userPass);

        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.changePassword(body), observer);
    }

    /**
     * username is taken from the bean's data, replacing any access token buildBaseParams put,
     * while oid still comes from the session. getData() must be non-null, since every field is
     * read through it.
     */
    public void updateUserInfo(Observer<ResultData> observer, UserSession session, UserDatailBean userDetailBean) {
        Map<String, String> params = buildBaseParams();
        params.put("username", userDetailBean.getData().getUsername());
        params.put("registerAddress", userDetailBean.getData().getRegisterAddress());
        params.put("oid", session.getOid2());
        params.put("bankAccount", userDetailBean.getData().getBankAccount());
        params.put("qq", userDetailBean.getData().getQq());
        params.put("wechat", userDetailBean.getData().getWechat());
        params.put("email", userDetailBean.getData().getEmail());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("dateOfBirth", userDetailBean.getData().getDateOfBirth());
        params.put("mobile", userDetailBean.getData().getMobile());
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.updateUserInfo(body), observer);
    }

    /**
     * Carries the old and new values under oldGetPassword and getPassword, plus userPass, along
     * with the session's identity and raw userType.
     */
    public void changeGetPassword(Observer<ResultData> observer, UserSession session, String oldGetPassword, String getPassword, String userPass) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("userType", session.getUserType2());
        params.put("oldGetPassword", oldGetPassword);
        params.put("getPassword", getPassword);
        params.put("userPass", userPass);
        // Only the key names reach the log, so none of the three password values are written out.
        Logger.logString(params.keySet().toString());
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.changeGetPassword(body), observer);
    }

    /**
     * Passes the map directly rather than as a JSON body, with identity from the passed session.
     */
    public void getUserDetail(Observer<UserDatailBean> observer, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        subscribeIo(apiService.getUserDetail(params), observer);
    }

    /**
     * The checked values travel under a-prefixed keys, so for a logged-in session the base
     * username entry, holding the token, stays in the map next to ausername.
     */
    public void verifyRealName(Observer<ResultData> observer, String username, String realname, String amobile) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("ausername", username);
        params.put("arealname", realname);
        params.put("amobile", amobile);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.verifyRealName(body), observer);
    }

    /**
     * Sends only the base keys plus bankCode; identity comes from the singleton session through
     * buildBaseParams.
     */
    public void getWallet(Observer<WalletBean> observer, String bankCode) {
        Map<String, String> params = buildBaseParams();
        params.put("bankCode", bankCode);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getWallet(body), observer);
    }

    /**
     * Fetches the given url with no parameters and hands back the raw body, like downloadFile but
     * through the service's text call.
     */
    public void getTextByUrl(Observer<ResponseBody> observer, String url) {
        subscribeIo(apiService.getTextByUrl(url), observer);
    }

    /**
     * bankCode is a fixed literal rather than a caller value; identity comes from the passed
     * session.
     */
    public void getCommitMy(Observer<CommitMyBean> observer, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("bankCode", "234");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getCommitMy(body), observer);
    }

    /**
     * ypassword is sent as given together with the session's identity keys.
     */
    public void setPayPassword(Observer<ResultData> observer, String ypassword, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("ypassword", ypassword);
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.setPayPassword(body), observer);
    }

    /**
     * currencyType selects what the service returns; identity comes from the passed session.
     */
    public void getUsdtInfo(Observer<UsdtBean> observer, UserSession session, String currencyType) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("currencyType", currencyType);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getUsdtInfo(body), observer);
    }

    /**
     * Sends the current password under oldPassword together with the identity keys from the passed
     * session.
     */
    public void changeLoginPassword(Observer<ResultData> observer, String oldUserPass, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("oldPassword", oldUserPass);
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.changeLoginPassword(body), observer);
    }

    /**
     * The caller's channel value is the only extra key, and the map goes to the service directly;
     * buildBaseParams adds no channel key, so nothing is overwritten.
     */
    public void getVerification(Observer<VerificationBean> observer, String channel) {
        Map<String, String> params = buildBaseParams();
        params.put("channel", channel);
        subscribeIo(apiService.getVerification(params), observer);
    }

    /**
     * Like verifyRealName but also sends aemail; all four values use the a-prefixed keys.
     */
    public void verifyUserDetails(Observer<ResultData> observer, String username, String
            arealname, String amobile, String aemail) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("ausername", username);
        params.put("arealname", arealname);
        params.put("amobile", amobile);
        params.put("aemail", aemail);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.verifyUserDetails(body), observer);
    }

    /**
     * One of many builders for the service's getThirdGame call, which differ only in which of
     * platform, gameType, gameCode, pageSite, line, terminal, lang, cur and isDemo they set.
     * freeTran is 1 when the session has free transfer on and 0 otherwise.
     */
    public void getThirdGameLink(Observer<ThireGameBean> observer, UserSession userSession,
                                 String platform, String gameType, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", userSession.getOid2());
        params.put("username", userSession.getAccessToken());
        params.put("platform", platform);
        params.put("userType", userSession.getUserType2());
        params.put("gameType", gameType);
        params.put("tags", tags);
        params.put("channel", ShareConfig.deviceInfo);
        params.put("freeTran", userSession.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * Uses the same service call as verifyUserDetails, sending the account under abankaccount as
     * the only extra key.
     */
    public void checkBankAccount(Observer<ResultData> observer, String bankAccount, String mobile) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("abankaccount", bankAccount);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.verifyUserDetails(body), observer);
    }

    /**
     * oid and userType are read through getUserData() rather than getOid2() and getUserType2(), so
     * getUserData() must be non-null. platform is a fixed literal, pageSite is ball and
     * loginChannel is 1.
     */
    public void getBallGameLink(Observer<ThireGameBean> observer, UserSession userSession, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", userSession.getUserData().getOid());
        params.put("username", userSession.getAccessToken());
        params.put("tags", tags);
        params.put("pageSite", "ball");
        params.put("userType", userSession.getUserData().getUserType());
        params.put("channel", ShareConfig.deviceInfo);
        params.put("freeTran", userSession.isFreeTransfer() ? "1" : "0");
        params.put("platform", "bbin");
        params.put("loginChannel", "1");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * tongdao is sent twice, also as channel, so unlike the game-link calls the channel key here
     * carries the caller's tongdao rather than ShareConfig.deviceInfo.
     */
    public void submitOnlineDeposit(Observer<OnlineDepositDomain> observer, UserSession session, String money,
                                    String bankCode, String transferType, String varcode, String
                                            varcodeId, String tongdao) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("ulevel", "" + session.getUlevel2());
        params.put("money", money);
        params.put("bankCode", bankCode);
        params.put("transferType", transferType);
        params.put("varcode", varcode);
        params.put("varcodeId", varcodeId);
        params.put("tongdao", tongdao);
        params.put("channel", tongdao);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.submitOnlineDeposit(body), observer);
    }

    /**
     * The most general game-link builder: the caller picks platform, gameType, pageSite and tags,
     * and loginChannel is always 1.
     */
    public void getGameLink(Observer<ThireGameBean> observer, UserSession userSession,
                            String platform, String gameType, String pageSite, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", userSession.getOid2());
        params.put("username", userSession.getAccessToken());
        params.put("platform", platform);
        params.put("userType", userSession.getUserType2());
        params.put("gameType", gameType);
        params.put("pageSite", pageSite);
        params.put("tags", tags);
        params.put("channel", ShareConfig.deviceInfo);
        params.put("loginChannel", "1");
        params.put("freeTran", userSession.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * bankCode selects the list of bank settings; identity comes from the passed session.
     */
    public void getBankSetList(Observer<BankSetListDomain> observer, UserSession session, String bankCode) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("bankCode", bankCode);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getBankSetList(body), observer);
    }


    /**
     * Same request as getBallGameLink with pageSite live, so getUserData() must likewise be
     * non-null.
     */
    public void getLiveStreamLink(Observer<ThireGameBean> observer, UserSession userSession, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", userSession.getUserData().getOid());
        params.put("username", userSession.getAccessToken());
        params.put("pageSite", "live");
        params.put("tags", tags);
        params.put("userType", userSession.getUserData().getUserType());
        params.put("channel", ShareConfig.deviceInfo);
        params.put("freeTran", userSession.isFreeTransfer() ? "1" : "0");
        params.put("platform", "bbin");
        params.put("loginChannel", "1");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }


    /**
     * tin, tout and money are sent as the strings given, together with the session's raw userType.
     */
    public void transferGameMoney(Observer<ResultData> observer, UserSession session, String tin,
                                  String tout, String money) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("tin", tin);
        params.put("tout", tout);
        params.put("money", money);
        params.put("userType", session.getUserType2());
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.transferGameMoney(body), observer);
    }

    /**
     * Adds gameCode to the platform and gameType pair; freeTran follows the session's flag as 1 or
     * 0.
     */
    public void getGameLaunchUrl(Observer<ThireGameBean> observer, UserSession userSession, String platform, String gameCode
            , String gameType, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", userSession.getOid2());
        params.put("username", userSession.getAccessToken());
        params.put("platform", platform);
        params.put("userType", userSession.getUserType2());
        params.put("gameType", gameType);
        params.put("gameCode", gameCode);
        params.put("channel", ShareConfig.deviceInfo);
        params.put("tags", tags);
        params.put("freeTran", userSession.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * Sends only the base keys; for a guest session no identity is included.
     */
    public void getRedPacketActivity(Observer<HongBaoActivityDomain> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getRedPacketActivity(body), observer);
    }

    /**
     * gameType, platform, terminal MP and isDemo 1 are fixed for every user, and the caller picks
     * lid, line and tags. The reply from the service's getLottoGame call is parsed into a
     * JDCGameBean.
     */
    public void getFenfenLottoGame(Observer<JDCGameBean> observer, UserSession session, String lid, String line, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("username", session.getAccessToken());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("lid", lid);
        params.put("line", line);
        params.put("tags", tags);
        params.put("userType", session.getUserType2());
        params.put("gameType", "fenfen");
        params.put("platform", "fenfen_lotto");
        params.put("terminal", "MP");
        params.put("isDemo", "1");
        params.put("channel", ShareConfig.deviceInfo);
        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getLottoGame(body), observer);
    }

    /**
     * Same classify query shape, with classify AdvertisingPic.
     */
    public void getAdPics(Observer<AdPicDomain> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("classify", "AdvertisingPic");
        params.put("imageType", "" + ChannelConfig.weight);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getAdPics(body), observer);
    }

    /**
     * line is fixed at 1 and terminal at PM; the caller picks only platform and tags.
     */
    public void getPmGameLink(Observer<ThireGameBean> observer, UserSession userSession, String platform
            , String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", userSession.getOid2());
        params.put("username", userSession.getAccessToken());
        params.put("platform", platform);
        params.put("line", "1");
        params.put("terminal", "PM");
        params.put("userType", userSession.getUserType2());
        params.put("channel", ShareConfig.deviceInfo);
        params.put("tags", tags);
        params.put("freeTran", userSession.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * Sends only the base site keys; identity appears only for a logged-in singleton session.
     */
    public void getSiteConfig(Observer<AppSiteConfigBean> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getSiteConfig(body), observer);
    }

    /**
     * Same request shape as getFenfenLottoGame, differing only in the fixed gameType and platform
     * literals.
     */
    public void getJingdianLottoGame(Observer<JDCGameBean> observer, UserSession session, String lid, String line, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("username", session.getAccessToken());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("lid", lid);
        params.put("userType", session.getUserType2());
        params.put("line", line);
        params.put("gameType", "xiaoyu");
        params.put("platform", "jingdian_lotto");
        params.put("terminal", "MP");
        params.put("isDemo", "1");
        params.put("channel", ShareConfig.deviceInfo);
        params.put("tags", tags);
        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getLottoGame(body), observer);
    }

    /**
     * type is a fixed literal, and the map goes to the service directly rather than as a JSON
     * body.
     */
    public void getWithdrawBanks(Observer<BankListBean> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("type", "chukuan");
        subscribeIo(apiService.getBankList(params), observer);
    }

    /**
     * gameType is fixed to KKW_LIVE; the caller picks platform and tags.
     */
    public void getKkwLiveGameLink(Observer<ThireGameBean> observer, UserSession session, String platform,
                                   String line, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("username", session.getAccessToken());
        params.put("platform", platform);
        params.put("userType", session.getUserType2());
        params.put("gameType", "KKW_LIVE");
        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");
        params.put("tags", tags);
        params.put("channel", ShareConfig.deviceInfo);

        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * Sends exactly the same map to the same service call as getWithdrawBanks.
     */
    public void getWithdrawBanksAlt(Observer<BankListBean> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("type", "chukuan");
        subscribeIo(apiService.getBankList(params), observer);
    }

    /**
     * Sends platform and gameCode with no gameType key.
     */
    public void getGameLinkByCode(Observer<ThireGameBean> observer, UserSession session, String platform, String gameCode, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("username", session.getAccessToken());
        params.put("platform", platform);
        params.put("gameCode", gameCode);
        params.put("userType", session.getUserType2());
        params.put("tags", tags);
        params.put("channel", ShareConfig.deviceInfo);

        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * Fetches a line file from lineUrl under OkHttp's own timeouts only; getBaseUrlWithTimeout,
     * which goes through a different service call, adds a three-second cap.
     */
    public void getBaseUrl(Observer<BaseUrlBean> observer, String lineUrl) {
        subscribeIo(apiService.getBaseUrl(lineUrl), observer);
    }

    /**
     * terminal is fixed at MP, and line and tags come from the caller.
     */
    public void getDemoGameLink(Observer<ThireGameBean> observer, UserSession session, String platform, String tags, String line) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("username", session.getAccessToken());
        params.put("userType", session.getUserType2());
        params.put("oid", session.getOid2());
        params.put("platform", platform);
        params.put("terminal", "MP");
        // isDemo is taken from the user type's last character: 01 gives isDemo 0, any other ending
        // gives 1. getWmGameLink and getYgGameLink apply the same rule.
        params.put("isDemo", session.getUserData().getUserType().endsWith("1") ? "0" : "1");  //这里取反
        params.put("tags", tags);
        params.put("channel", ShareConfig.deviceInfo);
        params.put("line", line);
        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * Both times are sent as the strings given, without parsing or a check that start precedes
     * end.
     */
    public void getBetRecords(Observer<BetRecordBean> observer, UserSession session, String startTime, String endTime) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("beginTime", startTime);
        params.put("endTime", endTime);
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getBetRecords(body), observer);
    }

    /**
     * Sends platform, gameType and gameCode together; freeTran follows the session's flag as 1 or
     * 0.
     */
    public void getSimpleGameLink(Observer<ThireGameBean> observer, UserSession session, String platform, String gameType, String gameCode, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("username", session.getAccessToken());
        params.put("platform", platform);
        params.put("gameType", gameType);
        params.put("userType", session.getUserType2());
        params.put("gameCode", gameCode);
        params.put("tags", tags);
        params.put("channel", ShareConfig.deviceInfo);
        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * Sends the same keys as getBetRecords but hands back the raw ResponseBody, which the caller
     * must read and close.
     */
    public void getBetRecordFile(Observer<ResponseBody> observer, UserSession session, String startTime, String endTime) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("beginTime", startTime);
        params.put("endTime", endTime);
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getBetRecordFile(body), observer);
    }

    /**
     * platform, terminal and lang are fixed literals; the caller picks only gameCode and tags.
     */
    public void getThaiGameLink(Observer<ThireGameBean> observer, UserSession session, String gameCode, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("username", session.getAccessToken());
        params.put("userType", session.getUserType2());
        params.put("oid", session.getOid2());
        params.put("platform", "th");
        params.put("terminal", "MP");
        params.put("lang", "CN");
        params.put("tags", tags);
        params.put("gameCode", gameCode);
        params.put("channel", ShareConfig.deviceInfo);
        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * Sends the identity and site keys only; the count is parsed into a CountUnreadMessage.
     */
    public void getUnreadCount(Observer<CountUnreadMessage> observer, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getUnreadCount(body), observer);
    }

    /**
     * Sends platform and gameType with terminal fixed at MP and a playerIp key that holds no
     * address.
     */
    public void getGameLinkWithIp(Observer<ThireGameBean> observer, UserSession session, String platform, String gameType, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("username", session.getAccessToken());
        params.put("platform", platform);
        params.put("gameType", gameType);
        params.put("playerIp", "");
        params.put("terminal", "MP");
        params.put("userType", session.getUserType2());
        params.put("tags", tags);
        params.put("channel", ShareConfig.deviceInfo);
        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);

    }

    /**
     * Sends only the base keys, serialised as a JSON body.
     */
    public void getWalletList(Observer<WalletListBean> observer) {
        Map<String, String> params = buildBaseParams();
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getWalletList(body), observer);

    }

    /**
     * platform, terminal and cur are fixed literals, and isDemo follows the last-digit rule
     * explained in getDemoGameLink.
     */
    public void getWmGameLink(Observer<ThireGameBean> observer, UserSession session, String gameCode, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("oid", session.getOid2());
        params.put("username", session.getAccessToken());
        params.put("platform", "wm");
        params.put("userType", session.getUserType2());
        params.put("gameCode", gameCode);
        params.put("tags", tags);
        params.put("isDemo", session.getUserData().getUserType().endsWith("1") ? "0" : "1");
        params.put("terminal", "MP");
        params.put("cur", "CNY");
        params.put("channel", ShareConfig.deviceInfo);
        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);

    }

    /**
     * username and oid are added only for a logged-in session, so a guest request carries just pt,
     * gt and the base keys; gt is fixed at 0.
     */
    public void getGameList(Observer<GameListBean> observer, String pt, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("pt", pt);
        params.put("gt", "0");
        if (session.isLoggedIn()) {
            params.put("oid", session.getOid2());
            params.put("username", session.getAccessToken());
        }

        params.put("siteId", "" + ChannelConfig.buildNumber);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getGameList(body), observer);

    }

    /**
     * Like getWmGameLink, with its own fixed platform literal and an extra lang key.
     */
    public void getYgGameLink(Observer<ThireGameBean> observer, UserSession session, String gameCode, String tags) {
        Map<String, String> params = buildBaseParams();
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("username", session.getAccessToken());
        params.put("userType", session.getUserType2());
        params.put("oid", session.getOid2());
        params.put("platform", "yg");
        params.put("terminal", "MP");
        params.put("isDemo", session.getUserData().getUserType().endsWith("1") ? "0" : "1");
        params.put("tags", tags);
        params.put("gameCode", gameCode);
        params.put("cur", "CNY");
        params.put("lang", "CN");
        params.put("channel", ShareConfig.deviceInfo);
        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getThirdGame(body), observer);
    }

    /**
     * Same classify query shape, with classify actpic.
     */
    public void getHongbaoPics(Observer<HongbaoPicBean> observer) {
        Map<String, String> params = buildBaseParams();
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("classify", "actpic");
        params.put("imageType", "" + ChannelConfig.weight);
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.getHongbaoPics(body), observer);

    }

    public void checkVersion(Observer<CheckVersionBean> observer) {
        String host = "";
        // Without a stored base URL list, host stays empty and the URL begins with the channel tag
        // itself. With one, the download root is prefixed: root R and tag t give R then
        // t/check_t.json, so R must end with a slash for the parts to separate.
        if (AppPrefs.getInstance().getBaseUrlList() != null) {
            host = AppPrefs.getInstance().getBaseUrlList().getDownload();
        }
        String checkVersionUrl = host + ChannelConfig.channelTag + "/check_" + ChannelConfig.channelTag + ".json";
        subscribeIo(apiService.checkVersion(checkVersionUrl), observer);
    }

    public void getBaseUrlWithTimeout(Observer<BaseUrlBean> observer, String lineUrl) {
        // timeout ends the stream with a TimeoutException through onError if no response arrives
        // within three seconds of subscription; the timer runs on RxJava's computation scheduler
        // before results move to the main thread.
        subscribeIo(apiService.getLineBaseUrl(lineUrl).timeout(3, TimeUnit.SECONDS), observer);
    }

    /**
     * ulevel is turned into text by concatenation like in getCommitTake, so a null level is sent
     * as the text null.
     */
    public void checkDeposit(Observer<DepositCheckBean> observer, UserSession session) {
        Map<String, String> params = buildBaseParams();
        params.put("username", session.getAccessToken());
        params.put("oid", session.getOid2());
        params.put("siteType", "" + ChannelConfig.variant);
        params.put("siteId", "" + ChannelConfig.buildNumber);
        params.put("ulevel", "" + session.getUlevel2());
        String apiStrJson = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), apiStrJson);
        subscribeIo(apiService.checkDeposit(body), observer);
    }

}
