/*
 * Wraps the object under the mock key; the nested class holds a title, a thumb and a price, all
 * strings. getMock returns null if that key is absent.
 */
package com.velvanex.cloudclassroom.mvp.modle.order;

import java.io.Serializable;

public class OrderMockBean implements Serializable {
    private mock mock;

    public mock getMock() {
        return mock;
    }

    public static class mock implements Serializable {
        private String title;
        private String thumb;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }
    }
}
