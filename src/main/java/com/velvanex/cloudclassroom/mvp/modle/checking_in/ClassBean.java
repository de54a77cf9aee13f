/*
 * A class with its sub-entries in sublist. The show flag is written through setShow and is not
 * read from any JSON key other than "show".
 */
package com.velvanex.cloudclassroom.mvp.modle.checking_in;

import java.io.Serializable;
import java.util.List;

public class ClassBean implements Serializable {
    private int id;
    private String name;
    private List<sublist> sublist;
    /**
     * show has a setter but no getter in this class.
     */
    private boolean show;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<sublist> getSublist() {
        return sublist;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public static class sublist implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
