/*
 * A plain bean for one national team, filled through its setters. The id is numeric while Match
 * refers to teams by id as text, so matching the two needs a conversion on one side.
 */
package fun.soccer.prediction.model;

/**
 * A national team, as listed under "teams" in the tournament JSON.
 */
public class Team {

    private int id;
    private String name;
    private String fifaCode;
    private String iso2;
    private String flag;
    /**
     * emoji and emojiString are separate fields, and nothing here links one to the other.
     */
    private String emoji;
    private String emojiString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFifaCode() {
        return fifaCode;
    }

    public void setFifaCode(String fifaCode) {
        this.fifaCode = fifaCode;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public String getEmojiString() {
        return emojiString;
    }

    public void setEmojiString(String emojiString) {
        this.emojiString = emojiString;
    }
}
