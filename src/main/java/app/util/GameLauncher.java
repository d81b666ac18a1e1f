/*
 * Static helpers that turn a tap on a home-screen game entry into either a server request for a
 * launch link or a direct screen start. Most request launchers first check
 * UserSession.isLoggedIn(), call an ApiClient method with a provider code and the caller's
 * arguments, and on a response code of 100000 open the returned data in a web view; any other code
 * shows the server's message as a toast. The list openers start PlayGameListActivity or
 * QpPlayGameListActivity with a string gameType extra and the tapped data bean. The two
 * line-choosing methods read the site config cached in AppPrefs, label each line with a latency
 * from the shared lineSpeeds map, and pass the chosen line on to the lottery request, while
 * fetchSiteConfig refills that cache.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tordevio.ds.activity.JDCWebViewActivity;
import com.tordevio.ds.activity.PlayGameListActivity;
import com.tordevio.ds.activity.PlayGameMyFavoriteActivity;
import com.tordevio.ds.activity.QpPlayGameListActivity;
import com.tordevio.ds.domain.AppSiteConfigBean;
import com.tordevio.ds.domain.HomeGameTypeBean;
import com.tordevio.ds.domain.JDCGameBean;
import com.tordevio.ds.domain.LineBean;
import com.tordevio.ds.domain.ThireGameBean;

import app.channel.ChannelConfig;
import app.channel.ShareConfig;
import app.data.ApiClient;
import app.dialog.LineSelectDialog;
import app.request.CallbackObserver;
import app.request.RequestObserver;
import app.request.ResultCallback;
import app.session.AppPrefs;
import app.session.Logger;
import app.session.ToastUtil;
import app.session.UserSession;
import app.webbridge.ValueCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameLauncher {

    /**
     * Latency labels keyed by the exact line string from the site config. Only the two
     * line-choosing methods read it, and nothing in this class writes to it. A line with no entry
     * is shown with the "-- ms" placeholder instead.
     */
    public static Map<String, String> lineSpeeds = new HashMap<>();

    /**
     * No login check here, so the request is sent for guests too. The CallbackObserver gets no
     * activity, unlike the RequestObserver launchers. A failed request shows a fixed error toast,
     * and the ApiClient call receives "sgs" followed by banner, roomId and gameId in that order.
     */
    public static void launchSgsGame(Activity activity, UserSession session, String banner, String roomId, String gameId) {
        ApiClient.getInstance().getSimpleGameLink(new CallbackObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                // 100000 is the only code treated as success across this class. For any other code
                // bean.getData() is never opened, and the server's message is shown instead.
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }), session, "sgs", banner, roomId, gameId);
    }

    /**
     * Uses the same endpoint as launchSgsGame, but with fixed banner and room values, so the
     * caller supplies only gameId. Request failures are silent: onFailure is empty, and the only
     * feedback comes from the response code branch.
     */
    public static void launchSunbetLobby(Activity activity, UserSession session, String gameId) {
        ApiClient.getInstance().getSimpleGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "sgs", "SB", "Sunbet_Lobby", gameId);
    }

    public static void launchLoggedInGame(Activity activity, UserSession session, String banner, String roomId) {
        // The early return means no request is made for a logged-out user. The toast is the only
        // result, and the callback is never created.
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }

        // Passes banner and roomId without a provider code. The endpoint alone picks the game
        // source, and a failure shows the fixed error toast.
        ApiClient.getInstance().getThaiGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, banner, roomId);
    }

    /**
     * Follows the login-checked pattern with the fixed code "vg". onFailure is empty, so a network
     * error leaves the user with no message.
     */
    public static void launchVgGame(Activity activity, UserSession session, String banner, String roomId) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }

        ApiClient.getInstance().getGameLinkWithIp(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "vg", banner, roomId);
    }

    /**
     * Login-checked. It uses CallbackObserver with no activity, so it differs from launchVgGame in
     * the observer and in showing a toast on failure, not only in the endpoint.
     */
    public static void launchGameWithAuth(Activity activity, UserSession session, String banner, String roomId) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getWmGameLink(new CallbackObserver<>(new ResultCallback<ThireGameBean>() {

            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }), session, banner, roomId);
    }

    /**
     * Same shape as launchGameWithAuth, with getYgGameLink as the endpoint. banner and roomId are
     * forwarded unchanged.
     */
    public static void launchGameWithToken(Activity activity, UserSession session, String banner, String roomId) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getYgGameLink(new CallbackObserver<>(new ResultCallback<ThireGameBean>() {

            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }), session, banner, roomId);
    }

    /**
     * Starts the card-game list screen with gameType "2". The value is a String extra, not an int,
     * so the receiving screen must read it as a string. No session is taken or checked.
     */
    public static void openQpGameList2(Activity activity, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, QpPlayGameListActivity.class);
        intent.putExtra("gameType", "2");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    /**
     * The session parameter is unused. The string gameType "4" is also sent by openQpGameList4,
     * but to QpPlayGameListActivity, so a type value only has meaning together with the target
     * screen.
     */
    public static void openPlayGameList4(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, PlayGameListActivity.class);
        intent.putExtra("gameType", "4");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    /**
     * Both session and dataBean are ignored. The favorites screen starts with no extras at all.
     */
    public static void openMyFavoriteGames(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        activity.startActivity(new Intent(activity, PlayGameMyFavoriteActivity.class));
    }

    public static void openPlayGameList6(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, PlayGameListActivity.class);
        intent.putExtra("gameType", "6");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    public static void openPlayGameList8(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, PlayGameListActivity.class);
        intent.putExtra("gameType", "8");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    /**
     * Same as openQpGameList2 with gameType "1", and the data bean is put under the key
     * "dataBean".
     */
    public static void openQpGameList1(Activity activity, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, QpPlayGameListActivity.class);
        intent.putExtra("gameType", "1");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    public static void openQpGameList3(Activity activity, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, QpPlayGameListActivity.class);
        intent.putExtra("gameType", "3");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    public static void openPlayGameList10(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, PlayGameListActivity.class);
        intent.putExtra("gameType", "10");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    public static void openQpGameList4(Activity activity, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, QpPlayGameListActivity.class);
        intent.putExtra("gameType", "4");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    /**
     * Fire-and-forget: the method returns before the response arrives. The config is saved to
     * AppPrefs only when the code is 100000, and failures are silent. A caller that reads AppPrefs
     * right after calling this still sees the old value.
     */
    public static void fetchSiteConfig() {
        ApiClient.getInstance().getSiteConfig(new CallbackObserver<>(new ResultCallback<AppSiteConfigBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(AppSiteConfigBean bean) {
                if (100000 == bean.getCode()) {
                    AppPrefs.getInstance().saveAppConfig(bean);
                }
            }
        }));
    }

    /**
     * The prefix is the line picked in the dialog, or "" when no config was cached. On success the
     * whole response bean goes to JDCWebViewActivity under "jdcGfc", with type "gfc", and not
     * through WebViewOpener.
     */
    public static void openGfcGame(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean, String prefix) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        // The argument order after the session is dataBean id, prefix, then dataBean's proType.
        // The prefix sits in the middle, not at the end.
        ApiClient.getInstance().getFenfenLottoGame(new RequestObserver<>(new ResultCallback<JDCGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(JDCGameBean bean) {
                if (bean.getCode() == 100000) {
                    activity.startActivity(new Intent(activity, JDCWebViewActivity.class)
                            .putExtra("jdcGfc", bean)
                            .putExtra("type", "gfc"));
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, dataBean.getId(), prefix, dataBean.getProType());
    }

    public static void launchAgGame(Activity activity, UserSession session, String param, String param2) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getThirdGameLink(new CallbackObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }), session, "ag", param, param2);
    }

    /**
     * Mirrors openGfcGame but with the classic-lottery endpoint and type "jdc". It also logs the
     * bean and adds isChat from dataBean, which the callback captures from the enclosing call.
     */
    public static void openJdcGame(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean, String subStr) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getJingdianLottoGame(new RequestObserver<>(new ResultCallback<JDCGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(JDCGameBean bean) {
                Logger.logObject(bean.toString());
                if (bean.getCode() == 100000) {
                    Intent intent = new Intent(activity, JDCWebViewActivity.class);
                    intent.putExtra("jdcGfc", bean)
                            .putExtra("type", "jdc");
                    intent.putExtra("isChat", dataBean.isTypeIsChat());
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, dataBean.getId(), subStr, dataBean.getProType());
    }

    /**
     * Builds "k1=v1&k2=v2". Keys are appended raw and only values go through Uri.encode. The order
     * follows HashMap iteration, not insertion. For example {a: "x y"} gives "a=x%20y", and an
     * empty map returns "".
     */
    public static final String buildQueryString(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue())).append("&");
        }
        // Removes the trailing "&" left by the loop. The length guard keeps an empty map from
        // calling deleteCharAt(-1), which would throw.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Same list screen with gameType "2". This is the counterpart of openQpGameList2, and only the
     * target activity differs.
     */
    public static void openPlayGameList2(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, PlayGameListActivity.class);
        intent.putExtra("gameType", "2");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    public static void openPlayGameList3(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, PlayGameListActivity.class);
        intent.putExtra("gameType", "3");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    public static void openPlayGameList9(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        Intent intent = new Intent(activity, PlayGameListActivity.class);
        intent.putExtra("gameType", "9");
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    /**
     * No login check, and failures are silent. The middle argument is an empty string, while
     * launchAgTasspta sends "TASSPTA" in that position, so the two differ only in that slot.
     */
    public static void launchAgLobby(Activity activity, UserSession session, String param1) {
        ApiClient.getInstance().getThirdGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "ag", "", param1);
    }

    /**
     * Same call as launchAgLobby with the fixed "TASSPTA" value, so the caller passes only param1.
     */
    public static void launchAgTasspta(Activity activity, UserSession session, String param1) {
        ApiClient.getInstance().getThirdGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "ag", "TASSPTA", param1);
    }

    /**
     * Sends five values: "bbin", param1, the fixed "game", then gameType. Success and error
     * handling match the other CallbackObserver launchers.
     */
    public static void launchBbinGame(Activity activity, UserSession session, String param1, String gameType) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getGameLink(new CallbackObserver<>(new ResultCallback<ThireGameBean>() {

            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }), session, "bbin", param1, "game", gameType);
    }

    /**
     * The code string is forwarded unchanged to getLiveStreamLink. No case conversion happens
     * here, whatever the parameter name suggests.
     */
    public static void launchGameByCode(Activity activity, UserSession session, String lowerCase) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getLiveStreamLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, lowerCase);
    }

    /**
     * Login-checked, with type passed straight to getBallGameLink. onFailure is empty, so only
     * server-side error codes produce a message.
     */
    public static void launchGameByTag(Activity activity, UserSession session, String type) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getBallGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, type);
    }

    /**
     * "cq9" is passed twice, in the first and third positions, around param1, with param2 last.
     */
    public static void launchCq9Game(Activity activity, UserSession session, String param1, String param2) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getGameLaunchUrl(new CallbackObserver<>(new ResultCallback<ThireGameBean>() {

            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }), session, "cq9", param1, "cq9", param2);
    }

    /**
     * Shows a line picker for the official lottery. Cached config is required to build it.
     * Otherwise the game launches at once without a choice.
     */
    public static void showOfficialLotteryLines(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        AppSiteConfigBean appConfig = AppPrefs.getInstance().getAppConfig();
        // All three null checks guard the getList() call below. When any one fails, the fetch
        // starts and openGfcGame runs right away with "". The first tap after a cold start
        // therefore skips the dialog, and a later tap can show it once the fetch has saved a
        // config.
        if (appConfig == null || appConfig.getData() == null || appConfig.getData().getDomain_m_guanfangcai() == null) {
            fetchSiteConfig();
            openGfcGame(activity, session, dataBean, "");
        } else {
            // Each list entry becomes one LineBean. An empty list produces an empty list that is
            // still passed to the dialog.
            List<String> lines = appConfig.getData().getDomain_m_guanfangcai().getList();
            List<LineBean> lineBeanArrayList = new ArrayList<>();
            for (int i = 0; i < lines.size(); i++) {
                LineBean lineBean = new LineBean();
                // The map is looked up twice with the same key. For example, with lines ["a", "b"]
                // and lineSpeeds holding only "a" → "35 ms", line a gets "35 ms" and line b gets
                // "-- ms".
                if (lineSpeeds.get(lines.get(i)) != null) {
                    lineBean.setSpeed(lineSpeeds.get(lines.get(i)));
                } else {
                    lineBean.setSpeed("-- ms");
                }
                lineBean.setLine(lines.get(i));
                // Display names are one-based: the first line in the config list is shown with
                // LatencyHelper.chineseNumeral(1), the second with chineseNumeral(2), and so on.
                // The order of the dialog follows the order of the config list.
                lineBean.setName("线路" + LatencyHelper.chineseNumeral(i + 1));
                lineBeanArrayList.add(lineBean);
            }
            // The dialog's callback value becomes the prefix for openGfcGame, so the login check
            // runs again after the line is picked. The title and the config's check path are
            // passed to the dialog as well.
            new LineSelectDialog(activity, new ValueCallback2<String>() {
                @Override
                public void onValue(String value) {
                    openGfcGame(activity, session, dataBean, value);
                }
            }, lineBeanArrayList, "官方彩", appConfig.getData().getDomain_m_guanfangcai().getCheck_path()).show();
        }
    }

    /**
     * Login-checked, and sends the fixed "h8" with param1 to getPmGameLink. Failures show nothing.
     */
    public static void launchH8Game(Activity activity, UserSession session, String param1) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getPmGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "h8", param1);
    }

    /**
     * Same procedure as showOfficialLotteryLines, but it reads the classic-lottery domain block,
     * launches through openJdcGame, and uses its own dialog title.
     */
    public static void showClassicLines(Activity activity, UserSession session, HomeGameTypeBean.GameTypeBean.DataBean dataBean) {
        AppSiteConfigBean appConfig = AppPrefs.getInstance().getAppConfig();
        if (appConfig == null || appConfig.getData() == null || appConfig.getData().getDomain_m_jingdiancai() == null) {
            // Same fallback as the official-lottery path: the fetch is started but not awaited,
            // and the classic game opens straight away with an empty prefix. The check also
            // covers a config with no data or no classic-lottery domain block, since any of those
            // being null would stop the line list from being built.
            fetchSiteConfig();
            openJdcGame(activity, session, dataBean, "");
        } else {
            List<String> lines = appConfig.getData().getDomain_m_jingdiancai().getList();
            List<LineBean> lineBeanArrayList = new ArrayList<>();
            // One LineBean per configured line, in config order. Speeds come from lineSpeeds or
            // the "-- ms" placeholder, and names are numbered from 1.
            for (int i = 0; i < lines.size(); i++) {
                LineBean lineBean = new LineBean();
                if (lineSpeeds.get(lines.get(i)) != null) {
                    lineBean.setSpeed(lineSpeeds.get(lines.get(i)));
                } else {
                    lineBean.setSpeed("-- ms");
                }
                lineBean.setLine(lines.get(i));
                lineBean.setName("线路" + LatencyHelper.chineseNumeral(i + 1));
                lineBeanArrayList.add(lineBean);
            }
            // The picked line becomes openJdcGame's prefix. The dialog also gets this block's
            // check path, not the official one.
            new LineSelectDialog(activity, new ValueCallback2<String>() {
                @Override
                public void onValue(String value) {
                    openJdcGame(activity, session, dataBean, value);
                }
            }, lineBeanArrayList, "经典彩", appConfig.getData().getDomain_m_jingdiancai().getCheck_path()).show();
        }
    }

    /**
     * No login check. Sends "kkw", an empty middle value and param1 to getKkwLiveGameLink.
     */
    public static void launchKkwGame(Activity activity, UserSession session, String param1) {
        ApiClient.getInstance().getKkwLiveGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "kkw", "", param1);
    }

    /**
     * No login check. Sends "ky" with both caller values to getGameLinkByCode, and failures are
     * silent.
     */
    public static void launchKyGame(Activity activity, UserSession session, String param1, String param2) {
        ApiClient.getInstance().getGameLinkByCode(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "ky", param1, param2);
    }

    /**
     * Uses the shared third-party endpoint with the fixed "LMG_LIVE" value, so only param1 comes
     * from the caller.
     */
    public static void launchLmgLiveGame(Activity activity, UserSession session, String param1) {
        ApiClient.getInstance().getThirdGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "lmg", "LMG_LIVE", param1);
    }

    /**
     * Login-checked and using CallbackObserver. Unlike the other getThirdGameLink callers in this
     * class, it shows the fixed error toast when the request fails.
     */
    public static void launchMgGame(Activity activity, UserSession session, String param1, String param2) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getThirdGameLink(new CallbackObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }), session, "mg", param1, param2);
    }

    /**
     * Same as launchAgLobby apart from the "og" code: no login check, an empty middle value and a
     * silent failure.
     */
    public static void launchOgGame(Activity activity, UserSession session, String param1) {
        ApiClient.getInstance().getThirdGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "og", "", param1);
    }

    /**
     * Uses getDemoGameLink with an empty last argument, while launchObsportGame and launchSabaGame
     * fill that slot with param2.
     */
    public static void launchObliveGame(Activity activity, UserSession session, String param1) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getDemoGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "oblive", param1, "");
    }

    /**
     * Login-checked, and passes "obsport" with both caller values. A failure shows the fixed error
     * toast.
     */
    public static void launchObsportGame(Activity activity, UserSession session, String param1, String param2) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getDemoGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "obsport", param1, param2);
    }

    /**
     * Makes no request and has no login check, but it reads user data and the access token from
     * the session. The session must therefore already hold them before this is called.
     */
    public static void openPtGameUrl(Activity activity, UserSession session, String gameCategory, String subGameType) {

        HashMap<String, String> params = new HashMap<>();
        // The string concatenation turns buildNumber into text, whatever its numeric type.
        params.put("siteId", ChannelConfig.buildNumber + "");
        params.put("oid", session.getUserData().getOid());
        // The "username" parameter carries the session's access token, not a user name.
        params.put("username", session.getAccessToken());
        params.put("tags", gameCategory);
        params.put("gameCode", subGameType);
        params.put("userType", session.getUserData().getUserType());
        params.put("channel", ShareConfig.newLabel);
        // The free-transfer flag is sent as "1" or "0" rather than true or false.
        params.put("freeTran", session.isFreeTransfer() ? "1" : "0");

        // This builds the launch URL locally and makes no request, so it needs no success-code
        // check. The result is ApiClient.baseUrl plus "member/ptGame?" plus the encoded
        // parameters. Because of that, baseUrl must end with "/" for the path to join
        // correctly.
        String queryString = ApiClient.baseUrl + "member/ptGame?" + buildQueryString(params);
        Logger.logObject(queryString);
        WebViewOpener.openUrl(activity, queryString);
    }

    /**
     * Login-checked, and sends "saba" with both caller values to getDemoGameLink. Handling matches
     * launchObsportGame.
     */
    public static void launchSabaGame(Activity activity, UserSession session, String param1, String param2) {
        if (!session.isLoggedIn()) {
            ToastUtil.showToast(activity, "请先登录");
            return;
        }
        ApiClient.getInstance().getDemoGameLink(new RequestObserver<>(new ResultCallback<ThireGameBean>() {
            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(activity, "进入游戏异常");
            }

            @Override
            public void onNext(ThireGameBean bean) {
                if (bean.getCode() == 100000) {
                    WebViewOpener.openUrl(activity, bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getMessage());
                }
            }
        }, activity), session, "saba", param1, param2);
    }

}
