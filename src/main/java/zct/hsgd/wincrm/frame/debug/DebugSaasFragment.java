/*
 * Builds a debug menu of tappable rows, each of which opens another screen. onCreateView sets the
 * layout, finds the flutter_group container and calls addviews, which calls addview once per
 * entry. addview inflates a row, sets its label, binds the tap to the given Runnable and appends
 * the row with a 20 dp bottom margin. Each Runnable looks up a fragment class by its fully
 * qualified name at runtime, wraps it in an Intent and hands it to NaviEngine.doJumpForward. Rows
 * appear in the order the addview calls are made.
 */
package zct.hsgd.wincrm.frame.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;

public class DebugSaasFragment extends WinResBaseFragment {

    private boolean mUseHttpClient;
    private boolean mDebug;

    LinearLayout flutterGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.wincrm_acvt_debug_saas_diagnose_layout);

        // This must be assigned before addviews runs, because addview appends every row to it.
        flutterGroup = (LinearLayout) findViewById(R.id.flutter_group);
        addviews();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();

        mTitleBarView.setTitle("debug");
    }

    /**
     * runnable is captured by the click listener, so it must stay effectively final; it runs on
     * every tap of the row.
     */
    private void addview(String text, Runnable runnable) {
        // The row is inflated with no parent, so it has no layout params until it is added below.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.saas_list_item, null);
        ((TextView) linearLayout.findViewById(R.id.text)).setText(text);
        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                runnable.run();
            }
        });
        flutterGroup.addView(linearLayout);
        // This read comes after addView because addView without params gives the child default
        // params from the LinearLayout, and those are LinearLayout.LayoutParams. Before that,
        // getLayoutParams would return null and the margin could not be set.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Converts 20 dp to pixels for the current screen density, giving the gap below every row.
        layoutParams.bottomMargin = UtilsScreen.dp2px(getActivity(), 20.0F);
        // Setting the params again makes the changed margin take effect in layout.
        linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * Adds nine rows, each built the same way; only the label and the target class name differ.
     */
    private void addviews() {
        addview("商城", new Runnable() {
            @Override
            public void run() {
                try {
                    // Resolving the class by name leaves no compile-time reference to it. If it is
                    // absent at runtime, ClassNotFoundException is caught below, and the tap does
                    // nothing beyond printing the stack trace.
                    Class c = Class.forName("zct.hsgd.wincrm.frame1.mall.ZctMallFragment");
                    // The Intent carries the resolved class as its component, and
                    // NaviEngine.doJumpForward navigates from mActivity.
                    Intent i = new Intent(mActivity, c);
                    NaviEngine.doJumpForward(mActivity, i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        addview("人员管理", new Runnable() {
            @Override
            public void run() {
                try {
                    Class c = Class.forName("winretailzctpack.zct.hsgd.wincrm.fragment.personmg.RetailDealerWrdPersonMgFragment");
                    Intent i = new Intent(mActivity, c);
                    NaviEngine.doJumpForward(mActivity, i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        addview("购物车", new Runnable() {
            @Override
            public void run() {
                try {
                    Class c = Class.forName("zct.hsgd.wincrm.frame1.salepolicy.shoppingcart.ShoppingCartFragmentS");
                    Intent i = new Intent(mActivity, c);
                    NaviEngine.doJumpForward(mActivity, i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        addview("基础设施", new Runnable() {
            @Override
            public void run() {
                try {
                    Class c = Class.forName("winretailzctpack.zct.hsgd.wincrm.fragment.saas.FV_InfrastructureFragment");
                    Intent i = new Intent(mActivity, c);
                    NaviEngine.doJumpForward(mActivity, i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        addview("常用功能", new Runnable() {
            @Override
            public void run() {
                try {
                    Class c = Class.forName("winretailzctpack.zct.hsgd.wincrm.fragment.saas.FV_SaasFunctionSummary");
                    Intent i = new Intent(mActivity, c);
                    NaviEngine.doJumpForward(mActivity, i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        addview("货架管理", new Runnable() {
            @Override
            public void run() {
                try {
                    // If any one target class is missing, only that row stops working, because
                    // every row resolves its class on its own.
                    Class c = Class.forName("zct.hsgd.shelfmanagement.fragment.ShelfGoodsContainerFragment");
                    Intent i = new Intent(mActivity, c);
                    NaviEngine.doJumpForward(mActivity, i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        addview("合同管理", new Runnable() {
            @Override
            public void run() {
                try {
                    Class c = Class.forName("winretailzctpack.zct.hsgd.wincrm.fragment.contract.MyContractFragment");
                    Intent i = new Intent(mActivity, c);
                    NaviEngine.doJumpForward(mActivity, i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        addview("我的信息", new Runnable() {
            @Override
            public void run() {
                try {
                    Class c = Class.forName("winretailzctpack.zct.hsgd.wincrm.fragment.mine.MineStoreNewFragment");
                    Intent i = new Intent(mActivity, c);
                    NaviEngine.doJumpForward(mActivity, i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        addview("覆盖范围", new Runnable() {
            @Override
            public void run() {
                try {
                    // This is the last row added, so it appears at the bottom of flutterGroup.
                    Class c = Class.forName("winretailzctpack.zct.hsgd.wincrm.fragment.saas.DealerCoverageAreaFragment");
                    Intent i = new Intent(mActivity, c);
                    NaviEngine.doJumpForward(mActivity, i);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
