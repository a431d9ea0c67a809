package fun.soccer.prediction;

/**
 * One row of the live match pages: an event of MatchInfo or a pair of players of LineUp. The p_
 * fields hold the home side and the a_ fields the away side.
 */
public class Constants implements Comparable<Constants> {

    public String p_type, p_name, p_minute, p_out_name, p_in_name, p_position, p_id, p_shirt;
    public String a_type, a_name, a_minute, a_out_name, a_in_name, a_position, a_id, a_shirt;

    /**
     * The event id; events are ordered by it as a number.
     */
    public String position_id;

    /**
     * position_id must hold a decimal integer on both sides. Rows then sort in numeric id order,
     * so "10" comes after "9" rather than after "1".
     */
    @Override
    public int compareTo(Constants other) {
        return Integer.compare(Integer.parseInt(position_id), Integer.parseInt(other.position_id));
    }
}
