/*
 * Hosts either QuestionBankFragment or QuestionPracticeNewFragment in the R.id.fl container and
 * switches between them by item group: 1 picks the former, 2 the latter. initView applies the
 * cached item group, and later SubCutEvent posts switch again through getSubCut. Each child is
 * added once and afterwards only hidden and shown, with currentFragment tracking the visible one.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank;

import androidx.fragment.app.Fragment;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.youyan.gear.base.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;

public class QuestionBankSelectFragment extends BaseFragmentLazy {

    public static QuestionBankSelectFragment newInstance() {
        return new QuestionBankSelectFragment();
    }

    /**
     * The two children are created lazily on first selection or recovered from the fragment
     * manager. currentFragment is whichever one was last shown.
     */
    private QuestionBankFragment mKaoYan;
    private QuestionPracticeNewFragment zhiYe;
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_question;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        int itemGroup = AcacheData.getitemGroup(getContext());
        selectSubject(itemGroup);
    }


    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    /**
     * Values other than 1 and 2 leave the displayed child unchanged. Each add, hide or show is its
     * own transaction committed with commitAllowingStateLoss, so it may run after state is saved,
     * at the risk of being lost. For example, going from group 1 to 2 the first time hides mKaoYan
     * and adds zhiYe; going back to 1 hides zhiYe and shows mKaoYan.
     */
    public void selectSubject(int type) {
        if (currentFragment == null) {
            // After recreation the fragment manager may already hold restored children.
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f instanceof QuestionBankFragment) {
                    mKaoYan = (QuestionBankFragment) f;
                } else if (f instanceof QuestionPracticeNewFragment) {
                    zhiYe = (QuestionPracticeNewFragment) f;
                } else {
                    continue;
                }
                // Children found here start hidden, so only the one chosen below becomes visible.
                getChildFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }
        if (type == 1) {
            if (currentFragment != null) {
                getChildFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
            if (mKaoYan == null) {
                mKaoYan = new QuestionBankFragment();
                getChildFragmentManager().beginTransaction().add(R.id.fl, mKaoYan).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().show(mKaoYan).commitAllowingStateLoss();
            }
            currentFragment = mKaoYan;
        } else if (type == 2) {
            if (currentFragment != null) {
                getChildFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }
            if (zhiYe == null) {
                zhiYe = new QuestionPracticeNewFragment();
                getChildFragmentManager().beginTransaction().add(R.id.fl, zhiYe).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().show(zhiYe).commitAllowingStateLoss();
            }
            currentFragment = zhiYe;
        }
    }

    @Subscribe
    public void getSubCut(SubCutEvent subCutEvent) {
        int code = subCutEvent.getItemGroup();
        selectSubject(code);
    }

    @Override
    public void getError(Throwable e) {

    }
}
