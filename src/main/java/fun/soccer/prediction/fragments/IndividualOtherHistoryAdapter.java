/*
 * Lists a user's tournament-wide picks and, once the real outcomes are known, the points each pick
 * earned. Each row first shows the five stored predictions. If the static
 * MainActivity.actualResult is set, it then shows the actual values and scores each pick. Golden
 * boot and golden ball use a loose name match worth 400 each. Champion (500), runners (400) and
 * third place (300) need an exact match that ignores case. setUserPredictionList swaps the list,
 * and the caller notifies the adapter.
 */
package fun.soccer.prediction.fragments;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fun.soccer.prediction.MainActivity;
import fun.soccer.prediction.R;
import fun.soccer.prediction.model.AdditionalPredictions;

import java.util.List;

public class IndividualOtherHistoryAdapter extends RecyclerView.Adapter<IndividualOtherHistoryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Read directly without copying; it must not be null, since getItemCount calls size on it.
     */
    List<AdditionalPredictions> userPredictionList;

    public List<AdditionalPredictions> getUserPredictionList() {
        return userPredictionList;
    }

    public void setUserPredictionList(List<AdditionalPredictions> userPredictionList) {
        this.userPredictionList = userPredictionList;
    }

    public IndividualOtherHistoryAdapter(Context mContext, List<AdditionalPredictions> userPredictionList) {
        this.mContext = mContext;
        this.userPredictionList = userPredictionList;
    }

    @Override
    public IndividualOtherHistoryAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_other_history_item, parent, false);
        IndividualOtherHistoryAdapter.ViewHolder viewHolder = new IndividualOtherHistoryAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdditionalPredictions item = userPredictionList.get(position);
        holder.boot_prediction.setText(item.getGoldenBoot());
        holder.ball_prediction.setText(item.getGoldenBall());
        holder.champ_prediction.setText(item.getChampion());
        holder.runner_prediction.setText(item.getRunners());
        holder.thirdPlace_prediction.setText(item.getThirdPlace());
        // An actual value not known yet scores 0 for its pick.
        try {
            // While actualResult is null, the actual and point views are not set, so they keep
            // their layout defaults or the text from an earlier binding of the recycled holder.
            if (MainActivity.actualResult != null) {
                holder.boot_actual.setText(MainActivity.actualResult.getGoldenBoot());
                holder.ball_actual.setText(MainActivity.actualResult.getGoldenBall());
                holder.champ_actual.setText(MainActivity.actualResult.getChampion());
                holder.runner_actual.setText(MainActivity.actualResult.getRunners());
                holder.thirdPlace_actual.setText(MainActivity.actualResult.getThirdPlace());
                // Only the first three letters of the pick are matched, anywhere in the actual
                // name and ignoring case. For example, a pick of "Marlowe" scores 400 against an
                // actual of "J. Marlowe" because "mar" occurs in it. Picks shorter than three
                // characters always score 0.
                if (item.getGoldenBoot() != null && item.getGoldenBoot().length() > 2 && MainActivity.actualResult.getGoldenBoot() != null && MainActivity.actualResult.getGoldenBoot().toLowerCase().contains(item.getGoldenBoot().substring(0, 3).toLowerCase())) {
                    holder.boot_point.setText("400");
                } else {
                    holder.boot_point.setText("0");
                }
                if (item.getGoldenBall() != null && item.getGoldenBall().length() > 2 && MainActivity.actualResult.getGoldenBall() != null && MainActivity.actualResult.getGoldenBall().toLowerCase().contains(item.getGoldenBall().substring(0, 3).toLowerCase())) {
                    holder.ball_point.setText("400");
                } else {
                    holder.ball_point.setText("0");
                }
                // Exact match ignoring case; a null actual value compares unequal and scores 0.
                if (item.getChampion() != null && item.getChampion().toLowerCase().equalsIgnoreCase(MainActivity.actualResult.getChampion())) {
                    holder.champ_point.setText("500");
                } else {
                    holder.champ_point.setText("0");
                }
                if (item.getRunners() != null && item.getRunners().toLowerCase().equalsIgnoreCase(MainActivity.actualResult.getRunners())) {
                    holder.runner_point.setText("400");
                } else {
                    holder.runner_point.setText("0");
                }
                if (item.getThirdPlace() != null && item.getThirdPlace().toLowerCase().equalsIgnoreCase(MainActivity.actualResult.getThirdPlace())) {
                    holder.thirdPlace_point.setText("300");
                } else {
                    holder.thirdPlace_point.setText("0");
                }
            }
        } catch (Exception e) { }

    }

    @Override
    public int getItemCount() {
        return userPredictionList.size();
    }

    /**
     * Each field is filled by ButterKnife.bind from the view with the same id in the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view_individual_history)
        CardView cardView;

        @BindView(R.id.boot_prediction)
        TextView boot_prediction;

        @BindView(R.id.boot_actual)
        TextView boot_actual;

        @BindView(R.id.boot_point)
        TextView boot_point;

        @BindView(R.id.ball_prediction)
        TextView ball_prediction;

        @BindView(R.id.ball_actual)
        TextView ball_actual;

        @BindView(R.id.ball_point)
        TextView ball_point;

        @BindView(R.id.champ_prediction)
        TextView champ_prediction;

        @BindView(R.id.champ_actual)
        TextView champ_actual;

        @BindView(R.id.champ_point)
        TextView champ_point;

        @BindView(R.id.runner_prediction)
        TextView runner_prediction;

        @BindView(R.id.runner_actual)
        TextView runner_actual;

        @BindView(R.id.runner_point)
        TextView runner_point;

        @BindView(R.id.thirdPlace_prediction)
        TextView thirdPlace_prediction;

        @BindView(R.id.thirdPlace_actual)
        TextView thirdPlace_actual;

        @BindView(R.id.thirdPlace_point)
        TextView thirdPlace_point;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
