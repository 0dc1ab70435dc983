/*
 * Read-only: with no setters or constructor arguments, only reflection, such as Gson
 * deserialization, can fill its fields.
 */
package unnamed;

/**
 * One download link: id is the file's URL, label its quality, such as "380p - mp4".
 */
public class DownloadLink {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
