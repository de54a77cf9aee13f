package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * Serializable event with no fields; its class alone carries the signal.
 */
public class UpMyVideoEvent implements Serializable{
}
