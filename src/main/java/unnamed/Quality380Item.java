/*
 * A mutable holder for one link's id and quality label, filled one field at a time through its two
 * setters.
 */
package unnamed;

/**
 * A link of the 380p quality, when the link is one.
 */
public class Quality380Item {
    private String id_380;
    private String label_380;

    public void setId_380(String id_380) {
        this.id_380 = id_380;
    }

    public void setLabel_380(String label_380) {
        this.label_380 = label_380;
    }
}
