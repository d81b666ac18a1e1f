/*
 * Turns the saved base URL list from AppPrefs into LineBean rows, one per URL in order. Each row
 * is labelled 线路 plus LatencyHelper.chineseNumeral of its 1-based position and gets a placeholder
 * speed text.
 */
package app.util;

import com.tordevio.ds.domain.BaseUrlBean;
import com.tordevio.ds.domain.LineBean;

import java.util.ArrayList;

import app.session.AppPrefs;

public class LineListBuilder {
    public static ArrayList<LineBean> buildLineList(){
        ArrayList<LineBean> list = new ArrayList<>();
        BaseUrlBean baseUrlBean = AppPrefs.getInstance().getBaseUrlList();
        // No saved list yields an empty list rather than null.
        if(baseUrlBean==null){
            return list;
        }
        for (int i = 0; i < baseUrlBean.getBaseUrl().size(); i++) {
            LineBean lineBean = new LineBean();
            lineBean.setName("线路" + LatencyHelper.chineseNumeral(i + 1));
            lineBean.setLine(baseUrlBean.getBaseUrl().get(i));
            lineBean.setSpeed("获取中...");
            list.add(lineBean);
        }
        return  list;
    }
}
