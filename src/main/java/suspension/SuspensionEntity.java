package suspension;

/** An item of a list with floating group headers. */
public interface SuspensionEntity {
    /** Whether the item's group shows a floating header. */
    boolean isShowSuspension();

    /** The header text of the item's group. */
    String getSuspensionTag();
}
