// Stand-in for the yzq zxing scanner library (com.yzq.zxinglibrary, github yuzhiqiang1993/zxing), not served by any registry: common.Constant.
package com.yzq.zxinglibrary.common;

public class Constant {
    /** Result extra holding the scanned text. */
    public static final String CODED_CONTENT = "codedContent";
}
