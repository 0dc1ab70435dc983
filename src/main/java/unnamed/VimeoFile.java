/*
 * Holds one Vimeo file's link, id and name, fixed at construction, with toString giving the name.
 */
package unnamed;

/**
 * One downloadable file of a Vimeo video.
 */
public class VimeoFile {
    private final String link;
    private final String idVideo;
    private final String nameVideo;

    public VimeoFile(String link, String idVideo, String nameVideo) {
        this.link = link;
        this.idVideo = idVideo;
        this.nameVideo = nameVideo;
    }

    public String getLink() {
        return link;
    }

    public String getIdVideo() {
        return idVideo;
    }

    public String getNameVideo() {
        return nameVideo;
    }

    @Override
    public String toString() {
        // List widgets that render items through toString, such as ArrayAdapter, therefore show
        // the name rather than the link.
        return nameVideo;
    }
}
