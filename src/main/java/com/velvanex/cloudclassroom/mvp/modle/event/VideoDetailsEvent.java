package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * Empty payload; subscribers react to the type only.
 */
public class VideoDetailsEvent implements Serializable{
}
