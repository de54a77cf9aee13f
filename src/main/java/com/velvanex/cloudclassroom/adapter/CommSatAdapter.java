package com.velvanex.cloudclassroom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The invite screen's pager of fragments; CommVpAdapter over the given list.
 */
public class CommSatAdapter extends CommVpAdapter {

    public CommSatAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }
}
