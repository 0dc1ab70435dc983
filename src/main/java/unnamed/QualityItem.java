/*
 * An immutable title-and-label pair; QualityAdapter reads both fields directly, as they share the
 * package.
 */
package unnamed;

public class QualityItem {
    final String title;
    final String label;

    public QualityItem(String title, String label) {
        this.title = title;
        this.label = label;
    }
}
