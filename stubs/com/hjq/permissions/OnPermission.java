/*
 * Stands for com.hjq.permissions.OnPermission (XXPermissions, API before 10.0).
 * A small replacement written from the app's calls.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some or all were granted; all is true when every requested permission was. */
    void hasPermission(List<String> granted, boolean all);

    /** Some were denied; quick is true when the system will not ask again for one of them. */
    void noPermission(List<String> denied, boolean quick);
}
