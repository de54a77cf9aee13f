/*
 * Lists the tasks of one mission group and sends taps on a task's completion control to the screen
 * where that task is done. initView reads the group from the arguments, fills a SignAdapter and
 * switches the empty-state layout. onItemChildClick checks the tapped task's status and target
 * type, reads the stored login flag, and then does one of three things: starts the matching
 * activity, starts the login screen, or posts a GoFragmentEvent before opening MainActivity. Plain
 * item clicks do nothing.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.sign;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.SignAdapter;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.velvanex.cloudclassroom.mvp.modle.event.GoFragmentEvent;
import com.velvanex.cloudclassroom.mvp.modle.sign.ListsDataBean;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.course.CourseActivity;
import com.velvanex.cloudclassroom.ui.activity.my.invite.InviteActivity;
import com.velvanex.cloudclassroom.ui.activity.my.set.MysetActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.basics.ModificationActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.cl_view)
    ConstraintLayout mClView;
    private SignAdapter mAdapter;
    /**
     * Read again from SpUtils on every child click, so it reflects the login state at the moment
     * of the tap.
     */
    private boolean login;

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_communal;
    }

    @Override
    protected void initView() {

        // The "data" argument must be a missionGroup. If it is missing, data is null and the next
        // line throws.
        ListsDataBean.missionGroup data = (ListsDataBean.missionGroup) getArguments().getSerializable("data");

        List<ListsDataBean.missionList> missionList = data.getMissionList();

        mAdapter = new SignAdapter(R.layout.activity_sign_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setNewData(missionList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // This text is shown inside mClView when there are no tasks.
        mTvNoData.setText("暂无任务");
        // With at least one task, the empty layout is hidden. With a null or empty list, mClView
        // is shown. mRcy is set VISIBLE in both branches.
        if (missionList != null && missionList.size() > 0) {
            mClView.setVisibility(View.GONE);
            mRcy.setVisibility(View.VISIBLE);
        } else {
            mClView.setVisibility(View.VISIBLE);
            mRcy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The task is taken from the adapter's current data at the tapped position.
        ListsDataBean.missionList item = (ListsDataBean.missionList) adapter.getData().get(position);
        login = SpUtils.isLogin(getContext());
        // Only taps on ll_is_complete are handled. Child clicks from any other view id fall
        // through and do nothing.
        if (view.getId() == R.id.ll_is_complete) {
            // Status 0 leads to navigation. Any other status only shows the R.string.accomplish
            // toast.
            if (item.getStatus() == 0) {
                // Target types 1, 2, 4 and 7 need a login and open LoginActivity without one. Type
                // 3 only shows a toast. Types 5 and 6 skip the login check. Any other value does
                // nothing.
                switch (item.getTargetType()) {
                    case 1:
                        if (login) {
                            startActivity(MysetActivity.newInstate(getContext()));
                        } else {
                            startActivity(LoginActivity.newInState(getContext()));
                        }
                        break;
                    case 2:
                        if (login) {
                            startActivity(ModificationActivity.newInstate(getContext(), 0));
                        } else {
                            startActivity(LoginActivity.newInState(getContext()));
                        }
                        break;
                    case 3:
                        ToastUtils.show(getResources().getString(R.string.current_interface));
                        break;
                    case 4:
                        if (login) {
                            startActivity(CourseActivity.newInState(getContext(), 2));
                        } else {
                            startActivity(LoginActivity.newInState(getContext()));
                        }
                        break;
                    case 5:
                        // The event is posted before MainActivity is started. A plain EventBus
                        // post reaches only subscribers registered at that moment.
                        EventBus.getDefault().post(new GoFragmentEvent(0));
                        startActivity(MainActivity.newInstance(getActivity()));
                        break;
                    case 6:
                        // Same route as type 5, but the event carries index 2.
                        EventBus.getDefault().post(new GoFragmentEvent(2));
                        startActivity(MainActivity.newInstance(getActivity()));
                        break;
                    case 7:
                        if (login) {
                            startActivity(InviteActivity.newInstate(getContext()));
                        } else {
                            startActivity(LoginActivity.newInState(getContext()));
                        }
                        break;
                }
            } else {
                ToastUtils.show(getResources().getString(R.string.accomplish));
            }
        }
    }
}
