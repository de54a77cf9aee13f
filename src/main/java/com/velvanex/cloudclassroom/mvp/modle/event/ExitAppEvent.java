package com.velvanex.cloudclassroom.mvp.modle.event;

/**
 * @des: 退出程序
 */

public class ExitAppEvent {
}
