/*
 * Wires a ViewPager of action pages to a row of page-indicator dots. init finds both views inside
 * the given layout, builds an ActionsPagerAdapter from the action list and hands it to the pager.
 * It then installs a listener that redraws the dots on every page selection, and draws them once
 * for page 0 right away.
 */
package com.netease.nim.uikit.session.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.List;

import zct.hsgd.nimsdk.R;

class ActionsPanel {

    public static void init(View actionPanelBottomLayout, List<BaseAction> actionList) {
        ViewPager actionsPager = (ViewPager) actionPanelBottomLayout.findViewById(R.id.viewPager);
        ViewGroup indicatorLayout = (ViewGroup) actionPanelBottomLayout.findViewById(R.id.actions_page_indicator);
        ActionsPagerAdapter actionsPagerAdapter = new ActionsPagerAdapter(actionsPager, actionList);
        actionsPager.setAdapter(actionsPagerAdapter);
        // The page count is read once, after the adapter is set, and captured by the listener;
        // later changes in the adapter's count do not reach the dots.
        initPageListener(indicatorLayout, actionsPagerAdapter.getCount(), actionsPager);
    }

    private static void initPageListener(final ViewGroup indicator, final int count, final ViewPager actionsPager) {
        actionsPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(indicator, count, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Without this first call no dots would appear until the user swipes to another page.
        setIndicator(indicator, count, 0);
    }

    /**
     * Rebuilds every dot from scratch on each call rather than toggling existing views. For
     * example, pageCount 3 and index 1 gives unselected, selected, unselected. With 0 or 1 pages
     * the indicator is just emptied, so a single page shows no dot.
     */
    private static void setIndicator(ViewGroup indicator, int pageCount, int index) {
        if (pageCount <= 1) {
            indicator.removeAllViews();
        } else {
            indicator.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                ImageView imageView = new ImageView(indicator.getContext());
                // Dot ids run 0 to pageCount-1, matching the page positions.
                imageView.setId(i);
                if (i == index) {
                    imageView.setBackgroundResource(R.drawable.nim_moon_page_selected);
                } else {
                    imageView.setBackgroundResource(R.drawable.nim_moon_page_unselected);
                }
                indicator.addView(imageView);
            }
        }
    }
}
