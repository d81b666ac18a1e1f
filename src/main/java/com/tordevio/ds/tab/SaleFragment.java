/*
 * Shows the promotions tab. It fetches the promotion types and builds one SaleSecondFragment page
 * per type, in a scrollable tab strip above a ChildViewPager. initViews starts the request, and
 * the retry button repeats it. A successful response with at least one type fills the pager and
 * hides both empty-state panels. A successful but null or empty list shows fl_no_data, while any
 * other code, a failed request or an unreadable body shows no_data_root.
 */
package com.tordevio.ds.tab;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flb.zj.yifa.R;
import com.tordevio.ds.activity.fragment.SaleSecondFragment;
import com.tordevio.ds.adapter.ViewPagerAdapter;
import com.tordevio.ds.domain.PromotionBean;
import com.tordevio.ds.weiget.ChildViewPager;

import app.data.ApiClient;
import app.data.DataParser;
import app.request.CallbackObserver;
import app.request.ResultCallback;
import app.session.ToastUtil;
import app.util.EmptyUtils;
import app.util.LatencyHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class SaleFragment extends BaseTabFragment implements View.OnClickListener {


    @BindView(R.id.tl_game_type)
    TabLayout mTableLayout;

    @BindView(R.id.viewpager)
    ChildViewPager mVp;

    @BindView(R.id.no_data_root)
    FrameLayout no_data_root;

    @BindView(R.id.fl_no_data)
    RelativeLayout fl_no_data;

    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_sale;
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadPromotions();
    }

    @Override
    protected void initData(Bundle savedInstanceState, View view) {
        super.initData(savedInstanceState, view);
        // When the session is not logged in, the title text loses its compound
        // drawables. The layout must contain tv_title_text, or this line throws.
        if (!session.isLoggedIn()) {
            TextView tv_title_text = (TextView) view.findViewById(R.id.tv_title_text);
            tv_title_text.setCompoundDrawables(null, null, null, null);
        }
        // This runs after super.initData, which supplies the title view that setTitle writes to.
        setTitle("优惠内容");
        btn_refresh.setOnClickListener(this);
    }

    private void loadPromotions() {
        CallbackObserver<ResponseBody> observer = new CallbackObserver<>(new ResultCallback<ResponseBody>() {

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // body.string() can throw IOException. It is printed, and the refresh panel is
                    // shown as for a failed request.
                    PromotionBean bean = DataParser.parsePromotion(body.string());
                    // Success needs code 100000 and a non-empty list; the next two branches
                    // separate the null and empty cases, which are displayed the same way.
                    if (bean.getCode() == 100000 && bean.getDataProBeans() != null && bean.getDataProBeans().size() > 0) {
                        showPromotions(bean.getDataProBeans());
                        no_data_root.setVisibility(View.GONE);
                        fl_no_data.setVisibility(View.GONE);
                    } else if ((bean.getCode() == 100000) && bean.getDataProBeans() == null) {
                        fl_no_data.setVisibility(View.VISIBLE);
                        no_data_root.setVisibility(View.GONE);
                    } else if ((bean.getCode() == 100000) && (bean.getDataProBeans() != null && bean.getDataProBeans().size() == 0)) {
                        fl_no_data.setVisibility(View.VISIBLE);
                        no_data_root.setVisibility(View.GONE);
                    } else {
                        no_data_root.setVisibility(View.VISIBLE);
                        fl_no_data.setVisibility(View.GONE);
                        // The server message is toasted only in this branch, not for a failed
                        // request or an unreadable body.
                        ToastUtil.showToast(activity, bean.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    no_data_root.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                no_data_root.setVisibility(View.VISIBLE);
            }
        });
        // No session is passed; this request takes only the observer.
        ApiClient.getInstance().getPromotionTypes(observer);
    }

    /**
     * 显示所有优惠
     */
    public void showPromotions(List<PromotionBean.DataProBean> dataList) {
        // When EmptyUtils reports the list empty, the pager and tabs are left exactly as they
        // were.
        if (EmptyUtils.isEmptyList(dataList))
            return;
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Each type adds one title and one page at the same index, so page i matches tab i; for
        // example, three types give three tabs and three pages. Each page receives its bean in the
        // arguments under the key "DataProBean".
        for (PromotionBean.DataProBean bean : dataList) {
            titles.add(bean.getTypeName());
            SaleSecondFragment fragment = new SaleSecondFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("DataProBean", bean);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        String[] titleArray = new String[titles.size()];
        titles.toArray(titleArray);
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        ViewPagerAdapter adapter = new ViewPagerAdapter(fragmentManager, fragments, titleArray);
        // 将顶部的title和ViewPager关联起来
        mTableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tapping a tab moves the pager with a smooth scroll, and the page-change listener added
        // below reports swipes back to the tab strip, so both directions stay in step.
        mTableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //取得tab的位置
                int pos = tab.getPosition();
                //更新Viewpager显示的item
                mVp.setCurrentItem(pos, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mTableLayout);
        mVp.addOnPageChangeListener(tabLayoutOnPageChangeListener);
        mTableLayout.setupWithViewPager(mVp);
        // The tab width loop runs after setAdapter so it covers the tabs that exist once the pager
        // has its pages.
        mVp.setAdapter(adapter);
        // Iterate over all tabs and adjust each tab view
        int tabCount = mTableLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mTableLayout.getTabAt(i);
            LatencyHelper.setViewQuarterWidth(activity, tab.view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // Retry repeats the whole request and, on success, replaces the adapter with
                // freshly built pages.
                loadPromotions();
                break;
            default:
                break;
        }

    }

}
