/*
 * Gives a ViewPager a fixed list of fragments by position, and in the constructor gives every
 * fragment the same Bundle as its arguments.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器，每个Fragment都带上同一个Bundle作为参数
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> oList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> oList, Bundle bundle) {
        super(fm);
        this.oList = oList;
        // 在Fragment添加之前设置参数
        for (Fragment fragment : oList) {
            fragment.setArguments(bundle);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned on each call; the list is never changed after
        // construction.
        return oList.get(position);
    }

    @Override
    public int getCount() {
        return oList.size();
    }
}
