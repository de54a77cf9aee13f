/*
 * Fieldless event class, so an instance holds nothing beyond its type.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

public class SpecialEvent {
}
