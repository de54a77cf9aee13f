package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * @des: 退出登录
 */

public class OutLoginEvent implements Serializable {
}
