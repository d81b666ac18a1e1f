/*
 * Reports whether ChannelConfig.buildCode is exactly 1018a or 1021a, or contains 1009 anywhere, as
 * 1009b would.
 */
package app.util;

import app.channel.ChannelConfig;

public class DeviceModelUtil {

    //校验是否为特定的构建编号
    public static boolean isTargetModel(){
       return ChannelConfig.buildCode.equals("1018a") || ChannelConfig.buildCode.equals("1021a") || ChannelConfig.buildCode.contains("1009");

    }
}
