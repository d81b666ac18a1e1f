// Stand-in for the yzq zxing scanner library (com.yzq.zxinglibrary, github yuzhiqiang1993/zxing), not served by any registry: bean.ZxingConfig.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    public void setFullScreenScan(boolean fullScreenScan) {
    }
}
