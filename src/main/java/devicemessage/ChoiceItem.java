package devicemessage;

/**
 * One row of the save dialog's list of stored CVT files: file name (title), last change
 * (subtitle) and the device type folder it lies in (description).
 */
public final class ChoiceItem {
    public final String title;
    public final String subtitle;
    public final String description;
    /** The file name, as the save dialog compares it. */
    public final String name;

    public ChoiceItem(String title, String subtitle, String description) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.name = title;
    }
}
