/*
 * Serializable event with no fields; only its type carries any meaning.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class LoginEvent implements Serializable{
}
