/*
 * Empty event class with no fields; only its type carries meaning.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

public class SatRefreshEvent {
}
