/*
 * Declares a class with no fields or methods.
 */
package com.velvanex.cloudclassroom.adapter;

public class ModificationDifferentAdapter {
}
