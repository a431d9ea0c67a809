/*
 * A plain bean for one venue, filled through its setters with nothing checked or derived.
 */
package fun.soccer.prediction.model;

/**
 * A venue of the tournament, as listed under "stadiums" in the tournament JSON.
 */
public class Stadium {

    private int id;
    private String name;
    private String city;
    /**
     * Latitude and longitude are kept as text, not numbers, so any numeric use must parse them
     * first.
     */
    private String lat;
    private String lng;
    /**
     * The image value is stored as given, and nothing here loads or checks it.
     */
    private String image;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
