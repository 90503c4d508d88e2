/*
 * Binds three JourneyBean rows through JourneyAdapter, outside any RecyclerView, and checks each
 * row's title, date range, description and icon. bean() parses a JSON literal into a bean, check()
 * creates and binds a view holder for one position, and text() reads a TextView from the bound
 * row. The expected rows show productId choosing the row's content: 11 and 14 show start and end
 * cities with orderInfo below, while 12 shows orderInfo as the title with the address below.
 */
package com.example.tripggroup.mian;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tripggroup.mian.adapter.JourneyAdapter;
import com.example.tripggroup.mian.model.JourneyBean;
import com.guilv.travel.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JourneyAdapterTest {

    @Test
    public void eachProductFillsItsRow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JourneyAdapter adapter = new JourneyAdapter();
        // The literals use unquoted keys and single quotes, which the org.json JSONObject parser
        // accepts.
        adapter.setNewData(Arrays.asList(
                bean("{productId:'11',startCity:'北京',endCity:'上海',startTime:'2024-05-06 08:30:00',endTime:'2024-05-07 10:45:00',orderInfo:'CA1501'}"),
                bean("{productId:'12',startTime:'2024-05-06',endTime:'2024-05-08',orderInfo:'假日酒店',address:'南京西路100号'}"),
                bean("{productId:'14',startCity:'上海',endCity:'杭州',startTime:'2024-05-08 15:00:00',endTime:'2024-05-08 16:10:00',orderInfo:'G7311'}")));
        // The time line keeps only the date part of each timestamp, joined by a separator word.
        // The hotel row's date-only values appear unchanged.
        check(context, adapter, 0, R.drawable.journey_air_tiket, "北京-上海", "2024-05-06 至 2024-05-07", "CA1501");
        check(context, adapter, 1, R.drawable.journey_hotel, "假日酒店", "2024-05-06 至 2024-05-08", "南京西路100号");
        check(context, adapter, 2, R.drawable.journey_train, "上海-杭州", "2024-05-08 至 2024-05-08", "G7311");
    }

    private static JourneyBean bean(String json) throws Exception {
        return new JourneyBean(new JSONObject(json));
    }

    private static void check(Context context, JourneyAdapter adapter, int position, int icon, String title, String time, String des) {
        FrameLayout parent = new FrameLayout(context);
        // getItemViewType lets the adapter pick the row type as it would inside a list. The
        // FrameLayout only serves as the parent for inflation.
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        assertEquals(title, text(holder, R.id.tv_type_title));
        assertEquals(time, text(holder, R.id.tv_time));
        assertEquals(des, text(holder, R.id.tv_des));
        ImageView image = holder.itemView.findViewById(R.id.iv_type);
        // Drawables are compared by constant state, because each getDrawable call returns a new
        // object while the same resource shares one state.
        assertEquals(context.getDrawable(icon).getConstantState(), image.getDrawable().getConstantState());
    }

    private static String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
