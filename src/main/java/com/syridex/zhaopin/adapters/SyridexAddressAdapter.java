/*
 * Shows AddressModel results as selectable rows. A CheckBox reflects whether the address is the
 * default, and a text view shows one string joined from the address library's parts.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syridex.zhaopin.models.AddressModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class SyridexAddressAdapter extends SingleBaseAdapter<AddressModel.ResultsBean> {

    public SyridexAddressAdapter(Context context, List<AddressModel.ResultsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, AddressModel.ResultsBean item) {
        CheckBox cb = (CheckBox) holder.getView(R.id.cb_address_choice);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        // Only isDefault equal to 1 checks the box; any other value leaves it unchecked.
        if (item.getIsDefault() == 1) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        // Parts are appended with no separator, in the order province, city, district, street,
        // doorplate, and each one is skipped when empty.
        StringBuilder address = new StringBuilder();
        if (item != null && item.getAddressLibrary() != null) {
            AddressModel.ResultsBean.AddressLibraryBean addressLibrary = item.getAddressLibrary();
            // The province is left out when it is null or equal to any of the four listed names,
            // so for those entries the text starts from the city.
            if (addressLibrary.getProvinceStr() != null && !addressLibrary.getProvinceStr().equals("北京")&&!addressLibrary.getProvinceStr().equals("上海")
                    &&!addressLibrary.getProvinceStr().equals("天津")&&!addressLibrary.getProvinceStr().equals("重庆") ) {
                address.append(addressLibrary.getProvinceStr());
            }
            if (!TextUtils.isEmpty(addressLibrary.getCityStr())) {
                address.append(addressLibrary.getCityStr());
            }
            // A district equal to the listed name is dropped too, leaving the city followed
            // directly by the street.
            if (!TextUtils.isEmpty(addressLibrary.getDistrictStr()) && !addressLibrary.getDistrictStr().equals("市辖区")) {
                address.append(addressLibrary.getDistrictStr());
            }
            if (!TextUtils.isEmpty(addressLibrary.getStreet())) {
                address.append(addressLibrary.getStreet());
            }
            if (!TextUtils.isEmpty(addressLibrary.getDoorplate())) {
                address.append(addressLibrary.getDoorplate());
            }
            // Text is set only when an address library exists; otherwise the row keeps whatever
            // text it showed before.
            tvAddress.setText(address.toString());
        }
    }
}
