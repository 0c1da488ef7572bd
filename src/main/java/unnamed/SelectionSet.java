/*
 * Tracks two states per slot of an item array: selected, kept in a BitSet with selectedCount, and
 * checked, kept in a boolean array with checkedCount. addSlot clears a slot's check and checkIndex
 * clears its selection, so these methods never leave a slot in both states. Slots must first be
 * made valid with resize, since the arrays start at length zero. selectedItems and collectSelected
 * walk the set bits in ascending order, and onChanged is left to subclasses.
 */
package unnamed;

import com.googlecode.javaewah.datastructure.BitSet;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class SelectionSet {

    public SelectableItem[] items = new SelectableItem[0];

    public boolean[] checked = new boolean[0];
    public int checkedCount = 0;

    public final BitSet selected = new BitSet(0);
    public int selectedCount = 0;

    public void addSlot(int slot) {
        if (!selected.get(slot)) {
            selected.set(slot);
            selectedCount++;
            // Selecting a slot drops its check, keeping checkedCount equal to the number of true
            // entries.
            if (checked[slot]) {
                checked[slot] = false;
                checkedCount--;
            }
        }
    }

    public void removeSlot(int slot) {
        if (selected.get(slot)) {
            selected.set(slot, false);
            selectedCount--;
        }
    }

    /**
     * Arrays.copyOf pads with null and false when growing and cuts off when shrinking; neither
     * counter is adjusted here.
     */
    public final void resize(int size) {
        items = Arrays.copyOf(items, size);
        selected.resize(size);
        checked = Arrays.copyOf(checked, size);
    }

    public final void clearChecked(int slot) {
        // A checked slot only loses its check; otherwise the slot is deselected instead.
        if (checked[slot]) {
            checked[slot] = false;
            checkedCount--;
        } else {
            removeSlot(slot);
        }
    }

    public final void checkIndex(int slot) {
        if (!checked[slot]) {
            removeSlot(slot);
            checked[slot] = true;
            checkedCount++;
        }
    }

    public final int getSelectedCount() {
        // Counts bits directly instead of returning selectedCount; the two agree while bits change
        // only through addSlot and removeSlot.
        return selected.cardinality();
    }

    public final Iterable<SelectableItem> selectedItems() {
        return new Iterable<SelectableItem>() {
            @Override
            public Iterator<SelectableItem> iterator() {
                return new Iterator<SelectableItem>() {

                    // Starts at the lowest set bit, and -1 marks the end, which hasNext tests.
                    public int nextIndex = selected.nextSetBit(0);

                    @Override
                    public boolean hasNext() {
                        return nextIndex >= 0;
                    }

                    @Override
                    public SelectableItem next() {
                        // Requires hasNext to be true first; at the end nextIndex is -1 and this
                        // array read throws.
                        SelectableItem current = items[nextIndex];
                        nextIndex = selected.nextSetBit(nextIndex + 1);
                        return current;
                    }

                    @Override
                    public void remove() {
                        throw new RuntimeException(StringDecoder.decode("CUEm"));
                    }
                };
            }

        };
    }

    public final void collectSelected(List<SelectableItem> collected) {
        // nextSetBit returns -1 when no bits remain, which stops the loop; items are added in
        // ascending slot order.
        for (int i = selected.nextSetBit(0); i >= 0; i = selected.nextSetBit(i + 1)) {
            collected.add(items[i]);
        }
    }

    public abstract void onChanged(ItemLayout item, int oldState, int newState);
}
