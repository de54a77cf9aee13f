/*
 * Supplies the four main tab fragments to the shared fragment pager adapter, whose init callback
 * fills the list.
 */
package com.velvanex.cloudclassroom.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.ui.fragment.find_new.FindFragment;
import com.velvanex.cloudclassroom.ui.fragment.home.HomeFragmentNew;
import com.velvanex.cloudclassroom.ui.fragment.my.MyFragment;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.QuestionBankSelectFragment;
import com.youyan.gear.base.BaseFragmentPagerAdapter;

import java.util.List;

public final class HomeMainFragmentAdapter extends BaseFragmentPagerAdapter<BaseFragmentLazy> {

    public HomeMainFragmentAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void init(FragmentManager fm, List<BaseFragmentLazy> list) {
        // The order added sets the page indices: home is 0, question bank is 1, find is 2 and my
        // is 3. Any tab switching by index depends on this order.
        list.add(HomeFragmentNew.newInstance());
        list.add(QuestionBankSelectFragment.newInstance());
        list.add(FindFragment.newInstance());
        list.add(MyFragment.newInstance());

    }
}
