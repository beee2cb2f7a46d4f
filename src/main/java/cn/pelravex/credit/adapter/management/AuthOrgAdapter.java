/*
 * Supplies rows for a ListView of authorized organizations, one row per entry in the list given to
 * the constructor. getView inflates a row only when no recycled view is offered. It stores a
 * ViewHolder in the view's tag, then fills the avatar, name and time from the entity at that
 * position. Every public method except getItemId first asks the patch proxy, which may return its
 * own result instead.
 */
package cn.pelravex.credit.adapter.management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelravex.credit.R;
import cn.pelravex.credit.entity.management.AuthOrgEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AuthOrgAdapter extends BaseAdapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The constructor stores the caller's list reference without copying it, so getCount and
     * getView see later changes to that list. A null list makes getCount throw.
     */
    List<AuthOrgEntity> entities;

    public AuthOrgAdapter(List<AuthOrgEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getCount() {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 911, new Class[0], Integer.TYPE);
        // A supporting patch's boxed Integer result replaces the list size.
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        /** Patch Code End **/
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 912, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        /** Patch Code End **/
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it is not stable when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, 913, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        /** Patch Code End **/
        ViewHolder holder;
        // Views are inflated only for fresh rows; a recycled convertView already carries its
        // holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_auth, parent, false);
            holder = new ViewHolder(convertView);
            // The tag is what lets the else branch below recover the holder without repeating the
            // view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AuthOrgEntity entity = entities.get(position);
        // A null entry skips all three setters, so the row keeps whatever the inflated or reused
        // view already shows.
        if (entity != null) {
            loadAvatar(parent.getContext(), entity.OrgHeadPortrait, holder.ivAvatar);
            holder.tvName.setText(entity.orgName);
            // The label is prepended to authTime; a null authTime would display as the label
            // followed by "null".
            holder.tvTime.setText("授权时间："+entity.authTime);
        }
        return convertView;
    }

    private void loadAvatar(Context context, String url, ImageView imageView) {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, imageView}, this, patchRedirect, false, 914, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        /** Patch Code End **/
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.org_avatar)
                .error(R.drawable.org_avatar)
                .centerCrop();

        // The same org_avatar drawable serves as both placeholder and error image, so a failed
        // load still shows a default avatar, cropped to fill the view.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * The three fields are filled by ButterKnife.bind through
     * AuthOrgAdapter$ViewHolder_ViewBinding and stay set until that binding is unbound.
     */
    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
