/*
 * Binds each MyAgreement entry to a row with a cover image, a signed or unsigned badge, the title,
 * the deadline and two buttons. The first button opens SignDetailsAgreementActivity with a title
 * chosen by is_sign. The second button is shown only for signed entries that have
 * is_relearn_qualification 1, and its label comes from is_relearn. Its click repeats the same
 * checks to open the relearn request, show a toast, or do nothing.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.SignDetailsAgreementActivity;
import com.drarovik.main.chaosw.mvp.model.MyAgreement;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomRequestOption;

import java.util.List;

public class MyAgreementAdapter extends BaseCommonAdapter<MyAgreement.ListBean> {


    public MyAgreementAdapter(Context context, int layoutId, List<MyAgreement.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyAgreement.ListBean bean, int position) {

        Glide.with(mContext).load(bean.getImg()).apply(CustomRequestOption.options).into((ImageView)holder.getView(R.id.iv_ten8));
        // Only is_sign equal to 1 counts as signed; any other value shows the unsigned badge.
        if (bean.getIs_sign() == 1) {
            holder.setImageResource(R.id.iv8,R.mipmap.yiqianshu);
        }else {
            holder.setImageResource(R.id.iv8,R.mipmap.weiqianshu);
        }
        holder.setText(R.id.tv_title_ten8,bean.getTitle());
        holder.setText(R.id.tv_validity_ten8,"有效期至："+bean.getDeadline());
        // Each visible case needs qualification 1 and sign 1, and is_relearn values 0 to 3 pick
        // the label. Any other combination hides the button, for example an unsigned entry or
        // is_relearn 4. The GONE branch also resets a recycled row that showed the button before.
        if (bean.getIs_relearn_qualification() ==1 &&bean.getIs_relearn() == 0 && bean.getIs_sign() == 1) {
            holder.getView(R.id.bt2_ite8).setVisibility(View.VISIBLE);
            holder.setText(R.id.bt2_ite8,"申请重学");
        }else if (bean.getIs_relearn_qualification() ==1 &&bean.getIs_relearn() == 1 && bean.getIs_sign() == 1) {
            holder.getView(R.id.bt2_ite8).setVisibility(View.VISIBLE);
            holder.setText(R.id.bt2_ite8,"正在审核");
        }else if (bean.getIs_relearn_qualification() ==1 &&bean.getIs_relearn() == 2 && bean.getIs_sign() == 1) {
            holder.getView(R.id.bt2_ite8).setVisibility(View.VISIBLE);
            holder.setText(R.id.bt2_ite8,"审核通过");
        }else if (bean.getIs_relearn_qualification() ==1 &&bean.getIs_relearn() == 3 && bean.getIs_sign() == 1){
            holder.getView(R.id.bt2_ite8).setVisibility(View.VISIBLE);
            holder.setText(R.id.bt2_ite8,"审核拒绝");
        } else {
            holder.getView(R.id.bt2_ite8).setVisibility(View.GONE);
        }
        // Signed entries pass "协议详情" and the others pass "签署协议", each with the id turned into a
        // string.
        holder.getView(R.id.bt1_ite8).setOnClickListener((View.OnClickListener) view -> {
            if (bean.getIs_sign() == 1) {
                SignDetailsAgreementActivity.startSignDetailsAgreementActivity(mContext,"协议详情",bean.getId()+"");
            }else {
                SignDetailsAgreementActivity.startSignDetailsAgreementActivity(mContext,"签署协议",bean.getId()+"");
            }
        });

        // Follows the label conditions: is_relearn 0 and 3 both open "申请重学", and 1 shows a toast.
        // Value 2 ("审核通过") has no branch, so tapping it does nothing.
        holder.getView(R.id.bt2_ite8).setOnClickListener((View.OnClickListener) view -> {
            if (bean.getIs_relearn_qualification() ==1 &&bean.getIs_relearn() == 0 && bean.getIs_sign() == 1) {
                SignDetailsAgreementActivity.startSignDetailsAgreementActivity(mContext,"申请重学",bean.getId()+"");
            }else if (bean.getIs_relearn_qualification() ==1 &&bean.getIs_relearn() == 1 && bean.getIs_sign() == 1) {
                AppToast.showToast("正在审核中");
            }else if (bean.getIs_relearn_qualification() ==1 &&bean.getIs_relearn() == 3 && bean.getIs_sign() == 1){
                SignDetailsAgreementActivity.startSignDetailsAgreementActivity(mContext,"申请重学",bean.getId()+"");
            }
        });

    }
}
