/*
 * Shows the user's profile screen and lets the user replace their avatar. The screen fills the
 * avatar and phone from the launching Intent, and it asks the server for identity status to label
 * the verification row. A new avatar goes through a storage-permission check, then a bottom dialog
 * offering album or camera, then a PictureSelector crop-and-compress flow. The result arrives in
 * onActivityResult and is passed to a Handler, then uploaded as a multipart request whose
 * RSA-wrapped reply decides success. Shared fields link these steps: dialog is created in
 * showHeadImgDialog and later read by onClick and onActivityResult, and the realName field is read
 * by the status callback whenever it runs.
 */
package cn.pelravex.credit.activity.me;

import cn.pelravex.credit.base.ServerSetting;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.IdentifyStatusEntity;
import cn.pelravex.credit.entity.me.AvatarEntity;
import cn.pelravex.credit.utils.AppToastManager;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.dialog.BaseDialog;
import cn.pelravex.credit.utils.encryptanddecode.rsa3.RSAUtils;
import cn.pelravex.credit.utils2.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.stat.StatService;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息页面
 */
public class MeInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.verifiedStatusNameEdiText)
    EditText verifiedStatusNameEdiText;
    @BindView(R.id.certificateButtonBar)
    TextView certificateButtonBar;
    @BindView(R.id.headStrTextView)
    TextView headStrTextView;
    @BindView(R.id.headCircleImageView)
    CircleImageView headCircleImageView;
    @BindView(R.id.headLinear)
    LinearLayout headLinear;
    @BindView(R.id.verifiedStrTextView)
    TextView verifiedStrTextView;
    @BindView(R.id.meVerifiedStatusTextView)
    TextView meVerifiedStatusTextView;
    @BindView(R.id.meVerifiedStatusLinear)
    LinearLayout meVerifiedStatusLinear;
    @BindView(R.id.verifiedStatusStrTextView)
    TextView verifiedStatusStrTextView;
    @BindView(R.id.mePhoneEdiText)
    EditText mePhoneEdiText;
    /**
     * Holds the ButterKnife binding made in setContentView; onDestroy releases it through unbind.
     */
    private Unbinder unbinder;
    private final int firstCode = 701;
    private final int secondCode = 702;
    /**
     * List handed to both picker builders as their pre-selected media.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Created by showHeadImgDialog; onClick's cancel branch and onActivityResult both call methods
     * on it.
     */
    private BaseDialog dialog;
    private String logTag = MeInfoActivity.class.getSimpleName();
    /**
     * These four fields are copied from Intent extras by loadIntentData, and the identity-status
     * callback later displays realName.
     */
    private String headImg;
    private String realName;
    private String mobile;
    private String authFlag;
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void initData() {
        // When PatchProxy reports the call as supported for index 490, the body is skipped; every
        // method here repeats this guard with its own index.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The status request starts before the Intent is read, so the status callback sees
        // whatever realName holds at the moment its reply is handled.
        loadIdentifyStatus();
        loadIntentData();
    }

    private void loadIntentData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only a launch whose action is exactly "MeFraToMeInfo" fills the fields and draws the
        // user info; any other launch leaves them null and never calls showUserInfo.
        if (action != null && !TextUtils.isEmpty(action) && action.equals("MeFraToMeInfo")) {
            headImg = intent.getStringExtra("headImg");
            realName = intent.getStringExtra("realName");
            mobile = intent.getStringExtra("mobile");
            authFlag = intent.getStringExtra("authFlag");
            showUserInfo(headImg, realName, mobile, authFlag);
        }
    }

    /**
     * Loads the avatar into the circle view and fills the phone field; only headImg and mobile are
     * read in the body.
     */
    private void showUserInfo(String headImg, String realName, String mobile, String authFlag) {
        if (PatchProxy.proxy(new Object[]{headImg, realName, mobile, authFlag}, this, patchRedirect, false, 492, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The headshape drawable is used both while loading and when the load fails, and the image
        // is center-cropped to fill the circle.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.headshape)
                .error(R.drawable.headshape)
                .centerCrop();

        // headImg is appended as the path query value. Java concatenation turns a null headImg
        // into the text "null", so the URL ends in path=null and the error drawable covers a
        // failed load.
        Glide.with(this)
                .load(ServerSetting.url("https://api.service.example/app/api/getImage.htm?path=" + headImg))
                .apply(requestOptions)
                .into(headCircleImageView);
        // A null or empty mobile clears the phone field instead of leaving stale text.
        if (mobile != null && !TextUtils.isEmpty(mobile))
            mePhoneEdiText.setText(mobile);
        else
            mePhoneEdiText.setText("");

    }


    /**
     * Sends the userId to the identity-status endpoint and sets the verification label from the
     * reply.
     */
    private void loadIdentifyStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        RetrofitUtil.createApiManager()
                .initQueryIdenStatus(params)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(IdentifyStatusEntity.class) {
                    @Override
                    public void onSucceed(Object entity) {
                        updateIdentifyStatus((IdentifyStatusEntity) entity);
                    }

                    // On failure the verification label keeps whatever text the layout gave it.
                    @Override
                    public void onFailed(String code, String message) {

                    }

                    public void updateIdentifyStatus(IdentifyStatusEntity identifyStatusEntity) {
                        if (PatchProxy.proxy(new Object[]{identifyStatusEntity}, this, patchRedirect, false, 508, new Class[]{IdentifyStatusEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // An idCardStatus of 1 shows the user's real name; any other value (for
                        // example 0) shows the pleasecertificatestr prompt, which onViewClicked
                        // later compares against.
                        if (identifyStatusEntity.getIdCardStatus() == 1) {
                            meVerifiedStatusTextView.setText(realName);
                        } else {
                            meVerifiedStatusTextView.setText(getResources().getString(R.string.pleasecertificatestr));
                        }
                    }

                });
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 494, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The same page name is used in trackBeginPage here and trackEndPage in onPause, so the
        // two calls pair up as one page visit.
        StatService.trackBeginPage(this, "个人信息头像提交页");
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        StatService.trackEndPage(this, "个人信息头像提交页");
    }

    @Override
    public void initTitle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 496, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sets dark status-bar text to suit the white toolbar set next, shows the back icon and
        // text, and titles the screen.
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolbarCenterTextView.setText(getString(R.string.personinfostr));
    }

    @Override
    public void initView() {

    }

    @Override
    public void setContentView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_me_info);
        // Binding must follow setContentView because ButterKnife looks up the views in the layout
        // just set.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Clears the view bindings once the activity is torn down.
        unbinder.unbind();
    }


    /**
     * Handles the toolbar back area, the avatar row and the verification row.
     */
    @OnClick({R.id.toolBarBackLinear, R.id.headLinear, R.id.meVerifiedStatusLinear})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 499, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolBarBackLinear:
                finish();
                break;
            case R.id.headLinear:
                // A tap on the avatar row checks storage permission first; the picker dialog opens
                // only once write access is granted.
                checkStoragePermission();
                break;
            case R.id.meVerifiedStatusLinear:
                // Appending "" turns the CharSequence into a String; empty text gives "".
                String result = meVerifiedStatusTextView.getText() + "";
                // Spaces are removed before comparing, so only a row still showing the
                // verification prompt broadcasts TOXYGLFRAGMENT and closes the screen. A row
                // showing the real name does nothing on tap.
                if (result.replace(" ", "").trim().equals(getString(R.string.pleasecertificatestr))) {
                    Intent intent = new Intent("TOXYGLFRAGMENT");
                    sendBroadcast(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Uses request code 106, which onRequestPermissionsResult matches to resume the same flow
     * after the user answers.
     */
    private void checkStoragePermission() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (write != PackageManager.PERMISSION_GRANTED) {
            //申请相关权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 106);
        } else {
            // Clears PictureSelector's cache directory before each new pick, then opens the source
            // dialog.
            PictureFileUtils.deleteCacheDirFile(this);
            showHeadImgDialog();
        }
    }

    /**
     * 权限相关请求回调
     *
     * @param requestCode  请求code
     * @param permissions  请求的权限
     * @param grantResults 请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, patchRedirect, false, 501, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 106 is the storage request from checkStoragePermission. If every permission is
        // granted, the cache is cleared and the dialog opens just as on the already-granted path;
        // if not, a toast reports that access was refused.
        switch (requestCode) {
            case 106:
                if (allPermissionsGranted(grantResults)) {
                    //所有的权限都允许了
                    PictureFileUtils.deleteCacheDirFile(this);
                    showHeadImgDialog();
                } else {
                    //有权限被拒绝掉了
                    Toast.makeText(this, "权限被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Returns true only if every entry is PERMISSION_GRANTED. An empty array counts as not
     * granted.
     */
    private boolean allPermissionsGranted(int[] grantResult) {
        if (grantResult.length == 0) {
            return false;
        }
        for (int result : grantResult) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a full-width dialog from the bottom with album, camera and cancel entries. Each call
     * replaces the dialog field with a new instance.
     */
    private void showHeadImgDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dialog = new BaseDialog.Builder(this)
                .setLayoutId(R.layout.selectheadimg_layout)
                .setCancelable(true)
                .setFullWidth()
                .setFromBottom(true)
                .show();

        TextView albumTextView = (TextView) dialog.getView(R.id.albumTextView);
        TextView cameraTextView = (TextView) dialog.getView(R.id.cameraTextView);
        TextView cancelTextView = (TextView) dialog.getView(R.id.cancelTextView);

        // The activity itself is the listener, so taps on these three views reach onClick below
        // instead of onViewClicked.
        albumTextView.setOnClickListener(this);
        cameraTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 503, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Album and camera each start a picker whose result comes back through onActivityResult;
        // cancel only dismisses the dialog, and only if it is showing.
        switch (view.getId()) {
            case R.id.albumTextView:
                openGallery();
                break;
            case R.id.cameraTextView:
                openCamera();
                break;
            case R.id.cancelTextView:
                if (dialog.isShowing())
                    dialog.dismiss();
                break;
        }
    }

    /**
     * Opens the camera for a single image, then requires a 1:1 fixed crop with the bottom crop
     * controls hidden and turns on compression. The result returns under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void openCamera() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //单独拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选 int
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度 int
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 int
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Uses the same single-image, 1:1 crop and compression settings as openCamera. It adds a
     * four-column grid, a zoom effect when an item is tapped, and synchronous compression.
     */
    private void openGallery() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)// 同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度 int
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 int
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 506, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Results other than RESULT_OK skip straight to the super call at the end.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera and gallery both request with PictureConfig.CHOOSE_REQUEST through
                // forResult, so this case covers both.
                case PictureConfig.CHOOSE_REQUEST:  //本地相册and照相机回调
                    // Closes the source dialog once a picture has come back.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Only the first selected item is used. Its compressPath is forwarded only
                    // when the item reports isCompressed; otherwise the pick ends without an
                    // upload.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        if (media != null && media.isCompressed()) {
                            String photoPath = media.getCompressPath();
                            // Passes the compressed file path to the handler as a what-0 message;
                            // the upload is started from handleMessage.
                            Message message = new Message();
                            message.what = 0;
                            message.obj = photoPath;
                            handler.sendMessage(message);
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Built with no Looper argument, so it runs messages on the thread that created the activity.
     * Only what 0 is acted on, and it treats obj as a local file path to upload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 509, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String headUrl = (String) msg.obj;
                    uploadHeadImage(headUrl);
                    break;
            }
        }
    };


    /**
     * Shows a progress indicator, then posts the image file as a multipart part named "file",
     * using the file's own name. userId is sent as a separate part labelled as JSON, and the
     * request goes to the upload base URL.
     */
    private void uploadHeadImage(String headUrl) {
        if (PatchProxy.proxy(new Object[]{headUrl}, this, patchRedirect, false, 507, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showProgress(getString(R.string.uploding));
        File file = new File(headUrl);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // userId goes into a map of named RequestBody parts that is passed alongside the file
        // part.
        RequestBody bodyUserId = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), userId);
        HashMap<String, RequestBody> maps = new HashMap<>();
        maps.put("userId", bodyUserId);
        HttpRequest
                .getRetrofit("https://api.service.example/app/api/upload/v1/")
                .create(ApiManager.class)
                .initUploadPicture(maps, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, patchRedirect, false, 510, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only logs the Disposable; no reference to it is kept.
                        Log.error(logTag, "d=" + d.toString());
                    }

                    @Override
                    public void onNext(@NonNull String string) {
                        if (PatchProxy.proxy(new Object[]{string}, this, patchRedirect, false, 511, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Progress is dismissed before the body is inspected, so every reply
                        // closes the indicator.
                        dismissProgress();
                        if (!TextUtils.isEmpty(string)) {
                            try {
                                // The reply body is decrypted with the server public key and then
                                // parsed as JSON into AvatarEntity. Success is exactly the status
                                // string "10000"; any other status, say "20000", falls through to
                                // the failure toast.
                                String publicStr = RSAUtils.decryptByPublicKey(string, ServerSetting.publicKey());
                                AvatarEntity avatarEntity = new Gson().fromJson(publicStr, AvatarEntity.class);
                                if ("10000".equals(avatarEntity.getStatus())) {
                                    AppToastManager.showToast(MeInfoActivity.this, getString(R.string.uplodsuccess));
                                    // On success, the avatar view reloads from the image endpoint,
                                    // using getList() as the path value.
                                    Glide.with(MeInfoActivity.this)
                                            .load(ServerSetting.url("https://api.service.example/app/api/getImage.htm?path=" + avatarEntity.getList()))
                                            .into(headCircleImageView);
                                    // Broadcasts ACTION_UPDATE_PERSON_INFO so that receivers can
                                    // refresh the user's info after the avatar changes.
                                    Intent intent = new Intent("ACTION_UPDATE_PERSON_INFO");
                                    sendBroadcast(intent);
                                    // Returning here skips the failure toast below.
                                    return;
                                }
                            } catch (Exception e) {
                                // A decryption or parse exception is printed and then falls
                                // through to the failure toast.
                                e.printStackTrace();
                            }
                        }
                        // Reached when the body is empty, when the status is not "10000", or when
                        // an exception was caught.
                        showToast("头像上传失败");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, patchRedirect, false, 512, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A transport or stream error also closes progress and shows the same
                        // failure toast as a rejected reply.
                        dismissProgress();
                        showToast("头像上传失败");
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 513, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Completion only logs; progress was already closed in onNext or onError.
                        Log.error(logTag, "onComplete");
                    }
                });
    }
}
