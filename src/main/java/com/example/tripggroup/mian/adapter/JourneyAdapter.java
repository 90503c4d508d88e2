/*
 * List adapter for journey orders that renders each JourneyBean into an adapter_one_way row. The
 * list starts empty. For each item, convert picks the title, date range, description and icon from
 * the order's product id, then writes them with the order status into the row.
 */
package com.example.tripggroup.mian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tripggroup.common.tools.TimeUtils;
import com.example.tripggroup.mian.model.JourneyBean;
import com.guilv.travel.R;

import java.util.ArrayList;
import java.util.Date;

public class JourneyAdapter extends BaseQuickAdapter<JourneyBean, BaseViewHolder> {


    public JourneyAdapter() {
        super(R.layout.adapter_one_way, new ArrayList<JourneyBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, JourneyBean item) {

        Date startTime = TimeUtils.string2Date(item.getStartTime());
        Date endTime = TimeUtils.string2Date(item.getEndTime());
        String time = "";
        String title = "";
        String des = "";
        // The air ticket icon is the default, so any product id other than 14 or 12 also shows it.
        int icon = R.drawable.journey_air_tiket;
        String productId = item.getProductId();
        // Ids 11 and 14 use the start-end city route as the title and the order info as the
        // description. Id 12 uses the order info as the title and the address as the description.
        // All three ids show the start and end dates as yyyy-MM-dd joined by 至. Any other id
        // leaves the title, time and description empty.
        switch (productId) {
            case "11":
                time = TimeUtils.date2String(startTime,"yyyy-MM-dd")+" 至 "+TimeUtils.date2String(endTime,"yyyy-MM-dd");
                des = item.getOrderInfo();
                title = item.getStartCity()+"-"+item.getEndCity();
                break;
            case "14":
                time = TimeUtils.date2String(startTime,"yyyy-MM-dd")+" 至 "+TimeUtils.date2String(endTime,"yyyy-MM-dd");
                icon = R.drawable.journey_train;
                des = item.getOrderInfo();
                title = item.getStartCity()+"-"+item.getEndCity();
                break;
            case "12":
                time = TimeUtils.date2String(startTime,"yyyy-MM-dd")+" 至 "+TimeUtils.date2String(endTime,"yyyy-MM-dd");
                icon = R.drawable.journey_hotel;
                des = item.getAddress();
                title = item.getOrderInfo();
                break;
        }
        helper.setText(R.id.tv_type_title, title)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_des, des)
                .setText(R.id.tv_status, item.getOrderStatus())
                .setImageResource(R.id.iv_type, icon);
    }
}
