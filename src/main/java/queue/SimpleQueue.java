package queue;

/** A queue's capacity and current size. */
public class SimpleQueue {
    public final int capacity;
    public int size;

    public SimpleQueue(int capacity, int size) {
        this.capacity = capacity;
        this.size = size;
    }
}
