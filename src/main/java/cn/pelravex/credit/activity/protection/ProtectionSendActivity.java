/*
 * Confirmation screen with a titled top bar and a single next button that returns to
 * ProtectionListActivity and closes itself.
 */
package cn.pelravex.credit.activity.protection;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseTopBarActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProtectionSendActivity extends BaseTopBarActivity{
  public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    public int getContentViewId(){
      // The base class inflates this layout, and btnNext is looked up in it.
      return R.layout.activity_credit_protection_send;
    }

    @Override
    public void initTopBar(){
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 775, new Class[0], void.class).isSupported) {
        this.setTopBarWithFeedBack("信用守护");
      }
    }

    @OnClick(R.id.btn_next)
    public void onClick(){
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 776, new Class[0], void.class).isSupported) {
        Intent intent = new Intent(this, ProtectionListActivity.class);
        // CLEAR_TOP brings an existing ProtectionListActivity in the task forward and removes the
        // screens above it, instead of stacking a second copy; finish then also drops this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
      }
    }
}
