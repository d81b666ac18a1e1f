/*
 * Shows a dismissible grid of game entries read from a bundled JSON asset and, when the user picks
 * one, checks the server's maintenance tags before launching it. The constructor parses the asset
 * into AllPlayBean items and filters them. It hands the kept items to a three-column adapter that
 * reports the tapped item back through onValue. onValue copies the entry into a DataBean, starts
 * checkProtectAndEnter and dismisses the dialog at once. The network check and the launch
 * therefore finish after the dialog is gone, and they use the stored Activity. enterGame then
 * routes on the game type string to one GameLauncher call.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.AllPlayAdapter;
import com.tordevio.ds.domain.AllPlayBean;
import com.tordevio.ds.domain.HomeGameTypeBean;
import com.tordevio.ds.domain.ProtectStatuListBean;

import app.webbridge.ValueCallback2;
import app.request.ResultCallback;
import app.request.CallbackObserver;
import app.data.ApiClient;
import app.data.DataParser;
import app.session.AppPrefs;
import app.session.ToastUtil;
import app.session.UserSession;
import app.util.EmptyUtils;
import app.util.GameConfigUtil;
import app.util.GameLauncher;
import app.util.AssetReader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class AllPlayDialog extends Dialog implements ValueCallback2<AllPlayBean> {

    /**
     * Held for toasts and for the GameLauncher calls. These still run after the dialog is
     * dismissed, because the status request returns only after onValue has already closed it.
     */
    private Activity activity;
    private UserSession userSession;
    public AllPlayDialog(Activity context){
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_all_play);
        activity = context;
        userSession = UserSession.getInstance();

        WindowManager m = context.getWindowManager();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the width to 90% of the display width, truncated to int. For example, a 1080 px
        // wide screen gives a 972 px dialog. The height is left as the window's attributes already
        // had it.
        lp.width = (int)(m.getDefaultDisplay().getWidth() * 0.9); // 设置宽度
        window.setAttributes(lp);


        // The anonymous TypeToken subclass carries the List<AllPlayBean> element type, which a
        // plain class literal would lose to erasure.
        List<AllPlayBean> allPlays = new Gson().fromJson(new AssetReader().readAssetText(context,"dialog_show_all_play"), new TypeToken<List<AllPlayBean>>() {}.getType());
        List<AllPlayBean> allPlaysCopy = new ArrayList<>();

        //判断游戏是否可玩
        for (AllPlayBean bean : allPlays){
            // An entry with a null or empty game type is always kept. One with a type is kept only
            // when GameConfigUtil reports it available. The asset's order is preserved either way.
            if (!EmptyUtils.isEmptyString(bean.getGameType())){
                if (GameConfigUtil.isGameAvailable(activity,bean.getGameType())){
                    allPlaysCopy.add(bean);
                }
            }else {
                allPlaysCopy.add(bean);
            }
        }


        ImageView iv = findViewById(R.id.iv_xxxx);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RecyclerView rcv = findViewById(R.id.rcv_all_play);
        rcv.setLayoutManager(new GridLayoutManager(context,3));
        // Passing this as the ValueCallback2 is what routes a tapped cell to onValue.
        AllPlayAdapter mAdapter = new AllPlayAdapter(context, allPlaysCopy,this);
        rcv.setAdapter(mAdapter);
    }

    @Override
    public void onValue(AllPlayBean allPlayBean) {
        // Only id, game type, name and protect tag are copied, and these are the only fields the
        // protect check and enterGame read from the bean.
        HomeGameTypeBean.GameTypeBean.DataBean game = new HomeGameTypeBean.GameTypeBean.DataBean();
        game.setId(allPlayBean.getId());
        game.setGameType(allPlayBean.getGameType());
        game.setName(allPlayBean.getName());
        game.setProType(allPlayBean.getProType());
        // Dismisses right after starting the request. The toast or launch that follows comes from
        // the request callback, not from this dialog's lifetime.
        checkProtectAndEnter("index", game);
        dismiss();
    }

    /**
     * Returns with no request when the game is null, or when the user is not logged in ("please
     * log in first" toast). Otherwise it asks the server for the protect status list under the
     * given tag and decides from the reply whether to launch.
     */
    private void checkProtectAndEnter(String tag, HomeGameTypeBean.GameTypeBean.DataBean game){
        if(game == null) {
            return;
        }
        if (!userSession.isLoggedIn()){
            ToastUtil.showToast(activity,"请先登录");
            return;
        }
        ApiClient.getInstance().getTagContent(new CallbackObserver<>(new ResultCallback<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    ProtectStatuListBean result = DataParser.parseProtectStatus(responseBody.string());
                    // Code 100000 is treated as success. The list is cached in AppPrefs and
                    // scanned for an entry whose tags equal the game's protect type. A match with
                    // status 2 shows that entry's notice and stops. Any other code, an empty list,
                    // a non-matching list, or a request failure all fall through to enterGame.
                    // Only an explicit status-2 match blocks the launch.
                    if (result.getCode() == 100000){
                        AppPrefs.getInstance().saveIndexProtect(result);
                        for (ProtectStatuListBean.ProtectBean bean : result.getProtectBeans()){
                            // A null protect type makes this call throw. The catch below then
                            // prints the trace, and the game is not launched.
                            if (game.getProType().equals(bean.getTags())){
                                if (2 == bean.getStatus()){
                                    ToastUtil.showToast(activity,bean.getNotice());
                                    return;
                                }
                            }
                        }
                        enterGame(game);
                    }else {
                        enterGame(game);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorCodeString) {
                enterGame(game);
            }
        }), tag);
    }

    /**
     * 进入游戏
     */
    public void enterGame(HomeGameTypeBean.GameTypeBean.DataBean game) {
        // Repeats the null and login guards from checkProtectAndEnter, so a direct call to this
        // public method is also guarded.
        if(game == null) {
            return;
        }

        if (!userSession.isLoggedIn()){
            ToastUtil.showToast(activity,"请先登录");
            return;
        }

        if (game.getGameType() == null) {
            return;
        }

        // Each game type maps to exactly one launcher. Some launchers receive only the protect
        // type, the two keyed on id also receive game.getId(), and list-style launchers receive
        // the whole bean.
        switch (game.getGameType()) {

            case "bbin_sport":
                GameLauncher.launchGameByTag(activity, userSession, game.getProType());
                break;

            case "bbin_game":
                GameLauncher.openPlayGameList3(activity, userSession, game);
                break;

            case "bbin_live":
                GameLauncher.launchGameByCode(activity, userSession, game.getProType());
                break;

            case "ag_game":
                GameLauncher.openPlayGameList2(activity, userSession, game);
                break;

            case "ag_live":
                GameLauncher.launchAgLobby(activity, userSession, game.getProType());
                break;

            case "ag_sport":
                GameLauncher.launchAgTasspta(activity, userSession, game.getProType());
                break;

            case "pt_game":
                GameLauncher.openPlayGameList6(activity, userSession, game);
                break;

            case "jdc":
                GameLauncher.showClassicLines(activity, userSession, game);
                break;

            case "gfc":
                GameLauncher.showOfficialLotteryLines(activity, userSession, game);
                break;

            case "mg_game":
                GameLauncher.openPlayGameList4(activity, userSession, game);
                break;

            case "wm_game":
                GameLauncher.openPlayGameList10(activity, userSession, game);
                break;

            case "cq9_game":
                GameLauncher.openPlayGameList9(activity, userSession, game);
                break;

            case "sun_game":
                GameLauncher.openPlayGameList8(activity, userSession, game);
                break;

            case "ob_live":
                GameLauncher.launchObliveGame(activity, userSession, game.getProType());
                break;

            case "ob_sport":
                GameLauncher.launchObsportGame(activity, userSession, game.getProType(), game.getId());
                break;

            case "og_live":
                GameLauncher.launchOgGame(activity, userSession, game.getProType());
                break;

            case "saba_sport":
                GameLauncher.launchSabaGame(activity, userSession, game.getProType(), game.getId());
                break;

            case "h8_sport":
                GameLauncher.launchH8Game(activity, userSession, game.getProType());
                break;

            case "sun_live":
                GameLauncher.launchSunbetLobby(activity, userSession, game.getProType());
                break;

            case "kkw_live":
                GameLauncher.launchKkwGame(activity, userSession, game.getProType());
                break;
            case "th":
                // The four card-game cases ignore the incoming bean. Each builds a fresh one with
                // a fixed protect type, game type and display name, and calls a launcher that
                // takes no UserSession.
                HomeGameTypeBean.GameTypeBean.DataBean gameTyBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                gameTyBean.setProType("th_game");
                gameTyBean.setGameType("th");
                gameTyBean.setName("天游棋牌");
                GameLauncher.openQpGameList1(activity, gameTyBean);
                break;
            case "yg":
                HomeGameTypeBean.GameTypeBean.DataBean gameYgBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                gameYgBean.setProType("yg_game");
                gameYgBean.setGameType("yg");
                gameYgBean.setName("易游棋牌");
                GameLauncher.openQpGameList4(activity, gameYgBean);
                break;

            case "vg":
                HomeGameTypeBean.GameTypeBean.DataBean gameVgBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                gameVgBean.setProType("vg_game");
                gameVgBean.setGameType("vg");
                gameVgBean.setName("VG棋牌");
                GameLauncher.openQpGameList3(activity, gameVgBean);
                break;
            case "ky":
                HomeGameTypeBean.GameTypeBean.DataBean gameKYBean = new HomeGameTypeBean.GameTypeBean.DataBean();
                gameKYBean.setProType("ky_game");
                gameKYBean.setGameType("ky");
                gameKYBean.setName("KY棋牌");
                GameLauncher.openQpGameList2(activity, gameKYBean);
                break;
            case "lmg_live":
                GameLauncher.launchLmgLiveGame(activity, userSession, game.getProType());
                break;

            // An unrecognised game type ends silently, with no toast and no launch.
            default:
                return;
        }
    }
}
