/*
 * Builds the sections of the home screen as one multi-type list. Each HomeDynamicItemBean becomes
 * a titled block. Type 1 holds a nested horizontal course list. Type 6 holds an advert banner. Any
 * other type holds a non-scrolling vertical list that uses either the free-course adapter or the
 * vertical adapter. Item clicks inside a block go through onclickItems, which saves the tapped
 * item's ids in fields and starts the matching screen. Banner taps go through jump, which maps the
 * advert type to a destination and checks login where needed.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.advert.AdvertBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.home.LabelsActivity;
import com.velvanex.cloudclassroom.ui.activity.live.LiveActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.coupon.DiscountCouponActivity;
import com.velvanex.cloudclassroom.ui.activity.my.invite.InviteActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CombinationListActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.simulation.SimulationActivity;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.utils.JumpApplet;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.HomeImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor's type controls the "more" link (2 hides it, 1 shows it) and is passed on to
 * HomeVerticalAdapter. It is separate from each section's own getType().
 */
public class HomeGraduaHeadAdapter extends BaseMultiItemQuickAdapter<HomeDynamicItemBean, BaseViewHolder> {
    private Context context;
    private int type;
    /**
     * Shared by every banner row. It is cleared and refilled each time a type 6 section binds.
     */
    private List<String> strings=new ArrayList<>();
    /**
     * Set in onclickItems only when the adapter type is 2. At other times these hold whatever an
     * earlier click left there, or 0.
     */
    private int mOneId;
    private int mFromId;
    private String course_name;
    private int courseId;
    private String appid;
    private String username;
    /**
     * Details of the last tapped item, written by onclickItems just before it opens a screen.
     */
    private HomeDynamicItemListBean homeDynamicItemListBean;
    public HomeGraduaHeadAdapter(List<HomeDynamicItemBean> data, Context context, int type) {
        super(data);
        this.context=context;
        this.type=type;
        // convert calls setOnClickListener on ll_more for every row, so each layout registered
        // here must contain an ll_more view as well as mRcy.
        addItemType(0, R.layout.fragment_content_live);
        addItemType(1, R.layout.fragment_content);
        addItemType(2, R.layout.home_banner_type);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeDynamicItemBean items) {
        RecyclerView recyclerView=helper.getView(R.id.mRcy);
        LinearLayout moreLayout = helper.getView(R.id.ll_more);
        // Default handler for "more": it opens the labels screen with both arguments set to 1 for
        // free sections (isFree 1) or to 2 otherwise, but only if the section has a name. Type 1
        // sections replace this handler further down.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int name_type=items.getIsFree();
                if (items.getName()!=null){
                    String name=items.getName();
                    if (name_type==1){
                        context.startActivity(LabelsActivity.newInState(context,1,1,name));
                    }else {
                        context.startActivity(LabelsActivity.newInState(context,2,2,name));
                    }
                }

            }
        });
        helper.setText(R.id.tv_name,items.getName());
        LinearLayout showHitLayout = helper.getView(R.id.ll_show_hit);
        if (type==2){
            moreLayout.setVisibility(View.GONE);
        }else if (type==1){
            moreLayout.setVisibility(View.VISIBLE);
        }
        // The list is captured as final so the click listeners below can read the tapped position
        // from the same list that was bound.
        final List<HomeDynamicItemListBean>  list=items.getList();
        if (items.getType()==1){
            if (list.size()<=0) {
                showHitLayout.setVisibility(View.GONE);
            } else {
                showHitLayout.setVisibility(View.VISIBLE);
            }
            moreLayout.setVisibility(View.VISIBLE);
            // A new horizontal adapter is created and attached on every bind, so the nested list
            // always shows this section's data.
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            HomeAdapterHorizontalAdapter mAdapterHorizontalAdapter=new HomeAdapterHorizontalAdapter(R.layout.fragment_home_horizontal_sencond);
            mAdapterHorizontalAdapter.setNewData(list);
            recyclerView.setAdapter(mAdapterHorizontalAdapter);
            mAdapterHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    final HomeDynamicItemListBean homeDynamicItemListBean1 = list.get(position);
                    // Opens course details with both the course id and the video id of the tapped
                    // card.
                    context.startActivity(CourseDetailsActivity.newInstate(context,homeDynamicItemListBean1.getId(),homeDynamicItemListBean1.getVideoId()));
                }
            });
            LogUtil.i("状态:"+type);
            // Replaces the labels handler set at the top, so "more" in a live section opens the
            // live list screen.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(LiveActivity.newInstate(getContext()));
                }
            });
        }else if (items.getType()==6){
            Banner banner = helper.getView(R.id.banner_head_home);
            // The field is cleared first so this banner does not also show the thumbnails of a
            // banner bound earlier.
            strings.clear();
            if (items.getCapsule() != null) {
                if (items.getCapsule().size() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                }
                List<AdvertBean> capsule = items.getCapsule();
                for (int i=0;i<capsule.size();i++){
                    AdvertBean advert_list_item = capsule.get(i);
                    strings.add(advert_list_item.getThumb());
                }
            } else {
                banner.setVisibility(View.GONE);
            }

            // The loop picks the element whose index equals the tapped position. For example,
            // tapping position 2 passes capsule.get(2) and its type to jump.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    List<AdvertBean> capsule = items.getCapsule();
                    for (int i=0;i<capsule.size();i++){
                        if (i== position) {
                            AdvertBean advert_list_item = capsule.get(i);
                            int type = advert_list_item.getType();
                            jump(type, advert_list_item);
                        }
                    }
                }
            });

            // The banner is started only when there is at least one thumbnail. It rotates every
            // 4000 ms and loads images through HomeImageLoader.
            if (strings != null && strings.size() > 0) {
                banner.setDelayTime(4000);
                banner.setImages(strings).setImageLoader(new HomeImageLoader()).start();
                LogUtil.i("strings:"+strings.size());
            }

    }else{
            // Reached for every section type other than 1 and 6. Type 3 hides "more" here, but the
            // isMore check at the end decides the final visibility.
            int  type_item=items.getType();
            int type_isFree=items.getIsFree();
            if (type_item==3){
                moreLayout.setVisibility(View.GONE);
            }
            // Turning off vertical scrolling lets the nested list lay out all its rows, and the
            // outer home list does the scrolling instead.
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // When isFree is 1 the rows use HomeFreeAdapter. Otherwise HomeVerticalAdapter gets
            // both the adapter type and the section type. Clicks from either adapter go to
            // onclickItems.
            if (type_isFree==1) {
                //加载竖向免费
                HomeFreeAdapter homeFreeAdapter = new HomeFreeAdapter(R.layout.adapter_home_free);
                recyclerView.setAdapter(homeFreeAdapter);
                homeFreeAdapter.setNewData(list);
                homeFreeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        onclickItems(position, items);
                    }
                });
            }else {
                //专属
                HomeVerticalAdapter   homeVerticalAdapter=new HomeVerticalAdapter(R.layout.fragment_home_vertical_second,type,context,items.getType());
                recyclerView.setAdapter(homeVerticalAdapter);
                homeVerticalAdapter.setNewData(list);
                homeVerticalAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        onclickItems(position,items);
                    }
                });
            }
        }

        //根据isMore决定是否展示更多字样
        if (items.getIsMore()){
            moreLayout.setVisibility(View.VISIBLE);
        }else {
            moreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Section type 1 does nothing here, type 2 opens course details, type 3 opens a mini program
     * using the appid and username, and type 4 opens the combination list using the cached user
     * id, mFromId and the course name. Any other type only updates the fields.
     */
    private void onclickItems(int position,  HomeDynamicItemBean homeDynamicItemBeans) {
        homeDynamicItemListBean = homeDynamicItemBeans.getList().get(position);
        courseId = homeDynamicItemListBean.getId();
        appid = homeDynamicItemListBean.getAppid();
        username = homeDynamicItemListBean.getUsername();
        course_name = homeDynamicItemListBean.getCourse_name();
        if (type==2) {
            mOneId = homeDynamicItemListBean.getOne_id();
            mFromId = homeDynamicItemListBean.getFrom_id();
        }
       int item_type=homeDynamicItemBeans.getType();
        switch (item_type) {
            case 1:
                break;
            case 2:
                context.startActivity(CourseDetailsActivity.newInstate(context, courseId));
                break;
            case 3:
                JumpApplet.jumpApplet(this.context, appid, username);
                break;
            case 4:
              context.startActivity(CombinationListActivity.newInState(context, AcacheData.getId(getContext()), mFromId, course_name));
                break;
        }
    }

    /**
     * Advert type 0 opens a web link, 1 opens course details, 2 opens coupons, 3 opens practice
     * questions, 4 opens invite rewards and 5 opens a mini program. Types 2, 3 and 4 open the
     * login screen instead when the user is not logged in. Links or courses that are null are
     * skipped without navigating.
     */
    public void jump(int type, AdvertBean capsule) {
        // Login state is read once here for types 2 and 4. Type 3 reads it again inside its case.
        boolean login = SpUtils.isLogin(getContext());
        switch (type) {
            case 0:
                //web url
                if (capsule.getLink() != null) {
                    getContext().startActivity(WebViewActivity.newInstate(getContext(), capsule.getLink()));
                }
                break;
            case 1:
                //课程
                if (capsule.getCourse() != null) {
                    int id = capsule.getCourse().getId();
                    getContext().startActivity(CourseDetailsActivity.newInstate(getContext(), id));
                }
                break;
            case 2:
                //优惠券
                if (login) {
                    getContext().startActivity(DiscountCouponActivity.newInstate(getContext()));
                } else {
                    getContext().startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case 3:
                //刷题
                if (SpUtils.isLogin(getContext())) {
                    getContext().startActivity(SimulationActivity.newInstate(getContext(), ""));

                } else {
                    getContext().startActivity(LoginActivity.newInState(getContext()));

                }
                break;
            case 4:
                //推荐有奖
                if (login) {
                    getContext().startActivity(InviteActivity.newInstate(getContext()));
                } else {
                    getContext().startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case 5:
                //小程序跳转
                String pagePath = "";
                if (capsule.getPagePath() != null) {
                    pagePath = capsule.getPagePath();
                }
                JumpApplet.jumpAppletTwo(context,capsule.getMpId(),pagePath);
                break;

        }
    }
}
