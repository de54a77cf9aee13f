package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * Serializable event without fields; its class is the only information it gives.
 */
public class SubmitFinshSpecialEveat implements Serializable{
}
