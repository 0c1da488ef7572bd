package unnamed;

/** An item that a SelectionSet holds. */
public interface SelectableItem {
}
