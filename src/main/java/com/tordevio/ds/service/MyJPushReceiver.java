/*
 * Receives push SDK broadcasts, logs every extra, and acts only on custom messages. onReceive
 * formats the extras with formatExtras, then dispatches on the intent action. A custom message
 * body goes to handleMessageJson, which starts a network trace test when its type is 1. Every
 * other action is only logged.
 */
package com.tordevio.ds.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.session.Logger;
import app.util.EmptyUtils;
import app.util.NetDiagnoser;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {

    // A pushed message of type 1 starts a network diagnosis
    private void handleMessageJson(String str){
        // optInt coerces numbers and numeric strings, so {"type":1} and {"type":"1"} both start
        // the test. {"type":2} or a missing key does nothing, and malformed JSON is caught and
        // only printed.
        try {
            JSONObject object = new JSONObject(str);
            if (object.has("type")){
                int type = object.optInt("type");
                if (type == 1){
                    NetDiagnoser.getInstance().runMtrTest();
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every exception is swallowed here. For instance, an intent with no extras makes
        // formatExtras fail, so nothing is logged or dispatched.
        try {
            Bundle bundle = intent.getExtras();
            Logger.printLine(
                    "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.printLine("[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.printLine("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                handleMessageJson(bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.printLine("[MyReceiver] 接收到推送下来的通知");
                // getInt yields 0 when the id extra is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.printLine("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.printLine("[MyReceiver] 用户点击打开了通知");

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.printLine("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Read from the intent, defaulting to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.printLine("[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
            } else {
                Logger.printLine("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }



    // 打印所有的 intent extra 数据
    private static String formatExtras(Bundle bundle) {
        // Each extra becomes one line that starts with a newline, so an empty bundle gives an
        // empty string. The id and connection keys are read with typed getters, and the extra JSON
        // is split into one line per inner key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra string is skipped after a log line and adds nothing to the
                // result.
                if (EmptyUtils.isEmptyString(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.printLine("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Example: extra {"a":"x","b":2} adds "key:cn.jpush.android.EXTRA, value:
                        // [a - x]" and a matching line for b with value 2. If parsing fails, that
                        // key adds nothing.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.printLine("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }


}
