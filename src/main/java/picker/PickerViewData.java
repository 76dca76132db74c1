package picker;

/** An item a picker or selection list shows by its text. */
public interface PickerViewData {
    String getPickerViewText();
}
