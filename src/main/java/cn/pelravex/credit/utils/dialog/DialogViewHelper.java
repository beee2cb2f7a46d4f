/*
 * Owns a dialog's content view, either inflated from a layout id or handed in, and finds its
 * children by id through a cache of weak references. setText and setOnClickListener both go
 * through findView and do nothing when the id is not found. contentView must be set before any
 * lookup, since findView searches it.
 */
package cn.pelravex.credit.utils.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class DialogViewHelper {
    //Robust热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private View contentView = null;
    /**
     * Keyed by view id; the weak values let a cached view be collected, after which findView
     * searches the layout again.
     */
    private SparseArray<WeakReference<View>> viewCache = new SparseArray<>();
    public  DialogViewHelper(Context context,int layoutId){
        this();
        // Inflated with a null parent, so the new view is not attached to any parent here.
        contentView= LayoutInflater.from(context).inflate(layoutId,null);
    }
    public DialogViewHelper(){

    }
    public void setView(View view){
        contentView=view;
    }
    public void setText(int viewId,CharSequence text){
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), text}, this, changeQuickRedirect, false, 1552,
                new Class[]{int.class, CharSequence.class}, void.class).isSupported) {
            return;
        }
        TextView textView=findView(viewId);
        // The id must name a TextView or subclass, because findView's result is used as one.
        if(textView!=null){
            textView.setText(text);
        }
    }

    public<T extends View>T findView(int viewId){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 1553,
                new Class[]{int.class}, View.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        //从缓存中取出view
        WeakReference<View> viewRef=viewCache.get(viewId);
        View view=null;
        // Example: the first lookup of an id finds no entry, searches contentView and caches the
        // view; a second lookup returns the cached view while it is still reachable.
        if(viewRef!=null){
            view=viewRef.get();
        }
        if(view==null){
            //缓存中没有则去布局中查找，然后在添加到缓存中
            view=contentView.findViewById(viewId);
            if(view!=null){
                // Misses are not cached, so an absent id is searched in contentView on every call.
                viewCache.put(viewId,new WeakReference<>(view));
            }
        }
        return (T)view;
    }
    public void setOnClickListener(int viewId,View.OnClickListener listener){
        if (PatchProxy.proxy(new Object[]{new Integer(viewId), listener}, this, changeQuickRedirect, false, 1554,
                new Class[]{int.class, View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        View view=findView(viewId);
        if(view!=null)
            view.setOnClickListener(listener);
    }
    public View getContentView(){
        return contentView;
    }
}
