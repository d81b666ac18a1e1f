/*
 * Runs a network diagnosis. It fetches a public IP description over HTTP and uploads HTTP error
 * logs. On the mtr pool it then traces hops to the API host with TTL-limited pings, measures each
 * hop with ten more pings, writes the report through LogUtils and signals the handler to upload
 * MTR logs. The single instance keeps ipInfo, which the HTTP callback overwrites and the report
 * reads; nothing orders the two, so a report built first shows the default text.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.data.ApiClient;
import app.oss.OssLogUploader;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.session.Logger;
import app.session.ThreadPools;
import app.session.UserSession;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class NetDiagnoser {
    /**
     * This default text is reported until the IP lookup in runMtrTest succeeds and replaces it
     * with the response body.
     */
    private String ipInfo = " 获取IP信息失败";

    public static NetDiagnoser getInstance() {
        return SingletonHolder.instance;
    }

    private NetDiagnoser() {

    }

    // 使用逐跳递增 TTL 的 ping 命令来模拟MTR
    private String traceRoute(String domain) {

        try {
            ArrayList<String> iplist = new ArrayList<>();
            String host = null;
            Runtime run = Runtime.getRuntime();
            Process proc;

            // Each TTL from 1 to 30 sends one numeric ping that expires at that hop, so the hop
            // that replies gives the address for that position.
            for (int i = 1; i < 31; i++) {

                String cmd = "ping -n -c 1 -t " + i + " " + domain;
                // It stays unknown when no line matches, and that hop is later skipped in the loss
                // measurement.
                String returnIp = "unknown";
                Logger.printLine(cmd);
                proc = run.exec(cmd);
                BufferedReader buf = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                String line;
                while ((line = buf.readLine()) != null) {
                    if (TextUtils.isEmpty(host) && line.toLowerCase().startsWith("ping")) {
                        Matcher matcher = Pattern.compile(".*\\((\\d+\\.\\d+\\.\\d+\\.\\d+).*")
                                .matcher(line);
                        if (matcher.find()) {
                            host = matcher.group(1);
                        }
                    } else if (line.toLowerCase().startsWith("from")) {
                        Matcher matcher =
                                Pattern.compile("[fF]rom (.*\\(.*\\)|.*): .*").matcher(line);
                        if (matcher.find()) {
                            returnIp = matcher.group(1);
                            break;
                        }
                    } else if (line.contains(" bytes from ")) {
                        Matcher matcher =
                                Pattern.compile("\\d+ bytes from (\\d+\\.\\d+.\\d+.\\d+):.*").matcher(line);
                        if (matcher.find()) {
                            returnIp = matcher.group(1);
                            break;
                        }
                    }
                }
                Logger.printLine("ping 的返回数据 " + returnIp);
                iplist.add(returnIp);
                buf.close();
                if (proc != null) {
                    // exitValue throws while the process is still running, and only then is the
                    // process destroyed.
                    try {
                        proc.exitValue();
                    } catch (IllegalThreadStateException e) {
                        proc.destroy();
                    }
                }
                if (!TextUtils.isEmpty(host) && iplist.size() > 0 && host.equals(iplist.get(iplist.size() - 1))) {
                    break;
                }

            }
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("域名:" + domain + "\n");
            stringBuffer.append("IP地址:" + host + "\n");
            stringBuffer.append("格式:      IP     丢包率     最低延迟    平均延迟    最高延迟\n");
            for (int i = 0; i < iplist.size(); i++) {
                // Hop rows are numbered from 0 even though the first TTL was 1.
                String s = i + ",unknown";

                if (!"unknown".equals(iplist.get(i))) {

                    // Each responding hop gets ten pings; "faild" stays in any field that the
                    // summary lines below don't supply.
                    Process process = run.exec("ping -c 10 " + iplist.get(i));

                    BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));

                    String pac = "faild";
                    String min = "faild";
                    String avg = "faild";
                    String max = "faild";

                    String line;
                    while ((line = br.readLine()) != null) {

                        if (line.contains("packet loss")) {
                            // E.g. "10 packets transmitted, 9 received, 10% packet loss, time
                            // 9012ms" gives 10.
                            Matcher matcher = Pattern.compile(".*, (\\d+)\\% packet loss,.*").matcher(line);
                            if (matcher.find()) {
                                pac = matcher.group(1);
                            }
                        }
                        if (line.contains("min/avg/max/")) {
                            // E.g. "rtt min/avg/max/mdev = 1.1/2.2/3.3/0.4 ms" gives min 1.1, avg
                            // 2.2 and max 3.3; mdev is dropped.
                            Matcher matcher = Pattern.compile(".*min/avg/max/mdev = (.*)/(.*)/(.*)/(.*) .*").matcher(line);
                            if (matcher.find()) {
                                min = matcher.group(1);
                                avg = matcher.group(2);
                                max = matcher.group(3);
                            }
                        }

                    }

                    s = i + " ,  " + iplist.get(i) + "   " + pac + "%   " + min + "   " + avg + "   " + max + " ";
                    process.destroy();
                }

                stringBuffer.append(s + "\n");
            }
            stringBuffer.append("用户IP信息:" + ipInfo + "\n");

            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure replaces the whole report with the exception message.
            return e.getMessage();
        }

    }

    public void runMtrTest() {
        //开始测试IP地址http请求

        ApiClient.getInstance().downloadFile(new CallbackObserver<>(new ResultCallback<ResponseBody>() {
            @Override
            public void onNext(ResponseBody result) {
                if (result != null) {
                    try {
                        // The body is read as a string; an IOException leaves the previous text in
                        // place.
                        ipInfo = result.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

        }), ApiClient.server("http://ip.taobao.com/service/getIpInfo.php?ip=myip"));

        OssLogUploader.getInstance().uploadHttpErrLogs(UserSession.getInstance().getAccessToken());

        ThreadPools.namedPool("mtr").execute(new Runnable() {
            @Override
            public void run() {
                // The class lock makes concurrent runs on this pool wait for each other, so their
                // pings and log writes don't interleave.
                synchronized (NetDiagnoser.class) {

                    URL url = null;
                    try {
                        // Only the host part of ApiClient.baseUrl is traced; the scheme, port and
                        // path are dropped.
                        url = new URL(ApiClient.baseUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    String domain = url.getHost();
                    Logger.printLine(" ------  开始MTR " + domain);
                    String trace = traceRoute(domain);
                    Logger.printLine(" ------  MTR结果 " + trace);
                    LogUtils.writeLog(trace, 0);

                    // arg1 = 1 is the only value handleMessage acts on, and it is sent after
                    // writeLog returns, so the upload follows the written trace.
                    Message message = new Message();
                    message.arg1 = 1;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * The holder class creates the instance lazily on the first getInstance call, and JVM class
     * initialization keeps it to a single creation.
     */
    private static class SingletonHolder {
        private static final NetDiagnoser instance = new NetDiagnoser();
    }

    /**
     * The Handler is created with the instance, so it binds to the looper of the thread that first
     * calls getInstance, and the MTR upload runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.arg1 == 1) {
                OssLogUploader.getInstance().uploadMtrLogs(UserSession.getInstance().getAccessToken());
            }
        }
    };


}
