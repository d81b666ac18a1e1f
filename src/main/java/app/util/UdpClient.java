/*
 * Asks two line hosts over UDP for an updated base-URL list. startUdpProbe moves the work to
 * ThreadPools.singlePool(). probeUdp binds a local port, sends the channel tag to both hosts, then
 * waits for one reply. It accepts the reply only from one of those two addresses, parses it as
 * BaseUrlBean JSON and saves it through AppPrefs. Nothing is returned, and failures are only
 * logged.
 */
package app.util;

import com.google.gson.Gson;
import com.tordevio.ds.domain.BaseUrlBean;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import app.channel.ChannelConfig;
import app.data.ApiClient;
import app.session.AppPrefs;
import app.session.Logger;
import app.session.ThreadPools;

public class UdpClient {
    private static final int PORT = 6000;        // UDP服务器端口号
    private static final int TIMEOUT = 10000;    // UDPClient超时时间 毫秒

    public static void startUdpProbe() {
        ThreadPools.singlePool().execute(new Runnable() {
            @Override
            public void run() {
                // Uses the first two entries of ApiClient.lineHosts, so that array needs at least
                // two elements; 3637 is the local port that replies arrive on.
                String host1 = ApiClient.lineHosts[0];
                String host2 = ApiClient.lineHosts[1];
                probeUdp(
                        host1,
                        host2,
                        PORT, 3637,
                        ChannelConfig.channelTag);
            }
        });
    }

    private static void probeUdp(String host, String host2, int portTo, int portFrom, String msgToSend) {

        DatagramSocket socket = null;
        DatagramPacket dataReceive = null;
        try {
            // 初始化套接字
            socket = new DatagramSocket(portFrom);
            // The timeout affects only receive, which throws SocketTimeoutException after 10
            // seconds without a datagram.
            socket.setSoTimeout(TIMEOUT);
            // 初始化接收数据包
            dataReceive = new DatagramPacket(new byte[1024 * 1024], 1024 * 1024);
        } catch (Exception e) {
            Logger.printLine("UDPClient监听" + portFrom + "失败!");
            e.printStackTrace();
            if (socket != null) {
                socket.close();
            }
        }
        Logger.printLine("UDPClient监听" + portFrom + "成功!");

        InetAddress address1 = null;
        InetAddress address2 = null;
        try {
            // 判空
            if (null == socket) {
                return;
            }
            // 构建发送包数据
            byte[] dataSend = msgToSend.getBytes("UTF-8");
            // If a name fails to resolve, the IOException skips the remaining sends and that
            // address stays null, so no reply can be accepted from it.
            address1 = InetAddress.getByName(host);
            DatagramPacket dataSendPacket = new DatagramPacket(
                    dataSend, dataSend.length, address1, portTo);
            socket.send(dataSendPacket);
            address2 = InetAddress.getByName(host2);
            dataSendPacket = new DatagramPacket(
                    dataSend, dataSend.length, address2, portTo);
            socket.send(dataSendPacket);
            Logger.printLine("UDPClient消息 " + msgToSend + " 已发送!");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        try {
            // 接收消息
            socket.receive(dataReceive);
            InetAddress sender = dataReceive.getAddress();
            // Only one datagram is read; a reply from any other address ends the probe without
            // waiting for another.
            if (sender == null || (!sender.equals(address1) && !sender.equals(address2))) {
                Logger.printLine("UDPClient忽略来自 "
                        + (sender != null ? sender.getHostAddress() : "")
                        + ":" + dataReceive.getPort() + " 的消息");
                return;
            }
            String result = new String(dataReceive.getData(), 0, dataReceive.getLength(), "UTF-8");
            // A malformed body makes Gson throw JsonSyntaxException, which the generic catch logs;
            // a null result from an empty body is not saved.
            BaseUrlBean baseUrlBean = new Gson().fromJson(result, BaseUrlBean.class);
            if (baseUrlBean != null) {
                AppPrefs.getInstance().saveBaseUrlList(baseUrlBean);
            }
            Logger.printLine("UDPClient收到来自 "
                    + dataReceive.getAddress().getHostAddress()
                    + ":" + dataReceive.getPort() + " 的消息");
            Logger.printLine("UDPClient收到来自 " + result);
        } catch (SocketTimeoutException ste) {
            Logger.printLine("UDPClient" + TIMEOUT / 1000 + "秒超时!");
        } catch (Exception ex) {
            Logger.printLine("UDPClient接收消息异常!");
            ex.printStackTrace();
        } finally {
            // receive shrinks the packet length to the datagram size, so the length is set back to
            // the full 1 MiB buffer.
            if (dataReceive != null) {
                // 重置包长度
                dataReceive.setLength(1024 * 1024);
            }
            // Closing in finally frees port 3637 after every receive outcome, including the early
            // return for an unknown sender.
            socket.close();
        }
    }
}
