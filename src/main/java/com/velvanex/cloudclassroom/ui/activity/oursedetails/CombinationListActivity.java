/*
 * Shows a titled vertical list of HomeDynamicItemBean items for a pair of ids. newInState puts the
 * ids and title into an Intent, and initView reads them back. initView then sets the title, asks
 * the presenter to load the list and attaches an adapter that starts empty. The presenter later
 * hands the results to getHomeData, which swaps them into the adapter.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ZyListDataAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.CombinationListView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.presenter.CombinationListPrensenter;

import java.util.ArrayList;
import java.util.List;

public class CombinationListActivity extends BaseActivity<CombinationListPrensenter> implements CombinationListView {
  @BindView(R.id.mRcy)
  RecyclerView mRcy;
  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  /**
   * This is the adapter's starting list. Loaded data goes to the adapter through setNewData rather
   * than being added here.
   */
  private List<HomeDynamicItemBean> listType;
  private ZyListDataAdapter mAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_combination_list;
  }

  @Override
  protected void initData() {


  }

  @Override
  protected CombinationListPrensenter initPresenter() {
    return new CombinationListPrensenter(this, this);
  }

  @Override
  protected void initView() {
    listType= new ArrayList<>();

    // The keys must match the ones newInState writes. A missing id falls back to -1, which is
    // passed to the presenter unchanged.
    int one_id = getIntent().getIntExtra("one_id", -1);
    int fromid = getIntent().getIntExtra("fromid", -1);
      String name = getIntent().getStringExtra("name");
    mTitleBar.setTitle(name);
    getPresenter().getFromLists(one_id,fromid);
    mRcy.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
    mAdapter=new ZyListDataAdapter(listType,getContext(),2);
    mRcy.setAdapter(mAdapter);

  }

  @Override
  public void getHomeData(ArrayList<HomeDynamicItemBean> itemBeans) {
    // Each call replaces the displayed items with the new list instead of appending to them.
    mAdapter.setNewData(itemBeans);
  }

  /**
   * Load failures are not reported, so the list keeps whatever it last showed.
   */
  @Override
  public void getError(Throwable t) {

  }

  /**
   * The extra keys written here are the ones initView reads, so renaming one means changing both
   * places.
   */
  public static Intent newInState(Context context, int one_id, int fromid,String name) {
    Intent intent = new Intent(context, CombinationListActivity.class);
    intent.putExtra("one_id",one_id);
    intent.putExtra("fromid",fromid);
    intent.putExtra("name",name);
    return intent;
  }
}
