// Plain stand-in, part of the HMS ML ID-card capture plug-in (com.huawei.hms.mlplugin.card.icr.cn,
// not served here; its other given files are in src/main/java): a queue that holds at most capacity items.
package com.huawei.hms.mlplugin.card.icr.cn;

import java.util.ArrayDeque;

class BoundedQueue<T> {
    private final ArrayDeque<T> items = new ArrayDeque<>();
    private final int capacity;

    BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    boolean isFull() {
        return items.size() >= capacity;
    }

    boolean contains(T item) {
        return items.contains(item);
    }

    boolean offer(T item) {
        return !isFull() && items.offer(item);
    }
}
