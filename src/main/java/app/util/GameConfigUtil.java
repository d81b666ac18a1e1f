/*
 * Answers per-game questions by game type. The first four methods scan the static
 * MainActivity.configGames list and return the first entry whose type equals the argument,
 * otherwise a fixed default. The two availability checks instead read comma-separated string
 * resources. MainActivity.configGames has to be filled before the scans can match anything.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.MainActivity;
import com.tordevio.ds.domain.ConfigGame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameConfigUtil {
    public static String getGameBalanceName(String type) {
        for (ConfigGame configGame : MainActivity.configGames){
            if (configGame.getGameType().equals(type)){
                return configGame.getGameBalanceName();
            }
        }
        // No matching type yields an empty string, not null.
        return "";
    }

    public static String getGameBalanceType(String type){
        for (ConfigGame configGame : MainActivity.configGames){
            if (configGame.getGameType().equals(type)){
                return configGame.getGameBalanceType();
            }
        }
        return "";
    }

    /**
     * A config entry wins over the built-in icons; only when no entry matches does the switch
     * below pick a bundled icon-font glyph.
     */
    public static String getGameIconText(Context context, String type){
        for (ConfigGame configGame : MainActivity.configGames){
            if (configGame.getGameType().equals(type)){
                return configGame.getGameIconFont();
            }
        }
        switch (type){
            case "jdc":
                return context.getResources().getString(R.string.iconfont_jdc);
            case "jdc_pc":
                return context.getResources().getString(R.string.iconfont_jdc_pc);
            case "gfc":
                return context.getResources().getString(R.string.iconfont_gf);
            case "my_favorite":
                return context.getResources().getString(R.string.ift_heart);
        }
        // Any type not listed above, including an unknown one, gets the same glyph as "jdc".
        return context.getResources().getString(R.string.iconfont_jdc);
    }

    public static boolean isGameTry(String type){
        for (ConfigGame configGame : MainActivity.configGames){
            if (configGame.getGameType().equals(type)){
                return configGame.isTry();
            }
        }
        // A type with no config entry counts as a trial game by default.
        return true;
    }

    /**
     * Returns false when type appears in either the unavailable_game or the all_unavailable_game
     * resource; with unavailable_game set to "a,b", type "b" gives false and "c" gives true.
     */
    public static boolean isGameAvailable(Activity activity, String type){
        boolean result = true;
        String unavailableGameStr = activity.getResources().getString(R.string.unavailable_game);
        String allUnavailableGameStr = activity.getResources().getString(R.string.all_unavailable_game);
        List<String> unavailableGameList = new ArrayList<>();
        List<String> allUnavailableGameList = new ArrayList<>();
        if (!EmptyUtils.isEmptyString(unavailableGameStr)){
            // split(",") does not trim, so an entry written as "a, b" yields " b", which will not
            // match "b".
            unavailableGameList = Arrays.asList(unavailableGameStr.split(","));
        }
        if (!EmptyUtils.isEmptyString(allUnavailableGameStr)){
            allUnavailableGameList = Arrays.asList(allUnavailableGameStr.split(","));
        }
        if (unavailableGameList.contains(type) || allUnavailableGameList.contains(type)){
            result = false;
        }
        return result;
    }

    /**
     * Same rule as isGameAvailable, applied to the unavailable_balance and all_unavailable_balance
     * resources.
     */
    public static boolean isBalanceAvailable(Activity activity, String type){
        boolean result = true;
        String unavailableBalanceStr = activity.getResources().getString(R.string.unavailable_balance);
        String allUnavailableBalanceStr = activity.getResources().getString(R.string.all_unavailable_balance);
        List<String> unavailableBalanceList = new ArrayList<>();
        List<String> allUnavailableBalanceList = new ArrayList<>();
        if (!EmptyUtils.isEmptyString(unavailableBalanceStr)){
            unavailableBalanceList = Arrays.asList(unavailableBalanceStr.split(","));
        }
        if (!EmptyUtils.isEmptyString(allUnavailableBalanceStr)){
            allUnavailableBalanceList = Arrays.asList(allUnavailableBalanceStr.split(","));
        }
        if (unavailableBalanceList.contains(type) || allUnavailableBalanceList.contains(type)){
            result = false;
        }
        return result;
    }
}
