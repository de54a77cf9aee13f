/*
 * Pairs an id and a name, which have only getters, with onclickItme, the one field that code can
 * change through a setter; Java serialization keeps all three.
 */
package com.velvanex.cloudclassroom.mvp.modle.question_bank;

import java.io.Serializable;

public class QuestionPracticeZhiyeBean implements Serializable {
    private int id;
    private String name;
    private boolean onclickItme;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isOnclickItme() {
        return onclickItme;
    }

    public void setOnclickItme(boolean onclickItme) {
        this.onclickItme = onclickItme;
    }
}
