/*
 * Keeps the user's login state in the "DS" SharedPreferences file shared with AppPrefs. Account,
 * password and access token are AES-encrypted with a key that is generated on first use and stored
 * in the same file under "SP000". The profile bean is serialized under "ds0004", and isLoggedIn
 * requires that key to exist and to deserialize to a non-null bean. Profile getters return "" or
 * false when logged out.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordevio.ds.base.DSApplication;
import com.tordevio.ds.domain.UserBean;

import app.util.AesCrypto;
import app.util.SerializeUtil;

/**
 * 用户会话
 */

public class UserSession {

    private static UserSession instance;

    private final SharedPreferences prefs;
    private String cipherKey;//加密key

    //构造方法
    public UserSession(Context context) {
        this.prefs = context.getSharedPreferences("DS", Context.MODE_PRIVATE);
        cipherKey = prefs.getString("SP000", null);


        // The key is generated only when none is stored, so later runs decrypt with the same key;
        // removing "SP000" would leave earlier values encrypted under a key that is gone.
        if (cipherKey == null) {//判断加密的key是否存在，如果不存在，就需要生成key。
            cipherKey = AesCrypto.generateKey();
            prefs.edit().putString("SP000", cipherKey).commit();
        }
    }


    //得到用户单例
    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession(DSApplication.getInstance());
        }
        return instance;
    }


    // 是否强制修改密码
    public final boolean isMustChangePassword() {
        if (this.isLoggedIn()) {
            // Only the string "1" means a change is required; any other value, or being logged
            // out, gives false.
            return "1".equals((this.getUserData().getMustChangePw()));
        }
        return false;
    }

    public final String getAccount() {
        // When no account was saved, the empty default string is what gets passed to decrypt.
        String act = prefs.getString("ds0002", "");
        return AesCrypto.decrypt(act, this.cipherKey);
    }

    //是否免费转账
    public final boolean isFreeTransfer() {
        // Free transfer applies only when the profile's freeTran equals 1.
        return this.isLoggedIn() && this.getUserData().getFreeTran() == 1;
    }

    public final String getPassword() {
        String pwd = prefs.getString("ds0003", "");
        return AesCrypto.decrypt(pwd, this.cipherKey);
    }

    //用户数据
    public final UserBean.DataBean getUserData() {
        // Deserializes on every call with no cache, so getters that call isLoggedIn and then
        // getUserData decode the profile twice.
        String userStr = prefs.getString("ds0004", null);
        UserBean.DataBean userBeanObj = (UserBean.DataBean) SerializeUtil.deserialize(userStr);
        return userBeanObj;
    }


    //获得渠道
    public final String getAgent2() {
        if (isLoggedIn()) {
            return this.getUserData().getAgent();
        } else {
            return "";
        }
    }

    public final String getOid2() {
        if (isLoggedIn()) {
            return this.getUserData().getOid();
        } else {

            return "";
        }
    }


    public final String getUserType2() {
        if (this.isLoggedIn()) {
            return this.getUserData().getUserType();
        } else {

            return "";
        }
    }

    public final String getUlevel2() {
        if (this.isLoggedIn()) {
            // The level is turned into a string by concatenation, so a level of 3 gives "3".
            return this.getUserData().getUlevel() + "";
        } else {

            return "";
        }
    }


    public final String getAccessToken() {
        String tok = prefs.getString("ds0001", "");
        return AesCrypto.decrypt(tok, this.cipherKey);

    }


    public final boolean isLoggedIn() {
        // Both checks are needed: a stored profile that fails to deserialize still counts as
        // logged out.
        return prefs.contains("ds0004") && this.getUserData() != null;
    }


    //注销且清除
    public final void logoutAndClear() {
        prepareWrite();
        // Removes only the profile; account, password and token stay stored, and the gesture
        // password is cleared through AppPrefs.
        prefs.edit().remove("ds0004").commit();
        AppPrefs.getInstance().clearGesturePassword();
    }

    //清除
    public final void clearUserSession() {
        prepareWrite();
        // Removes the password and profile in two commits, keeping the account name and token.
        prefs.edit().remove("ds0003").commit();
        prefs.edit().remove("ds0004").commit();

    }

    private void prepareWrite() {
    }

    //保存用户名
    public final void setAccount(String str) {
        // Encrypted with this instance's key, so the value can only be read back through
        // getAccount while "SP000" is unchanged.
        prefs.edit().putString("ds0002", AesCrypto.encrypt(str, this.cipherKey)).commit();
    }

    public final void setPassword(String str) {
        prefs.edit().putString("ds0003", AesCrypto.encrypt(str, this.cipherKey)).commit();
    }

    public final void saveUserData(UserBean.DataBean userdata) {
        prepareWrite();
        // Writing the profile is what makes isLoggedIn true.
        prefs.edit().putString("ds0004", SerializeUtil.serialize(userdata)).commit();

    }

    public final void setAccessToken(String str) {
        prefs.edit().putString("ds0001", AesCrypto.encrypt(str, this.cipherKey)).commit();
    }


}
