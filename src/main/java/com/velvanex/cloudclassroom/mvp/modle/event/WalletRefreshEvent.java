package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * Carries no data; its class alone is the signal.
 */
public class WalletRefreshEvent implements Serializable{
}
