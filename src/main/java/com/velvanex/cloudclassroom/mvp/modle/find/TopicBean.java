package com.velvanex.cloudclassroom.mvp.modle.find;

import java.io.Serializable;

/**
 * @des:发现首页主题bean实体类
 */

public class TopicBean implements Serializable {
}
