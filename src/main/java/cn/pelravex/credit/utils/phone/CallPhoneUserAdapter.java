/*
 * Backs a contact list view with one row per entry, showing a letter header above the first row of
 * each section. The full list and the displayed list start as the same list; queryUser points the
 * displayed list at a filtered copy and resetUser points it back. Section lookups read the shared
 * index lists in ListContantsUtil. Scroll callbacks record the scroll state, then use the first
 * visible row to highlight the side bar and move the host activity's floating header, so the
 * context must be a CallPhoneNumActivity.
 */
package cn.pelravex.credit.utils.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.pelravex.credit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * @description: 联系人列表适配，边索引字母侧边导航部分
 */
public class CallPhoneUserAdapter extends BaseAdapter implements OnScrollListener, SectionIndexer{
	Context context;
	/**
	 * List that getCount, getItem and getView read; it is either userEntitAll or userEntitContain.
	 */
	private List<PhoneUserEntity> userEntitCur;
	private List<PhoneUserEntity> userEntitAll;
	/**
	 * Reused buffer for search results; it is cleared on each query.
	 */
	private List<PhoneUserEntity> userEntitContain;
	LayoutInflater inflater=null;
	int listViewscrollState=0;
	MySideBar mySideBar=null;
	View headView=null;
	/**
	 * Cached floating-header height; zero means not yet measured.
	 */
	int headHeight=0;
	/*
	 * 构造必要参数，
	 */
	public CallPhoneUserAdapter(Context activity,MySideBar mySideBar,List<PhoneUserEntity> userEntit,View headView){
		this.context = activity;
		this.userEntitCur=userEntit;
		this.userEntitAll=userEntit;
		this.userEntitContain=new ArrayList<PhoneUserEntity>();
		this.mySideBar=mySideBar;
		inflater=LayoutInflater.from(activity);
		this.headView=headView;
	}
	
	//查询某个联系人
	public void queryUser(String keyString){
		// Entries are kept when the name or number contains the key as a substring. Null entries
		// are skipped, and the original order is preserved.
		userEntitContain.clear();
		for(Iterator<PhoneUserEntity> iterator=userEntitAll.iterator();iterator.hasNext();){
			PhoneUserEntity phoneUserEntity=iterator.next();
			if(phoneUserEntity!=null){
				String userName=phoneUserEntity.getName();
				String userPhoneNum=phoneUserEntity.getPhoneNum();
				if(userName.contains(keyString)||userPhoneNum.contains(keyString)){
					userEntitContain.add(phoneUserEntity);
				}
			}
		}
		// Rows after this refer to positions in the filtered list until resetUser is called.
		userEntitCur=userEntitContain;
		notifyDataSetChanged();
	}
	
	//查询结束后重置adapter
	public void resetUser(){
		userEntitCur=userEntitAll;
		notifyDataSetChanged();
	}

	public int getCount() {
		return userEntitCur.size();
	}

	public Object getItem(int position) {
		return userEntitCur.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	static class ViewHolder{
		TextView head;
		TextView body;
		TextView adapter_list_index_tv_body2;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView=inflater.inflate(R.layout.adapter_list_index_layout, null);
			viewHolder.head=convertView.findViewById(R.id.adapter_list_index_tv_head);
			viewHolder.body=convertView.findViewById(R.id.adapter_list_index_tv_body);
			viewHolder.adapter_list_index_tv_body2=convertView.findViewById(R.id.adapter_list_index_tv_body2);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		
		//给每个item的姓名和电话号码赋值
		viewHolder.body.setText(userEntitCur.get(position).getName());
		viewHolder.adapter_list_index_tv_body2.setText(userEntitCur.get(position).getPhoneNum());
		
		//配置单个字母节点
		int section=getSectionForPosition(position);
		// The header is shown only when this row is the first position of its section, so each
		// letter appears once.
		if(getPositionForSection(section)==position){
			viewHolder.head.setVisibility(View.VISIBLE);
			viewHolder.head.setText(ListContantsUtil.AbcList.get(section));
		}else{
			viewHolder.head.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	@Override
	public int getPositionForSection(int section) {
		if (section < 0 ||section >= ListContantsUtil.indexPositionList.size()) {
            return -1;  
        }  
        return ListContantsUtil.indexPositionList.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= userEntitCur.size()) {
            return -1;  
        }  
        // indexPositionList must be sorted ascending. A miss returns -(insertion point)-1, so
        // -index-2 gives the last section starting before the position. For example, with [0,3,7]
        // and position 5 the search returns -3, which maps to section 1.
        int index = Collections.binarySearch(ListContantsUtil.indexPositionList, position);  
        return index >= 0 ? index : -index - 2;
	}

	@Override
	public Object[] getSections() {
		 return ListContantsUtil.AbcList.toArray();  
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (getCount() > 0) {
			if (listViewscrollState==OnScrollListener.SCROLL_STATE_FLING
					||listViewscrollState==OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
				// This block only runs while the user is dragging or flinging, not while the list
				// settles idle.
				mySideBar.setColorWhenListViewScrolling(getSectionForPosition(firstVisibleItem));//其中的特定的section被选中
				((CallPhoneNumActivity)context).showSelectionToast(userEntitCur.get(firstVisibleItem).getName().substring(0, 1));
				if(headHeight==0){
					// Measured once on the first scroll, with 2 pixels added on top of the
					// header's height.
					headHeight=headView.getHeight()+2;
				}
				int sectionPosition = getSectionForPosition(firstVisibleItem+1);
				// firstVisibleItem+1 is past the end on the last row, so the code falls back to
				// the visible row's own section.
				if(sectionPosition < 0){
					sectionPosition = getSectionForPosition(firstVisibleItem);
				}
				// If the next row starts a new section, child 1 is that row. Once its top reaches
				// the header height, the activity pushes the current header away.
				if(ListContantsUtil.indexPositionList.get(sectionPosition) == firstVisibleItem+1){
					View firstView = view.getChildAt(1);
					if(firstView.getTop() <= headHeight){
						
						((CallPhoneNumActivity)context).configHeadView(firstView.getTop(),headHeight,sectionPosition);
					}
				}else{
					((CallPhoneNumActivity)context).setHeadView(0, ListContantsUtil.AbcList.get(sectionPosition));
					((CallPhoneNumActivity)context).setFirstVisiablePosition(firstVisibleItem);
				}
			}
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		listViewscrollState=scrollState;
		// When scrolling stops on a non-empty list, the floating header is hidden.
		if (listViewscrollState==OnScrollListener.SCROLL_STATE_IDLE && getCount() > 0) {
			((CallPhoneNumActivity)context).setHeadViewVisibility(View.INVISIBLE);
		}
	}

}
