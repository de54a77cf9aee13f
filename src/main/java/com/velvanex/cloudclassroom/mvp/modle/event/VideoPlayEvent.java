package com.velvanex.cloudclassroom.mvp.modle.event;

/**
 * No fields; the event type is the only information carried.
 */
public class VideoPlayEvent {
}
