/*
 * Runs a two-step gesture setup on a LockPatternView. The first drawing that links at least
 * MIN_CELLS cells is copied into firstPattern and shown on the indicator. The next drawing is
 * compared with it as a list. Every outcome goes through showState, which sets the message text
 * and colour from the GestureState and then updates the views. A match saves the pattern text,
 * shows a toast, returns RESULT_OK and finishes. A mismatch keeps firstPattern, so the user
 * retries the confirmation until tv_reset drops it.
 */
package com.tordevio.ds.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flb.zj.yifa.R;
import com.tordevio.ds.base.BaseActivity;
import com.tordevio.ds.weiget.lockpattern.widget.LockPatternIndicator;
import com.tordevio.ds.weiget.lockpattern.widget.LockPatternView;

import app.session.AppPrefs;
import app.session.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the gesture lock: the pattern is drawn twice, and when both drawings match it is saved
 * through AppPrefs (GestureSureActivity checks against it).
 */
public class GesturePasswordCreateActivity extends BaseActivity {
    /**
     * Each state pairs a message string with a text colour. LESS_ERROR and CONFIRM_ERROR use a
     * different colour from the other three.
     */
    private enum GestureState {
        DEFAULT(R.string.gesture_create_default, R.color.grey_a5a5a5),
        CORRECT(R.string.gesture_create_correct, R.color.grey_a5a5a5),
        LESS_ERROR(R.string.gesture_create_less_error, R.color.red_f4333c),
        CONFIRM_ERROR(R.string.gesture_create_confirm_error, R.color.red_f4333c),
        CONFIRM_CORRECT(R.string.gesture_create_confirm_correct, R.color.grey_a5a5a5);

        /**
         * Both fields are set only in the constructor. showState reads them directly, because the
         * outer class can reach the private members of a nested enum.
         */
        private int messageRes;
        private int colorRes;

        GestureState(int messageRes, int colorRes) {
            this.messageRes = messageRes;
            this.colorRes = colorRes;
        }
    }

    /** Fewest cells a pattern may link. */
    private static final int MIN_CELLS = 4;

    @BindView(R.id.lockPatterIndicator)
    LockPatternIndicator lockPatternIndicator;
    @BindView(R.id.lockPatternView)
    LockPatternView lockPatternView;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_reset)
    TextView tv_reset;

    /** The first drawing; null until one of at least MIN_CELLS cells is drawn. */
    private List<LockPatternView.Cell> firstPattern;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_password_create;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // patternListener is a field initialised during construction, so it is already non-null
        // when initData attaches it.
        lockPatternView.setOnPatternListener(patternListener);
        showState(GestureState.DEFAULT, null);
    }

    /**
     * Drops the first drawing and starts again.
     */
    @OnClick(R.id.tv_reset)
    void resetLockPattern() {
        // With firstPattern null, the next completed drawing is treated as a first drawing again.
        firstPattern = null;
        // This clears the indicator that showState filled in the CORRECT state.
        lockPatternIndicator.setDefaultIndicator();
        showState(GestureState.DEFAULT, null);
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // This pairs with clearPatternDelayed in showState: starting a new drawing cancels any
            // clear still pending from the last error.
            lockPatternView.cancelPendingClear();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            if (firstPattern == null) {
                if (pattern.size() >= MIN_CELLS) {
                    // The list is copied, so firstPattern does not share the list object handed to
                    // the listener.
                    firstPattern = new ArrayList<>(pattern);
                    showState(GestureState.CORRECT, pattern);
                } else {
                    // For example, a 3-cell drawing lands here and firstPattern stays null, so the
                    // next drawing is again a first drawing.
                    showState(GestureState.LESS_ERROR, pattern);
                }
            } else if (firstPattern.equals(pattern)) {
                // List.equals compares cells pairwise in order, so the same cells drawn in a
                // different order count as a mismatch.
                showState(GestureState.CONFIRM_CORRECT, pattern);
            } else {
                // firstPattern is kept, so only the confirmation needs to be drawn again.
                showState(GestureState.CONFIRM_ERROR, pattern);
            }
        }
    };

    private void showState(GestureState state, List<LockPatternView.Cell> pattern) {
        tv_message.setText(state.messageRes);
        tv_message.setTextColor(getResources().getColor(state.colorRes));
        switch (state) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                // The indicator shows firstPattern, not the pattern argument, although both hold
                // the same cells at this point.
                lockPatternIndicator.setIndicator(firstPattern);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESS_ERROR:
            case CONFIRM_ERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // Error drawings stay visible in ERROR mode until this delayed clear runs.
                lockPatternView.clearPatternDelayed(600L);
                break;
            case CONFIRM_CORRECT:
                // saveGesturePassword stores the MD5 of this text, the same value that
                // GestureSureActivity makes from a drawn pattern.
                AppPrefs.getInstance().saveGesturePassword(pattern.toString());
                ToastUtil.showToast(this, getString(state.messageRes));
                // The result is set before finish so that the caller gets RESULT_OK. Leaving any
                // other way, for example with the back button, leaves the default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                break;
            // Every constant has its own case, so default is reached only if a constant is added
            // without a case.
            default:
                break;
        }
    }

}
