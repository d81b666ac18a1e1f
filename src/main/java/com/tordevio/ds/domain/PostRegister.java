/*
 * Holds a flat set of twenty-six public String fields with no methods, so callers read and write
 * them directly. loginChannel and channel start from the ShareConfig values current at
 * construction, and all other fields start null.
 */
package com.tordevio.ds.domain;

import app.channel.ShareConfig;

public class PostRegister {
    public String username;//用户名
    public String password;//密码
    public String wechat;//微信号
    public String email;//邮箱
    public String varcode;//验证码
    public String varcodeId;//验证码id
    public String siteType;
    public String siteId;//平台id
    public String loginChannel = ShareConfig.deviceInfo;
    public String channel = ShareConfig.newLabel;
    public String qq;//qq
    public String sign;//签名验证
    public String sessionId;
    public String ticket;
    public String randstr;
    public String region;
    public String token;
    public String scene;
    public String agree;
    public String agid;//代理id
    public String sp;
    public String version;
    public String mobile;
    public String realname;//真实姓名
    public String userType;
    public String intr;//推荐人
}
