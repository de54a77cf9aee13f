/*
 * Empty event class; it carries no data beyond its own type.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

public class SubmitFinishBasics {
}
