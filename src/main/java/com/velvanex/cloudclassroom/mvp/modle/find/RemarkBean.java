package com.velvanex.cloudclassroom.mvp.modle.find;

import java.io.Serializable;

/**
 * @des:评论详情实体类
 */

public class RemarkBean implements Serializable {
}
