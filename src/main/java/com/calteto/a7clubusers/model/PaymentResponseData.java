package com.calteto.a7clubusers.model;

/**
 * One wallet or notification entry: remark, date and time, mode ("withdraw" or "deposit") and amount.
 */
public class PaymentResponseData {
    /**
     * Field names are the JSON keys; a missing key, as in rows with only remark and date, leaves
     * its field null.
     */
    private String remark, date, time, mode, amount;

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMode() {
        return mode;
    }

    public String getAmount() {
        return amount;
    }
}
