/*
 * Connects ImmerseBanner_Fragment's view fields to views in its layout: the constructor looks up
 * each one by id in source, and unbind sets them back to null. Each lookup goes through Butter
 * Knife's Utils, which names the field in its error when a view is missing or has the wrong type.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zct.hsgd.wincrm.R;
import com.flyco.tablayout.CommonTabLayout;

public class ImmerseBanner_Fragment_ViewBinding implements Unbinder {
    private ImmerseBanner_Fragment target;

    @UiThread
    public ImmerseBanner_Fragment_ViewBinding(ImmerseBanner_Fragment target, View source) {
        this.target = target;

        target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'mHomeViewPager'", ViewPager.class);
        target.mHomeIndicatorCPI = Utils.findRequiredViewAsType(source, R.id.homeIndicatorCPI, "field 'mHomeIndicatorCPI'", CommonTabLayout.class);
        target.mHomeContainerRL = Utils.findRequiredViewAsType(source, R.id.homeContainerRL, "field 'mHomeContainerRL'", LinearLayout.class);
        target.mRelRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'mRelRoot'", RelativeLayout.class);
        // mBlock is declared as a plain View, so it needs no type cast.
        target.mBlock = Utils.findRequiredView(source, R.id.v_block, "field 'mBlock'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImmerseBanner_Fragment target = this.target;
        // unbind works only once; a second call throws IllegalStateException because target has
        // already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this reference first means the binder no longer holds the fragment.
        this.target = null;

        target.mHomeViewPager = null;
        target.mHomeIndicatorCPI = null;
        target.mHomeContainerRL = null;
        target.mRelRoot = null;
        target.mBlock = null;
    }
}
