/*
 * Keeps the most recent entries, up to rowLength times rowCount, in a grid of rows, overwriting
 * the oldest slot once full. add turns the running count addCount into a row and column by
 * division and modulo, creating rows only as the count first reaches them. getEntry and the
 * iterator read slots back through the same mapping. Only add inserts: every other mutator throws
 * UnsupportedOperationException, and size, isEmpty and iteration all derive from addCount.
 */
package app.collection.ring;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class RingBuffer<T>
implements Collection<T>, KMappedMarker {

    public final int rowLength;
    public final int rowCount;
    public final ArrayList<ArrayList<T>> rows;
    /**
     * Total number of adds, never reset; it is the absolute position of the next entry and drives
     * the slot mapping, size and iteration bounds.
     */
    public int addCount;

    public RingBuffer(int rowLength, int rowCount) {
        this.rowLength = rowLength;
        this.rowCount  = rowCount;

        // multiplyExact throws ArithmeticException if the product overflows int, and a zero or
        // negative product is rejected, so capacity is positive.
        if (Math.multiplyExact(rowLength, rowCount) <= 0) {
            throw new IllegalArgumentException("Cache size can't be empty");
        }

        // Starts with no rows; add appends them one at a time.
        rows = new ArrayList<>(rowCount);
    }

    public final int getCapacity() {
        return rowLength * rowCount;
    }

    @Override
    public final boolean add(@NonNull T entry) {
        // With rowLength 3 and rowCount 2, addCount 7 gives row (7/3)%2 = 0 and column 1,
        // overwriting the value stored there by add number 1.
        int mappedRow = (addCount / rowLength) % rowCount;
        int mappedCol = addCount % rowLength;

        addCount++;

        if (0 <= mappedRow && mappedRow < rows.size()) {
            ArrayList<T> row = rows.get(mappedRow);

            // A column past the row's current size falls through to the append below, which fills
            // each row during the first lap.
            if (0 <= mappedCol && mappedCol < row.size()) {
                rows.get(mappedRow).set(mappedCol, entry);
                return true;
            }
        } else {
            // Reached when the row does not exist yet; in sequence mappedRow then equals
            // rows.size(), so the new row lands at that index.
            rows.add(new ArrayList<>(rowLength));
        }

        rows.get(mappedRow).add(entry);

        // The buffer grew, so it changed.
        return true;
    }

    public final T getEntry(int chunkIndex, int rowIndex) {
        // rowIndex counts rows from the first add, so index is the absolute position; with
        // rowLength 3 and rowCount 2, rowIndex 0 and chunkIndex 1 give 1, and addCount 10 makes 10
        // > 7 true, returning null.
        int index = rowIndex * rowLength + chunkIndex;

        // Entries older than the capacity have been overwritten
        if (addCount > (index + getCapacity())) {
            return null;
        }

        // Wraps the absolute row onto the stored rows; a slot not yet written makes ArrayList.get
        // throw IndexOutOfBoundsException.
        int mappedRowIndex = rowIndex % rowCount;

        return rows.get(mappedRowIndex).get(chunkIndex);
    }

    @Override
    public boolean isEmpty() {
        return (addCount == 0);
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return new CacheIterator();
    }

    @Override
    public final int size() {
        // Grows with each add until capacity, then stays at capacity.
        return Math.min(addCount, getCapacity());
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean contains(@NonNull Object element) {
        for (ArrayList<T> row : rows) {
            for (T el : row) {
                // Compares with Intrinsics.areEqual, and also matches entries that are no longer reachable by
                // index.
                if (Intrinsics.areEqual(el, element)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean containsAll(@NonNull Collection<? extends Object> elements) {
        // Throws on a null collection before checking any element; the loop stops at the first
        // element not found.
        Intrinsics.checkParameterIsNotNull(elements, "elements");

        Iterator<? extends Object> iter = elements.iterator();

        while (iter.hasNext()) {
            if (!contains(iter.next())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean remove(@NonNull Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(@NonNull Collection<? extends Object> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeIf(@NonNull Predicate<? super T> predicate) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(@NonNull Collection<? extends Object> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] array) {
        return (T[]) CollectionToArray.toArray(this, array);
    }

    // Iterator

    private final class CacheIterator implements Iterator<T>, KMappedMarker {
        /**
         * Starts at the oldest retained position: capacity 6 and addCount 8 start at 2 and yield
         * positions 2 to 7, the last two read from row 0, columns 0 and 1.
         */
        private int iterated = Math.max(0, addCount - getCapacity());

        @Override
        public boolean hasNext() {
            // Reads addCount live, so adds made during iteration lengthen the walk.
            return (iterated < addCount);
        }

        @Override
        public T next() {
            int chunkIndex = iterated % rowLength;
            int rowIndex   = (iterated / rowLength) % rowCount;

            T n = rows.get(rowIndex).get(chunkIndex);
            iterated++;

            return n;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

}
