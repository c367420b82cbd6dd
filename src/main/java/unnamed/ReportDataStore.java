/*
 * Lazily created singleton holding one mutable list of SafeQureyResultBean. Callers add to and
 * clear the list that getRecords hands out, so every caller sees the same entries.
 */
package unnamed;

import com.quavonex.hongbao.data.SafeQureyResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the indicator results that the rest of the program records.
 */
public class ReportDataStore {
    public static ReportDataStore instance;
    public List<SafeQureyResultBean> records = new ArrayList<>();

    public static ReportDataStore getInstance() {
        if (null == ReportDataStore.instance)
            ReportDataStore.instance = new ReportDataStore();
        return ReportDataStore.instance;
    }

    /**
     * The live list, not a copy.
     */
    public List<SafeQureyResultBean> getRecords() {
        return records;
    }
}
