/*
 * Lists user predictions from a list passed into the constructor. Each row shows the user's name
 * and score, plus the predicted winner's flag. The winner id is resolved through
 * DataMap.TEAMS_MAP, and the team's lowercased FIFA code names the flag drawable. The flag is
 * hidden when there is no winner, the winner is unknown, or the lookup fails.
 */
package fun.soccer.prediction.fragments.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fun.soccer.prediction.R;
import fun.soccer.prediction.model.DataMap;
import fun.soccer.prediction.model.Team;
import fun.soccer.prediction.model.UserPrediction;

import java.util.List;

public class LivePredictionAdapter extends RecyclerView.Adapter<LivePredictionAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list is stored as passed in, not copied, so changes the caller makes show up once the
     * adapter is notified.
     */
    private List<UserPrediction> userPredictionList;

    public LivePredictionAdapter(Context mContext, List<UserPrediction> userPredictionList) {
        this.mContext = mContext;
        this.userPredictionList = userPredictionList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_prediction_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.user_name.setText(userPredictionList.get(position).getName());
        holder.pts.setText(userPredictionList.get(position).getScore());

        try {
            // A winner id of -1 means no winner was picked.
            int winnerId =  userPredictionList.get(position).getWinner();

            if(winnerId != -1) {
                Team winnerTeam = DataMap.TEAMS_MAP.get(winnerId);

                // An unknown winner id hides the flag, like no winner.
                if(winnerTeam != null) {
                    // getIdentifier gives 0 if no drawable matches the code.
                    int winnerDrawableId = mContext.getResources()
                            .getIdentifier(winnerTeam.getFifaCode().toLowerCase(), "drawable", "fun.soccer.prediction");
                    holder.winnerEmoji.setImageResource(winnerDrawableId);
                    holder.winnerEmoji.setVisibility(View.VISIBLE);
                } else {
                    holder.winnerEmoji.setVisibility(View.GONE);
                }
            } else {
                holder.winnerEmoji.setVisibility(View.GONE);
            }
        } catch(Exception e) {
            // Any failure, such as a null FIFA code, hides the flag rather than leaving a recycled
            // row's old image.
            holder.winnerEmoji.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return userPredictionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_text_name_group)
        TextView user_name;

        @BindView(R.id.textView38)
        TextView pts;

        @BindView(R.id.winner_emoji)
        ImageView winnerEmoji;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the fields through the generated ViewBinding class; all three ids must exist
            // in live_prediction_item.
            ButterKnife.bind(this, itemView);
        }
    }
}
