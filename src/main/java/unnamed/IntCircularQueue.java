/*
 * A first-in, first-out queue of ints kept in a ring buffer whose length is always a power of two,
 * so indices wrap with a bit mask instead of a modulo. addLast writes after tail and doubles the
 * buffer when it is full; removeFirst takes from head.
 */
package unnamed;

import java.util.NoSuchElementException;

@Deprecated
final class IntCircularQueue {
    private int[] elements;
    private int head;
    private int tail;
    private int mask;
    private int size;

    public IntCircularQueue() {
        head = 0;
        // tail starts one before index 0, so the first addLast lands at (-1 + 1) & 15 = 0.
        tail = -1;
        size = 0;
        elements = new int[16];
        // Masking equals modulo only because the length is a power of two (16, then doubled).
        mask = elements.length - 1;
    }

    /**
     * Resets indices only; the array keeps its grown capacity and old values are overwritten
     * later.
     */
    public void clear() {
        head = 0;
        tail = -1;
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void addLast(int value) {
        if (size == elements.length)
            grow();
        // + binds tighter than &, so this is (tail + 1) & mask: with 16 slots, tail 15 wraps to 0.
        tail = tail + 1 & mask;
        elements[tail] = value;
        size = 1 + size;
    }

    private void grow() {
        int oldLength = elements.length;
        int newLength = oldLength << 1;
        // Doubling 2^30 overflows to a negative length, so the queue cannot grow past that.
        if (newLength < 0) {
            throw new IllegalStateException();
        }
        int[] newElements = new int[newLength];
        // grow runs only when the queue is full, so the ring is unrolled. With 16 slots and head
        // 5, slots 5..15 go to 0..10 and slots 0..4 go to 11..15, leaving the oldest element at 0.
        System.arraycopy(elements, head, newElements, 0, oldLength - head);
        System.arraycopy(elements, 0, newElements, oldLength - head, head);
        head = 0;
        tail = size - 1;
        elements = newElements;
        mask = elements.length - 1;
    }

    public int removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        int value = elements[head];
        head = head + 1 & mask;
        size--;
        return value;
    }
}
