/*
 * Empty serializable model with no fields; it carries no data.
 */
package com.velvanex.cloudclassroom.mvp.modle.commentdetails;

import java.io.Serializable;

public class CommetDetails implements Serializable {
}
