package com.drarovik.main.chaosw.util;

import java.util.List;

/**
 * List editing that an adapter offers its screen; each change refreshes the adapter.
 */
public interface DataIO<T> {
    void add(T data);

    void addAll(List<T> data);

    void addAllAt(int position, List<T> data);

    void addAt(int position, T data);

    void clear();

    boolean contains(T data);

    T get(int position);

    List<T> getAll();

    int getSize();

    /**
     * Removing by item and by index have different names, so in a DataIO of Integer a value is
     * never taken for a position.
     */
    void remove(T data);

    void removeAll(List<T> datas);

    void removeAt(int position);

    void replace(T oldData, T newData);

    void replaceAll(List<T> data);

    void replaceAt(int position, T data);
}
