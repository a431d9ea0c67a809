/*
 * Pager adapter that serves a fixed list of fragments, each with a title; the page count comes
 * from the fragment list alone.
 */
package fun.soccer.prediction.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;
    private final List<String> mTabTitle;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> mFragmentList, List<String> mTabTitle) {
        super(fm);
        this.mFragmentList = mFragmentList;
        this.mTabTitle = mTabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps when there are fewer titles than fragments: with 3 titles, position 4
        // takes the title at index 1. An empty title list causes a division by zero and throws
        // ArithmeticException.
        return mTabTitle.get(position % mTabTitle.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only forwards to FragmentPagerAdapter, which detaches the page's fragment rather than
        // removing it.
        super.destroyItem(container, position, object);
    }
}
