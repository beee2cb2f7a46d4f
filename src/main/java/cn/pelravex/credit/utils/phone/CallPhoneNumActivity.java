/*
 * Lets the user pick a phone contact and hands its name and number back to the calling activity.
 * initData checks the READ_CONTACTS permission, and either loads contacts at once or waits for
 * onRequestPermissionsResult. getUserInfos fills the shared userInfos list and sorts it by
 * Pinyin4j.getStringPinYin. It then builds the letter index in ListContantsUtil that both the side
 * bar and the header methods read. The load dereferences adapter and myView, so initView must have
 * run before it.
 */
package cn.pelravex.credit.utils.phone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.management.BaseInfoActivity;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils2.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the side bar's letter listener, so touching a letter scrolls the list to that letter's
 * section.
 */
public class CallPhoneNumActivity extends BaseActivity implements MySideBar.OnTouchingLetterChangedListener {
    @BindView(R.id.replaceUserName)
    TextView replaceUserName;
    @BindView(R.id.replacePhone)
    TextView replacePhone;
    @BindView(R.id.phoneSearchEdit)
    EditText phoneSearchEdit;
    @BindView(R.id.myView)
    MySideBar myView;
    @BindView(R.id.lvShow)
    ListView lvShow;
    @BindView(R.id.tvLetter)
    TextView overlay;
    @BindView(R.id.list_index_tv_head)
    TextView head;
    @BindView(R.id.head_hint_layout)
    LinearLayout hintLayout;
    private CallPhoneUserAdapter adapter;
    /**
     * Used only by showSelectionToast, to post and cancel the overlay-hiding runnable.
     */
    private Handler handler = new Handler() {};
    private Unbinder binder;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;

    /**
     * The same list object is handed to the adapter in initView and later filled in place by
     * getUserInfos, which then calls notifyDataSetChanged; replacing the reference instead of
     * mutating it would leave the adapter on the old list.
     */
    private List<PhoneUserEntity> userInfos = new ArrayList<PhoneUserEntity>();
    int beforeFirstVisiablePosition = 0;
    /**
     * Passed with the permission request and matched again in onRequestPermissionsResult.
     */
    private final int READ_REQUEST_CODE  = 706;

    private OverlayThread overlayThread = new OverlayThread();
    /**
     * Orders contacts by their upper-cased pinyin key with String.compareTo, so for example "LI"
     * sorts before "WANG"; the key is recomputed on every comparison.
     */
    private Comparator<PhoneUserEntity> comparator = new Comparator<PhoneUserEntity>() {
        @Override
        public int compare(PhoneUserEntity o1, PhoneUserEntity o2) {
            String name1 = o1.getName();
            String name2 = o2.getName();
            String before = Pinyin4j.getStringPinYin(name1).toUpperCase(Locale.CHINA);
            String after = Pinyin4j.getStringPinYin(name2).toUpperCase(Locale.CHINA);
            int index = before.compareTo(after);
            return index;
        }
    };
    @Override
    public void initData() {
        checkGetPhoneUserPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        //状态栏着色字体暗色调
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
    }


    @Override
    public void initTitle() {
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolbarCenterTextView.setText(getString(R.string.selectcontacts));
    }

    @Override
    public void initView() {
        lvShow.setTextFilterEnabled(true);
        if (overlay != null) {
            overlay.setVisibility(View.INVISIBLE);
        }
        // The adapter gets the side bar and header view and is registered both as the list's
        // adapter and as its scroll listener.
        adapter = new CallPhoneUserAdapter(this, myView,userInfos,head);
        lvShow.setAdapter(adapter);
        lvShow.setOnScrollListener(adapter);
        phoneSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Empty search text restores the full list; any other text is passed to the
                    // adapter as a filter query.
                    if(s.length()==0){
                        adapter.resetUser();
                    }else if (s.length() > 0){
                        adapter.queryUser(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        myView.setOnTouchingLetterChangedListener(this);

        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name and number are read back from the clicked row's text views rather than from
                // userInfos, so the returned values are exactly what the row shows.
                TextView name = view.findViewById(R.id.adapter_list_index_tv_body);
                TextView phone = view.findViewById(R.id.adapter_list_index_tv_body2);

                //将联系人名称、手机号码返回
                initOKCheck(name, phone);
            }
        });
    }

    /**
     * 将联系人名称、手机号码返回
     * @param textView
     * @param textView2
     */
    private void initOKCheck(TextView textView,TextView textView2) {
        // Concatenating with an empty string turns the CharSequence into a String before trimming.
        String userName = (textView.getText() + "").trim();
        String userPhone = (textView2.getText() + "").trim();
        Intent toActivity = new Intent(this, BaseInfoActivity.class);
        toActivity.putExtra("userPhoneCur", userPhone);
        toActivity.putExtra("userNameCur", userName);
        Log.error("CallPhoneNumActivity","userName="+userName+",userPhone="+userPhone);
        // The caller reads result code 202 and the extras "userPhoneCur" and "userNameCur";
        // changing either key or code breaks that contract.
        setResult(202, toActivity);
        this.finish();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.test_listview_index_layout);
        // Binding must follow setContentView so the views exist; the binder is kept so onDestroy
        // can release the fields.
        binder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binder.unbind();
    }


    /**
     * 检测是否有read contracts的权限
     */
    private void checkGetPhoneUserPermission() {
        // Both branches make the same request; the answer arrives asynchronously in
        // onRequestPermissionsResult, and only an already granted permission loads contacts right
        // away.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        READ_REQUEST_CODE);

            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        READ_REQUEST_CODE);
            }
        } else {
            getUserInfos();
        }
    }


    /**
     * 读取手机联系人并按拼音排序
     */
    @SuppressLint("NewApi")
    private void getUserInfos() {
        // new Handler() attaches to the current thread's looper, so the query runs later on that
        // same thread, not in the background.
        new Handler().post(new Runnable() {

            @Override
            public void run() {

                // Rows come from the phone data table, so a contact with two numbers yields two
                // rows and two list entries.
                Cursor phones = getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, null, null, null);

                if (phones != null) {
                    if (phones.moveToFirst()) {
                        do {
                            String name = phones.getString(phones
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            // Entries with an empty name, or whose upper-cased pinyin starts
                            // outside 'A'..'Z', are skipped and never reach the list or the letter
                            // index.
                            if (name != null && !TextUtils.isEmpty(name)) {
                                String nameSort = Pinyin4j.getStringPinYin(name).toUpperCase(Locale.CHINA);
                                char charAt = nameSort.toCharArray()[0];
                                if (charAt >= 'A' && charAt <= 'Z') {
                                    String phone = phones.getString(phones
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    PhoneUserEntity entity = new PhoneUserEntity(name, phone);
                                    userInfos.add(entity);
                                }
                            }
                        } while (phones.moveToNext());
                    }
                    phones.close();
                }
                // The list is sorted before the keys are built, so nameList stays index-aligned
                // with userInfos when ListContantsUtil fills AbcList and indexPositionMap from
                // them.
                Collections.sort(userInfos,comparator);
                List<String> nameList = initPinyinSort(userInfos);
                ListContantsUtil.putNameIndexToMap(userInfos, nameList);
                adapter.notifyDataSetChanged();
                // With no qualifying contacts the side bar is left unconfigured.
                if(ListContantsUtil.AbcList.size()>0){
                    myView.setIndexList(ListContantsUtil.AbcList,ListContantsUtil.indexPositionMap);
                    myView.setColorWhenListViewScrolling(0);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case READ_REQUEST_CODE: {
                // One permission was requested, so the last grant result is the READ_CONTACTS
                // answer; an empty array, as from a cancelled request, counts as denial.
                boolean permissionGranted = grantResults.length >= 1 && grantResults[grantResults.length-1] == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    getUserInfos();
                } else {
                    Log.error("CallPhone","没有权限");
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    /**
     * 初始化筛选
     *
     * @param users 联系人列表
     */
    private List<String> initPinyinSort(List<PhoneUserEntity> users) {
        List<String> nameList = new ArrayList<String>();
        for (PhoneUserEntity user : users) {
            nameList.add(Pinyin4j.getStringPinYin(user.getName())
                    .toUpperCase(Locale.CHINA));
        }
        return nameList;

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        showSelectionToast(s);
        if (ListContantsUtil.indexPositionMap.containsKey(s)) {
            int position = ListContantsUtil.indexPositionMap.get(s).intValue();
            lvShow.setSelection(position);
        }
    }

    public void showSelectionToast(String s) {
        if (overlay != null) {
            overlay.setText(s);
            overlay.setVisibility(View.VISIBLE);
        }
        // Cancelling before reposting restarts the 1000 ms timer, so the overlay hides one second
        // after the last touch.
        handler.removeCallbacks(overlayThread);
        handler.postDelayed(overlayThread, 1000);
    }

    /**
     * Runs on the handler's thread and hides the overlay with GONE.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Near the top (top <= 4, with a first visible position other than
     * beforeFirstVisiablePosition), the header shows section inx with no offset. Otherwise it
     * shows section inx - 1 pushed up by the row height; for example, top 10 and bottom 40 give
     * padding -30. That branch requires inx of at least 1.
     */
    public void configHeadView(int top,int bottom,int inx) {
        int firstVisiblePosition = lvShow.getFirstVisiblePosition();
        boolean isReleaseData = top <= 4 && beforeFirstVisiablePosition!=firstVisiblePosition;
        if(isReleaseData){
            setHeadView(0,ListContantsUtil.AbcList.get(inx));
        }else{
            setHeadView(-(bottom-top),ListContantsUtil.AbcList.get(inx - 1));
        }
    }

    public void setFirstVisiablePosition(int position) {
    }

    /**
     * A negative margin becomes negative top padding, sliding the header text upward.
     */
    public void setHeadView(int margin, String showString) {
        head.setText(showString);
        hintLayout.setPadding(0, margin, 0, 0);
        setHeadViewVisibility(View.VISIBLE);
    }

    public void setHeadViewVisibility(int visibility) {
    }

    /**
     * Finishing without setResult returns RESULT_CANCELED, so the caller receives no contact.
     */
    @OnClick(R.id.toolBarBackLinear)
    public void onViewClicked() {
        finish();
    }
}
