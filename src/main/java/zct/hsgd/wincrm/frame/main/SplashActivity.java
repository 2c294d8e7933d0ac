/*
 * Serves as the launch screen and hands off straight away to StartFragmentActivity. onCreate lets
 * the window draw without layout limits, then goes through initSplash and requestMustPermission to
 * jumpToStartFragmentActivity. That method forwards the incoming intent's data URI as the
 * "dataFromUrl" extra, together with all incoming extras, then finishes this activity with a slide
 * animation. handToNext does the same jump after initialising the frame implementation and OSS.
 */
package zct.hsgd.wincrm.frame.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import zct.hsgd.component.libadapter.aliyunosshelper.OssHelper;
import zct.hsgd.component.libadapter.winframe.IFrame;
import zct.hsgd.component.libadapter.winframe.WinFrameHelper;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.wincrm.R;

/**
 * <pre>
 *    desc   : app启动界面 只启动一次的界面：节约state save restore流程所花的时间。
 * </pre>
 */
public class SplashActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, such as under the
        // status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        initSplash();
    }

    protected void initSplash() {
        requestMustPermission();
    }

    protected void requestMustPermission(){
        jumpToStartFragmentActivity();
    }

    /**
     * The frame implementation is optional: init runs only when WinFrameHelper returns one, while
     * OSS is initialised every time.
     */
    protected void handToNext(){
        IFrame iFrame = WinFrameHelper.getFrameImpl();
        if (iFrame != null){
            iFrame.init();
        }

        OssHelper.getInstance().initOss();
        jumpToStartFragmentActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {

        switch (requestCode){
            // UtilsPermission.REQUEST_CODE is the only request code that continues startup; any other
            // result leaves the splash screen open.
            case UtilsPermission.REQUEST_CODE:
                jumpToStartFragmentActivity();
                break;
            default:
                break;
        }

    }

    protected void jumpToStartFragmentActivity() {
        try {

            // The target class is loaded by name at runtime. If it cannot be found, the catch
            // below logs the error and the splash screen stays open.
            Class<?> cls = Class.forName("zct.hsgd.wincrm.frame.main.StartFragmentActivity");
            Intent intent = new Intent(this, cls);

            Log.d("h5launch","2");
            if (getIntent() != null){
                Log.d("h5launch","3");
                // getDataString returns null when the launch carried no URI; null is still stored,
                // and StartFragmentActivity checks for it.
                String urlRequest = getIntent().getDataString();
                intent.putExtra("dataFromUrl", urlRequest);
                if (!TextUtils.isEmpty(urlRequest)){
                    Log.d("h5launch",urlRequest);
                }
                if (getIntent() != null && getIntent().getExtras() != null ){
                    Log.d("h5launch","4");
                    Bundle bundle = getIntent().getExtras();
                    // Extras are copied after "dataFromUrl" is set, so an incoming extra with that
                    // same key overwrites the URI string.
                    intent.putExtras(bundle);
                }
                Log.d("h5launch","5");
            }
            Log.d("h5launch","6");
            startActivity(intent);
            // Finishing here keeps the splash screen out of the back stack;
            // overridePendingTransition is called right after to apply the slide animation to this
            // switch.
            finish();
            overridePendingTransition(R.anim.component_slide_in_right, R.anim.component_slide_out_left);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
