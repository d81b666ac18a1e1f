/*
 * Keeps app settings in the private "DS" SharedPreferences file, the same file UserSession opens,
 * behind a lazily created singleton. Bean settings (line, base-URL list, site config,
 * customer-service config, protection state) are stored as strings made by SerializeUtil under
 * fixed keys and read back by casting the deserialized object. The gesture password is stored only
 * as an MD5 hex digest, and two remember flags default to true. Every write uses commit(), so it
 * finishes on disk before the method returns.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordevio.ds.base.DSApplication;
import com.tordevio.ds.domain.AppSiteConfigBean;
import com.tordevio.ds.domain.BaseUrlBean;
import com.tordevio.ds.domain.KefuBean;
import com.tordevio.ds.domain.LineBean;
import com.tordevio.ds.domain.ProtectStatuListBean;

import app.util.Md5Util;
import app.util.SerializeUtil;

/**
 * 应用偏好设置(缓存)(轻量级的存储)
 */

public class AppPrefs {
    //单例对象
    private static AppPrefs instance;

    /**
     * Shared with UserSession through the same file name, so keys written by putString2 share one
     * namespace with both classes' fixed keys.
     */
    private final SharedPreferences prefs;

    //构造方法
    private AppPrefs() {
        // Uses the application context, so the preferences outlive any single screen.
        this.prefs = DSApplication.getInstance().getSharedPreferences("DS", Context.MODE_PRIVATE);
        // The constructor publishes itself; getInstance depends on this, since it calls new
        // without assigning the result.
        instance = this;
    }


    //得到应用偏好单例对象
    public static AppPrefs getInstance() {
        if (instance == null) {
            new AppPrefs();
        }
        return instance;
    }

    //清除手势密码
    public void clearGesturePassword() {
        prefs.edit().remove("gesture_password").commit();
    }


    public LineBean getLine() {
        String lineStr = prefs.getString("line_url", null);
        // When no line was ever saved, the deserializer receives null; the cast assumes the stored
        // string came from saveLine.
        LineBean accLine = (LineBean) SerializeUtil.deserialize(lineStr);
        return accLine;
    }

    //线路基础列表
    public BaseUrlBean getBaseUrlList() {
        String baseUrlStr = prefs.getString("line_base_list", null);
        BaseUrlBean baseUrlBean = (BaseUrlBean) SerializeUtil.deserialize(baseUrlStr);
        return baseUrlBean;
    }

    /**
     * 加载app保存配置
     */
    public AppSiteConfigBean getAppConfig() {
        String configStr = prefs.getString("config", null);
        AppSiteConfigBean appConfig = (AppSiteConfigBean) SerializeUtil.deserialize(configStr);
        return appConfig;

    }




    //客服配置
    public KefuBean getKefuConfig() {
        String configStr = prefs.getString("configKefu", null);
        KefuBean kefuBean = (KefuBean) SerializeUtil.deserialize(configStr);
        return kefuBean;
    }


    //手势密码
    public String getGesturePassword() {
        // Returns the stored MD5 hex digest, never the plain gesture; a candidate must be hashed
        // with Md5Util.md5Hex before comparing.
        return prefs.getString("gesture_password", null);
    }


    //保护层
    public ProtectStatuListBean getIndexProtect() {
        String indexStr = prefs.getString("indexProtect", null);
        ProtectStatuListBean bean = (ProtectStatuListBean) SerializeUtil.deserialize(indexStr);
        return bean;
    }


    //是否记住用户名
    public boolean isRememberAccount() {
        // Defaults to true, so a fresh install remembers the account until
        // setRememberAccount(false) is called.
        return prefs.getBoolean("isRememberAcc", true);
    }

    //是否记住密码
    public boolean isRememberPassword() {
        // Also defaults to true when the flag has never been written.
        return prefs.getBoolean("isRememberPassword", true);
    }

    //通过key取出String值
    public String getString(String key) {

        return prefs.getString(key, null);
    }


    //保存String值
    public void putString2(String key,String value) {
        // Writes under any key the caller names, so a key such as "config" here would overwrite
        // the serialized app config.
        prefs.edit().putString(key,value).commit();
    }

    //保存线路
    public void saveLine(LineBean lineBean) {
        prefs.edit().putString("line_url", SerializeUtil.serialize(lineBean)).commit();
    }

    //线路列表保存
    public void saveBaseUrlList(BaseUrlBean baseUrlBean) {
        prefs.edit().putString("line_base_list", SerializeUtil.serialize(baseUrlBean)).commit();

    }


    //保存app配置
    public void saveAppConfig(AppSiteConfigBean appConfig) {
        prefs.edit().putString("config", SerializeUtil.serialize(appConfig)).commit();
    }


    //保存app客服
    public void saveKefuConfig(KefuBean configKefu) {
        prefs.edit().putString("configKefu", SerializeUtil.serialize(configKefu)).commit();
    }

    //保存手势码
    public void saveGesturePassword(String value) {
        // Only the digest is kept: saving "1235" stores md5Hex("1235"), and clearGesturePassword
        // removes that same key.
        prefs.edit().putString("gesture_password", Md5Util.md5Hex(value)).commit();
    }


    //保存保护层
    public void saveIndexProtect(ProtectStatuListBean protectStatuListBean) {
        // UserSession.logoutAndClear clears the gesture key but not this protection entry.
        prefs.edit().putString("indexProtect", SerializeUtil.serialize(protectStatuListBean)).commit();

    }



    //是否记住用户名
    public void setRememberAccount(boolean status) {
        prefs.edit().putBoolean("isRememberAcc", status).commit();
    }

    //记住密码
    public void setRememberPassword(boolean status) {
        prefs.edit().putBoolean("isRememberPassword", status).commit();
    }

}
