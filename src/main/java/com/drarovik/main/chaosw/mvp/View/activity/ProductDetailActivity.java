/*
 * Shows a product's details and three tabbed question lists, choosing between a bought layout and
 * a not-bought layout. initView reads the product, the bought flag and an optional sub-subject id
 * from the launching intent. It stores the chosen subject id in the shared TopicClient and
 * inflates the matching header into the ViewStub. onInvoke builds the tab pages from the same flag
 * and id. onViewClicked, reached through the binding's listeners, closes the page, calls the
 * agency contact or opens ConfirmOrderActivity with the product.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseFragmentAdapter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.ProductDetailPresenter;
import com.drarovik.main.chaosw.mvp.View.fragment.PaperTableFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.SectionTableFragment;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.util.CallSerVice;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.MyActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 产品详情页
 */
public class ProductDetailActivity extends MvpActivity<ProductDetailPresenter> implements BaseView {
    /**
     * These views are set by ProductDetailActivity_ViewBinding and are null before it runs.
     */
    MyActionBar actionBar;
    ImageView ivBack;
    Button btnRight;
    TabLayout tabs;
    ViewPager viewPager;
    View ll_server;
    TextView tvBuyNow;
    LinearLayout llBottom;
    ViewStub vsHead;

    private ProductInfoBean info;
    /**
     * Filled by intViewPage; the header's download switch walks this list.
     */
    private List<Fragment> fragments;
    private boolean buy = false;  //是否已购买
    /**
     * Subject id sent to the tab fragments and to TopicClient, taken from the intent's sub-subject
     * id when one is given.
     */
    private String request_id;   //子科目ID为空时取产品的科目ID
    private BaseFragmentAdapter mAdapter;
    /**
     * The order must match the fragment order in intViewPage, because the adapter pairs them by
     * index.
     */
    private String titles[] = {"章节题库", "模拟考试", "历年真题"};


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // A missing extra is replaced by an empty ProductInfoBean, so the code below can call its
        // getters without null checks.
        info = (ProductInfoBean) getIntent().getSerializableExtra("product_info");
        if (info == null) info = new ProductInfoBean();
        buy = getIntent().getBooleanExtra("buy", false);
        // startAction without a sub-subject id puts null here, so the product's own subject id is
        // used and the right button is hidden.
        if (ObjectUtil.isNullOrEmpty(getIntent().getStringExtra("subchild_id"))){
            request_id = info.getSubject_id();
            btnRight.setVisibility(View.GONE);
        }else {
            request_id = getIntent().getStringExtra("subchild_id");
            btnRight.setVisibility(View.VISIBLE);
        }
        TopicClient.getInstance().setSubjectId(request_id);       //保存题目选择的考试Id
        initUi(info);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_product_detail;
    }

    /**
     * 根据产品传递的IsBuy，显示不同的Ui界面
     **/
    private void initUi(ProductInfoBean info) {
        // A ViewStub can inflate only once, so each branch sets its layout resource and inflates
        // it a single time; the findViewById calls that follow search that new header.
        if (buy) {
            vsHead.setLayoutResource(R.layout.productinfo_buy_head);
            vsHead.inflate();
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(info.getName());
            TextView tvEndtime = findViewById(R.id.tv_endtime);
            tvEndtime.setText("有效期至：" + info.getEnd_time());
            // A bought product's papers can be kept offline: the switch shows each paper row's download icon.
            findViewById(R.id.tv_download).setOnClickListener(v -> {
                // The view's selected state holds the switch; each tap flips it and passes the new
                // value to every paper tab.
                v.setSelected(!v.isSelected());
                // Relies on fragments having been filled by intViewPage; section tabs are skipped
                // because only PaperTableFragment takes the download flag.
                for (Fragment f : fragments) if (f instanceof PaperTableFragment) ((PaperTableFragment) f).download(v.isSelected());
            });
            // The bottom bar holding the buy button is shown only for products that have not been
            // bought.
            llBottom.setVisibility(View.GONE);
        } else {
            vsHead.setLayoutResource(R.layout.productinfo_nobuy_head);
            vsHead.inflate();
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(info.getName());
            TextView tvPrice = findViewById(R.id.tv_price);
            tvPrice.setText("¥" + info.getPrice());
            findViewById(R.id.tv_price).setVisibility(View.VISIBLE);
            TextView tvNum = findViewById(R.id.tv_num);
            tvNum.setText("试卷套数:" + info.getPaper_num() + "套");
            TextView tvSectionTotal = findViewById(R.id.tv_section_total);
            tvSectionTotal.setText("章节题数:" + info.getSection_num() + "题");
            TextView tvValidity = findViewById(R.id.tv_validity);
            tvValidity.setText("有效期:" + info.getValidity() + "月");

            llBottom.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    /**
     * 根据是否购买加载不同的 Fragment
     **/
    @Override
    protected void onInvoke() {
        super.onInvoke();
        // The tabs are built here from buy and request_id, so both must already be set by
        // initView.
        intViewPage();
    }

    private void intViewPage() {
        fragments = new ArrayList<>();
        //章节题库
        fragments.add(SectionTableFragment.startAction(buy, request_id));
        //模拟考试
        fragments.add(PaperTableFragment.startAction(2, buy, request_id));
        //历年真题
        fragments.add(PaperTableFragment.startAction(1, buy, request_id));
        mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(mAdapter);
        // There are three pages and a limit of 2, so from any page the other two stay in range; on
        // page 0, pages 1 and 2 are both kept, and no tab is recreated when the user switches.
        viewPager.setOffscreenPageLimit(2);
        // Tab labels come from the adapter's titles, so the tabs follow the pager's page order.
        tabs.setupWithViewPager(viewPager);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.ll_server:
                //打电话
                CallSerVice.callSerVicePhone(CustomActionController.getAgencyIconBean(UserDaoHelper.readUser()).getAgency_contact(), this);
                break;
            case R.id.tv_buy_now:
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                // The product goes to ConfirmOrderActivity under the key "ProductInfoBean", a
                // different key from the "product_info" read in initView.
                intent.putExtra("ProductInfoBean", info == null ? new ProductInfoBean() : info);
                mContext.startActivity(intent);
                break;
            case R.id.tv_back_right:
                finish();
                break;
        }
    }


    /**
     * Passes a null sub-subject id, which makes initView fall back to the product's subject id.
     */
    public static void startAction(ProductInfoBean info, Context context, boolean isBuy) {
        startAction(info, context, isBuy, null);
    }

    /**
     * The extra keys written here must match the ones read in initView.
     */
    public static void startAction(ProductInfoBean info, Context context, boolean isBuy, String stId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_info", info);
        intent.putExtra("buy", isBuy);
        intent.putExtra("subchild_id", stId);
        context.startActivity(intent);
    }

    @Override
    public boolean isCheckLogin() {
        return false;
    }


}
