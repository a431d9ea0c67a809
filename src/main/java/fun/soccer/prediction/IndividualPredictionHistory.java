package fun.soccer.prediction;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import fun.soccer.prediction.fragments.IndividualPredictionDetailsPagerAdapter;

/**
 * Another player's history, opened from the leaderboard: their finished match predictions and
 * their tournament picks, each with the points earned.
 */
public class IndividualPredictionHistory extends AppCompatActivity {

    /**
     * The phone number of the player shown; both pages read it when they are made.
     */
    public static String user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before the pager adapter is built, because both pages read it when they
        // are made. It is static, so it holds the player of the history opened last.
        user = getIntent().getStringExtra("user");
        setTitle(getIntent().getStringExtra("userName"));
        setContentView(R.layout.tabs);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.tab_viewpager);
        tabLayout.addTab(tabLayout.newTab().setText("Matches"));
        tabLayout.addTab(tabLayout.newTab().setText("Picks"));
        // The adapter is given the tab count, which is 2 here. The two listeners keep swipes and
        // tab taps in step both ways.
        viewPager.setAdapter(new IndividualPredictionDetailsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
