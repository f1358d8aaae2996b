/*
 * Runs the invite-friend screen. It shows the invite count and coin total passed in the launching
 * intent, plus the rule text and the invite link, which is the register URL with the invite code
 * appended, both read from preferences. A logo QR code for that link is drawn at once, then MyTask
 * encodes the same link again off the UI thread and swaps it in if the activity still exists.
 * Button clicks save a snapshot of the QR view to the camera folder, copy the link, or open the
 * friend list. onDestroy clears the temporary share folder.
 */
package com.cs.fangchuanchuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseApplication;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.base.BasePresenter;
import com.cs.fangchuanchuan.util.AppUtils;
import com.cs.fangchuanchuan.util.CodeUtils;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ShareFileUtils;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.next.easytitlebar.view.EasyTitleBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

//邀请好友Activity

public class InviteFriendActivity extends BaseMvpActivity {

    @BindView(R.id.invite_titleBar)
    EasyTitleBar invite_titleBar;
    @BindView(R.id.invite_qrcode)
    ImageView invite_qrcode;
    @BindView(R.id.invite_view)
    LinearLayout invite_view;
    @BindView(R.id.mine_inivte_url)   //我的邀请链接
    TextView mine_inivte_url;
    @BindView(R.id.invite_number_coin)   //已邀请人数
    TextView invite_number_coin;
    @BindView(R.id.invite_rule)   //邀请规则
    TextView invite_rule;

    ActionSheetDialog savePhoto;

    private Bitmap imgBitmap;

    private String reward,inviteCount,totalReward;

    /**
     * Taken from the "friendNum" intent extra; 0 when the extra is absent.
     */
    private int friendNum;  //邀请好友数量

    /**
     * Taken from the "getMoney" extra; if absent it stays null, and string concatenation in
     * bindViews prints it as "null".
     */
    private String getMoney;  //累计收益金币

    /**
     * Last drawing-cache snapshot, assigned inside the delayed runnable in save.
     */
    private Bitmap bitmap;    //截图

    /**
     * Read only in saveBitmap on the share path: 1, 2 and 3 pick one of the ShareFileUtils calls,
     * and any other value, including the default 0, shares nothing.
     */
    private int type;   //区别分享方式

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        friendNum=getIntent().getIntExtra("friendNum",0);  //获取邀请好友数量
        getMoney=getIntent().getStringExtra("getMoney");  //获取累计收益金币
        setContentView(R.layout.activity_invite_friend);
        // Binding must come after setContentView, because it looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,false); //设置沉浸状态栏
    }

    @Override
    protected void bindViews() {
        // The rule is stored as HTML markup, so Html.fromHtml turns it into styled text before
        // display.
        invite_rule.setText(Html.fromHtml(SharedPreferencesManager.getValue("fangchuanchuaninvite_rule")));
        // For example, friendNum 3 and getMoney "50" give "已邀请3人" with "获得累计收益50金币" on the next
        // line.
        invite_number_coin.setText("已邀请"+friendNum+"人"+"\n获得累计收益"+getMoney+"金币");
        mine_inivte_url.setText("我的邀请链接："+SharedPreferencesManager.getValue("fangchuanchuanregister_url")+SharedPreferencesManager.getValue("fangchuanchuaninvite_code"));

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The QR image is a square half the display width; for example, a 1080 px wide screen
        // gives 540 x 540.
        int width = ((Activity) invite_qrcode.getContext()).getWindowManager().getDefaultDisplay().getWidth() / 2;
        int height = width;

        // Drawn synchronously with the round logo in the centre, so a code is visible before
        // MyTask finishes.
        imgBitmap = CodeUtils.createImage(SharedPreferencesManager.getValue("fangchuanchuanregister_url")+SharedPreferencesManager.getValue("fangchuanchuaninvite_code"), width, height,
                BitmapFactory.decodeResource(getResources(), R.mipmap.sign_logo_round));

        invite_qrcode.setImageBitmap(imgBitmap);
        new MyTask(this).execute();
    }

    @Override
    protected void setListener() {
        invite_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //异步加载Bitmap
    static class MyTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Held weakly so a pending task does not keep a closed activity in memory; a collected
         * activity makes onPostExecute do nothing.
         */
        private WeakReference<Activity> weakAty;

        public MyTask(Activity activity) {
            weakAty = new WeakReference<>(activity);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Runs on a worker thread and uses the application context for the dp conversion, so
            // no activity is touched here; the result is 262 dp square and black.
            return QRCodeEncoder.syncEncodeQRCode(SharedPreferencesManager.getValue("fangchuanchuanregister_url")+SharedPreferencesManager.getValue("fangchuanchuaninvite_code"),
                    BGAQRCodeUtil.dp2px(BaseApplication.getInstance(), 262),
                    Color.parseColor("#000000"));
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The cast requires the task to have been built with an InviteFriendActivity, as
            // processLogic does.
            InviteFriendActivity activity = (InviteFriendActivity) weakAty.get();
            if (activity != null) {
                activity.showQrCode(bitmap);
            }
        }
    }

    private void showQrCode(Bitmap bitmap) {
        if (bitmap != null) {
            invite_qrcode.setImageBitmap(bitmap);
            // From here on imgBitmap points to the logo-less code from MyTask instead of the one
            // from processLogic.
            imgBitmap = bitmap;
        } else {
            // On a null result the logo version set in processLogic stays on screen.
            CommonUtil.toast("生成二维码失败");
        }
    }

    @OnClick({R.id.save_erweima, R.id.copy_invite_url, R.id.to_friend_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_erweima:
                //保存二维码
                save(invite_qrcode,true);
                break;
            case R.id.copy_invite_url:  //复制链接
                copyText(SharedPreferencesManager.getValue("fangchuanchuanregister_url")+SharedPreferencesManager.getValue("fangchuanchuaninvite_code"));
                break;
            case R.id.to_friend_list:  //邀请好友列表
                intent2Activity(FriendListActivity.class);
                break;

        }
    }

    //截图并保存
    public void save(View view, boolean isShowToast) {
        // Enabling the cache makes getDrawingCache return a bitmap of what the view currently
        // draws.
        view.setDrawingCacheEnabled(true);//设置view可以在缓冲区中进行绘画
        view.buildDrawingCache();//取buildDrawingCache()方法返回的位图

        // The Handler is created on the UI thread, so the capture runs there 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = view.getDrawingCache();//获得缓冲区的位图
                if (bitmap != null) {
                    // The title bar is restored only after capturing, so a bar hidden by savePhoto
                    // stays out of the image.
                    if (invite_titleBar.getVisibility() == View.GONE) {
                        invite_titleBar.setVisibility(View.VISIBLE);
                    }
                    // If the cache is null, nothing is written and no message is shown.
                    saveBitmap(bitmap, isShowToast);
                }
            }
        }, 100);
    }

    //保存图片
    public void saveBitmap(Bitmap bitmap, boolean isShowToast) {
        //获取当前时间
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        // The 14-digit timestamp makes the file name, so two saves in the same second reuse one
        // name; FileOutputStream then overwrites it.
        Date curDate = new Date(System.currentTimeMillis());
        String time = df.format(curDate);
        File file;
        String imagePath;
        // false means the image is for sharing and goes under Android/data/<package>/tempFiles;
        // true means a user save into DCIM/Camera with toasts.
        if (!isShowToast) {
            String ProductName = AppUtils.getPackageName(this);
            imagePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + ProductName + "/tempFiles/";
            imagePath = imagePath + "fcc" + time + ".png";
            file = new File(imagePath);
        } else {
            imagePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/fcc" + time + ".png";
            file = new File(imagePath);
        }
        try {
            // Throws, for example when the parent folder does not exist; the method then logs,
            // shows a toast only on a user save, and stops.
            file.createNewFile();
        } catch (IOException e) {
            Log.e("save", "在保存图片时出错");
            if (isShowToast) {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        //文件输出流
        FileOutputStream fos = null;
        try {
            // If opening fails, fos stays null and the method ends without any message.
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fos != null) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);//第一个参数表示输出格式类型：JPEG、PNG、WEBP
            try {
                fos.flush();
                // The share path shows no toast even when compress returned false.
                if (!isShowToast) {
                    if (type == 1) {
                        ShareFileUtils.shareImageToWeChat(this, file.getPath());
                    } else if (type == 2) {
                        ShareFileUtils.shareImageToWeChatFriend(this, file.getPath());
                    } else if (type == 3) {
                        ShareFileUtils.shareImageToQQ(this, file.getPath());
                    }

                } else if (!saved) {
                    Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                    // On 4.4 and later the file is scanned directly and the resulting URI is
                    // broadcast; older versions get a media-mounted broadcast for the parent
                    // folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4 及以上
                        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(uri);
                                InviteFriendActivity.this.sendBroadcast(mediaScanIntent);
                            }
                        });
                    } else {
                        String relationDir = file.getParent();
                        File parentDir = new File(relationDir);
                        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(parentDir.getAbsoluteFile())));
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Closing sits in its own try so the stream is still closed when flush or sharing
            // threw.
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //保存图片
    private void savePhoto(){
        // 新建对话框
        // 菜单选择
        String[] menuItems = new String[] { "保存图片" };
        // The dialog is built once and reused; its single item is position 0.
        if (savePhoto == null) {
            savePhoto = new ActionSheetDialog(mContext, menuItems, null);
        }
        savePhoto.isTitleShow(false).titleHeight(65).titleTextSize_SP(15)
                .itemTextColor(mContext.getResources().getColor(R.color.color_333))
                .cancelText(mContext.getResources().getColor(R.color.color_333)).show();
        // 对话框按钮点击事件监听
        savePhoto.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // Hiding the title bar keeps it out of the invite_view snapshot; save shows it
                    // again after capture.
                    invite_titleBar.setVisibility(View.GONE);
                    save(invite_view, true);
                }
                savePhoto.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The tempFiles folder is deleted and recreated, so images written for sharing remain
        // until the activity is destroyed.
        super.onDestroy();
        //创建文件夹
        String ProductName = AppUtils.getPackageName(this);
        String dir = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + ProductName + "/tempFiles";
        File file = new File(dir);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
            }
        } else {
            /**
             * 删除上次生成的临时文件夹
             */
            deleteDir(dir);
            file.mkdirs();
        }
    }

    /**
     * 删除文件夹
     * @param dir  dir的路径
     */
    public static void deleteDir(String dir) {
        // Wraps the path in a File and delegates to the recursive delete.
        deleteDirWihtFile(new File(dir));
    }

    /**
     * 删除文件夹
     * @param dir  要删除的文件夹
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null) {
            return;
        }
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        // Files go first and subfolders recurse, because File.delete only removes a folder once it
        // is empty; failed deletes are ignored.
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteDirWihtFile(file);
            }
        }
        // Deletes the folder itself after its contents are gone.
        dir.delete();
    }
}
