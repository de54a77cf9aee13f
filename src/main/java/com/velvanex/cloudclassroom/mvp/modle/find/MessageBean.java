package com.velvanex.cloudclassroom.mvp.modle.find;

import java.io.Serializable;

/**
 * @des:消息中心实体类
 */

public class MessageBean implements Serializable{
}
