package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * Serializable event holding no state; receivers identify it by class alone.
 */
public class SubmitFinshEvent implements Serializable{
}
