/*
 * Maps a bankCid to the start and end colours of a card background. All three are strings, matched
 * to JSON keys by field name.
 */
package com.velvanex.cloudclassroom.mvp.modle.wallet;

import java.io.Serializable;

/**
 * The colours of a bank's card, read from assets/bank_data.json.
 */
public class BankCard implements Serializable {
    private String bankCid;
    private String bankBgColorStart;
    private String bankBgColorEnd;

    public String getBankCid() {
        return bankCid;
    }

    public String getBankBgColorStart() {
        return bankBgColorStart;
    }

    public String getBankBgColorEnd() {
        return bankBgColorEnd;
    }
}
