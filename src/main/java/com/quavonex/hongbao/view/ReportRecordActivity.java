/*
 * Shows a debug screen titled 打点记录. It contains a text block with the current video ad id and ecpm
 * plus several AppGlobalData fields, and a list of ReportDataStore's records rendered by
 * RecordAdapter. One button toggles the list's visibility, and another flips DebugLog.enabled.
 */
package com.quavonex.hongbao.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rab.tbrc.R;
import com.quavonex.hongbao.data.AppGlobalData;

import unnamed.AdSdkManager;
import unnamed.DebugLog;
import unnamed.ReportDataStore;

public class ReportRecordActivity extends AppCompatActivity {

    public RecyclerView recordList;
    public View visibilityButton;
    public TextView infoView;
    public View logButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSupportActionBar returns null when the theme has no action bar, so this line depends
        // on the activity's theme providing one.
        getSupportActionBar().setTitle("打点记录");
        setContentView(R.layout.activity_report_record);

        recordList = findViewById(R.id.rv_record);
        visibilityButton = findViewById(R.id.btn_visible);
        logButton = findViewById(R.id.btn_log);
        infoView = findViewById(R.id.tv_video);
        // The text is built once, here; it does not refresh if these values change while the
        // screen is open.
        infoView.setText("A0: adid" + AdSdkManager.getInstance().getVideoAdInfo().getAdId() + ", ecpm:" + AdSdkManager.getInstance().getVideoAdInfo().getEcpm() +
                "\nCHANNEL_CODE: " + AppGlobalData.channelCode + ", isNature:" + AppGlobalData.isNatureChannel +
                "\nloginDayCount: " + AppGlobalData.loginDayCount + "\ndrawCountSum: " + AppGlobalData.drawCountSum
                + "\nisGoldExperience: " + AppGlobalData.isGoldExperience + "\nAutoWin: " + AppGlobalData.AutoWin + "\nuserTag: " +
                AppGlobalData.userTag + "\nmarketingPlatform" + AppGlobalData.marketingPlatform);

        RecordAdapter adapter = new RecordAdapter(ReportDataStore.getInstance().getRecords());
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setAdapter(adapter);


        visibilityButton.setOnClickListener(this::toggleRecordList);
        logButton.setOnClickListener(view -> {
            // Each tap inverts the global flag, which changes logging for every DebugLog caller in
            // the app.
            DebugLog.enabled = !DebugLog.enabled;
        });
    }

    private void toggleRecordList(View view) {
        // INVISIBLE keeps the list's space in the layout while it is hidden.
        recordList.setVisibility(recordList.getVisibility() == View.VISIBLE ?
                View.INVISIBLE : View.VISIBLE);
    }
}
