package fun.soccer.prediction.fragments.live;

/**
 * The same rows as ListAdapter_lineup, for the substitutes in LineUp.live_data_list_sub.
 */
public class ListAdapter_lineup_sub extends ListAdapter_lineup {

    public ListAdapter_lineup_sub(LineUp lineUp) {
        // Only the list differs; the rows look the same.
        super(lineUp, lineUp.live_data_list_sub);
    }
}
