/*
 * Checks ReportRecordActivity's title, summary, record list and toggle buttons, and how
 * RecordAdapter maps indicator codes to JSON. Records go into the shared ReportDataStore list
 * before the activity starts, and tearDown clears that list so rows do not leak into later tests.
 * The summary reads AdSdkManager's VideoAdInfo and AppGlobalData's static fields, which are set
 * just before start.
 */
package com.rab.tbrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavonex.hongbao.data.AppGlobalData;
import com.quavonex.hongbao.data.SafeQureyResultBean;
import com.quavonex.hongbao.view.RecordAdapter;
import com.quavonex.hongbao.view.ReportRecordActivity;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSdkManager;
import unnamed.DebugLog;
import unnamed.ReportDataStore;

@RunWith(RobolectricTestRunner.class)
public class ReportRecordActivityTest {

    /**
     * Builds a bean by setting its public fields directly, which lets a test pass a null code.
     */
    private static SafeQureyResultBean bean(String code, String value) {
        SafeQureyResultBean bean = new SafeQureyResultBean();
        bean.indicatorCode = code;
        bean.indicatorValue = value;
        return bean;
    }

    private static ReportRecordActivity start() {
        return Robolectric.buildActivity(ReportRecordActivity.class).setup().get();
    }

    /**
     * Joins name, description and value with a bar so one string compare checks a whole row. Empty
     * name and description leave two bars before the value.
     */
    private static String text(RecordAdapter.RecordViewHolder holder) {
        return holder.nameView.getText() + "|" + holder.descView.getText() + "|" + holder.valueView.getText();
    }

    @After
    public void tearDown() {
        // This is the live list the store hands out and shares across tests, so clearing it here
        // resets the store.
        ReportDataStore.getInstance().getRecords().clear();
    }

    @Test
    public void showsTitleAndSummary() {
        AdSdkManager.getInstance().getVideoAdInfo().adId = "ad-7";
        AdSdkManager.getInstance().getVideoAdInfo().ecpm = 12.5;
        AppGlobalData.channelCode = "ch9";
        AppGlobalData.loginDayCount = 3;
        AppGlobalData.userTag = "tag-x";
        ReportRecordActivity activity = start();
        assertEquals("打点记录", activity.getSupportActionBar().getTitle());
        String summary = activity.infoView.getText().toString();
        // The summary opens with the ad line and then the channel line. An adId of ad-7 and an
        // ecpm of 12.5 give A0: adidad-7, ecpm:12.5.
        assertTrue(summary, summary.startsWith("A0: adidad-7, ecpm:12.5\nCHANNEL_CODE: ch9"));
        assertTrue(summary, summary.contains("loginDayCount: 3") && summary.contains("userTag: tag-x"));
    }

    @Test
    public void listShowsOneRowPerRecord() {
        List<SafeQureyResultBean> records = ReportDataStore.getInstance().getRecords();
        records.add(bean("11003", "1"));
        records.add(bean("99999", "5"));
        ReportRecordActivity activity = start();
        // Both records get rows. The known code 11003 gets a name and a description, while the
        // unknown 99999 gets empty ones but keeps its value 5.
        assertEquals(2, activity.recordList.getChildCount());
        assertEquals("root|root检测|1", text((RecordAdapter.RecordViewHolder) activity.recordList.findViewHolderForAdapterPosition(0)));
        assertEquals("||5", text((RecordAdapter.RecordViewHolder) activity.recordList.findViewHolderForAdapterPosition(1)));
        // Rebinding row 0's holder at position 1 must overwrite all three fields, so a recycled
        // holder shows no leftover name or description.
        RecordAdapter.RecordViewHolder reused = (RecordAdapter.RecordViewHolder) activity.recordList.findViewHolderForAdapterPosition(0);
        ((RecordAdapter) activity.recordList.getAdapter()).onBindViewHolder(reused, 1);
        assertEquals("||5", text(reused));
    }

    @Test
    public void buttonsToggleListAndLog() {
        ReportRecordActivity activity = start();
        // The current flag is read first because DebugLog.enabled is static. Each pair of clicks
        // flips a state and then restores it.
        boolean logWas = DebugLog.enabled;
        activity.visibilityButton.performClick();
        assertNotEquals(View.VISIBLE, activity.recordList.getVisibility());
        activity.visibilityButton.performClick();
        assertEquals(View.VISIBLE, activity.recordList.getVisibility());
        activity.logButton.performClick();
        assertEquals(!logWas, DebugLog.enabled);
        activity.logButton.performClick();
        assertEquals(logWas, DebugLog.enabled);
    }

    @Test
    public void adapterMapsKnownUnknownAndNullCodes() throws Exception {
        RecordAdapter adapter = new RecordAdapter(Collections.emptyList());
        // The known code 2028 gets a name, a description and, for this code, an extra key carrying
        // the same value, 42.
        JSONObject known = adapter.buildIndicatorJson(bean("2028", "42"));
        assertEquals("total_video_price_history", known.getString("name"));
        assertEquals("玩家历史视频总价值", known.getString("desc"));
        assertEquals("42", known.getString("user_video_system_sure_count"));
        assertEquals("42", known.getString("value"));

        // 011003 is not matched as 11003, so codes are compared as strings. An unmatched code gets
        // only its value.
        JSONObject unknown = adapter.buildIndicatorJson(bean("011003", "7"));
        assertFalse(unknown.has("name"));
        assertEquals("7", unknown.getString("value"));

        // A null code makes buildIndicatorJson throw NullPointerException.
        assertThrows(NullPointerException.class, () -> adapter.buildIndicatorJson(bean(null, "1")));
    }
}
