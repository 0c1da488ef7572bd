package unnamed;

/** The view of an item whose selection state SelectionSet.onChanged reports. */
public interface ItemLayout {
}
