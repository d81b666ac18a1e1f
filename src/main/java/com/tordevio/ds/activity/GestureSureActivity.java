/*
 * Asks the user to redraw a saved lock pattern and compares its MD5 hex digest with the value
 * stored in AppPrefs. A match closes the screen. When opened with "from" set to "mineFragment", a
 * match also clears the stored gesture. A mismatch flashes an error and clears the drawing after
 * 600 ms. The reset action and, outside the mineFragment case, the back key open a dialog whose
 * confirmation logs out and erases the gesture.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.weiget.lockpattern.widget.LockPatternView;

import app.dialog.WhiteTipDialog;
import app.session.AppPrefs;
import app.session.SessionNavigator;
import app.util.EmptyUtils;
import app.util.Md5Util;
import app.webbridge.ValueCallback2;

import java.util.List;

public class GestureSureActivity extends BaseActivity {
    /**
     * Pairs each verification outcome with its message string and text colour; showState applies
     * both and then the matching pattern display.
     */
    private enum GestureState {
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        ERROR(R.string.gesture_error, R.color.red_f4333c),
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5);

        private int messageRes;
        private int colorRes;

        GestureState(int messageRes, int colorRes) {
            this.messageRes = messageRes;
            this.colorRes = colorRes;
        }
    }

    @BindView(R.id.lockPatternView)
    LockPatternView lockPatternView;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_reset)
    TextView tv_reset;

    private String savedPattern;
    private String fromPage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_sure;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The activity closes at once when no gesture is saved, since there is nothing to compare
        // against.
        savedPattern = AppPrefs.getInstance().getGesturePassword();
        if (EmptyUtils.isEmptyString(savedPattern)) {
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        lockPatternView.setOnPatternListener(patternListener);
        fromPage = getIntent().getStringExtra("from");

    }

    @Override
    public void onBackPressed() {
        // Opened from mineFragment, back simply closes the screen. From anywhere else it shows the
        // forget-gesture dialog instead.
        if (fromPage != null && fromPage.equals("mineFragment")) {
            finish();
        } else {
            resetLockPattern();
        }
    }

    /**
     * log out and clear the local gesture after confirmation
     */
    @OnClick
    void resetLockPattern() {
        WhiteTipDialog whiteTipDialog = new WhiteTipDialog(this, "选择忘记手势后，你将重新登陆，同时之前设置的手势也会清空。\n " +
                "确认忘记密码吗？");
        // Confirming logs out, erases the saved gesture and closes the screen.
        whiteTipDialog.setListener(new ValueCallback2<String>() {
            @Override
            public void onValue(String value) {
                SessionNavigator.logout();
                AppPrefs.getInstance().clearGesturePassword();
                finish();
            }
        });
        whiteTipDialog.show();
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            if (pattern != null) {
                // The drawn cells' string form is hashed, so the stored value must have been
                // produced the same way for a match to succeed.
                String gesturePassword = Md5Util.md5Hex(pattern.toString());
                if (gesturePassword.equals(savedPattern)) {
                    showState(GestureState.CORRECT);
                } else {
                    showState(GestureState.ERROR);
                }
            }
        }

        @Override
        public void onPatternStart() {
            // Cancels the delayed clear left by a failed attempt, so it cannot wipe the pattern
            // the user is now drawing.
            lockPatternView.cancelPendingClear();
        }
    };

    private void exitAfterVerify() {
        // A successful check from mineFragment also removes the saved gesture before closing.
        if (fromPage != null && fromPage.equals("mineFragment")) {
            AppPrefs.getInstance().clearGesturePassword();
        }
        finish();
    }

    private void showState(GestureState state) {
        tv_message.setText(state.messageRes);
        tv_message.setTextColor(getResources().getColor(state.colorRes));
        switch (state) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The error pattern stays visible for 600 ms before it is cleared.
                lockPatternView.clearPatternDelayed(600L);
                break;
            case CORRECT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                exitAfterVerify();
                break;
            default:
                break;
        }
    }

}
