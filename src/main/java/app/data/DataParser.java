/*
 * Turns JSON response bodies into beans: home promotion images grouped by category, a
 * protection-status list, and a bet-record summary. Each parser gives null when
 * EmptyUtils.isEmptyString reports the body empty, copies the top-level "code" and "message", then
 * walks the keys of an object under "data" and builds one child bean per key. Keys are visited in
 * whatever order the JSONObject key iterator yields them. parsePromotion and parseBetRecordTop
 * return null on a JSONException and drop any partial bean, while parseProtectStatus catches every
 * Exception and returns the bean built so far.
 */
package app.data;

import com.tordevio.ds.domain.BetRecordTwoBean;
import com.tordevio.ds.domain.BetRecordTwoTopBean;
import com.tordevio.ds.domain.PromotionBean;
import com.tordevio.ds.domain.ProtectStatuListBean;

import app.util.EmptyUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据解析（主页数据及保护层数据）
 */

public class DataParser {

    /*** 解析主页数据 */
    public static PromotionBean parsePromotion(String body) {
        // Rejects empty input before any JSON work, so callers must handle a null result as well
        // as a bean with a non-success code.
        if (EmptyUtils.isEmptyString(body)) return null;//数据是空判断

        PromotionBean bean = null;
        try {
            bean = new PromotionBean();
            JSONObject root = new JSONObject(body);
            bean.setCode(root.optInt("code"));
            bean.setMessage(root.optString("message"));

            //解析data数据
            if (root.optJSONObject("data") != null) {
                // The image host is read once here and copied into every DateBean of every
                // category, so each image entry can build its full address on its own.
                JSONObject dataJson = root.optJSONObject("data");
                String imgHost = dataJson.optString("imgHost");
                //解析imgdata数据
                if (dataJson.has("imgdata")) {
                    JSONObject imgJson = dataJson.optJSONObject("imgdata");
                    // The list is attached to the bean before it is filled, so the bean holds the
                    // same list that the loop below adds to.
                    List<PromotionBean.DataProBean> proBeanList = new ArrayList<>();
                    bean.setDataProBeans(proBeanList);
                    Iterator<String> iterator = imgJson.keys();
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // optJSONArray gives null when the value is missing or not an array;
                            // that category is still added with its name, but setDateBeans is
                            // never called for it.
                            JSONArray keyArr = imgJson.optJSONArray(key);

                            PromotionBean.DataProBean proBean = new PromotionBean.DataProBean();
                            // The category bean is added before its children are parsed, so a
                            // category with no array still appears in the result.
                            proBeanList.add(proBean);

                            List<PromotionBean.DataProBean.DateBean> dateBeanList = new ArrayList<>();
                            proBean.setTypeName(key);
                            //判断这个数组是否为null
                            if (keyArr != null) {
                                for (int i = 0; i < keyArr.length(); i++) {
                                    JSONObject obj = keyArr.optJSONObject(i);

                                    PromotionBean.DataProBean.DateBean dateBean = new PromotionBean.DataProBean.DateBean();
                                    dateBean.setId(obj.optString("id"));
                                    dateBean.setImgHost(imgHost);
                                    dateBean.setPicurl(obj.optString("picurl"));
                                    dateBean.setSortby(obj.optString("sortby"));
                                    dateBean.setTitle(obj.optString("title"));
                                    dateBean.setTitle_sec(obj.optString("title_sec"));
                                    // The type is read from a field named after the category key,
                                    // not a fixed field: under category "banner" each entry's
                                    // "banner" value becomes its type, and a missing field gives
                                    // "".
                                    dateBean.setType(obj.optString(key));

                                    dateBeanList.add(dateBean);
                                }
                                proBean.setDateBeans(dateBeanList);
                            }
                        }
                    }
                }
            }


        } catch (JSONException e) {
            // Any JSON error discards the partly built bean, so callers see null rather than a
            // half-filled result.
            e.printStackTrace();
            return null;
        }

        return bean;
    }


    /***
     * 解析保护状态
     */
    public static ProtectStatuListBean parseProtectStatus(String body) {
        if (EmptyUtils.isEmptyString(body)) return null;
        ProtectStatuListBean bean = null;
        try {
            bean = new ProtectStatuListBean();
            // The list is created and attached before parsing, so a non-null bean always carries a
            // non-null list, even when "data" or "protect" is absent.
            ArrayList<ProtectStatuListBean.ProtectBean> beanList = new ArrayList<>();
            bean.setProtectBeans(beanList);
            JSONObject root = new JSONObject(body);
            bean.setCode(root.optInt("code"));
            bean.setMessage(root.optString("message"));
            // This uses has() rather than a null check, so a "data" value that is not an object
            // gives a null dataJson; the resulting exception falls into the catch below.
            if (root.has("data")) {
                JSONObject dataJson = root.optJSONObject("data");
                bean.setAgentRegister(dataJson.optString("agentRegister"));
                if (dataJson.has("protect")) {
                    JSONObject proJson = dataJson.optJSONObject("protect");
                    Iterator<String> iter = proJson.keys();
                    if (iter != null) {
                        while (iter.hasNext()) {
                            String key = iter.next();
                            // Each key under "protect" maps to an object holding notice, status,
                            // title and tags; the key itself is not stored in the bean.
                            JSONObject keyJSon = proJson.optJSONObject(key);
                            ProtectStatuListBean.ProtectBean proBean = new ProtectStatuListBean.ProtectBean();
                            proBean.setNotice(keyJSon.optString("notice"));
                            // optInt gives 0 when "status" is missing or not a number.
                            proBean.setStatus(keyJSon.optInt("status"));
                            proBean.setTitle(keyJSon.optString("title"));
                            proBean.setTags(keyJSon.optString("tags"));
                            bean.getProtectBeans().add(proBean);
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Unlike the other two parsers this does not return null on failure; the caller gets
            // the bean with whatever entries were added before the error.
            e.printStackTrace();
        }

        return bean;
    }

    /*** 解析投注记录1 */
    public static BetRecordTwoTopBean parseBetRecordTop(String body) {
        if (EmptyUtils.isEmptyString(body)) return null;
        BetRecordTwoTopBean bean = null;
        try {
            Gson gsonHelper = new Gson();
            bean = new BetRecordTwoTopBean();
            JSONObject root = new JSONObject(body);
            bean.setCode(root.optInt("code"));
            bean.setMessage(root.optString("message"));
            if (root.optJSONObject("data") != null) {
                JSONObject dataJson = root.optJSONObject("data");
                Iterator<String> iter1 = dataJson.keys();
                if (iter1 != null) {
                    while (iter1.hasNext()) {
                        String key = iter1.next();
                        // optString of an object value gives its JSON text, which Gson then maps
                        // onto BetRecordTwoBean field by field.
                        String keyJson = dataJson.optString(key);
                        BetRecordTwoBean twoBean = gsonHelper.fromJson(keyJson, BetRecordTwoBean.class);

                        // The "data" key becomes the record's type, because the key is the only
                        // place the category name appears.
                        twoBean.setType(key);
                        // Relies on BetRecordTwoTopBean supplying a ready list from
                        // getRecordTwoBeans, since no list is set here.
                        bean.getRecordTwoBeans().add(twoBean);
                    }
                }

            }

        } catch (JSONException e) {
            // Only JSONException is caught here; an error raised by Gson is a different exception
            // type and reaches the caller.
            e.printStackTrace();
            return null;
        }
        return bean;
    }
}
