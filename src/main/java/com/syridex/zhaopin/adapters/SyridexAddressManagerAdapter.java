/*
 * Lists saved addresses for management. Each row shows the joined address text, a note on whether
 * it is the company address and how many positions are bound to it, and an edit area. The address
 * text follows the same province, city, district, street and doorplate rules as the selection
 * list. Tapping the edit area passes the row's position, stored as its tag at bind time, to the
 * modifyAddress method of the SetOnItemClick callback.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syridex.zhaopin.models.AddressModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class SyridexAddressManagerAdapter extends SingleBaseAdapter<AddressModel.ResultsBean> {

    private SetOnItemClick setOnItemClick;

    public SyridexAddressManagerAdapter(Context context, List<AddressModel.ResultsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setOnItemClickListener(SetOnItemClick setOnItemClick) {
        this.setOnItemClick = setOnItemClick;
    }

    @Override
    protected void bindData(ViewHolder holder, AddressModel.ResultsBean item) {
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        TextView tvRelateNum = (TextView) holder.getView(R.id.tv_relate_num);
        RelativeLayout rlAlter = (RelativeLayout) holder.getView(R.id.rel_alter);

        StringBuilder address = new StringBuilder();
        if (item != null && item.getAddressLibrary() != null) {
            AddressModel.ResultsBean.AddressLibraryBean addressLibrary = item.getAddressLibrary();
            // Unlike the selection adapter, this also skips an empty province string through
            // TextUtils.isEmpty.
            if (!TextUtils.isEmpty(addressLibrary.getProvinceStr()) && !addressLibrary.getProvinceStr().equals("北京")&&!addressLibrary.getProvinceStr().equals("上海")
                    &&!addressLibrary.getProvinceStr().equals("天津")&&!addressLibrary.getProvinceStr().equals("重庆") ) {
                address.append(addressLibrary.getProvinceStr());
            }
            if (!TextUtils.isEmpty(addressLibrary.getCityStr())) {
                address.append(addressLibrary.getCityStr());
            }
            if (!TextUtils.isEmpty(addressLibrary.getDistrictStr()) && !addressLibrary.getDistrictStr().equals("市辖区")) {
                address.append(addressLibrary.getDistrictStr());
            }
            if (!TextUtils.isEmpty(addressLibrary.getStreet())) {
                address.append(addressLibrary.getStreet());
            }
            if (!TextUtils.isEmpty(addressLibrary.getDoorplate())) {
                address.append(addressLibrary.getDoorplate());
            }
            tvAddress.setText(address.toString());
        }

        // Examples: enterpriseAddr 0 with qty 3 gives the company note, then a comma and the bound
        // count 3. enterpriseAddr 1 with qty 3 gives only the count. enterpriseAddr 1 with qty 0
        // gives an empty string.
        StringBuilder builder = new StringBuilder();
        // enterpriseAddr equal to 0 marks the company's own address.
        if (item.getEnterpriseAddr() == 0) {
            builder.append("此处为公司地址");
        }

        // The leading comma is added only when the company note comes before the count.
        if (item.getEnterpriseAddr() == 0 && item.getQty() > 0) {
            builder.append(",已绑定" + item.getQty() + "个职位");
        } else if (item.getQty() > 0) {
            builder.append("已绑定" + item.getQty() + "个职位");
        }
        tvRelateNum.setText(builder.toString());

        // A new listener is created on each bind. It reads the tag when tapped rather than
        // capturing the position.
        rlAlter.setTag(holder.position);
        rlAlter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Expects setOnItemClickListener to have been called before any tap on the edit
                // area.
                setOnItemClick.modifyAddress(position);
            }
        });
    }

    public interface SetOnItemClick{
        void modifyAddress(int position);
    }
}
