/*
 * Fieldless event class; receivers can distinguish it only by its type.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

public class MajorOrAcademyEvent {
}
