package com.velvanex.cloudclassroom.mvp.modle.share;

/**
 * The user's total profit (/api/wallet/getMyTotalProfit), read through the same total_profit key
 * as the invite list.
 */
public class EarningsBean extends InviteOutBean {
}
