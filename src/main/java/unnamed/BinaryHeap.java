package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class BinaryHeap<T extends HeapItem & Comparable<? super T>> {
    private static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size");
    private volatile int _size = 0;
    private T[] heap;

    private final T[] ensureCapacity() {
        HeapItem[] heapNew;
        T[] a = this.heap;
        if (a == null) {
            heapNew = new HeapItem[4];
        } else if (size() < a.length) {
            return a;
        } else {
            heapNew = Arrays.copyOf(a, size() * 2);
            KotlinIntrinsics.checkNotNullExpressionValue(heapNew, "copyOf(this, newSize)");
        }
        this.heap = (T[]) heapNew;
        return (T[]) heapNew;
    }

    private final void setSize(int i) {
        sizeUpdater.set(this, i);
    }

    private final void siftDown(int i) {
        int j = i;
        while (true) {
            int k = (j * 2) + 1;
            if (k < size()) {
                T[] a = this.heap;
                KotlinIntrinsics.checkNotNull(a);
                int min = k;
                int k2 = k + 1;
                if (k2 < size()) {
                    Object obj = a[k2];
                    KotlinIntrinsics.checkNotNull(obj);
                    Object obj2 = a[k];
                    KotlinIntrinsics.checkNotNull(obj2);
                    if (((Comparable) obj).compareTo((Comparable) obj2) < 0) {
                        min = k2;
                    }
                }
                Object obj3 = a[j];
                KotlinIntrinsics.checkNotNull(obj3);
                Object obj4 = a[min];
                KotlinIntrinsics.checkNotNull(obj4);
                if (((Comparable) obj3).compareTo((Comparable) obj4) <= 0) {
                    return;
                }
                swap(j, min);
                j = min;
            } else {
                return;
            }
        }
    }

    private final void siftUp(int i) {
        int j = i;
        while (j > 0) {
            T[] a = this.heap;
            KotlinIntrinsics.checkNotNull(a);
            int parent = (j - 1) / 2;
            Object obj = a[parent];
            KotlinIntrinsics.checkNotNull(obj);
            Object obj2 = a[j];
            KotlinIntrinsics.checkNotNull(obj2);
            if (((Comparable) obj).compareTo((Comparable) obj2) <= 0) {
                return;
            }
            swap(j, parent);
            j = parent;
        }
    }

    private final void swap(int i, int j) {
        T[] a = this.heap;
        KotlinIntrinsics.checkNotNull(a);
        T obj = a[j];
        KotlinIntrinsics.checkNotNull(obj);
        T obj2 = a[i];
        KotlinIntrinsics.checkNotNull(obj2);
        a[i] = obj;
        a[j] = obj2;
        obj.setIndex(i);
        obj2.setIndex(j);
    }

    public final void add(T t) {
        t.setHeap(this);
        T[] a = ensureCapacity();
        int size = size();
        setSize(size + 1);
        a[size] = t;
        t.setIndex(size);
        siftUp(size);
    }

    public final T peek() {
        T[] a = this.heap;
        if (a != null) {
            return a[0];
        }
        return null;
    }

    public final int size() {
        return sizeUpdater.get(this);
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final T peekSync() {
        T peek;
        synchronized (this) {
            peek = peek();
        }
        return peek;
    }

    public final boolean remove(T t) {
        boolean z;
        synchronized (this) {
            if (t.getHeap() == null) {
                z = false;
            } else {
                removeAt(t.getIndex());
                z = true;
            }
        }
        return z;
    }

    public final T removeAt(int i) {
        T[] a = this.heap;
        KotlinIntrinsics.checkNotNull(a);
        setSize(size() - 1);
        if (i < size()) {
            swap(i, size());
            int i2 = (i - 1) / 2;
            if (i > 0) {
                Object obj = a[i];
                KotlinIntrinsics.checkNotNull(obj);
                Object obj2 = a[i2];
                KotlinIntrinsics.checkNotNull(obj2);
                if (((Comparable) obj).compareTo((Comparable) obj2) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                } else {
                    siftDown(i);
                }
            } else {
                siftDown(i);
            }
        }
        T t = a[size()];
        KotlinIntrinsics.checkNotNull(t);
        t.setHeap(null);
        t.setIndex(-1);
        a[size()] = null;
        return t;
    }

    public final T poll() {
        synchronized (this) {
            T removeAt = size() > 0 ? removeAt(0) : null;
            return removeAt;
        }
    }
}
