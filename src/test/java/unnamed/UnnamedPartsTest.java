/*
 * Plain JUnit tests for classes of package unnamed: SelectionSet's slot bookkeeping, the order and
 * threads of SnapshotDispatcher with FileDownloader snapshots, Vector3 arithmetic, ItemRecord
 * equality, and what DemoRunner and ProbeSuiteA print and throw. Each test builds its own objects
 * except the dispatcher, a shared instance whose listener the test clears at the end. Helpers at
 * the bottom build a fully set ItemRecord and Vector3 values.
 */
package unnamed;

import static org.junit.Assert.*;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class UnnamedPartsTest {

    /**
     * Item carries no state; only its identity matters when the test compares what the selection
     * collects.
     */
    static class Item implements SelectableItem {
    }

    /**
     * SelectionSet needs an onChanged override; this one ignores changes, so the test checks only
     * counts and order.
     */
    static class Selection extends SelectionSet {
        @Override
        public void onChanged(ItemLayout item, int oldState, int newState) {
        }
    }

    @Test
    public void selectionKeepsCountsAndOrder() {
        Selection s = new Selection();
        s.resize(6);
        Item[] items = {new Item(), new Item(), new Item(), new Item(), new Item(), new Item()};
        // items is the public array that resize sizes; filling it directly ties each slot to a
        // known object.
        System.arraycopy(items, 0, s.items, 0, 6);
        // After these three calls slots 4 and 1 are selected; the repeated 1 is not counted twice.
        s.addSlot(4);
        s.addSlot(1);
        s.addSlot(1);
        // Slot 3 becomes checked, so checkedCount is 1 until the next line.
        s.checkIndex(3);
        s.addSlot(3); // selecting a checked slot unchecks it
        assertEquals(3, s.selectedCount);
        assertEquals(3, s.getSelectedCount());
        assertEquals(0, s.checkedCount);
        List<SelectableItem> got = new ArrayList<>();
        s.collectSelected(got);
        // collectSelected walks slots by index, so the order is 1, 3, 4, not the order in which
        // they were selected.
        assertEquals(List.of(items[1], items[3], items[4]), got);
        s.checkIndex(4); // checking deselects
        assertEquals(2, s.getSelectedCount());
        assertEquals(1, s.checkedCount);
        // Unchecking a checked slot only drops the check; slot 4 stays deselected.
        s.clearChecked(4);
        s.clearChecked(1); // not checked: deselects
        assertEquals(0, s.checkedCount);
        List<SelectableItem> left = new ArrayList<>();
        for (SelectableItem i : s.selectedItems()) left.add(i);
        assertEquals(Collections.singletonList(items[3]), left);
        // The second removal of the same slot leaves the count at 0, not -1.
        s.removeSlot(3);
        s.removeSlot(3);
        assertEquals(0, s.selectedCount);
        // After growing to 8 slots, a slot beyond the old size can be selected.
        s.resize(8);
        s.addSlot(7);
        assertEquals(8, s.items.length);
        // The iterator of selectedItems is read-only: remove throws.
        Iterator<SelectableItem> it = s.selectedItems().iterator();
        assertTrue(it.hasNext());
        it.next();
        try {
            it.remove();
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void snapshotsReachListenerInOrderPerId() throws Exception {
        // A shared instance; the listener set here serves every caller until it is cleared at the
        // end.
        SnapshotDispatcher d = SnapshotDispatcher.getInstance();
        List<MessageSnapshot> got = new CopyOnWriteArrayList<>();
        final Thread caller = Thread.currentThread();
        List<Thread> threads = new CopyOnWriteArrayList<>();
        d.setListener(s -> { got.add(s); threads.add(Thread.currentThread()); });
        // A snapshot that implements IFlowDirectly reaches the listener at once, on the calling
        // thread.
        MessageSnapshot direct = MessageSnapshotTaker.catchCanReusedOldFile(9, new File("x"), true);
        assertTrue(direct instanceof IFlowDirectly);
        d.dispatch(direct);
        assertEquals(List.of(direct), got);
        assertSame(caller, threads.get(0));
        List<MessageSnapshot> sent = new ArrayList<>();
        // 40 warn snapshots spread over ids 0 to 6 take the other path; order is checked per id
        // only, since different ids may interleave.
        for (int i = 0; i < 40; i++) {
            MessageSnapshot s = MessageSnapshotTaker.catchWarn(i % 7, i, 100, false);
            sent.add(s);
            d.dispatch(s);
        }
        // Waits up to about 2 s for all 41 deliveries.
        for (int i = 0; i < 200 && got.size() < 41; i++) Thread.sleep(10);
        assertEquals(41, got.size());
        for (int id = 0; id < 7; id++) {
            List<MessageSnapshot> want = new ArrayList<>(), seen = new ArrayList<>();
            for (MessageSnapshot s : sent) if (s.getId() == id) want.add(s);
            for (MessageSnapshot s : got) if (s.getId() == id && s != direct) seen.add(s);
            assertEquals(want, seen);
        }
        // The first queued snapshot reached the listener off the test thread.
        assertNotSame(caller, threads.get(1));
        // With no listener both kinds of snapshot are dropped without error; the sleep gives a
        // queued one time to arrive if it were delivered.
        d.setListener(null);
        d.dispatch(MessageSnapshotTaker.catchWarn(1, 1, 1, false));
        d.dispatch(direct);
        Thread.sleep(50);
        assertEquals(41, got.size());
    }

    @Test
    public void vectorMath() {
        // With a=(1,2,3) and b=(4,5,6): dot is 4+10+18=32, and cross is (2·6−3·5, 3·4−1·6,
        // 1·5−2·4)=(−3,6,−3).
        Vector3 a = v(1, 2, 3), b = v(4, 5, 6), out = new Vector3();
        assertEquals(32, Vector3.dot(a, b), 0);
        Vector3.cross(a, b, out);
        assertArrayEquals(new double[]{-3, 6, -3}, arr(out), 0);
        Vector3.add(a, b, out);
        assertArrayEquals(new double[]{5, 7, 9}, arr(out), 0);
        Vector3.subtract(a, b, out);
        assertArrayEquals(new double[]{-3, -3, -3}, arr(out), 0);
        // A 3-4-0 vector has length 5.
        assertEquals(5, v(3, 4, 0).length(), 1e-12);
        Vector3 n = v(0, 3, 4);
        n.normalize();
        assertEquals(1, n.length(), 1e-12);
        // Normalising a zero vector leaves its length 0 rather than producing NaN.
        Vector3 zero = new Vector3();
        zero.normalize();
        assertEquals(0, zero.length(), 0);
        // The inputs' largest-magnitude component is x, then y (negative), then z, then a
        // three-way tie; each result must be a unit vector at right angles to its input.
        for (Vector3 in : new Vector3[]{v(5, 1, 2), v(1, -5, 2), v(1, 2, 5), v(2, 2, 2)}) {
            Vector3.perpendicular(in, out);
            assertEquals(1, out.length(), 1e-12);
            assertEquals(0, Vector3.dot(in, out), 1e-12);
        }
    }

    @Test
    public void itemRecordEqualityCoversAllFields() {
        ItemRecord a = record(), b = record();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, "x");
        // Each copy differs from the baseline in exactly one field, a null subtitle among them,
        // and must differ in both equals and hashCode.
        ItemRecord[] changed = {record(), record(), record(), record(), record()};
        changed[0].setTitle("t2");
        changed[1].setSubtitle(null);
        changed[2].setNote("n2");
        changed[3].setTimestamp(8);
        changed[4].setRatio(0.25);
        for (ItemRecord c : changed) {
            assertNotEquals(a, c);
            assertNotEquals(a.hashCode(), c.hashCode());
        }
    }

    @Test
    public void printAndThrowClassesShowHiddenTextAsGiven() {
        assertEquals("", StringDecoder.decode(""));
        assertEquals("PE4=1.0a04=2.0a04=3.0ZxM=", v(1, 2, 3).toString());
        // Standard output is swapped for a buffer and restored in finally, so a throwing call does
        // not leave later output captured.
        java.io.PrintStream old = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(printed));
        try {
            DemoRunner.printFirst(null);
            new ProbeSuiteA().checkClockD();
        } finally {
            System.setOut(old);
        }
        // Together the two calls print exactly two line separators and nothing else.
        assertEquals(System.lineSeparator() + System.lineSeparator(), printed.toString());
        try {
            new DemoRunner().throwWrapped();
            fail();
        } catch (RuntimeException e) {
            assertEquals("", e.getCause().getMessage());
        }
        // getDate returns a time within 5 s of now.
        assertTrue(Math.abs(new DemoRunner().getDate().getTime() - System.currentTimeMillis()) < 5000);
    }

    /**
     * A record with every field set, the baseline the equality test changes one field at a time.
     */
    private static ItemRecord record() {
        ItemRecord r = new ItemRecord();
        r.setTitle("t");
        r.setSubtitle("s");
        r.setNote("n");
        r.setTimestamp(7);
        r.setRatio(0.5);
        return r;
    }

    /**
     * v builds a Vector3 through set; arr reads its public x, y and z for array comparisons.
     */
    private static Vector3 v(double x, double y, double z) {
        Vector3 r = new Vector3();
        r.set(x, y, z);
        return r;
    }

    private static double[] arr(Vector3 v) {
        return new double[]{v.x, v.y, v.z};
    }
}
