package app.session;

import d.f.a.f_2;

/**
 * 打印log
 */

public class Logger {
    public static void logObject(Object obj) {
        f_2.b(obj);

    }

    public static void logString(String str) {
        f_2.c(str);
    }

    public static void printLine(String str) {
        System.out.println(str);
    }
}
