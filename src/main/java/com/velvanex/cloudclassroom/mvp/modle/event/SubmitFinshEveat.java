package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * Serializable event with no fields, so only its type carries meaning.
 */
public class SubmitFinshEveat implements Serializable{
}
