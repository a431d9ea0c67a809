/*
 * Supplies the pages of the prediction details pager. Position 0 creates the match prediction
 * history fragment, and position 1 creates the additional predictions fragment; each is created
 * new when the pager asks for it. The page count comes from the constructor, and getItem returns
 * null for any position above 1.
 */
package fun.soccer.prediction.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class IndividualPredictionDetailsPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public IndividualPredictionDetailsPagerAdapter(FragmentManager fm, int NumOfTabs)
    {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                return new IndividualPredictionHistoryFragment();
            case 1:
                return new IndividualOtherPredictionHistoryFragment();

            default:
                return null;
        }
    }

    @Override
    public int getCount() { return mNumOfTabs; }
}
