/*
 * Shows a grid of candidate lines and returns the one the user taps through a ValueCallback2,
 * while timing a request to each line. The constructor sizes the window, binds the lines to a
 * LineCheckAdapter and then calls measureSpeeds. Each successful response posts a Message to
 * handler, which writes the elapsed milliseconds into the LineBean and into
 * GameLauncher.lineSpeeds and then refreshes the grid.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.LineCheckAdapter;
import com.tordevio.ds.domain.LineBean;

import app.data.ApiClient;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.util.GameLauncher;
import app.webbridge.ValueCallback2;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * 线路选选择
 */
public class LineSelectDialog extends Dialog {

    private final LineCheckAdapter adapter;
    private List<LineBean> lines;
    private String suffix;


    /**
     * Created on the thread that builds the dialog, so adapter refreshes run on that thread
     * whichever thread delivers onNext. arg1 carries the line index and arg2 the elapsed
     * milliseconds; for example, arg2 = 235 stores "235ms" under that line's key.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int position = msg.arg1;
            int speed = msg.arg2;
            if (lines != null) {
                LineBean lb = lines.get(position);
                GameLauncher.lineSpeeds.put(lb.getLine(), speed + "ms");
                lb.setSpeed(speed + "ms");
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });
    ValueCallback2<String> callback;

    public LineSelectDialog(Activity activity, final ValueCallback2<String> callback, final List<LineBean> lines, String title, String suffix) {
        super(activity, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_line_sele);
        this.lines = lines;
        this.suffix = suffix;
        this.callback = callback;

        WindowManager windowManager = activity.getWindowManager();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        // The window takes 90% of the display in each direction. For example, 1080×1920 becomes
        // 972×1728, with the int cast truncating any fraction.
        lp.height = (int) (display.getHeight() * 0.9);
        lp.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
        RelativeLayout rlRootOutside = findViewById(R.id.rl_root_outside);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap on the outer root area closes the dialog as the close button does.
        rlRootOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        RecyclerView recyclerView = findViewById(R.id.rv_ips);
        adapter = new LineCheckAdapter(R.layout.item_check_jdc_gf_line, lines);
        // Three columns, so lines fill the grid row by row, three at a time.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);

        // Called after the adapter exists, because handler refreshes it as results come back.
        measureSpeeds(lines);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns the tapped line itself, without the suffix used for timing.
                LineSelectDialog.this.callback.onValue(lines.get(position).getLine());
                dismiss();
            }
        });
    }

    private void measureSpeeds(List<LineBean> lines) {
        // One start time serves the whole batch. Each speed is the time from this instant until
        // that line's response arrives.
        final long startTime = System.currentTimeMillis();
        for (int i = 0, len = lines.size(); i < len; i++) {
            final int index = i;
            ApiClient.getInstance().getTextByUrl(new CallbackObserver<>(new ResultCallback<ResponseBody>() {
                @Override
                public void onFailure(String error) {

                }

                @Override
                public void onNext(ResponseBody bean) {
                    long endTime = System.currentTimeMillis();
                    long speedTime = endTime - startTime;
                    Message message = new Message();
                    message.arg1 = index;
                    message.arg2 = (int) speedTime;
                    handler.sendMessage(message);
                }
            }), lines.get(i).getLine() + suffix);
        }
    }
}
