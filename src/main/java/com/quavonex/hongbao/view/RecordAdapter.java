/*
 * Binds a list of SafeQureyResultBean results to RecyclerView rows that show a name, a description
 * and the raw value. buildIndicatorJson maps each bean's indicator code to a fixed name and
 * Chinese description through a switch, and it always adds the bean's value under "value".
 * onBindViewHolder copies those three fields from the JSON into the holder's TextViews. The
 * adapter keeps the list reference it was given, so the row count and row contents follow that
 * list.
 */
package com.quavonex.hongbao.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rab.tbrc.R;
import com.quavonex.hongbao.data.SafeQureyResultBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

    /**
     * Shared with the caller: binding and getItemCount read it directly, so the adapter must be
     * notified after the caller changes it.
     */
    public List<SafeQureyResultBean> beans;

    public RecordAdapter(List<SafeQureyResultBean> beans){
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        // A null result comes only from a failed put; the row then keeps whatever text the reused
        // holder last showed.
        JSONObject value = buildIndicatorJson(beans.get(position));
        if (value != null) {
            // A code with no case has no "name" or "desc"; optString shows them empty, so a reused
            // holder does not keep the previous row's text.
            try {
                holder.nameView.setText(value.optString("name"));
                holder.descView.setText(value.optString("desc"));
                // Unlike optString, getString throws JSONException when the key is missing; the
                // catch prints the trace and leaves the value view unchanged.
                holder.valueView.setText(value.getString("value"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false inflates the row without attaching it, because RecyclerView adds the row
        // to the parent itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_layout, parent, false);
        return new RecordViewHolder(rootView);
    }

    /**
     * Returns a new JSONObject on each call. Example: code "11003" with value "1" yields name
     * root, desc root检测 and value 1, while a code that matches no case yields only value. A
     * failing put, for instance with a non-finite number, is logged and the method returns null.
     */
    public final JSONObject buildIndicatorJson(SafeQureyResultBean bean) {
        try {
            JSONObject root = new JSONObject();
            // The indicator code must not be null: a switch on a null String throws
            // NullPointerException, which the JSONException catch below does not take.
            switch (bean.getIndicatorCode()) {
                // Codes are matched as exact strings. The cases are not in numeric order, so
                // search the whole list before adding one, because a duplicate label does not
                // compile.
                case "11002":
                    root.put("name", "danger_video_count");
                    root.put("desc", "陀螺仪");
                    break;
                case "11003":
                    root.put("name", "root");
                    root.put("desc", "root检测");
                    break;
                case "11004":
                    root.put("name", "no_limit");
                    root.put("desc", "手机无障碍功能检测");
                    break;
                case "11005":
                    root.put("name", "develop_mode");
                    root.put("desc", "手机开发者模式检测");
                    break;
                case "11006":
                    root.put("name", "sim");
                    root.put("desc", "手机sim卡检测");
                    break;
                case "11007":
                    root.put("name", "xposed_check");
                    root.put("desc", "XPOSED检测");
                    break;
                case "12013":
                    root.put("name", "ip_jump_count");
                    root.put("desc", "IP跳动检测（当日）");
                    break;
                case "11014":
                    root.put("name", "ip_jump_count_LT");
                    root.put("desc", "IP跳动检测（终生）");
                    break;
                case "21001":
                    root.put("name", "native_user");
                    root.put("desc", "是否自然量");
                    break;
                case "21002":
                    root.put("name", "total_cash_money");
                    root.put("desc", "玩家历史tx总金额");
                    break;
                case "21003":
                    root.put("name", "total_cash_count");
                    root.put("desc", "玩家历史tx总次数");
                    break;
                case "21004":
                    root.put("name", "ave_cash_money");
                    root.put("desc", "平均每次tx金额");
                    break;
                case "22006":
                    root.put("name", "total_cash_money_today");
                    root.put("desc", "玩家当日实时tx总金额");
                    break;
                case "22007":
                    root.put("name", "total_cash_count_today");
                    root.put("desc", "玩家当日实时tx总次数");
                    break;
                case "22008":
                    root.put("name", "profit_today");
                    root.put("desc", "玩家当日利润");
                    break;
                case "31001":
                    root.put("name", "add_up_login");
                    root.put("desc", "玩家累计登录天数");
                    break;
                case "31003":
                    root.put("name", "ave_ecpm");
                    root.put("desc", "玩家平均ecpm（最近N次视频）");
                    break;
                case "32005":
                    root.put("name", "total_video_price_today");
                    root.put("desc", "玩家当日视频总价值");
                    break;
                case "31004":
                    root.put("name", "total_video_price_history");
                    root.put("desc", "玩家历史视频总价值");
                    break;
                case "32002":
                    root.put("name", "add_up_video_count_today");
                    root.put("desc", "玩家当日累计激励视频次数");
                    break;
                case "31006":
                    root.put("name", "add_up_video_count_history");
                    root.put("desc", "玩家历史激励视频播放总次数");
                    break;
                case "42001":
                    root.put("name", "day_loss_3");
                    root.put("desc", "过去3个登录天数利润为负");
                    break;
                case "42002":
                    root.put("name", "day_loss_5");
                    root.put("desc", "过去5个登录天数利润为负");
                    break;
                case "42003":
                    root.put("name", "day_loss_7");
                    root.put("desc", "过去7个登录天数利润为负");
                    break;
                case "42007":
                    root.put("name", "user_all_profit");
                    root.put("desc", "玩家历史产出总利润（不算买量）");
                    break;
                case "42008":
                    root.put("name", "user_pure_profit");
                    root.put("desc", "玩家历史产出总纯利润（算上买量成本）");
                    break;
                case "42009":
                    root.put("name", "dau");
                    root.put("desc", "DAU（产品维度，前一日）");
                    break;
                // This is the only case that writes an extra key, holding the same value as
                // "value", and binding never reads it. Its name and desc repeat those of code
                // 31004.
                case "2028":
                    root.put("user_video_system_sure_count", bean.getIndicatorValue());
                    root.put("name", "total_video_price_history");
                    root.put("desc", "玩家历史视频总价值");
                    break;
                case "2030":
                    root.put("name", "user_click_count");
                    root.put("desc", "玩家点击激励视频广告总次数");
                    break;
                case "2038":
                    root.put("name", "user_click_ad_rate");
                    root.put("desc", "玩家激励视频广告点击率");
                    break;
                case "2040":
                    root.put("name", "user_click_csj_ad_rate");
                    root.put("desc", "玩家终生csj激励视频广告点击率");
                    break;
                case "2042":
                    root.put("name", "user_click_gdt_ad_rate");
                    root.put("desc", "玩家终生gdt激励视频广告点击率");
                    break;
                case "2044":
                    root.put("name", "user_click_ks_ad_rate");
                    root.put("desc", "玩家终生ks激励视频广告点击率");
                    break;
                case "2049":
                    root.put("name", "user_click_ad_rate_today");
                    root.put("desc", "玩家当日激励视频广告点击率");
                    break;
                case "2051":
                    root.put("name", "user_click_csj_ad_rate_today");
                    root.put("desc", "玩家当日csj激励视频广告点击率");
                    break;
                case "2053":
                    root.put("name", "user_click_gdt_ad_rate_today");
                    root.put("desc", "玩家当日gdt激励视频广告点击率");
                    break;
                case "2055":
                    root.put("name", "user_click_ks_ad_rate_today");
                    root.put("desc", "玩家当日ks激励视频广告点击率");
                    break;
            }
            // Put after the switch so that every code, matched or not, carries its value.
            root.put("value", bean.getIndicatorValue());
            return root;
        } catch (JSONException e) {
            // Only the message is logged; onBindViewHolder treats the null as a row to leave as it
            // is.
            DebugLog.error(e.getMessage());
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size on each call.
        return beans.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView descView;
        public TextView valueView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);

            descView = itemView.findViewById(R.id.tv_desc);
            nameView = itemView.findViewById(R.id.tv_report_name);
            valueView = itemView.findViewById(R.id.tv_value);
        }
    }
}
