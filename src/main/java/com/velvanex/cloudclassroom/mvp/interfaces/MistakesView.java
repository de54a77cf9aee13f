package com.velvanex.cloudclassroom.mvp.interfaces;

/**
 * 我的错题
 */
public interface MistakesView {
}
