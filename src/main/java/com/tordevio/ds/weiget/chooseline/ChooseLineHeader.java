/*
 * Header panel for a pull-to-choose-line scroll view: it plays staged animations while lines are
 * fetched or switched, then reveals a two-column line list or an error view with retry and protect
 * buttons. XScrollView calls its HeadStateListener methods as its drag state changes, and
 * startSwitching and showSuccessAnim call back into that scroll view when their animations end.
 * Results arrive through setResult, which stores the code and, after 700 ms, runs hideRunnable to
 * reveal the list or the error view. User actions and the end of the loading step are reported to
 * a single ChooseLineListener.
 */
package com.tordevio.ds.weiget.chooseline;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flb.zj.yifa.R;
import com.tordevio.ds.adapter.LineCheck2Adapter;
import com.tordevio.ds.domain.LineBean;

import app.util.LineListBuilder;

import java.util.ArrayList;
import java.util.List;

public class ChooseLineHeader extends LinearLayout implements HeadStateListener {
    TextView msgText;
    /**
     * setResult and hideRunnable treat only this exact string as success; any other result,
     * FAILURE_CODE included, is shown as a failure.
     */
    public static String SUCCESS_CODE = "ok";
    public static String FAILURE_CODE = "error";

    private View headerText;
    private ImageView bgImage;
    public View lineView;
    private View fireView;
    private View successView;
    private View successText;
    private TextView descText;
    RelativeLayout rocketLayout;

    private ChooseLineListener listener;


    private View contentLayout;
    private View errorView;
    private View retryBtn;
    private View protectBtn;
    /**
     * Last code passed to setResult. hideRunnable reads it later, so it must be set before that
     * runnable runs.
     */
    private String result;

    /**
     * Shared handler that schedules hideRunnable. hideViews, showLoading, showPullHint and
     * setResult use it to drop a pending run.
     */
    private Handler handler = new Handler();

    /**
     * Runs 700 ms after setResult. It plays an upward animation on the success view; when that
     * ends, it hides the success view, slides the line panel in and shows either the list content
     * or the error view, depending on the stored result.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            Animation upRocketAnim =
                    AnimationUtils.loadAnimation(getContext(),
                            R.anim.chooseline_translate_up_up_rocket_small);
            successView.startAnimation(upRocketAnim);
            upRocketAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    successView.setVisibility(View.GONE);
                    lineView.setVisibility(View.VISIBLE);
                    Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.chooseline_translate_down_linelist_view);
                    lineView.setAnimation(animation1);
                    // The content and error views are toggled as a pair, so exactly one of them is
                    // visible.
                    contentLayout.setVisibility(result.equals(SUCCESS_CODE) ? View.VISIBLE : View.GONE);
                    errorView.setVisibility(result.equals(SUCCESS_CODE) ? View.GONE : View.VISIBLE);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    };


    public ChooseLineHeader(Context context) {
        // Delegates to the two-argument constructor for the LinearLayout setup, then inflates the
        // header layout into this view and binds every view field. XScrollView builds its header
        // through this constructor.
        this(context, null);
        LayoutInflater.from(context).inflate(R.layout.chooseline_xscrollview_header, this);
        rocketLayout = (RelativeLayout) findViewById(R.id.rl_rocket_img);
        descText = (TextView) findViewById(R.id.xscrollview_header_desc);
        headerText = findViewById(R.id.xscrollview_header_text);
        lineView = findViewById(R.id.xscrollview_header_choose_line);
        bgImage = (ImageView) findViewById(R.id.xscrollview_header_img_bg);
        fireView = findViewById(R.id.xscrollview_header_choose_rocket_fire);
        successView = findViewById(R.id.xscrollview_header_choose_success_view);
        successText = findViewById(R.id.xscrollview_header_choose_success_text);
        msgText = (TextView) findViewById(R.id.tv_line_msg);
        contentLayout = findViewById(R.id.rl_choose_line_content);
        errorView = findViewById(R.id.ll_error_view);
        retryBtn = findViewById(R.id.btn_retry);
        protectBtn = findViewById(R.id.btn_protect);
    }

    public ChooseLineHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void reset() {
        if (null != listener) {
            listener.onReset();
        }
        hideViews();
    }

    @Override
    public void startSwitching(final XScrollView scrollView) {
        msgText.setText("线路切换中");
        Animation upSmallRocketAnim =
                AnimationUtils.loadAnimation(getContext(),
                        R.anim.chooseline_translate_up_rocket_small);
        successView.startAnimation(upSmallRocketAnim);
        successView.setVisibility(View.VISIBLE);
        upSmallRocketAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                msgText.setText("切换线路成功");
                fireView.startAnimation(
                        AnimationUtils.loadAnimation(getContext(), R.anim.chooseline_alpha_rocket_small));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final Animation shakeRocketAnim = AnimationUtils.loadAnimation(getContext(),
                                R.anim.chooseline_shake_rocket);
                        successView.startAnimation(shakeRocketAnim);
                        shakeRocketAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                scrollView.resetHead();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                }, 700);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void hideViews() {
        // Returns the header to its idle look. It cancels the line panel and fire animations,
        // hides the success view and success text, and clears their animations; finally showRocket
        // makes the rocket layout and hint text visible again.
        if (lineView.getAnimation() != null) {
            lineView.getAnimation().cancel();
        }
        lineView.setVisibility(View.GONE);
        // Without this removal, a result posted by setResult could reveal the line list 700 ms
        // after the header was already cleared.
        handler.removeCallbacks(hideRunnable);
        lineView.setAnimation(null);
        successView.setVisibility(View.GONE);
        successView.setAnimation(null);
        successText.setVisibility(View.GONE);
        successText.setAnimation(null);
        if (fireView.getAnimation() != null) {
            fireView.getAnimation().cancel();
        }
        showRocket();
    }

    @Override
    public void showLoading(final XScrollView scrollView) {
        if (lineView.getAnimation() != null) {
            lineView.getAnimation().cancel();
        }
        lineView.setVisibility(View.GONE);
        handler.removeCallbacks(hideRunnable);
        // The cast assumes the background is a frame animation; the null check covers an image
        // with no background. Stopping it freezes the animation that showPullHint starts.
        AnimationDrawable frameAnim = (AnimationDrawable) (bgImage.getBackground());
        if (null != frameAnim) {
            frameAnim.stop();
        }
        headerText.setVisibility(View.GONE);
        msgText.setText("获取线路中");
        Animation upSmallRocketAnim =
                AnimationUtils.loadAnimation(getContext(),
                        R.anim.chooseline_translate_up_rocket_small);
        successView.startAnimation(upSmallRocketAnim);
        successView.setVisibility(View.VISIBLE);
        upSmallRocketAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the rise ends, the fire animation plays and the listener receives this
                // header through onLinesReady. The scrollView argument is not used here.
                fireView.startAnimation(
                        AnimationUtils.loadAnimation(getContext(), R.anim.chooseline_alpha_rocket_small));
                if (null != listener) {
                    listener.onLinesReady(ChooseLineHeader.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void showSuccessAnim(final XScrollView scrollView) {
        Animation transAnimation =
                AnimationUtils.loadAnimation(getContext(),
                        R.anim.chooseline_translate_up);
        successText.setAnimation(transAnimation);
        successText.setVisibility(View.VISIBLE);
        transAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scrollView.closeHead();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void showReleaseHint() {
        descText.setText("松开立即获取线路");
    }

    @Override
    public void hideSuccess() {
        Animation transAnimation =
                AnimationUtils.loadAnimation(getContext(),
                        R.anim.chooseline_translate_up_out);
        successView.setAnimation(transAnimation);
        successView.setVisibility(View.GONE);
    }

    @Override
    public void hideRocket() {
        rocketLayout.setVisibility(View.GONE);
        descText.setVisibility(View.GONE);
    }

    @Override
    public void showPullHint() {
        // Entering the pull hint first clears any line panel and pending result reveal. It then
        // restarts the background frame animation that showLoading stops.
        if (lineView.getAnimation() != null) {
            lineView.getAnimation().cancel();
        }
        lineView.setVisibility(View.GONE);
        handler.removeCallbacks(hideRunnable);
        headerText.setVisibility(View.VISIBLE);
        descText.setText("下拉获取线路");
        AnimationDrawable frameAnim = (AnimationDrawable) (bgImage.getBackground());
        if (null != frameAnim) {
            frameAnim.start();
        }
    }

    @Override
    public void hideLine() {
        lineView.setVisibility(View.GONE);
    }

    public LineCheck2Adapter initLineList(Context context) {
        CanScrRecylerView rv = (CanScrRecylerView) findViewById(R.id.rv_home_head_line_select);
        // Two-column grid. Nested scrolling is off, so the list does not scroll on its own inside
        // the enclosing NestedScrollView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rv.setLayoutManager(gridLayoutManager);
        rv.setNestedScrollingEnabled(false);
        ArrayList<LineBean> lists = LineListBuilder.buildLineList();
        // A null list from the builder becomes an empty one, so the adapter always receives a
        // list.
        if (lists == null) {
            lists = new ArrayList<>();
        }
        LineCheck2Adapter lineCheckListAdapter = new LineCheck2Adapter(R.layout.chooseline_item_base_ip_select, lists);
        rv.setAdapter(lineCheckListAdapter);
        lineCheckListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != listener) {
                    List<LineBean> objects = (List<LineBean>) adapter.getData();
                    LineBean ipPojo = objects.get(position);
                    listener.onLineSelected(ipPojo);
                }
            }
        });
        // The adapter goes back to the caller; this header keeps no reference to it.
        return lineCheckListAdapter;
    }

    public void showRocket() {
        rocketLayout.setVisibility(View.VISIBLE);
        descText.setVisibility(View.VISIBLE);
    }

    /**
     * result must not be null, since it is compared with equals here and again in hideRunnable.
     */
    public void setResult(String result) {
        this.result = result;
        if (lineView.getAnimation() != null) {
            lineView.getAnimation().cancel();
        }
        lineView.setVisibility(View.GONE);
        msgText.setText(result.equals(SUCCESS_CODE) ? "获取线路成功，请选择线路" : "获取线路失败，请重试");
        // Removing before posting restarts the 700 ms delay on every call, so rapid repeated
        // results queue only one reveal.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 700);
        // The retry and protect click listeners are replaced on each call. They read the listener
        // field at click time, so a listener set later is still used.
        retryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onRetry();
                }
            }
        });
        protectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onProtect();
                }
            }
        });
    }

    /**
     * Only one listener is held: a new one replaces the previous. With null, every callback is
     * skipped, because each call site checks for it.
     */
    public void setOnChooseLineListener(ChooseLineListener listener) {
        this.listener = listener;
    }

    public void setProtectSelected(boolean protect) {
        // This changes only the button's selected drawable state; taps are still reported through
        // onProtect.
        if (protect) {
            protectBtn.setSelected(true);
        } else {
            protectBtn.setSelected(false);
        }
    }
}
