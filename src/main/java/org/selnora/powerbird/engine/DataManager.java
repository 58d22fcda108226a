/*
 * Persists the game's settings, unlocks, coin balance, rating state, statistics and high scores
 * through a PreferencesHelper key-value store. Most accessors are one-line reads or writes of a
 * fixed string key, so nothing but the scores is cached here. Scores are the exception: the
 * constructor loads them once from a JSON array string into an in-memory list, and every addScore
 * call sorts and trims that list and writes it back whole. Getters that pass a default (sound,
 * music, first start, help count, rating, unlocks, ads) return it when nothing was stored.
 */
package org.selnora.powerbird.engine;

import java.util.ArrayList;
import java.util.Collections;

import org.dradevo.engine.helpers.PreferencesHelper;
import org.dradevo.engine.json.JSONArray;
import org.dradevo.engine.json.JSONException;

// all types of data needed for working of game
public class DataManager {

    /**
     * Only these two keys are public; every other key is reachable only through this class's own
     * accessors.
     */
    public static final String DISABLED_ADS         =   "DISABLED_ADS";
    public static final String GAME_COINS           =   "GAME_COINS";

    /**
     * Each string is the literal storage key, so changing one makes values saved under the old
     * string unreadable through this class.
     */
    private final String SOUND_ENABLE                   =   "SOUND_ENABLE";
    private final String MUSIC_ENABLE                   =   "MUSIC_ENABLE";
    private final String LANGUAGE_PARAM                 =   "LANGUAGE_PARAM";
    private final String GAME_SCORES                    =   "GAME_SCORES";
    private final String FIRST_START                    =   "FIRST_START";
    private final String SELECT_CHARACTER               =   "SELECT_CHARACTER";
    private final String SELECT_MAP                     =   "SELECT_MAP";
    private final String SHOW_HELP                      =   "SHOW_HELP";
    private final String SHOW_RATE_DIALOG_DATE          =   "SHOW_RATE_DIALOG_DATE";
    private final String SHOW_ALREADY_RATED             =   "SHOW_ALREADY_RATED";
    private final String OPENED_MAP_BROAD_MOUNTAIN      =   "OPENED_MAP_BROAD_MOUNTAIN";
    private final String OPENED_MAP_JUNGLE              =   "OPENED_MAP_JUNGLE";
    private final String OPENED_MAP_CHRISTMAS           =   "OPENED_MAP_CHRISTMAS";
    private final String OPENED_CHARACTER_RABBIT        =   "OPENED_CHARACTER_RABBIT";
    private final String OPENED_CHARACTER_SQUIRREL      =   "OPENED_CHARACTER_SQUIRREL";
    private final String OPENED_CHARACTER_PENGUIN       =   "OPENED_CHARACTER_PENGUIN";
    private final String STATISTIC_GAME_PLAYED          =   "STATISTIC_GAME_PLAYED";
    private final String STATISTIC_GAME_TIME_PLAYED     =   "STATISTIC_GAME_TIME_PLAYED";
    private final String STATISTIC_AVERAGE_SCORE        =   "STATISTIC_AVERAGE_SCORE";
    private final String STATISTIC_KILLED_BATS          =   "STATISTIC_KILLED_BATS";
    private final String STATISTIC_KILLED_OWLS          =   "STATISTIC_KILLED_OWLS";
    private final String STATISTIC_BEST_COMBO           =   "STATISTIC_BEST_COMBO";
    private final String STATISTIC_TOTAL_TIME           =   "STATISTIC_TOTAL_TIME";
    private final String STATISTIC_AVERAGE_TIME         =   "STATISTIC_AVERAGE_TIME";
    private final String STATISTIC_BEST_TIME            =   "STATISTIC_BEST_TIME";
    private final String STATISTIC_MAX_COINS_PER_GAME    =   "STATISTIC_MAX_COINS_PER_GAME";

    /**
     * Every accessor except the score methods reads or writes through this object directly, so a
     * value set here is what the next getter returns.
     */
    private PreferencesHelper mPrefs;

    /**
     * In-memory copy of the stored scores. After addScore it is sorted highest first and holds at
     * most 100 entries; getScores hands out this same list.
     */
    private ArrayList<Integer> mScores;

    /**
     * Scores are loaded here so that addScore and getScores always have a non-null list to work
     * on.
     */
    public DataManager(){
        mPrefs = new PreferencesHelper();
        loadScores();
    }

    /**
     * Sound and music both default to on when no value has been stored.
     */
    public boolean getSoundEnable(){
        return mPrefs.getBoolean(SOUND_ENABLE, true);
    }

    public void setSoundEnable(boolean _value){
        mPrefs.setBoolean(SOUND_ENABLE, _value);
    }

    public boolean getMusicEnable(){
        return mPrefs.getBoolean(MUSIC_ENABLE, true);
    }

    public void setMusicEnable(boolean _value){
        mPrefs.setBoolean(MUSIC_ENABLE, _value);
    }

    /**
     * No default is passed, so the value for a missing key is whatever the helper's
     * single-argument getInteger returns.
     */
    public int getLanguage(){
        return mPrefs.getInteger(LANGUAGE_PARAM);
    }

    public void setLanguage(int _value){
        mPrefs.setInteger(LANGUAGE_PARAM, _value);
    }

    /**
     * Rebuilds mScores from scratch on every call, discarding unsaved in-memory entries. The
     * stored order is kept as is; it is descending because addScore writes the list already
     * sorted.
     */
    public void loadScores(){
        String scores = mPrefs.getString(GAME_SCORES);

        mScores = new ArrayList<Integer>();

        try
        {
            // An empty stored string means no scores yet and yields an empty list without
            // attempting to parse.
            if(!scores.equals(""))
            {
                JSONArray jsonArray = new JSONArray(scores);

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    mScores.add(jsonArray.getInt(i));
                }
            }
        }
        catch (JSONException ex)
        {
            // A parse failure is only printed; mScores keeps whatever entries were added before
            // the bad element.
            ex.printStackTrace();
        }
    }

    /**
     * Inserts the score, re-sorts highest first, keeps the top 100, saves, and returns the
     * zero-based rank of the new score, or -1 if it fell off the end. Example: list 50, 30, 10
     * plus 30 becomes 50, 30, 30, 10 and returns 1.
     */
    public int addScore(int _value){
        mScores.add(_value);
        Collections.sort(mScores, Collections.reverseOrder());

        // get the best 100 scores
        while (mScores.size()>100)
            mScores.remove(mScores.size()-1);

        // The whole list is serialized again on each call, so the stored string always matches
        // mScores after this line.
        JSONArray jsonArray = new JSONArray(mScores);
        mPrefs.setString(GAME_SCORES, jsonArray.toString());

        int place = -1;

        // The scan stops at the first equal value, so a score that ties existing ones gets the
        // best rank among them.
        for(int i=0; i<mScores.size(); i++){
            if(mScores.get(i)==_value) {
                place = i;
                break;
            }
        }

        return place;
    }

    /**
     * Returns the live list, not a copy; changes a caller makes are written out by the next
     * addScore.
     */
    public ArrayList<Integer> getScores(){
        return mScores;
    }

    public int getCoins(){
        return mPrefs.getInteger(GAME_COINS);
    }

    public void setCoins(int _value){
        mPrefs.setInteger(GAME_COINS, _value);
    }

    /**
     * Read-then-write on the stored balance. A negative value subtracts, and the sum is plain int
     * arithmetic, so it wraps past Integer.MAX_VALUE.
     */
    public void addCoins(int _value){
        int previous = getCoins();
        mPrefs.setInteger(GAME_COINS, previous + _value);
    }

    /**
     * True until something stores false, so a fresh install reports a first start.
     */
    public boolean getFirstStart(){
        return mPrefs.getBoolean(FIRST_START, true);
    }

    public void setFirstStart(boolean _value){
        mPrefs.setBoolean(FIRST_START, _value);
    }

    public int getSelectCharacter(){ return mPrefs.getInteger(SELECT_CHARACTER); }

    public void setSelectCharacter(int _value){ mPrefs.setInteger(SELECT_CHARACTER, _value); }

    public int getSelectMap(){ return mPrefs.getInteger(SELECT_MAP); }

    public void setSelectMap(int _value){ mPrefs.setInteger(SELECT_MAP, _value); }

    /**
     * Defaults to 5 when no count has been stored.
     */
    public int getHelpCount(){ return mPrefs.getInteger(SHOW_HELP, 5); }

    public void setHelpCount(int _value){ mPrefs.setInteger(SHOW_HELP, _value); }

    /**
     * Stored as a long, defaulting to 0 when never set.
     */
    public long getRateDialogDate(){ return mPrefs.getLong(SHOW_RATE_DIALOG_DATE, 0); }

    public void setRateDialogDate(long _value){ mPrefs.setLong(SHOW_RATE_DIALOG_DATE, _value); }

    /**
     * Defaults to false until setAlreadyRated(true) is stored.
     */
    public boolean getAlreadyRated(){ return mPrefs.getBoolean(SHOW_ALREADY_RATED, false); }

    public void setAlreadyRated(boolean _value){ mPrefs.setBoolean(SHOW_ALREADY_RATED, _value); }

    /**
     * Every map and character unlock flag defaults to false, so all of them start locked.
     */
    public boolean isOpenMapBroadMountain(){ return mPrefs.getBoolean(OPENED_MAP_BROAD_MOUNTAIN, false); }

    public void setOpenMapBroadMountain(boolean _value){ mPrefs.setBoolean(OPENED_MAP_BROAD_MOUNTAIN, _value); }

    public boolean isOpenMapJungle(){ return mPrefs.getBoolean(OPENED_MAP_JUNGLE, false); }

    public void setOpenMapJungle(boolean _value){ mPrefs.setBoolean(OPENED_MAP_JUNGLE, _value); }

    public boolean isOpenMapChristmas(){ return mPrefs.getBoolean(OPENED_MAP_CHRISTMAS, false); }

    public void setOpenMapChristmas(boolean _value){ mPrefs.setBoolean(OPENED_MAP_CHRISTMAS, _value); }

    public boolean isOpenCharacterRabbit(){ return mPrefs.getBoolean(OPENED_CHARACTER_RABBIT, false); }

    public void setOpenCharacterRabbit(boolean _value){ mPrefs.setBoolean(OPENED_CHARACTER_RABBIT, _value); }

    public boolean isOpenCharacterSquirrel(){ return mPrefs.getBoolean(OPENED_CHARACTER_SQUIRREL, false); }

    public void setOpenCharacterSquirrel(boolean _value){ mPrefs.setBoolean(OPENED_CHARACTER_SQUIRREL, _value); }

    public boolean isOpenCharacterPenguin(){ return mPrefs.getBoolean(OPENED_CHARACTER_PENGUIN, false); }

    public void setOpenCharacterPenguinl(boolean _value){ mPrefs.setBoolean(OPENED_CHARACTER_PENGUIN, _value); }

    /**
     * Ads count as enabled until this flag is stored as true.
     */
    public boolean getDisabledAds(){ return mPrefs.getBoolean(DISABLED_ADS, false); }

    public void setDisabledAds(boolean _value){ mPrefs.setBoolean(DISABLED_ADS, _value); }

    /**
     * Statistics are raw ints with no default argument. This class does no aggregation; callers
     * compute totals, averages and bests and write them back through the setters.
     */
    public int getStatisticGamePlayed(){ return mPrefs.getInteger(STATISTIC_GAME_PLAYED); }

    public void setStatisticGamePlayed(int _value){ mPrefs.setInteger(STATISTIC_GAME_PLAYED, _value); }

    public int getStatisticGameTimePlayed(){ return mPrefs.getInteger(STATISTIC_GAME_TIME_PLAYED); }

    public void setStatisticGameTimePlayed(int _value){ mPrefs.setInteger(STATISTIC_GAME_TIME_PLAYED, _value); }

    public int getStatisticAverageScore(){ return mPrefs.getInteger(STATISTIC_AVERAGE_SCORE); }

    public void setStatisticAverageScore(int _value){ mPrefs.setInteger(STATISTIC_AVERAGE_SCORE, _value); }

    public int getStatisticKilledBats(){ return mPrefs.getInteger(STATISTIC_KILLED_BATS); }

    public void setStatisticKilledBats(int _value){ mPrefs.setInteger(STATISTIC_KILLED_BATS, _value); }

    public int getStatisticKilledOwls(){ return mPrefs.getInteger(STATISTIC_KILLED_OWLS); }

    public void setStatisticKilledOwls(int _value){ mPrefs.setInteger(STATISTIC_KILLED_OWLS, _value); }

    public int getStatisticBestCombo(){ return mPrefs.getInteger(STATISTIC_BEST_COMBO); }

    public void setStatisticBestCombo(int _value){ mPrefs.setInteger(STATISTIC_BEST_COMBO, _value); }

    public int getStatisticTotalTime(){ return mPrefs.getInteger(STATISTIC_TOTAL_TIME); }

    public void setStatisticTotalTime(int _value){ mPrefs.setInteger(STATISTIC_TOTAL_TIME, _value); }

    public int getStatisticAverageTime(){ return mPrefs.getInteger(STATISTIC_AVERAGE_TIME); }

    public void setStatisticAverageTime(int _value){ mPrefs.setInteger(STATISTIC_AVERAGE_TIME, _value); }

    public int getStatisticBestTime(){ return mPrefs.getInteger(STATISTIC_BEST_TIME); }

    public void setStatisticBestTime(int _value){ mPrefs.setInteger(STATISTIC_BEST_TIME, _value); }

    public int getStatisticMaxCoinsPerGame(){ return mPrefs.getInteger(STATISTIC_MAX_COINS_PER_GAME); }

    public void setStatisticMaxCoinsPerGame(int _value){ mPrefs.setInteger(STATISTIC_MAX_COINS_PER_GAME, _value); }
}
