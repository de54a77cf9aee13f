/*
 * Fieldless event class; any meaning comes from its type alone.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

public class SumbitQuestionEvent {
}
