/*
 * A type with no fields: an instance carries nothing beyond its class.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class ExerciseEvent implements Serializable {
}
