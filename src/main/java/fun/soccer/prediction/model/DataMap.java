/*
 * Shared global state held in public static, mutable collections: match lists, match maps keyed by
 * integer or string, and team and stadium lookups. Nothing here synchronizes them, so access must
 * stay on one thread or be coordinated by the callers.
 */
package fun.soccer.prediction.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataMap {

    public static List<UserMatchPredictions> USER_PREDICTIONS = new ArrayList<>();
    public static List<Match> LIVE_MATCHES = new ArrayList<>();
    public static List<Match> UPCOMING_MATCH_FIXTURE = new ArrayList<>();
    /**
     * The upcoming adapter reads this map with the integer parsed from a match's team field, and
     * an absent key yields null.
     */
    public static Map<Integer, Team> TEAMS_MAP = new HashMap<>();
    public static Map<Integer, Match> MATCH_FIXTURE_MAP=new HashMap<>();
    public static Map<String, Match> MATCH_FIXTURE_MAP_UPDATED=new HashMap<>();
    public static Map<Integer, Match> KONCKOUT_MATCH_FIXTURE_MAP=new HashMap<>();
    public static Map<String, Match> KONCKOUT_MATCH_FIXTURE_MAP_UPDATED=new HashMap<>();
    /**
     * The elements are raw Maps, so readers must cast keys and values themselves.
     */
    public static List<Map> KONCKOUT_MATCH_FIXTURE_LIST=new ArrayList<>();
    public static Map<Integer, Stadium> STADIUMS_MAP = new HashMap<>();
}
