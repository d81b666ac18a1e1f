/*
 * Static logging helpers: objects go to the orhanobut Logger at debug level, strings at error
 * level, and printLine writes to standard output.
 */
package app.session;

/**
 * 打印log
 */

public class Logger {
    public static void logObject(Object obj) {
        com.orhanobut.logger.Logger.d(obj);

    }

    public static void logString(String str) {
        com.orhanobut.logger.Logger.e(str);
    }

    public static void printLine(String str) {
        System.out.println(str);
    }
}
