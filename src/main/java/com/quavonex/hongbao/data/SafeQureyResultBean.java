/*
 * Plain holder whose public fields are assigned directly, as the tests do. The getters return them
 * exactly as stored, including null.
 */
package com.quavonex.hongbao.data;

/**
 * One risk-indicator result: the indicator's code and its raw value.
 */
public class SafeQureyResultBean {
    public String indicatorCode;
    public String indicatorValue;

    public String getIndicatorCode() {
        return indicatorCode;
    }

    public String getIndicatorValue() {
        return indicatorValue;
    }
}
