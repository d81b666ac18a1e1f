// Stand-in for the yzq zxing scanner library (com.yzq.zxinglibrary, github yuzhiqiang1993/zxing), not served by any registry: android.CaptureActivity.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yzq.zxinglibrary.common.Constant;

/**
 * The scanner screen without a camera: the code's text is typed in, and OK returns it as the
 * scanned content (RESULT_OK, extra Constant.CODED_CONTENT). Back cancels.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView hint = new TextView(this);
        hint.setText("扫一扫：请输入二维码内容");
        final EditText content = new EditText(this);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(Constant.CODED_CONTENT, content.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(hint);
        root.addView(content);
        root.addView(ok);
        setContentView(root);
    }
}
