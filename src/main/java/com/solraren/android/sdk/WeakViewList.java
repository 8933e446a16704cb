package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A linked list of weakly held views, oldest at the head, newest at the tail, with the filter
 * that says which of them may be used.
 */
public final class WeakViewList<T> {

    /** One entry: the weakly held view and its neighbours. */
    public static final class Node {
        @NonNull
        public final WeakReference<Object> reference;
        public Node previous;
        public Node next;

        Node(Object view) {
            this.reference = new WeakReference<>(view);
        }
    }

    @NonNull
    public final Functions.ViewFilter filter;
    public Node head;
    public Node tail;

    public WeakViewList(@NonNull Functions.ViewFilter filter) {
        this.filter = filter;
    }

    /** Appends the view at the tail. */
    public void add(@NonNull T view) {
        Node node = new Node(view);
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.previous = tail;
        }
        tail = node;
    }
}
